/*
 * Read-only participant record parsed from JSON. It pairs a brand id and name with a contractor id
 * and a summed float value. There are no setters, so the fields are filled only by
 * deserialization.
 */
package com.mivivik.library.Modules.FairModule.model;

import com.mivivik.library.Custom.entity.BaseFairFilterableElement;
import com.google.gson.annotations.SerializedName;

public class Participant extends BaseFairFilterableElement {

    @SerializedName("ProducentId")
    String brandId;

    @SerializedName("KontrahentId")
    String contractorId;

    @SerializedName("sumaWartosci")
    float value;

    @SerializedName("ProducentNazwa")
    String brandName;

    public String getContractorId() {
        return contractorId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public float getValue() {
        return value;
    }
}
