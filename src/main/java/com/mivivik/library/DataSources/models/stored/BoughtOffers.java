/*
 * Records that a contractor bought a ware, and the time of it, as a DBFlow model with three stored
 * fields. LAST_CHANGE is static, so it is shared across the class and is not a table column.
 */
package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class BoughtOffers extends BaseModel {

    String contractorId;
    String wareId;
    long time;

    public static long LAST_CHANGE;

    public String getContractorId() {
        return contractorId;
    }

    public String getWareId() {
        return wareId;
    }

    public long getTime() {
        return time;
    }

    public void setContractorId(String contractorId) {
        this.contractorId = contractorId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
