/*
 * Holds one promotion condition, read from JSON by Gson under the serialized key names and stored
 * in the SaleConditions table through SaleConditions_Table. That adapter reads and writes the
 * package-private fields directly, and the database assigns promotionConditionsId on insert.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class SaleConditions extends BaseModel {

    long promotionConditionsId;

    @SerializedName("DocelowaIlosc")
    float targetAmount;

    @SerializedName("DocelowaJednostkaMiary")
    String targetMeasureUnit;

    @SerializedName("PromocjaId")
    String saleId;

    @SerializedName("TowarId")
    String wareId;

    @SerializedName("WartoscNetto")
    float nettoValue;


    public long getPromotionConditionsId() {
        return promotionConditionsId;
    }

    public float getTargetAmount() {
        return targetAmount;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public SaleConditions setTargetAmount(float targetAmount) {
        this.targetAmount = targetAmount;
        return this;
    }

    public String getTargetMeasureUnit() {
        return targetMeasureUnit;
    }

    public String getSaleId() {
        return saleId;
    }

    public String getWareId() {
        return wareId;
    }

    public float getNettoValue() {
        return nettoValue;
    }
}
