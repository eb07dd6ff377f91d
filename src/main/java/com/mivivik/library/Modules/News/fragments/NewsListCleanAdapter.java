/*
 * RecyclerView adapter that binds NewsElement objects straight to template_news_list rows, without
 * the module's bind elements. Each row gets its date, full content, title and image. A tap opens
 * the details page with the entry's id as "caller_sid", which NewsDetailsFragment resolves through
 * the repository or the local database. Images load the same way as in NewsListAdapter, from the
 * host of the module's data URL.
 */
package com.mivivik.library.Modules.News.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.stored.NewsElement;
import com.mivivik.library.Modules.News.NewsModule;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.inverce.mod.core.IM;
import com.inverce.mod.integrations.support.recycler.RecyclerAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class NewsListCleanAdapter extends RecyclerAdapter<NewsElement, NewsListCleanAdapter.NewsElementVH> {
    private NewsModule module;
    /**
     * Held weakly, so the adapter does not keep the fragment alive; get() then returns null once
     * the fragment has been collected, and that null is passed on as it is.
     */
    private WeakReference<NewsListFragment> fragment;

    public NewsListCleanAdapter(List<NewsElement> data, NewsModule module, NewsListFragment fragment) {
        this.fragment = new WeakReference<>(fragment);
        this.module = module;
        setData(data);
    }

    @Override
    public NewsElementVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsElementVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.template_news_list, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsListCleanAdapter.NewsElementVH holder, NewsElement position, int itemPosition) {
        ActionBindHelper helper = ActionBindHelper.create().withRoot(holder.itemView).setWrapData(module, fragment.get(), new WrapModuleElement(position));

        holder.date.setText(position.getNewsDate());
        // The description shows the full content field, not the short content read by the details
        // page.
        holder.description.setText(position.getFullContent());
        holder.title.setText(position.getTitle());

        loadImage(holder.image, position.getImage());

        // Passing the id as "caller_sid" lets the details page look the entry up again by id. The
        // post edit given here is empty.
        helper.bind(new ActionPageSpecial(SpecialPage.NewsDetails)
                .addParam("caller_sid", position.id), holder.itemView, ActionWrapEditUtils.withPost((o, w) -> {
        }));
    }

    protected void loadImage(ImageView view, String url) {
        // Placeholder and error drawables are the same, so a failed load looks the same as one
        // still in progress.
        String host = Rest.hostUrl(module.getJsonUrl());
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.empty_mid)
                .dontAnimate()
                .error(R.drawable.empty_mid);

        Glide.with(IM.context())
                .load(Rest.makeUrl(url, host))
                .apply(options)
                .into(view);
    }

    public static class NewsElementVH extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;
        TextView description;
        TextView date;

        /**
         * Fields stay null if the layout lacks an id; the date comes from R.id.date here, while
         * the bind path fills l_date_day.
         */
        public NewsElementVH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
            description = itemView.findViewById(R.id.description);
            date = itemView.findViewById(R.id.date);
        }
    }
}
