/*
 * Binds product rows that show a star rating, its score as text and, when the layout has one, an
 * old price drawn struck through. onBindViewHolder runs the base binding first, then reads the
 * ProductElement at the position. loadImage, which overrides the base adapter's image hook,
 * resolves the URL through Rest.makeUrl and loads it with Glide.
 */
package com.mivivik.library.Modules.VerticalList.adapters;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Custom.entity.IProduct;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.inverce.mod.core.IM;

public class ProductWithPriceAdapter extends BindAdapterBase implements IProduct {

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The cast assumes every element in this adapter is a ProductElement; any other type
        // throws ClassCastException.
        ProductElement element = (ProductElement) getElement(position);
        TextView score = (TextView) holder.children.get(R.id.l_stars_text);
        StarsView stars = ((StarsView) holder.children.get(R.id.l_stars));
        stars.setScore((float) element.reviewScore);
        // The old price view is optional, so only layouts that contain l_price_old get the
        // strike-through.
        if (holder.checkAllExist(R.id.l_price_old)) {
            TextView priceOld = (TextView) holder.children.get(R.id.l_price_old);
            int flags = priceOld.getPaintFlags();
            // OR-ing keeps the flags the TextView already has and adds only the strike-through.
            priceOld.setPaintFlags(flags | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        score.setText(Util.decimPlace(element.reviewScore, 1));
    }

    @Override
    protected void loadImage(ImageView iv, String url) {
        // The same no_image drawable is shown while loading and when loading fails, and
        // dontAnimate drops the fade-in.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.no_image)
                .dontAnimate()
                .error(R.drawable.no_image);

        Glide.with(IM.context()).load(Rest.makeUrl(url)).apply(options).into(iv);
    }
}
