/*
 * Lists the products of one saved order belonging to the current contractor and opens an actions
 * dialog for that order. In onCreateView the offer source is read from the arguments, the saved
 * order is loaded, views and the click listener are set up, and the product list is queried and
 * attached. The order of those steps matters: the listener and the list both read the saved order
 * field, and the adapter setup reads the offer source.
 */
package com.mivivik.library.Pages.SavedOrderProductsPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.UserSavedOrder;
import com.mivivik.library.DataSources.models.stored.UserSavedOrder_Table;
import com.mivivik.library.DataSources.models.stored.ViewSavedOrderProduct;
import com.mivivik.library.DataSources.models.stored.ViewSavedOrderProduct_ViewTable;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Order.list.bottom_dialog.ActionsBottomDialog;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class SavedOrderProductsPage extends BasePageFragment {

    private static final String TAG = "SavedOrderProductsPage";
    private static final String ARG_SAVED_ORDER_ID = "SavedOrderId";
    /**
     * Optional; when absent or null, the adapter keeps its default saved-order source.
     */
    private static final String ARG_OFFER_SOURCE = "arg_SavedOrderProductsPage_offerSource";

    private RecyclerView recycler;
    /**
     * Null when no saved order matches the id and the current contractor; the click listener and
     * the list query both handle that case.
     */
    private UserSavedOrder savedOrder;
    private SavedOrderProductsAdapter adapter;
    private Button detailsActions;
    private OfferSource offerSource;

    public static SavedOrderProductsPage newInstance(int orderId, OfferSource offerSource) {
        SavedOrderProductsPage page = new SavedOrderProductsPage();
        page.addArgumentInt(ARG_SAVED_ORDER_ID, orderId);
        page.addArgumentSerializable(ARG_OFFER_SOURCE, offerSource);
        return page;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflateWithMenu(inflater, container,
                R.layout.page_saved_order_products_page, true);

        if(getArguments() != null) {
            offerSource = (OfferSource) getArguments().getSerializable(ARG_OFFER_SOURCE);
        }

        // Must run before setListeners and fillAdapterWithData, since both read savedOrder.
        fetchSavedOrder();
        findViews((ViewGroup) view);
        setListeners();
        fillAdapterWithData();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        Tools.getReporter().onPagePauseReportEcommerceEvents();
    }

    private void fetchSavedOrder() {
        // Matches both the contractor and the order id, so an order of another contractor loads as
        // null; a missing id argument becomes -1.
        savedOrder = SQLite.select()
                .from(UserSavedOrder.class)
                .where(UserSavedOrder_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .and(UserSavedOrder_Table.userSavedOrderId
                        .eq((long) getArgumentInt(ARG_SAVED_ORDER_ID, -1)))
                .querySingle();
    }

    private void findViews(ViewGroup view) {
        recycler = view.findViewById(R.id.page_saved_order_products_page_recycler_view);
        detailsActions = view.findViewById(R.id.module_order_details_actions);
    }

    private void setListeners() {
        detailsActions.setOnClickListener((v) -> {
            // Without a loaded order the button does nothing, instead of opening the dialog with
            // no id.
            if (savedOrder == null) {
                return;
            }
            ActionsBottomDialog.Companion.newInstance(savedOrder.getUserSavedOrderId(), offerSource).show();
        });
    }

    private void fillAdapterWithData() {
        adapter = new SavedOrderProductsAdapter();
        if(offerSource != null) {
            adapter.setSource(offerSource);
        }
        // Falls back to -1 when the order was not found, so the product query below still runs
        // without dereferencing null.
        long savedOrderId = savedOrder != null ? savedOrder.getUserSavedOrderId() : -1;

        List<ViewSavedOrderProduct> listItems = SQLite.select().from(ViewSavedOrderProduct.class)
                .where(ViewSavedOrderProduct_ViewTable.userSavedOrderId.eq(savedOrderId))
                .orderBy(ViewSavedOrderProduct_ViewTable.name, true).queryList();

        // The whole list is loaded synchronously on the calling thread before the adapter is
        // attached.
        adapter.setData(listItems);

        recycler.setLayoutManager(new LinearLayoutManager(Tools.getContext()));
        recycler.setAdapter(adapter);
    }
}
