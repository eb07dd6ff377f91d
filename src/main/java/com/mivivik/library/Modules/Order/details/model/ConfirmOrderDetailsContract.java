/*
 * Defines the contract for the order details screen. The presenter loads an order's offer lines
 * and saves edited lines. The view shows those lines and switches its edit mode on and off.
 */
package com.mivivik.library.Modules.Order.details.model;

import com.mivivik.library.DataSources.models.stored.Order;
import com.mivivik.library.DataSources.models.stored.ViewOrderOffers;
import com.mivivik.library.Modules.Order.base_mvp.BaseConfirmOrderDetailsContract;

import java.util.List;

public interface ConfirmOrderDetailsContract {
    interface Presenter extends BaseConfirmOrderDetailsContract.Presenter {
        void prepareProductsRv(Order order);

        void disableEditMode(List<ViewOrderOffers> items, Order order);
    }

    interface View extends BaseConfirmOrderDetailsContract.View {
        void prepareProductsRv(List<ViewOrderOffers> items);

        void enableEditMode();

        void disableEditMode();
    }
}
