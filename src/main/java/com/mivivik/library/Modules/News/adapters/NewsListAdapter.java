/*
 * Binding adapter for the news list template: each row inflates template_news_list, the first row
 * hides its separator, and images load through Glide from a URL resolved against the host of the
 * module's data URL, with one placeholder drawable for both loading and errors.
 */
package com.mivivik.library.Modules.News.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.UI;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.inverce.mod.core.IM;

public class NewsListAdapter extends BindAdapterBase {

    @Override
    public BindViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewElementHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ViewElementHolder evh = (ViewElementHolder) holder;

        // The separator stays hidden at position 0, so dividers appear only between rows.
        UI.visible(evh.separator, position != 0, true);
    }

    public static class ViewElementHolder extends BindViewHolder {
        View separator;

        public ViewElementHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.template_news_list, parent, false));
            searchForViews(view, this);

            // Looked up by its id after searchForViews has run on the same view.
            separator = findT(R.id.separator);
        }
    }

    @Override
    protected void loadImage(ImageView view, String url) {
        // Taking the host from the module's own data URL lets relative image paths resolve against
        // the server that served the list.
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
}
