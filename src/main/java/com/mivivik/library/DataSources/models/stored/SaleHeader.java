/*
 * Describes a sale header that is decoded from JSON with Gson and stored through DBFlow in the
 * SaleHeader_Table adapter. Each @SerializedName gives the JSON key for a field, and the field
 * names double as the column names in that table. Setters return this so calls can be chained, and
 * equality and hashing look only at the header id and promotion id.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.models.adapters.DateStringToEndDayTimestampAdapter;
import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter;
import com.mivivik.library.DataSources.types.SaleType;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class SaleHeader extends BaseModel {


    /**
     * Serves as the primary key of the `SaleHeader` table.
     */
    @SerializedName("PromocjaNagId")
    int promotionHeaderId;


    @SerializedName("PromocjaId")
    String promotionId;


    @SerializedName("RodzajPromocji")
    String promotionKind;

    public int getPromotionHeaderId() {
        return promotionHeaderId;
    }

    public SaleHeader setPromotionHeaderId(int promotionHeaderId) {
        this.promotionHeaderId = promotionHeaderId;
        return this;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public SaleHeader setPromotionId(String promotionId) {
        this.promotionId = promotionId;
        return this;
    }

    public String getPromotionKind() {
        return promotionKind;
    }

    /**
     * Converts the stored kind string through SaleType.forId each time it is called; nothing is
     * cached.
     */
    public SaleType getPromotionKindType() {
        return SaleType.forId(getPromotionKind());
    }

    public SaleHeader setPromotionKind(String promotionKind) {
        this.promotionKind = promotionKind;
        return this;
    }

    @SerializedName("TypPromocji")
    String promotionType;

    public String getPromotionType() {
        return promotionType;
    }

    public SaleHeader setPromotionType(String promotionType) {
        this.promotionType = promotionType;
        return this;
    }

    @SerializedName("OznaczenieUzgodnienia")
    String labelOfAccord;

    public String getLabelOfAccord() {
        return labelOfAccord;
    }

    public SaleHeader setLabelOfAccord(String labelOfAccord) {
        this.labelOfAccord = labelOfAccord;
        return this;
    }

    @SerializedName("Priorytet")
    String priority;

    public SaleHeader setPriority(String priority) {
        this.priority = priority;
        return this;
    }

    public String getPriority() {
        return priority;
    }

    @SerializedName("Status")
    String status;

    public String getStatus() {
        return status;
    }

    public SaleHeader setStatus(String status) {
        this.status = status;
        return this;
    }


    /**
     * The JsonAdapter turns the JSON date text into the long kept here; validFrom below uses a
     * different adapter.
     */
    @SerializedName("WazneDo")
    @JsonAdapter(DateStringToEndDayTimestampAdapter.class)
    long validTo;

    public long getValidTo() {
        return validTo;
    }

    public SaleHeader setValidTo(long validTo) {
        this.validTo = validTo;
        return this;
    }

    @SerializedName("WazneOd")
    @JsonAdapter(DateStringToTimestampAdapter.class)
    long validFrom;

    public long getValidFrom() {
        return validFrom;
    }

    public SaleHeader setValidFrom(long validFrom) {
        this.validFrom = validFrom;
        return this;
    }

    @SerializedName("TypPakietu")
    String packageType;

    public String getPackageType() {
        return packageType;
    }

    public SaleHeader setPackageType(String packageType) {
        this.packageType = packageType;
        return this;
    }


    String stablePricesWLC;

    @Deprecated
    public String getStablePricesWLC() {
        return stablePricesWLC;
    }


    @SerializedName("Box")
    String box;

    public String getBox() {
        return box;
    }

    public SaleHeader setBox(String box) {
        this.box = box;
        return this;
    }

    /**
     * Equality compares only promotionHeaderId and promotionId. A null promotionId equals only
     * another null promotionId.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SaleHeader)) return false;

        SaleHeader that = (SaleHeader) o;

        // Headers with different ids are unequal even when their promotion ids match.
        if (getPromotionHeaderId() != that.getPromotionHeaderId()) return false;
        return getPromotionId() != null ? getPromotionId().equals(that.getPromotionId()) : that.getPromotionId() == null;

    }




    /**
     * Has no accessors here; SaleHeader_Table stores it as 1 or 0 and reads a missing or NULL
     * value as false.
     */
    boolean isValidated;

    @Override
    public int hashCode() {
        // Uses the same two fields as equals; for id 5 and a null promotionId the result is 31 * 5
        // + 0 = 155.
        int result = getPromotionHeaderId();
        result = 31 * result + (getPromotionId() != null ? getPromotionId().hashCode() : 0);
        return result;
    }

}
