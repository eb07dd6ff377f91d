/*
 * Binds product rows for the transformer lists. Each bind strikes through the old price and shows
 * or hides it, toggles the two price labels, fills stars in vertical layouts and, in the grid
 * layout, re-anchors the old price relative to the current price. switchLayout writes layout_2,
 * and onBindViewHolder reads it to pick among these branches. ProductAdapterWithPrice reuses this
 * bind and supplies its own layouts.
 */
package com.mivivik.library.Modules.Transformer.adapters;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.inverce.mod.core.IM;

public class ProductAdapter extends BindAdapterBase implements TransformerAdapterInterface {
    public ProductAdapter() {
        super(R.layout.template_transformer_1_vertical);
    }

    /**
     * Lets subclasses start with a different item layout.
     */
    public ProductAdapter(int layoutId) {
        super(layoutId);
    }

    @Override public void switchLayout(boolean state) {
        if (state)
            layout_2 = R.layout.template_transformer_1_vertical;
        else
            layout_2 = R.layout.template_transformer_1_grid;
    }

    @Override public void onBindViewHolder(BindViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ProductElement el = (ProductElement) getElement(position);
        TextView oldPriceView = (TextView) holder.children.get(R.id.l_price_old);
        if(oldPriceView != null){
            // OR-ing keeps the view's other paint flags; setting the flag on every bind also
            // covers recycled holders.
            oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            UI.visible(oldPriceView, el.shouldShowOldPrice());
        }
        // The labels are toggled only when the main price view exists and is not GONE, so a hidden
        // price leaves the labels as the layout defines them.
        if (holder.children.get(R.id.l_price) != null && holder.children.get(R.id.l_price).getVisibility() != View.GONE) {
            holder.visible(el.oldPrice > 0.00d, R.id.shop_price_label);
            holder.visible(el.price > 0.00d, R.id.web_shop_price_label);
        }
        // The second vertical layout is listed because ProductAdapterWithPrice sets layout_2 to it
        // and relies on this branch as well.
        if (layout_2 == R.layout.template_transformer_1_vertical || layout_2 == R.layout.template_transformer_2_vertical) {
            TextView txt = (TextView) holder.children.get(R.id.l_stars_text);
            StarsView stars = ((StarsView) holder.children.get(R.id.l_stars));
            if (stars != null && txt != null) {
                stars.setScore((float) el.reviewScore);
                txt.setText(Util.decimPlace(el.reviewScore, 1));
            }
        } else if(layout_2 == R.layout.template_transformer_1_grid){
            // Both branches set every rule, because holders are recycled and a row could otherwise
            // keep the previous item's anchoring; addRule with 0 clears a rule. When the price is
            // visible, the old price lines up with the price's right edge; otherwise it sits at
            // the parent's bottom-right.
            if(oldPriceView != null && oldPriceView.getLayoutParams() instanceof RelativeLayout.LayoutParams){
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) oldPriceView.getLayoutParams();
                TextView v = (TextView) holder.children.get(R.id.l_price);
                if(v != null && v.getVisibility() == View.VISIBLE){
                    params.addRule(RelativeLayout.ALIGN_RIGHT, v.getId());
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);

                } else {
                    params.addRule(RelativeLayout.ALIGN_RIGHT, 0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }

            }
        }
    }

    @Override protected void loadImage(ImageView mImage, String url) {
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.drawable.no_image)
                .dontAnimate()
                .error(R.drawable.no_image);
        Glide.with(IM.context())
                .load(Rest.makeUrl(url))
                .apply(myOptions)
                .into(mImage);
    }
}
