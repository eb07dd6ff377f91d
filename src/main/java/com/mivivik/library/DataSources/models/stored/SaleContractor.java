/*
 * Holds one promotion-to-contractor link, read from JSON by Gson and stored in its own table by
 * SaleContractor_Table. SaleFair joins on saleId to find fairs for the current contractor.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class SaleContractor extends BaseModel {
    /**
     * Has no JSON key; it is assigned by the database on insert.
     */
    long id;

    @SerializedName("KontrahentId")
    String contractorId;

    @SerializedName("PromocjaId")
    String saleId;

    public String getSaleId() {
        return saleId;
    }

    /**
     * Setters return this so that calls can be chained.
     */
    public SaleContractor setSaleId(String saleId) {
        this.saleId = saleId;
        return this;
    }

    public String getContractorId() {
        return contractorId;
    }

    public SaleContractor setContractorId(String contractorId) {
        this.contractorId = contractorId;
        return this;
    }
}
