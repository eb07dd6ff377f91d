/*
 * Binds favourite product rows. Each bind fills the star rating in the vertical layout and wires a
 * remove button that deletes the item through the shared favourites store, then asks the hosting
 * TransformerFragment to drop the row. switchLayout stores the item layout in layout_2, which
 * onBindViewHolder reads to decide whether stars are filled.
 */
package com.mivivik.library.Modules.Transformer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.Modules.Transformer.TransformerFragment;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Singletons.Favourites.Favourites;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.inverce.mod.core.IM;

public class FavouritesProductAdapter extends BindAdapterBase implements TransformerAdapterInterface {

    public FavouritesProductAdapter() {
        super(R.layout.template_favourites_port_vert_8);
    }

    @Override public void onBindViewHolder(BindViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ProductElement el = (ProductElement) getElement(position);

        TextView txt = (TextView) holder.children.get(R.id.l_stars_text);
        // Stars are filled only for the vertical layout; in the grid layout the star views keep
        // whatever the layout defines.
        if (layout_2 == R.layout.template_favourites_port_vert_8) {
            ((StarsView) holder.children.get(R.id.l_stars)).setScore((float) el.reviewScore);
            txt.setText(Util.decimPlace(el.reviewScore, 1));
        }
        // Layouts without a remove button get no listener.
        if (holder.checkAllExist(R.id.l_remove_from_favorites))
            holder.children.get(R.id.l_remove_from_favorites).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // el is captured on each bind, so the listener removes the sid of the item
                    // shown when the row was last bound, even after the holder is recycled.
                    Tools.getFavourites().remove(el.sid, new Favourites.FavouritesRemoveAdapter() {
                        @Override public void onSuccess(Favourites favourites, Exception ex) {
                            super.onSuccess(favourites, ex);
                            // The hosting fragment is read when the callback fires, because it may
                            // be gone by then; only a TransformerFragment is told to drop the row
                            // locally.
                            BaseModuleFragment fr = FavouritesProductAdapter.this.fragment.get();
                            if (fr != null && fr instanceof TransformerFragment)
                                ((TransformerFragment) fr).removeInternal(el.sid);
                        }
                    });
                }
            });
    }

    /**
     * The url is resolved with Rest.makeUrl, and no_image is shown both while loading and when
     * loading fails; dontAnimate sets the image without a transition.
     */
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

    /**
     * true selects the vertical layout and false the grid one.
     */
    @Override public void switchLayout(boolean state) {
        if (state)
            layout_2 = R.layout.template_favourites_port_vert_8;
        else
            layout_2 = R.layout.template_favourites_port_grid_8;
    }
}
