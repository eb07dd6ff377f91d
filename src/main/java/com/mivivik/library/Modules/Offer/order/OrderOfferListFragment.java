/*
 * Shows the positions of a stored order as a list and lets the user send them to the basket again.
 * onCreateView loads the order by the caller id, then wires the adapter, scroll listener and
 * button. onResume fetches the positions on an IO thread, but only while none are loaded, and
 * shows a blocking progress dialog meanwhile. On success the adapter is filled and either the
 * button or the empty message is shown. onPause drops the fetch and saves the scroll position,
 * which loadModule restores. Preference-change events arrive only between onResume and onPause and
 * redraw the rows.
 */
package com.mivivik.library.Modules.Offer.order;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.DataSources.models.stored.Order;
import com.mivivik.library.DataSources.models.stored.OrderOffer;
import com.mivivik.library.DataSources.models.stored.Order_Table;
import com.mivivik.library.Events.PreferenceChangeListener;
import com.mivivik.library.Modules.Offer.OfferModule;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Order.OrderBlockade;
import com.mivivik.library.Modules.Order.order_again_dialog.OrderAgainDialog;
import com.mivivik.library.Pages.OrderPage.OrderRepository;
import com.mivivik.library.Pages.Settings.model.SelectorSetting;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.animation.HideSoftOnScroll;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderOfferListFragment extends BaseModuleFragment<OfferModule> implements PreferenceChangeListener {

    private View mView;
    private RecyclerView recycler;
    private OrderOfferAdapter adapter;
    private Button moveToBasket;
    /**
     * Loaded from the database in onCreateView; null when no row matches the caller id.
     */
    Order order;

    /**
     * Layout-manager state saved in onPause and reapplied in loadModule.
     */
    private Parcelable scroll;

    private Disposable fetchDisposable;

    ProgressDialog progressDialog;

    /**
     * Stays null until a fetch succeeds; onError leaves it unchanged.
     */
    private List<OrderOffer> offerList;
    private View noProducts;
    OfferSource offerSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.module_offer_order, container, false);
        // Without a "source" parameter the adapter is given a null source.
        offerSource = getParameter("source") != null ? (OfferSource) getParameter("source") : null;
        recycler = mView.findViewById(R.id.offer_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // querySingle returns at most one row, the one whose id equals the caller id.
        order = SQLite.select()
                .from(Order.class)
                .where(Order_Table.id.eq(getCallerSid())).querySingle();

        // The adapter is built once per fragment instance, so a recreated view reuses it, together
        // with the order it was first built with.
        if (adapter == null) {
            adapter = new OrderOfferAdapter(this, module, false, order);
        }

        adapter.setSource(offerSource);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new HideSoftOnScroll(mView));

        moveToBasket = mView.findViewById(R.id.order_move_to_basket);

        noProducts = mView.findViewById(R.id.l_no_products_msg);
        setListeners();
        return mView;
    }

    private void setListeners() {
        moveToBasket.setOnClickListener(v -> {

            // When the blockade dialog is shown, the click ends here, before any report or dialog.
            if (OrderBlockade.INSTANCE.showOrderBlockadeDialog()) return;

            Tools.getReporter().reportOrderDetailsMoveToCartClick(order.getOrderId());

            // Before the first successful fetch, a click only reports and opens nothing.
            if (offerList != null) {
                OrderAgainDialog.newInstance(order, offerList, offerSource);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Dismisses a dialog left from an earlier cycle before another may be shown.
        Tools.cancel(progressDialog);
        fetchModuleData(true);
        // An empty list from an earlier successful fetch also counts as nothing loaded, so it
        // triggers a new fetch.
        if(Util.nullOrEmpty(offerList)) {
            // Indeterminate and not cancelable, so only onSuccess, onError or onPause can close
            // it.
            progressDialog = ProgressDialog.show(Tools.getContext(), null, Tools.Res.string(R.string.form_wait_default), true, false);
            fetchData();
        }

        Event.Bus.register(PreferenceChangeListener.class, this);
    }

    private void fetchData() {
        fetchDisposable = OrderRepository.INSTANCE.getOrderPositions(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<OrderOffer>>() {
                    @Override
                    public void onSuccess(List<OrderOffer> sorted) {
                        Tools.cancel(progressDialog);
                        offerList = sorted;
                        onDataFetch(offerList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch only closes the dialog, so the next onResume tries again.
                        IM.onUi().execute(() -> Tools.cancel(progressDialog));
                    }
                });
    }

    private void onDataFetch(List<OrderOffer> orderOffers) {
        adapter.setData(orderOffers);
        // Exactly one of the button and the empty message is visible: with 0 offers, only the
        // message shows.
        UI.visible(moveToBasket, orderOffers.size() > 0);
        UI.visible(noProducts, orderOffers.size() == 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        Tools.cancel(progressDialog);
        // A running fetch is dropped here; onResume fetches again while nothing is loaded.
        if (fetchDisposable != null) {
            fetchDisposable.dispose();
        }
        if (recycler != null && recycler.getLayoutManager() != null)
            scroll = recycler.getLayoutManager().onSaveInstanceState();

        // Pairs with the register call in onResume, so no preference events reach a paused
        // fragment.
        Event.Bus.unregister(PreferenceChangeListener.class, this);
    }

    @Override
    public void loadModule(OfferModule module, Exception e) {
        if (scroll != null && recycler != null && recycler.getLayoutManager() != null) {
            // Runs only if onPause saved a state and the view still exists.
            recycler.getLayoutManager().onRestoreInstanceState(scroll);
        }
    }

    @Override
    public void onPreferenceChanged(SelectorSetting setting) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
