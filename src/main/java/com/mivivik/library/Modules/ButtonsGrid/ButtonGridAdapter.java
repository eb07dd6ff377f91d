/*
 * Binds grid button elements to item views: each cell shows an image loaded by URL, a title
 * coloured by its highlight flag, and a click action taken from the element. The click action is
 * wrapped so analytics run before it. One event reports every click, and a second is added when
 * the adapter's source, set by its fragment, is the bottom bar.
 */
package com.mivivik.library.Modules.ButtonsGrid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Custom.adapter.RecyclerViewAdapter;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Offer.OfferUtils;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.inverce.mod.core.IM;

public class ButtonGridAdapter extends RecyclerViewAdapter<ButtonGridElement, ButtonGridAdapter.ViewHolder>{

    public ButtonGridAdapter(BaseModuleFragment parent, BaseModuleInfo module) {
        super(parent, module);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches item views itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_button_grid, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final ButtonGridElement event = getItem(position);

        // The same placeholder is used while loading and on failure, and animation is off so
        // recycled cells do not flicker between images.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.no_image)
                .dontAnimate()
                .error(R.drawable.no_image);

        // The element's image path is turned into a full URL by Rest.makeUrl before Glide loads it
        // into the cell.
        Glide.with(IM.context())
                .load(Rest.makeUrl(event.getImage()))
                .apply(options)
                .into(holder.imageView);

        holder.title.setText(event.getTitle());
        // Highlighted elements use the base colour, others the normal text colour; the colour is
        // set on every bind, so a recycled cell does not keep a previous highlight.
        holder.title.setTextColor(ContextCompat.getColor(
                Tools.getContext(),
                event.isHighlight() ? R.color.ek_base_color : R.color.ek_text_color)
        );

        // The element's action is bound to the whole cell root, with module, fragment and element
        // as wrap data. A "source" parameter is derived from the title, so the target screen knows
        // which grid button opened it.
        ActionBindHelper.create()
                .setWrapData(getModule(), getFragment(), event)
                .set("source", OfferUtils.INSTANCE.getPromotionGridSource(event.getTitle()))
                .bind(
                        event.getAction(),
                        holder.root,
                        ActionWrapEditUtils.withPre((action, elements, data) -> {
                            Tools.getReporter().reportPromotionGridClick(event.getTitle());
                            // getSource is the value the fragment passed to setSource from its
                            // "source" page parameter, and may be null.
                            if(getSource() == OfferSource.BOTTOM_BAR){
                                Tools.getReporter().reportNSPromotionGridClickEnteredFromBottomBar(event.getTitle());
                            }
                        })
                );
    }

    /**
     * Caches the three child views once per inflated cell, so binding skips repeated lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        View root;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.item_list_grid_image);
            title = itemView.findViewById(R.id.item_list_grid_title);
            root = itemView.findViewById(R.id.item_list_grid_root);
        }
    }
}
