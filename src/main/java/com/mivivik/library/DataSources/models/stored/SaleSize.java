/*
 * Holds a promotion id and its position count; there are no setters, so SaleSize_QueryTable fills
 * it from query rows.
 */
package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class SaleSize extends BaseModel {

    String promotionId;

    int countPositions;

    public int getCountPositions() {
        return countPositions;
    }

    public String getPromotionId() {
        return promotionId;
    }
}
