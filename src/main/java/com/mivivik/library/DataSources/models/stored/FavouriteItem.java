/*
 * Holds one favourite as a pair of ware id and contractor id. The fields are package-private, so
 * the table adapter in this package reads and writes them directly, and the setters return this
 * for chaining.
 */
package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class FavouriteItem extends BaseModel {

    String fWareId;

    String fContractorId;

    public FavouriteItem setData(String wareId, String contractorId) {
        this.fWareId = wareId;
        this.fContractorId = contractorId;
        return this;
    }

    public String getWareId() {
        return fWareId;
    }

    public FavouriteItem setWareId(String wareId) {
        this.fWareId = wareId;
        return this;
    }
}
