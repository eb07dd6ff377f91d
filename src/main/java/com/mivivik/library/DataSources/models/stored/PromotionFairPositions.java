/*
 * Stores one pairing of a promotionId with a wareId as a DBFlow row keyed by a database-generated
 * integer id.
 */
package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class PromotionFairPositions extends BaseModel {
    /**
     * Stays 0 until the row is first inserted, when the generated key is written back.
     */
    @PrimaryKey(autoincrement = true)
    int id;

    public PromotionFairPositions(String promotionId, String wareId) {
        this.promotionId = promotionId;
        this.wareId = wareId;
    }

    public PromotionFairPositions() {
    }

    public int getId() {
        return id;
    }

    @Column String promotionId;
    public String getPromotionId() {
        return promotionId;
    }

    @Column String wareId;
    public String getWareId() {
        return wareId;
    }
}
