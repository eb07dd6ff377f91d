/*
 * A variant of ProductAdapter with its own vertical and grid layouts that rewrites the star label
 * after the parent's bind to add a " / 5" suffix.
 */
package com.mivivik.library.Modules.Transformer.adapters;

import android.widget.TextView;

import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;

public class ProductAdapterWithPrice extends ProductAdapter {
    public ProductAdapterWithPrice() {
        super(R.layout.template_transformer_2_vertical);
    }

    @Override public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ProductElement el = (ProductElement) getElement(position);
        // The parent has already set the label, so this overwrites it: for any score the text
        // becomes the Util.decimPlace result followed by " / 5".
        if (layout_2 == R.layout.template_transformer_1_vertical || layout_2 == R.layout.template_transformer_2_vertical) {
            TextView txt = (TextView) holder.children.get(R.id.l_stars_text);
            StarsView stars = ((StarsView) holder.children.get(R.id.l_stars));
            if (stars != null && txt != null) {
                stars.setScore((float) el.reviewScore);
                txt.setText(Util.decimPlace(el.reviewScore, 1) + " / 5");
            }
        }
    }

    /**
     * The grid layout here is not template_transformer_1_grid, so the parent's old-price
     * re-anchoring never runs for this adapter.
     */
    @Override public void switchLayout(boolean state) {
        if (state)
            layout_2 = R.layout.template_transformer_2_vertical;
        else
            layout_2 = R.layout.template_transformer_2_grid;
    }
}
