/*
 * Links a contractor id to a group id, filled from JSON by Gson and stored as one row through
 * DBFlow's BaseModel.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class ContractorGroup extends BaseModel {
    @SerializedName("KontrahentId")
    String cgId;

    @SerializedName("GrupaKId")
    String cgGroupKId;

    public String getCgId() {
        return cgId;
    }

    public String getCgGroupKId() {
        return cgGroupKId;
    }
}
