/*
 * Holds the fields of a deprecated basket item record as a DBFlow BaseModel, with no behavior of
 * its own.
 */
package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.structure.BaseModel;

@Deprecated
public class BasketItemOld extends BaseModel {
    String wareId;
    double count;
    double nettoPrice;
    double bruttoPrice;
    long assortment;
    String contractorId;
    int couponId;
    int couponAmount;
    OffersModel offer;
    String offersSourceJson;
}
