/*
 * Binds product rows that show a star rating and its score as text, with no price handling.
 * onBindViewHolder runs the base binding first, then reads the ProductElement at the position.
 * loadImage, which overrides the base adapter's image hook, resolves the URL through Rest.makeUrl
 * and loads it with Glide.
 */
package com.mivivik.library.Modules.VerticalList.adapters;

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

public class ProductWithoutPriceAdapter extends BindAdapterBase implements IProduct{

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The cast assumes every element in this adapter is a ProductElement; any other type
        // throws ClassCastException.
        ProductElement element = (ProductElement) getElement(position);
        TextView score = (TextView) holder.children.get(R.id.l_stars_text);
        StarsView stars = ((StarsView) holder.children.get(R.id.l_stars));
        stars.setScore((float) element.reviewScore);
        // The one reviewScore value feeds both the stars and the text, so the two always agree.
        score.setText(Util.decimPlace(element.reviewScore, 1));
    }

    @Override
    protected void loadImage(ImageView iv, String url) {
        // The no_image drawable stands in both during loading and on error, and dontAnimate
        // disables the fade-in.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.no_image)
                .dontAnimate()
                .error(R.drawable.no_image);

        Glide.with(IM.context()).load(Rest.makeUrl(url)).apply(options).into(iv);
    }
}
