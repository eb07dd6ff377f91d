/*
 * Holds one logistics address that Gson fills from JSON via @SerializedName keys and DBFlow stores
 * through @Column fields, so a parsed object can be saved as it is. The fields are
 * package-private, so LogisticsAddress_Table in the same package writes them directly, while other
 * code only reads them through the getters.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class LogisticsAddress extends BaseModel{

    /**
     * Local auto-increment key; it has no JSON key of its own and is set by the adapter after
     * insert.
     */
    @PrimaryKey(autoincrement = true)
    long id;

    @SerializedName("Adres")
    @Column
    String address;
    @SerializedName("KodPocztowy")
    @Column
    String zipCode;
    @SerializedName("KontrahentId")
    @Column
    String contractorId;
    @SerializedName("Miejscowosc")
    @Column
    String place;
    @SerializedName("Nazwa")
    @Column
    String name;
    @SerializedName("PartnerId")
    @Column
    String partner;

    public String getAddress() {
        return address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getContractorId() {
        return contractorId;
    }

    public String getPlace() {
        return place;
    }

    public String getName() {
        return name;
    }

    public String getPartner() {
        return partner;
    }
}
