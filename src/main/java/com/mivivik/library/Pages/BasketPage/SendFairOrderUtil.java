/*
 * Sends groups of order requests through a ProcessingQueue, one server call per group. On a
 * successful response, each request gets its database cleanup in one transaction plus purchase
 * reporting. On a failed response the job throws, which the queue's ABORT failure action handles.
 */
package com.mivivik.library.Pages.BasketPage;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.rest.OrderRequest;
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition;
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition_Table;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Pages.BasketPage.summary.SendOrderUtil;
import com.mivivik.library.Pages.OrderPage.OrderRepository;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.processing.ProcessingQueue;
import com.inverce.mod.processing.QueueListener;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

@Deprecated
class SendFairOrderUtil {
    private boolean isFair;
    private SendOrderUtil util;

    SendFairOrderUtil(boolean isFair){
        this.isFair = isFair;
        this.util = new SendOrderUtil(isFair, false);
    }

    /**
     * Each inner list becomes one processJob input. The queue is set to non-asynchronous with the
     * ABORT failure action, and the given listener receives its events.
     */
    public synchronized void startRequests(QueueListener listener, List<List<OrderRequest>> requests) {
        ProcessingQueue.create()
            .setAsynchronous(false)
            .setFailureAction(ProcessingQueue.FailureAction.ABORT)
            .process(this::processJob, requests)
            .setListener(listener)
            .start();
    }

    private boolean processJob(List<OrderRequest> allRequests) throws Exception {

        // all requests are sent in a single call
        Response<Boolean> response = OrderRepository.INSTANCE.orderFromBasket(allRequests, isFair).execute();

        boolean success = response != null && response.isSuccessful();
        // -1 stands for a missing response in the report below.
        int code = response != null ? response.code() : -1;

        for (OrderRequest request : allRequests) {
            // Each request is reported with the response code before success is checked. Because
            // the exception leaves the loop, only the first request is reported on a failed
            // response.
            util.reportOrderToMivivik(request, code);

            if (success) {
                postOrderCleanup(request);
                Tools.getReporter().reportProductPurchaseNew(request.getElements(), request.getNagId());
            } else {
                throw new Exception("Order request not successfull " + code);
            }

            // An empty, null or "0" phid is only reported as an exception; it does not stop the
            // loop.
            if (request.getPhid() == null || "".equals(request.getPhid()) || "0".equals(request.getPhid())) {
                Tools.getReporter().reportException(new IOException("PHid is empty; contactor: " + DataSource.CONTRACTOR.get() + "user: " + User.getInstance().getLog()));
            }
        }

        return success;
    }



    protected void postOrderCleanup(final OrderRequest currentRequest) {
        // All cleanup steps share one transaction: the idx entry for the request's offer type and
        // department is cleared, bought offers are saved, and then positions are removed from the
        // basket or the saved order.
        DB.executeTransaction(wrapper -> {
            IdxUtil.clearIdxInfo(currentRequest.getExtOfferType(), currentRequest.getDepartment(), wrapper);

            util.saveBoughtOffers(currentRequest, wrapper);

            if (currentRequest.isFromBasket()) {
                // The count decides between the newer and older delete paths: the newer one runs
                // only if its query finds matching basket rows.
                if (util.deleteItemFromBasketQuery(currentRequest).count(wrapper) > 0) {
                    util.deleteItemsFromBasket(currentRequest, wrapper);
                } else {
                    util.deleteItemsFromBasketOld(currentRequest, wrapper);
                }
            } else {
                // For saved orders, the newer delete runs only when positions with this
                // assortment, department and saved-order id exist.
                if (SQLite.select().from(UserSavedOrderPosition.class)
                        .where(UserSavedOrderPosition_Table.assortment.eq(currentRequest.getAssortmentType()))
                        .and(UserSavedOrderPosition_Table.department.eq(currentRequest.getDepartment()))
                        .and(UserSavedOrderPosition_Table.userSavedOrderId.eq(currentRequest.getUserSavedOrderId()))
                        .count(wrapper) > 0) {
                    util.deleteOrder(currentRequest, wrapper);
                } else {
                    util.deleteOrderOld(currentRequest, wrapper);
                }
            }
        });
    }
}
