/*
 * Extends the general offer adapter for shopping-list rows, adding a selection checkbox to each
 * row. Amounts and selection live in an AdapterState that can be saved and restored. setData seeds
 * each amount by rounding it up to the item's sale unit, counter changes write back into that
 * state, and binding records each ware's last position. The selection methods and
 * getUpdateSelection read the same state so the host can act on checked items. Each checkbox
 * change posts a CheckBoxListener event.
 */
package com.mivivik.library.Modules.Offer.shopping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.annimon.stream.Stream;
import com.mivivik.library.AppConfigStore;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.DataSources.models.stored.ViewShoppingOffers;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Offer.normal.OfferAdapter;
import com.mivivik.library.Pages.BasketPage.services.BudgetService;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.List;

public class OfferShoppingAdapter extends OfferAdapter<ViewShoppingOffers> {

    AdapterState state;

    private String shoppingListName = "";

    public OfferShoppingAdapter(BaseModuleFragment f, BaseModuleInfo module, AdapterState state) {
        super(f, module);
        // A null state is replaced by an empty one, so later code can read state's collections
        // without checks.
        this.state = state == null ? new AdapterState() : state;
        setShowDayHitTooltipOnPlusClick(false);
    }

    public AdapterState getState() {
        return state;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A configured value of 0 selects the row layout with an image; any other value selects
        // the layout without one.
        return AppConfigStore.IMAGE.get() == 0 ?
                new VH(inflater.inflate(R.layout.template_shoppinglist_item, parent, false)) :
                new VH(inflater.inflate(R.layout.template_shoppinglist_no_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder h, int position) {
        super.onBindViewHolder(h, position);
        VH holder = (VH) h;

        Ui.visible(holder.checkBox, true);
        final ViewShoppingOffers wo = getItem(position);
        Ui.visible(holder.delete, false);
        // The old listener is removed first, because a recycled holder would otherwise fire it for
        // the previous item when setChecked runs.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(state.selected.contains(wo));
        holder.checkBox.setOnCheckedChangeListener((v, checked) -> {
            // Removing first and then adding only when checked keeps the set free of duplicates;
            // membership relies on ViewShoppingOffers equality.
            state.selected.remove(wo);
            if (checked) state.selected.add(wo);

            Event.Bus.post(CheckBoxListener.class).setCheckAllButtonText();
            // A full redraw so rows and the check-all label reflect the new selection.
            notifyDataSetChanged();
        });
        holder.productCounterView.setShowProductAnnoyance(false);
        holder.productCounterView.setIgnoreProductBlockade(true);
        // Records the last position each ware was bound at; wares never bound are missing here.
        state.positions.put(wo.getWareId(), position);
    }

    @Override
    protected void bindBudget(ViewHolder h, ViewShoppingOffers item) {
        h.productPrice.setChangeColorForBudget(false);
        h.productPrice.refreshColor();
        BudgetService.bindBudget(h.productPrice, h.productBudgetIcons, h.productCounterView, false, item, this::notifyDataSetChanged, true);
    }

    @Override
    protected void bindProductCounterView(ViewHolder h, ViewShoppingOffers item, int position) {
        double amount = getAmount(item.getWareId());
        // Counter changes are stored in state, so the amount survives rebinding and is later read
        // by getUpdateSelection.
        h.productCounterView.bindOfferModelSimple(item, amount, (num)-> state.updateCount.put(item.getWareId(), num));
    }

    private double getAmount(String wareId) {
        // A ware without a stored amount counts as 0.0.
        return Util.firstNonNull(state.updateCount.get(wareId), 0.0);
    }

    private int getPosition(String wareId) {
        // A ware never bound reports position 0.
        return Util.firstNonNull(state.positions.get(wareId), 0);
    }

    List<UpdateCountShoppingList> getUpdateSelection() {
        // Builds one entry per selected item with its current amount and last position; the order
        // follows set iteration, not list order.
        return Stream.of(state.selected)
                .map(o -> new UpdateCountShoppingList(getAmount(o.getWareId()), o, getPosition(o.getWareId())))
                .toList();
    }

    List<String> getSelectedIds() {
        return Stream.of(state.selected)
                .map(ViewShoppingOffers::getWareId)
                .toList();
    }

    void selectAll() {
        state.selected.clear();
        state.selected.addAll(getItems());
        notifyDataSetChanged();
    }

    void unselectAll() {
        state.selected.clear();
        notifyDataSetChanged();
    }

    boolean areAllElementsSelected() {
        // Compares counts only, so it is true whenever the set holds as many items as the list.
        return state.selected.size() == getItems().size();
    }

    void resetState() {
        // Replaces the set instead of clearing it, so any other reference to the old set keeps its
        // contents.
        state.selected = new HashSet<>();
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<ViewShoppingOffers> list) {
        // Round each amount up to a whole multiple of the item's sale unit
        for (ViewShoppingOffers item : list) {
            double amount = item.getAmount();
            // Example: an amount of 1.1 with a sale unit of 0.5 gives a step of 0.50. 1.1 / 0.50 =
            // 2.2 rounds up to 3, and 3 × 0.50 stores 1.5, while 2.0 with the same unit stays 2.0.
            BigDecimal step = new BigDecimal(item.getSaleUnit()).setScale(2, RoundingMode.HALF_UP);
            double roundedAmount = BigDecimal.valueOf(amount).divide(step, 0, RoundingMode.CEILING).multiply(step).doubleValue();
            state.getUpdateCount().put(item.getWareId(), roundedAmount);
        }
        super.setData(list);
    }

    public void setData(List<ViewShoppingOffers> list, AdapterState savedAdapterState) {
        // Adopts the saved state as it is; amounts are not rounded again, so restored counts are
        // kept.
        this.state = savedAdapterState;
        super.setData(list);
    }

    public void setShoppingListData(ShoppingList shoppingList) {
        this.shoppingListName = shoppingList.getName();
        this.setSource(OfferSource.getShoppingList(shoppingList.getName(), shoppingList.isUserList()));
        this.setDpAdditionallyUsedNumber(30);
    }

    public static class VH extends ViewHolder {
        public CheckBox checkBox;
        public ImageView delete;

        public VH(View v) {
            super(v);
            checkBox = v.findViewById(R.id.checkbox_shopping_list);
            delete = v.findViewById(R.id.item_list_basket_page_delete_icon);
        }
    }
}
