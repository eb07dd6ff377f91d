/*
 * Lists the fair module's news entries in cards built from the news template, each with a title,
 * description and image. onCreateView keeps the root view and its RecyclerView in fields, onResume
 * calls fetchModuleData every time the fragment returns, and loadModule filters the news for the
 * current contractor and installs a new adapter. The nested holder binds the texts, loads the
 * image with Glide and opens it full screen on tap.
 */
package com.mivivik.library.Modules.FairModule.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.Modules.FairModule.FairModule;
import com.mivivik.library.Modules.FairModule.model.News;
import com.mivivik.library.Modules.Product.ImageFullScreen;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.inverce.mod.core.functional.IFunction;
import com.inverce.mod.core.functional.IPredicate;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.integrations.support.annotations.IBinder;
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter;

import java.util.List;

public class NewsFragment extends BaseModuleFragment<FairModule> {

    RecyclerView recyclerView;
    View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.module_fair_list, container, false);
        recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on each resume, not only on creation, refreshes the list whenever the screen
        // comes back.
        fetchModuleData();
    }

    @Override
    public void loadModule(FairModule module, Exception exception) {
        Contractor current = Contractor.current();
        // A null news list becomes an empty stream; only entries whose allowForContractorAnd
        // accepts the current contractor remain.
        List<News> news = Stream.ofNullable(module.news)
                .filter(p -> p.allowForContractorAnd(current))
                .toList();

        // An empty result hides the whole view and skips the adapter, leaving any adapter from an
        // earlier load in place.
        if (Ui.visible(mView, Conditions.notNullOrEmpty(news))) {

            MultiRecyclerAdapter adapter = new MultiRecyclerAdapter();
            // Every item matches the always-true predicate, so one holder type and layout serve
            // all rows.
            adapter.register(
                    (IPredicate<News>) p -> true,
                    (IFunction<View, BindHolder>) BindHolder::new,
                    R.layout.template_fair_news);
            adapter.setData(news);

            recyclerView.setAdapter(adapter);
        }
    }

    private static class BindHolder extends RecyclerView.ViewHolder implements IBinder<News> {

        TextView title;
        ImageView image;
        TextView description;

        BindHolder(View v) {
            super(v);
            title = v.findViewById(R.id.module_fair_news_title);
            image = v.findViewById(R.id.module_fair_news_image);
            description = v.findViewById(R.id.module_fair_news_description);
        }

        @Override
        public void onBindViewHolder(News item, int adapterPosition) {
            // Texts are set without a visibility check, so an empty title or description leaves
            // its view shown but blank.
            title.setText(item.getTitle());
            description.setText(item.getDescription());
            // The no_image drawable is shown while the picture loads, and the load animation is
            // turned off.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.no_image)
                    .dontAnimate();
            Glide.with(IM.context()).load(Rest.makeUrl(item.getImage())).apply(requestOptions).into(image);

            image.setOnClickListener((v) -> {
                ImageFullScreen.newInstance(Rest.makeUrl(item.getImage())).show();
            });
        }
    }
}
