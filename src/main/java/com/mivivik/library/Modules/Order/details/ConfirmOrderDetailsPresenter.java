/*
 * Drives the order details screen. It loads the order's product rows through the repository into
 * the view and sends edited quantities to the server. Each flow shows or hides the view's progress
 * bar around asynchronous work and reports errors with dialogs. After a successful edit, the
 * returned orders are written to the local database and the product rows are rebuilt from the
 * returned positions. The screen then navigates back.
 */
package com.mivivik.library.Modules.Order.details;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.DataSources.models.stored.Order;
import com.mivivik.library.DataSources.models.stored.OrderOffer;
import com.mivivik.library.DataSources.models.stored.ViewOrderOffers;
import com.mivivik.library.Modules.Order.base_mvp.BaseConfirmDetailsPresenter;
import com.mivivik.library.Modules.Order.callbacks.OrderOffersRepoCallback;
import com.mivivik.library.Modules.Order.details.model.ConfirmOrderDetailsContract;
import com.mivivik.library.Modules.Order.details.model.ConfirmOrderRequest;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.model.requests.OrderEditHeader;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.GenericDefaultCallbackForLists;
import com.inverce.mod.core.verification.Conditions;

import java.util.List;

public class ConfirmOrderDetailsPresenter extends BaseConfirmDetailsPresenter
        implements ConfirmOrderDetailsContract.Presenter {
    /**
     * Typed as the details contract view so that prepareProductsRv can be called on it.
     */
    private ConfirmOrderDetailsContract.View view;

    public ConfirmOrderDetailsPresenter(ConfirmOrderDetailsContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void prepareProductsRv(Order order) {
        // The progress bar is hidden once rows arrive, the list is reported empty or loading fails.
        getRepository().provideOrderOffers(order, new OrderOffersRepoCallback() {
            @Override
            public void onSuccess(List<ViewOrderOffers> dbModels) {
                view.prepareProductsRv(dbModels);
                view.hideProgressBar();
            }

            // The current row list stays as it is; only the progress indicator is cleared.
            @Override
            public void onEmptyList() {
                view.hideProgressBar();
            }

            @Override
            public void onFailure() {
                view.hideProgressBar();
                InfoDialog.show(R.string.network_error);
            }
        });
    }

    @Override
    public void disableEditMode(List<ViewOrderOffers> offers, Order order) {
        // Hidden again in standardResponse or after the successful update path.
        view.showProgressBar();

        // Builds one header per given offer, each carrying that offer's quantity, net and gross
        // totals and ware id.
        List<OrderEditHeader> headers = getRepository().prepareOrderHeaders(offers, order);
        // The business unit comes from the User singleton at the moment of the call.
        Rest.apiOnline().editQuantity(User.getInstance().getBusinessUnit(), headers)
                .enqueue(new GenericDefaultCallbackForLists<List<ConfirmOrderRequest>>() {
                    @Override
                    protected void standardResponse() {
                        view.hideProgressBar();
                    }

                    @Override
                    protected void onSuccessfulResponse(List<ConfirmOrderRequest> response) {
                        // Updates stored orders synchronously and collects the positions of every
                        // returned order that exists locally. The next call then replaces the
                        // stored offers on a background thread and delivers the rows to the view
                        // on the UI thread.
                        List<OrderOffer> orderPositions = getRepository().updateOrdersInDb(response);
                        getRepository().provideViewOrderOffers(orderPositions, order.getId(), view::prepareProductsRv);
                        view.hideProgressBar();
                        InfoDialog.show(R.string.order_updated);
                        // Every branch navigates back, whether or not the first returned order has
                        // positions.
                        if (!Conditions.nullOrEmpty(response)) {
                            if (!Conditions.nullOrEmpty(response.get(0).getPositions())) {
                                NavigationRequest.goBack().go();
                            } else {
                                NavigationRequest.goBack().go();
                            }
                        } else {
                            NavigationRequest.goBack().go();
                        }
                    }
                });
    }
}
