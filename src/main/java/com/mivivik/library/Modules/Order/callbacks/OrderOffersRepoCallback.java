/*
 * Reports the result of loading an order's offers: the rows, a failure, or an empty list.
 */
package com.mivivik.library.Modules.Order.callbacks;

import com.mivivik.library.DataSources.models.stored.ViewOrderOffers;

import java.util.List;

public interface OrderOffersRepoCallback {
    void onSuccess(List<ViewOrderOffers> dbModels);

    void onFailure();

    void onEmptyList();
}
