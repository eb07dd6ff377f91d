/*
 * Shows the products of a saved order, using the normal offer row for products still in the offer
 * and a simpler name-only row for products that are not. getItemViewType splits items into these
 * two kinds, and onCreateViewHolder and onBindViewHolder branch on that split. Counts are shown
 * read-only.
 */
package com.mivivik.library.Pages.SavedOrderProductsPage;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mivivik.library.DataSources.models.stored.ViewSavedOrderProduct;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Offer.normal.OfferAdapter;
import com.mivivik.library.R;

public class SavedOrderProductsAdapter extends OfferAdapter<ViewSavedOrderProduct> {

    /**
     * View type values returned by getItemViewType; only NOT_IN_OFFER is handled specially, and
     * IN_OFFER falls through to the base adapter.
     */
    private static final int IN_OFFER = 1;
    private static final int NOT_IN_OFFER = 2;

    public SavedOrderProductsAdapter() {
        super(null, null);
        // Default source, which SavedOrderProductsPage replaces when it was given one.
        setSource(OfferSource.SAVED_ORDER);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != NOT_IN_OFFER) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // Not-in-offer rows use their own layout and skip the base binding, so the layout must
        // provide the productName view.
        return new VH(inflate(parent, R.layout.item_saved_order_not_in_offer));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == NOT_IN_OFFER) {
            ViewSavedOrderProduct product = getItem(position);
            VH vh = (VH) holder;

            // Only the name is bound for these rows; no price or counter is set.
            vh.productName.setText(product.getName());
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void bindProductCounterView(ViewHolder holder, ViewSavedOrderProduct product, int position) {
        // Replaces the base counter binding so the saved quantity is shown but cannot be edited.
        holder.productCounterView.bindNonEditableCount(product, product.getCount());
    }

    @Override
    public int getItemViewType(int position) {
        ViewSavedOrderProduct product = getItem(position);
        // Called for each position during binding, so every item's isInOffer decides both its
        // layout and its binding path.
        return product.isInOffer() ? IN_OFFER : NOT_IN_OFFER;
    }

    /**
     * Adds no members; it only gives the not-in-offer layout a concrete holder type that the bind
     * method can cast to.
     */
    class VH extends ViewHolder {

        VH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
