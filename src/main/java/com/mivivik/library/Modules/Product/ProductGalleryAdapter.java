/*
 * Binds gallery items, each holding a single image URL, into one fixed item layout. Images load
 * through GlideApp with a no-image placeholder, and tapping an image opens it in ImageFullScreen.
 * GalleryItem keeps the URL for that tap handler and also registers it as the image binding that
 * the base adapter's bind step applies.
 */
package com.mivivik.library.Modules.Product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.glide.GlideApp;
import com.inverce.mod.core.IM;

public class ProductGalleryAdapter extends BindAdapterBase {


    @Override public BindViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Ignores the supplied inflater and viewType, so every item uses the same layout whatever
        // type is asked for.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.template_product_gallery_item_2, parent, false);

        return new ViewHolder(v);
    }

    @Override public void onBindViewHolder(BindViewHolder holder, int position) {
        // The base bind runs first and sets the image; the click listener is attached afterwards
        // on the same view.
        super.onBindViewHolder(holder, position);
        // Every item must be a GalleryItem. Any other BindElement in the data throws a
        // ClassCastException here.
        final GalleryItem item = (GalleryItem) getItem(position);

        holder.find(R.id.image).setOnClickListener(v -> ImageFullScreen.newInstance(item.url).show());
    }


    @Override protected void loadImage(ImageView targetView, String url) {
        GlideApp.with(IM.application()).load(Rest.makeUrl(url))
                .placeholder(R.drawable.no_image)
                .fitCenter()
                .dontAnimate()
                .into(targetView);
    }

    public static class ViewHolder extends BindViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            BindAdapterBase.searchForViews(itemView, this);
        }
    }

    public static class GalleryItem extends BindElement {
        String url;

        /**
         * addImage ties the URL to R.id.image, which is the view the adapter's click handler looks
         * up.
         */
        public GalleryItem(String url) {
            this.url = url;
            addImage(R.id.image, this.url);
        }
    }
}
