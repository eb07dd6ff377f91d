/*
 * Holds limit data read by Gson from JSON whose upper-case keys are mapped through @SerializedName
 * onto String fields. Every mapped value is kept as text, with no parsing into numbers. The class
 * extends DBFlow's BaseModel and exposes only getters, so it is read-only to callers. id has no
 * @SerializedName and is not tied to any of the listed keys. zproc and zday are read back through
 * getZproc and getZday.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class LimitsOdata extends BaseModel {

    long id;

    @SerializedName("CUSTOMER")
    String contractorId;

    @SerializedName("KLIMK")
    String klimk;

    @SerializedName("PAYER")
    String recipient;

    @SerializedName("ZPROC")
    String zproc;

    @SerializedName("PROC_KOSZYK")
    String procCart;

    @SerializedName("TO_PURCHASE")
    String leftToPurchase;

    @SerializedName("WARTOSC_DOZWOLONA")
    String allowedValue;

    @SerializedName("VKORG")
    String salesBranch;

    @SerializedName("ZDAY")
    String zday;

    @SerializedName("WRBTR_BASKET")
    String wrbtrCart;

    @SerializedName("WRBTR_SIGN")
    String wrbtrSign;

    public long getId() {
        return id;
    }

    public String getContractorId() {
        return contractorId;
    }

    public String getKlimk() {
        return klimk;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getProcCart() {
        return procCart;
    }

    public String getLeftToPurchase() {
        return leftToPurchase;
    }

    public String getSalesBranch() {
        return salesBranch;
    }

    public String getAllowedValue() {
        return allowedValue;
    }

    public String getWrbtrCart() {
        return wrbtrCart;
    }

    public String getWrbtrSign() {
        return wrbtrSign;
    }

    public String getZday() {
        return zday;
    }

    public String getZproc() {
        return zproc;
    }
}
