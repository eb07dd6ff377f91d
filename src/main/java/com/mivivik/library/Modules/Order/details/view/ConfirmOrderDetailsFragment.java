/*
 * Shows one stored order's offer lines in a list, lets the user change their counts, and confirms
 * or rejects the order through the presenter. The order is read from the local database by the id
 * in the arguments, and the presenter then fills the list back through prepareProductsRv, which
 * records each line's loaded count. Leaving edit mode compares those counts with the adapter's
 * current ones and sends only the differing lines to the presenter. The list's scroll position is
 * kept across pause and recreation.
 */
package com.mivivik.library.Modules.Order.details.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.DataSources.models.stored.Order;
import com.mivivik.library.DataSources.models.stored.Order_Table;
import com.mivivik.library.DataSources.models.stored.ViewOrderOffers;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Order.details.ConfirmOrderDetailsPresenter;
import com.mivivik.library.Modules.Order.details.adapters.ConfirmOrderDetailsAdapter;
import com.mivivik.library.Modules.Order.details.model.ConfirmOrderDetailsContract;
import com.mivivik.library.Modules.Order.list.IClearToShoppingList;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.verification.Conditions;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ConfirmOrderDetailsFragment extends BaseViewFragment implements ConfirmOrderDetailsContract.View, IClearToShoppingList {
    /**
     * Argument key for the order id; newInstance writes it and setData reads it.
     */
    private static final String ORDER_ID = "orderId";
    private static final String BUNDLE_RECYCLER_LAYOUT = "bundleRecyclerLayout";

    private View progressBar;
    private RecyclerView productsRv;
    private Button discardBtn, confirmBtn, editBtn;
    private SimpleNavigationBar topBar;
    private Order order;
    private OfferSource offerSource;
    private ConfirmOrderDetailsAdapter adapter;
    /**
     * Starts true, so the screen opens in edit mode and the first tap on the edit button tries to
     * leave it.
     */
    private boolean isEditModeEnabled = true;

    /**
     * Count each offer line had when it was loaded, keyed by ware id; getChangedItems compares the
     * adapter's current counts against this baseline.
     */
    private HashMap<String, Double> loadedCount = new HashMap<>();
    /**
     * Built at field initialisation with this fragment as its view, so the presenter's results
     * arrive at the view methods below.
     */
    private ConfirmOrderDetailsPresenter presenter = new ConfirmOrderDetailsPresenter(this);
    private Parcelable scroll;

    public static ConfirmOrderDetailsFragment newInstance(String orderId) {
        ConfirmOrderDetailsFragment fragment = new ConfirmOrderDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_confirm_order_details, container, false);
        // The source parameter is optional and stays null when absent; prepareProductsRv hands it
        // to the adapter.
        offerSource = getParameter("source") != null ? (OfferSource) getParameter("source") : null;
        findViews(rootView);
        setData();
        setListeners();
        return rootView;
    }

    private void findViews(View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        productsRv = view.findViewById(R.id.products_rv);
        discardBtn = view.findViewById(R.id.discard_btn);
        confirmBtn = view.findViewById(R.id.confirm_btn);
        editBtn = view.findViewById(R.id.edit_btn);
        topBar = view.findViewById(R.id.top_bar);
    }

    private void setData() {
        Bundle b = getArguments();
        if (b != null) {
            // A missing id falls back to an empty string, and querySingle gives null when no row
            // matches, in which case the title is left unset.
            order = SQLite.select().from(Order.class).where(Order_Table.id.eq(b.getString(ORDER_ID, ""))).querySingle();
            if (order != null) {
                topBar.setTitle(String.valueOf(order.getOrderId()));
            }
        }
    }

    private void setListeners() {
        // Both actions wrap the single order id in a one-element set and pass callbacks that do
        // nothing; success comes back through onConfirmSuccess or onRejectSuccess.
        confirmBtn.setOnClickListener(v ->
                presenter.confirmOrders(null, null, Collections.singleton(order.getOrderId()), () -> null, () -> null)
        );
        discardBtn.setOnClickListener(v ->
                presenter.rejectOrders(order.getId(), order.getOfferTypeSecond(), Collections.singleton(order.getOrderId()), () -> null, () -> null)
        );
        // In edit mode a tap saves. With no changed lines, edit mode is left locally; otherwise
        // the changed lines go to the presenter's disableEditMode.
        editBtn.setOnClickListener(v -> {
            if (isEditModeEnabled) {
                List<ViewOrderOffers> changedItems = getChangedItems();
                if (Conditions.nullOrEmpty(changedItems)) {
                    disableEditMode();
                    hideProgressBar();
                } else {
                    presenter.disableEditMode(changedItems, order);
                }
            } else {
                enableEditMode();
            }
        });
    }

    /**
     * Walks all adapter items, deleted ones included, and keeps those whose count differs from the
     * loaded baseline. For example, a line loaded at 2.0 and now at 3.0 is returned, while one
     * still at 2.0 is not.
     */
    private List<ViewOrderOffers> getChangedItems() {
        List<ViewOrderOffers> changedItems = new ArrayList<>();
        for (ViewOrderOffers item : adapter.getItemsWithDeleted()) {
            boolean wasChanged = loadedCount.get(item.getWareId()).doubleValue() != item.getCount();
            if (wasChanged) {
                changedItems.add(item);
            }
        }
        return changedItems;
    }

    @Override
    public void enableEditMode() {
        // Without an adapter, the mode flag is left as it is and only the button label changes.
        if (adapter != null) {
            isEditModeEnabled = true;
            adapter.setEditMode(true);
            adapter.notifyDataSetChanged();
        }
        editBtn.setText(R.string.finish_edit);
    }

    @Override
    public void disableEditMode() {
        if (adapter != null) {
            isEditModeEnabled = false;
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
        }
        editBtn.setText(R.string.edit);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume loads items through the presenter behind the progress bar. Later
        // resumes reattach the existing adapter and reapply the scroll saved in onPause.
        if (adapter == null) {
            showProgressBar();
            presenter.prepareProductsRv(order);
        } else {
            if (productsRv.getLayoutManager() == null) {
                productsRv.setLayoutManager(new LinearLayoutManager(IM.context()));
            }
            if (productsRv.getAdapter() != adapter) {
                productsRv.setAdapter(adapter);
            }
            if (scroll != null && productsRv != null && productsRv.getLayoutManager() != null) {
                productsRv.getLayoutManager().onRestoreInstanceState(scroll);
            }
        }

        // Resyncs the button label with the mode flag, because onCreateView inflates a fresh
        // button while the flag keeps its value.
        if (isEditModeEnabled) {
            editBtn.setText(R.string.finish_edit);
        } else {
            editBtn.setText(R.string.edit);
        }
    }

    @Override
    public void prepareProductsRv(List<ViewOrderOffers> items) {
        adapter = new ConfirmOrderDetailsAdapter(offerSource);
        // The new adapter starts in whichever mode the fragment is currently in.
        adapter.setEditMode(isEditModeEnabled);
        // The adapter is told the order is external when its loc equals 4.
        adapter.setOrderExternal(order.getLoc() == 4);
        productsRv.setLayoutManager(new LinearLayoutManager(IM.context()));
        productsRv.setAdapter(adapter);
        // This overwrites the baseline counts with the loaded items.
        for (ViewOrderOffers item : items) {
            // For a duplicate ware id, the last count seen is kept.
            loadedCount.put(item.getWareId(), item.getCount());
        }
        adapter.setData(items, true);
    }

    @Override
    public void showProgressBar() {
        UI.visible(progressBar, true);
    }

    @Override
    public void hideProgressBar() {
        UI.visible(progressBar, false);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // The saved scroll is applied only when the list already has a layout manager.
        if (savedInstanceState != null) {
            Parcelable savedRecyclerLayoutState = savedInstanceState.getParcelable(BUNDLE_RECYCLER_LAYOUT);
            if (savedRecyclerLayoutState != null && productsRv != null && productsRv.getLayoutManager() != null) {
                productsRv.getLayoutManager().onRestoreInstanceState(savedRecyclerLayoutState);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Kept in memory for onResume, which reattaches the adapter.
        if (productsRv != null && productsRv.getLayoutManager() != null)
            scroll = productsRv.getLayoutManager().onSaveInstanceState();
        // Tells the shared reporter that the page is pausing, for its ecommerce event reporting.
        Tools.getReporter().onPagePauseReportEcommerceEvents();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (productsRv != null && productsRv.getLayoutManager() != null)
            outState.putParcelable(BUNDLE_RECYCLER_LAYOUT, productsRv.getLayoutManager().onSaveInstanceState());
    }

    @Override
    public void onRejectSuccess() {
        // Two back navigations leave both this screen and the one before it.
        NavigationRequest.goBack().go();
        NavigationRequest.goBack().go();
    }

    @Override
    public void onConfirmSuccess() {
        // Same double back navigation as after a reject.
        NavigationRequest.goBack().go();
        NavigationRequest.goBack().go();
    }
}
