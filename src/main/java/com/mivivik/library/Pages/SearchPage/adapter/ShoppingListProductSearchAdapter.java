/*
 * Lists offers found while adding to a shopping list. Each row shows the ware index with leading
 * zeroes stripped, the ware name with highLightedText bolded through HTML, and an "on the list"
 * label when the ware is already on the user's current temporary shopping list. A tap posts the
 * offer to OnProductsSearching listeners on the event bus. New lists arrive through setData, which
 * computes a DiffUtil diff against a copy of the current rows and dispatches it before keeping the
 * new list; the other two setters funnel into it.
 */
package com.mivivik.library.Pages.SearchPage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.DataSources.models.stored.TempShoppingListPosition;
import com.mivivik.library.DataSources.models.stored.TempShoppingListPosition_Table;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.Pages.SearchPage.OzFromSearch;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;
import com.inverce.mod.integrations.support.recycler.EasyDiffUtilCallBack;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShoppingListProductSearchAdapter extends SearchBaseAdapter<ShoppingListProductSearchAdapter.ShoppingListSearchProductViewHolder> {

    /**
     * Backing rows; starts empty so getItemCount is 0 before any data arrives.
     */
    private List<ViewOffersModel> offersModelList = new ArrayList<>();

    @Override
    public ShoppingListSearchProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ShoppingListSearchProductViewHolder(inflater.inflate(R.layout.item_shopping_list_product_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ShoppingListSearchProductViewHolder holder, int position) {
        final ViewOffersModel viewOffersModel = offersModelList.get(position);
        // The click handler captures this row's model, so the event carries the offer bound at
        // that time.
        holder.itemView.setOnClickListener(v -> Event.Bus.post(OnProductsSearching.class).onSearchedProductSelected(viewOffersModel));
        holder.productWareId.setText(IM.resources().getString(R.string.index_string, Tools.deleteLeadingZeroes(viewOffersModel.getWareId())));

        String productName = createPartiallyBoldString(viewOffersModel.getWareName(), this.highLightedText);
        // The name is parsed as HTML so the <b> tags from createPartiallyBoldString render as
        // bold.
        holder.productName.setText(Tools.Text.getHtmlText(productName));

        // Runs a count query on every bind: the label is visible when at least one position of the
        // list whose id is in User.CURRENT_TEMP_LIST_ID has this ware id.
        UI.visible(holder.productOnTheListLabel, SQLite.select()
                .from(TempShoppingListPosition.class)
                .where(TempShoppingListPosition_Table.shoppingList_id.eq(User.CURRENT_TEMP_LIST_ID.get()))
                .and(TempShoppingListPosition_Table.wareId.eq(viewOffersModel.getWareId()))
                .count() > 0
        );
    }

    @Override
    public int getItemCount() {
        return offersModelList.size();
    }

    @Override
    public void setData(List<ViewOffersModel> offersModelList, int searchMode) {
        // The old side is a copy, so the diff compares against the rows as they were before this
        // call.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new EasyDiffUtilCallBack(offersModelList, new ArrayList<>(this.offersModelList)));
        diff.dispatchUpdatesTo(this);
        // A null list leaves the previous rows in place.
        if (offersModelList != null) {
            this.offersModelList = offersModelList;
        }
    }

    @Override
    public void setData(List<ViewOffersModel> list, int searchMode, Map<String, OzFromSearch> iTools) {
        setData(list, searchMode);
    }

    @Override
    public <T extends ViewOffersModel> void addData(List<T> offersModelList, int searchMode) {
        // Raw cast lets a list of any ViewOffersModel subtype reuse setData, so rows are replaced
        // by the given list, not appended.
        setData((List) offersModelList, searchMode);
    }

    class ShoppingListSearchProductViewHolder extends RecyclerView.ViewHolder {

        TextView productName;
        TextView productWareId;
        TextView productOnTheListLabel;

        ShoppingListSearchProductViewHolder(View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.item_list_basket_page_product_name);
            productWareId = itemView.findViewById(R.id.item_list_basket_page_product_ware_id);
            productOnTheListLabel = itemView.findViewById(R.id.product_on_the_list_label);
        }
    }
}
