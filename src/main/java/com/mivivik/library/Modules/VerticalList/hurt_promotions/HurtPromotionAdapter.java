/*
 * Lists promotion offers in three row layouts that rotate with the row position. getItemViewType
 * turns a position into a PanelType ordinal, onCreateViewHolder inflates the holder for that
 * ordinal, and onBindViewHolder fills it from the OffersModel held in each WrapModuleElement.
 * Binding sets the basket counter, title, price, legend, image and a tap action that opens the
 * product page. Sticker rows also get a tag label.
 */
package com.mivivik.library.Modules.VerticalList.hurt_promotions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;

public class HurtPromotionAdapter extends BindAdapterBase {



    @Override
    public BindViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // viewType must be an ordinal produced by getItemViewType; any other value throws
        // ArrayIndexOutOfBoundsException.
        switch (PanelType.values()[viewType]) {
            case WITH_TIMER:
                return new ViewTimerHolder(inflater, parent);
            case WITH_PACKAGE_BUTTON:
                return new ViewButtonHolder(inflater, parent);
            case WITH_IMAGE_STICKER:
                return new ViewStickerHolder(inflater, parent);
        }
        // This is reached only if PanelType gains a constant that has no case above.
        return null;
    }

    @Override
    public WrapModuleElement getItem(int position) {
        // This narrows the return type so callers can use getData without casting; items of any
        // other type throw ClassCastException.
        return (WrapModuleElement) super.getItem(position);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Each item's data must be an OffersModel.
        OffersModel offersModel = (OffersModel) getItem(position).getData();
        ProductCounterView productCounterView = holder.findT(R.id.product_counter_view);
        productCounterView.bindBasketToOffer(offersModel, OfferSource.OFFER, position);

        holder.setText(offersModel.getWareName(), R.id.title);
        holder.setText(Tools.asPrice(offersModel.getNettoPrice()), R.id.l_price);
        // The format gets the sale unit, the package amount and the lowercased measurement unit; a
        // null measurement unit throws NullPointerException here.
        holder.setText(getContext().getString(R.string.product_legend_format,
                Util.shortDecim(offersModel.getSaleUnit()),
                Util.shortDecim(offersModel.getPackageAmount()),
                offersModel.getMeasurementUnit().toLowerCase()), R.id.legend);
        loadImage((ImageView) holder.findT(R.id.image), offersModel.getImage());


        // The title and the whole row share one action, so tapping either opens the product page.
        ActionPageSpecial special = new ActionPageSpecial(SpecialPage.ProductPage);

        ActionBindHelper.create().setWrapData(getModule(), fragment.get(), getItem(position))
                .withHolder(holder)
                .bind(special, R.id.title, null)
                .bind(special, holder.view, null);

        // This uses the same position mapping as the view type, so only positions 2, 5, 8 and so
        // on, which have sticker layouts, reach tag_control.
        switch (PanelType.values()[getItemViewType(position)]){
            case WITH_IMAGE_STICKER:
                TagCircleView tagControl = holder.findT(R.id.tag_control);
                // A String argument picks TagCircleView.setTag(String) over View.setTag(Object),
                // so this changes the label text.
                tagControl.setTag("8%");
                break;
        }

    }


    @Override
    public int getItemViewType(int position) {
        // The row position picks the panel: 0 timer, 1 package button, 2 sticker. Positions from 3
        // up repeat this cycle.
        return PanelType.values()[position % PanelType.values().length].ordinal();
    }

    @Override
    public int getViewTypeCount() {
        // This must equal the number of PanelType constants that getItemViewType can return, which
        // is three.
        return 3;
    }

    /**
     * Each holder inflates its own layout, fills its children map through searchForViews, and
     * keeps the separator view.
     */
    public static class ViewTimerHolder extends BindViewHolder {


        View separator;

        public ViewTimerHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.template_hurt_promotion_timer_item, parent, false));

            BindAdapterBase.searchForViews(view, this);
            separator = findT(R.id.separator);
        }

    }

    public static class ViewButtonHolder extends BindViewHolder {


        View separator;

        public ViewButtonHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.template_hurt_promotion_button_item, parent, false));

            BindAdapterBase.searchForViews(view, this);
            separator = findT(R.id.separator);
        }

    }

    public static class ViewStickerHolder extends BindViewHolder {


        View separator;

        public ViewStickerHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.template_hurt_promotion_sticker_item, parent, false));

            BindAdapterBase.searchForViews(view, this);
            separator = findT(R.id.separator);
        }

    }

}
