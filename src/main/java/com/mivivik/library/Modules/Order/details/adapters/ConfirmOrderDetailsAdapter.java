/*
 * Adapts OfferAdapter for order offer rows, adding an edit mode and row deletion. In edit mode
 * each row shows a delete icon and an enabled quantity counter. Deleting a row removes it from the
 * displayed list but keeps it, with its count set to zero, in a separate list. getItemsWithDeleted
 * returns both the current and the removed offers. For external orders the counter is capped at
 * the offer's count.
 */
package com.mivivik.library.Modules.Order.details.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivivik.library.AppConfigStore;
import com.mivivik.library.DataSources.models.stored.ViewOrderOffers;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Offer.normal.OfferAdapter;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderDetailsAdapter extends OfferAdapter<ViewOrderOffers> {
    private boolean isEditMode = false, isOrderExternal = false;
    private List<ViewOrderOffers> deleted = new ArrayList<>();

    public ConfirmOrderDetailsAdapter(OfferSource source) {
        super(null, null);
        if (source == null)
            source = OfferSource.ORDER;

        setSource(source);
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public void setOrderExternal(boolean isOrderExternal) {
        this.isOrderExternal = isOrderExternal;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // An IMAGE value of 0 selects the layout with an image; any other value selects the layout
        // without one.
        boolean isNormalList = AppConfigStore.IMAGE.get() == 0;
        if (isNormalList) {
            return new VH(inflater.inflate(R.layout.template_offer_list_item, parent, false));
        } else {
            return new VH(inflater.inflate(R.layout.template_offer_list_item_no_image, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VH vh = (VH) holder;

        View delete = vh.delete;
        // The setters do not refresh the list, so a change of edit mode only shows on rows bound
        // afterwards.
        UI.visible(delete, isEditMode, false);
        holder.productCounterView.setFullyEnabled(isEditMode);

        ViewOrderOffers offer = items.get(position);
        delete.setOnClickListener(v -> deleteItem(offer));

        if (isOrderExternal) {
            // The cap is the offer's count at bind time, so the counter cannot go above the
            // quantity it had when bound.
            holder.productCounterView.setMax(offer.getCount());
        }

        // Each counter change is written back into the offer through setCount.
        holder.productCounterView.bindOfferModelSimple(offer, offer.getCount(), offer::setCount);
    }

    /**
     * Works on a copy so that setData receives a new list. remove drops only the first element
     * equal to the item.
     */
    private void deleteItem(ViewOrderOffers item) {
        List<ViewOrderOffers> clonedList = new ArrayList<>(getItems());
        clonedList.remove(item);

        item.setCount(0);
        deleted.add(item);

        setData(clonedList);
    }

    /**
     * Lists the current items first, then the deleted ones in the order they were deleted.
     */
    public List<ViewOrderOffers> getItemsWithDeleted() {
        List<ViewOrderOffers> data = new ArrayList<>();
        data.addAll(items);
        data.addAll(deleted);
        return data;
    }

    public static class VH extends ViewHolder {
        public ImageView delete;

        public VH(View v) {
            super(v);
            delete = (ImageView) v.findViewById(R.id.item_list_basket_page_delete_icon);
        }
    }
}
