/*
 * Default binding adapter for the news templates, with the same loading as the list adapter except
 * that Glide shows the preloader drawable while loading and on error.
 */
package com.mivivik.library.Modules.News.adapters;

import android.widget.ImageView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.inverce.mod.core.IM;

public class NewsSimpleAdapter extends BindAdapterBase {
    @Override
    protected void loadImage(ImageView view, String url) {
        // The host comes from the module's data URL, so relative image paths resolve against that
        // same server.
        String host = Rest.hostUrl(module.getJsonUrl());
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.preloader)
                .dontAnimate()
                .error(R.drawable.preloader);

        Glide.with(IM.context())
                .load(Rest.makeUrl(url, host))
                .apply(options)
                .into(view);
    }
}
