/*
 * Bind adapter for product elements. After the base binding, it shows the old-price view only when
 * the old price exceeds the current price, and strikes that text through. Images load through
 * Glide with a shared placeholder and error image.
 */
package com.mivivik.library.Custom.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Custom.entity.IProduct;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.inverce.mod.core.IM;

public class StrikeThroughtProductAdapter extends BindAdapterBase implements IProduct {

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ProductElement element = (ProductElement) getItem(position);
        if (holder.checkAllExist(R.id.l_price_old)) {
            // The result of holder.visible gates the strike-through, so a hidden old price is left
            // untouched.
            if (holder.visible(element.oldPrice > element.price, R.id.l_price_old)) {
                TextView oldPrice = (TextView) holder.children.get(R.id.l_price_old);
                // OR-ing keeps the view's other paint flags; the strike flag is never cleared,
                // which is harmless because the view is hidden when the price did not drop.
                oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    @Override
    protected void loadImage(ImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .dontAnimate();

        // The context from IM is used for every request, not the fragment's, and dontAnimate shows
        // the loaded image without a transition.
        Glide.with(IM.context())
                .load(Rest.makeUrl(url))
                .apply(options)
                .into(view);
    }
}
