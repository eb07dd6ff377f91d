/*
 * Collects offer lists of the three offer model kinds in one FlatArrayList by handing each whole
 * list to its store() in a single call.
 */
package com.mivivik.library.Modules.Offer.normal;

import com.mivivik.library.DataSources.models.stored.BaseViewOffersModel;
import com.mivivik.library.DataSources.models.stored.ViewCrmOffersModel;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.inverce.mod.core.collections.FlatArrayList;

import java.util.List;

public class ExtendedViewOfferList<Y extends BaseViewOffersModel> extends FlatArrayList<Y> {

    /**
     * Public, unlike the two package-private adders below, so code outside this package can add
     * CRM offers.
     */
    public void addCrmList(List<ViewCrmOffersModel> list) {
        store().add(list);
    }

    void addViewOffersList(List<ViewOffersModel> list) {
        store().add(list);
    }

    void addBaseViewOffersList(List<BaseViewOffersModel> list) {
        store().add(list);
    }

}
