/*
 * Provides data access for the order details screen, using DBFlow queries and RxJava. Order
 * positions are fetched through OrderRepository on an IO thread. The stored offers for the order
 * are then replaced and read back as ViewOrderOffers on a background thread, and the result is
 * delivered on the UI thread. Server replies to quantity edits update the price and status of each
 * locally known order and yield its positions. Edited rows are turned into request headers.
 */
package com.mivivik.library.Modules.Order.details;

import com.mivivik.library.DataSources.models.stored.Order;
import com.mivivik.library.DataSources.models.stored.OrderOffer;
import com.mivivik.library.DataSources.models.stored.OrderOffer_Table;
import com.mivivik.library.DataSources.models.stored.Order_Table;
import com.mivivik.library.DataSources.models.stored.ViewOrderOffers;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Modules.Order.callbacks.OrderOffersRepoCallback;
import com.mivivik.library.Modules.Order.details.model.ConfirmOrderRequest;
import com.mivivik.library.Pages.OrderPage.OrderRepository;
import com.mivivik.library.Rest.model.requests.OrderEditHeader;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.functional.IConsumer;
import com.inverce.mod.core.verification.Conditions;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderDetailsRepository {
    /**
     * Selects view rows whose idx equals the given order id, sorted by wareName in ascending
     * order.
     */
    private List<ViewOrderOffers> provideViewOrderOffers(String id) {
        return SQLite.select()
                .from(ViewOrderOffers.class)
                .where(OrderOffer_Table.idx.eq(id))
                .orderBy(OrderOffer_Table.wareName, true)
                .queryList();
    }

    public void provideOrderOffers(Order order, OrderOffersRepoCallback callback) {
        // The fetch is subscribed on the IO scheduler and its result is observed on the Android
        // main thread.
        Disposable disposable = OrderRepository.INSTANCE.getOrderPositions(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<OrderOffer>>() {

                    @Override
                    public void onSuccess(List<OrderOffer> orderOffers) {
                        // An empty fetch still reaches callback.onSuccess, not onEmptyList, with
                        // the rows read back after the stored offers are replaced.
                        provideViewOrderOffers(orderOffers, order.getId(), callback::onSuccess);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure();
                    }
                });
    }

    /**
     * Runs the same update inside an asynchronous DBFlow transaction. The collected positions are
     * dropped, and only the success listener is signalled.
     */
    public void updateOrdersInDbAsync(List<ConfirmOrderRequest> response, Transaction.Success success) {
        FlowManager.getDatabase(DB.class)
                .beginTransactionAsync(databaseWrapper -> updateOrdersInDb(response, databaseWrapper))
                .success(success)
                .execute();
    }

    /**
     * Saves without a transaction wrapper, on the calling thread.
     */
    List<OrderOffer> updateOrdersInDb(List<ConfirmOrderRequest> response) {
        return updateOrdersInDb(response, null);
    }

    /**
     * Skips returned orders not found locally by idx, along with their positions. For example, if
     * two orders come back and only the first exists locally with three positions, the result
     * holds those three. A null response throws.
     */
    private List<OrderOffer> updateOrdersInDb(List<ConfirmOrderRequest> response, DatabaseWrapper databaseWrapper) {
        List<OrderOffer> orderPositions = new ArrayList<>();
        for (ConfirmOrderRequest order : response) {
            Order orderDbModel = SQLite.select()
                    .from(Order.class)
                    .where(Order_Table.id.eq(order.getIdx())).querySingle();
            if (orderDbModel != null) {
                orderDbModel.setPriceBrutto(order.getPriceBrutto());
                orderDbModel.setPriceNetto(order.getPriceNetto());
                orderDbModel.setStatus(order.getStatus());
                // A null wrapper means the save happens outside a transaction; otherwise it goes
                // through the transaction's wrapper.
                if (databaseWrapper == null) {
                    orderDbModel.save();
                } else {
                    orderDbModel.save(databaseWrapper);
                }
                if (!Conditions.nullOrEmpty(order.getPositions())) {
                    orderPositions.addAll(order.getPositions());
                }
            }
        }
        return orderPositions;
    }


    /**
     * Delete, save and query run in one background task in that order, so the query sees only the
     * new set. The consumer is called on the UI thread.
     */
    void provideViewOrderOffers(List<OrderOffer> orderOffers, String id, IConsumer<List<ViewOrderOffers>> method) {
        IM.onBg().execute(() -> {
            OrderOffer.deleteListOfSavedOrdersFromDb(id);
            OrderOffer.saveOrderOfferListToDb(orderOffers);

            List<ViewOrderOffers> viewOrderOffers =
                    provideViewOrderOffers(id);
            IM.onUi().execute(() -> method.accept(viewOrderOffers));
        });
    }

    List<OrderEditHeader> prepareOrderHeaders(List<ViewOrderOffers> offers, Order order) {
        List<OrderEditHeader> headers = new ArrayList<>();
        for (ViewOrderOffers offer : offers) {
            OrderEditHeader header = new OrderEditHeader();
            // For example, a netto price of 2.5 with count 4 gives a net value of 10.0. The gross
            // value comes from Tools.computeBruttoPrice, using the same price, VAT and count.
            header.setNetValue(offer.getNettoPrice() * offer.getCount());
            header.setGrossValue(Tools.computeBruttoPrice(offer.getNettoPrice(), offer.getVat(), offer.getCount()));
            header.setPacketsQuantity(String.valueOf(offer.getCount()));
            header.setWareId(offer.getWareId());
            header.setQuantity(offer.getCount());
            // Every header uses the order's orderId, not its id.
            header.setHeaderId(order.getOrderId());
            headers.add(header);
        }
        return headers;
    }
}
