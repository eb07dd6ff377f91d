/*
 * Holds one invoice as decoded by Gson from the JSON keys named in @SerializedName, and extends
 * DBFlow's BaseModel so it can be stored. The two date fields pass through
 * DateStringToTimestampAdapter to become long values. Its line items are InvoiceOffersModel rows,
 * loaded on demand by getPositions.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class Invoice extends BaseModel {
    @SerializedName("BU")
    String businessUnit;
    @SerializedName("Brutto")
    double priceBrutto;
    @SerializedName("Netto")
    double priceNetto;

    @SerializedName("Data")
    @JsonAdapter(DateStringToTimestampAdapter.class)
    long date;
    @SerializedName("TerminPlatnosci")
    @JsonAdapter(DateStringToTimestampAdapter.class)
    long dueDate;

    @SerializedName("DokNagId")
    String id;

    String orderHeaderId;

    @SerializedName("KontrahentId")
    String contractorId;

    @SerializedName("PlatnikId")
    String payerId;

    @SerializedName("Rodzaj")
    String type;

    @SerializedName("VAT")
    String vat;

    @SerializedName("Pozycje")
    List<InvoiceOffersModel> positions;

    @SerializedName("SplitPay")
    boolean splitPay;

    public List<InvoiceOffersModel> getPositions() {
        // A null or empty list triggers a query for InvoiceOffersModel rows whose invoice_id
        // equals this invoice's id, and the result is kept in positions; if that query also finds
        // nothing, the next call queries again.
        if (positions == null || positions.isEmpty()){
            positions = SQLite.select().from(InvoiceOffersModel.class).where(InvoiceOffersModel_Table.invoice_id.eq(getId())).queryList();
        }
        return positions;
    }

    public String getBusinessUnit() {
        return businessUnit;
    }

    public double getPriceBrutto() {
        return priceBrutto;
    }

    public double getPriceNetto() {
        return priceNetto;
    }

    public long getDate() {
        return date;
    }

    public long getDueDate() {
        return dueDate;
    }

    public String getId() {
        return id;
    }

    public String getContractorId() {
        return contractorId;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getType() {
        return type;
    }

    public String getVat() {
        return vat;
    }

    public void setOrderHeaderId(String orderHeaderId) {
        this.orderHeaderId = orderHeaderId;
    }

    public String getOrderHeaderId() {
        return orderHeaderId;
    }

    public boolean isSplitPay() {
        return splitPay;
    }
}
