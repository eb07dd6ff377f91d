/*
 * Holds one complaint entry in two forms: a local SQLite row, through DBFlow's BaseModel and its
 * @Column fields, and a JSON object, through Gson @SerializedName keys. Each setter returns the
 * same instance, so an entry can be filled in with chained calls. The static size() counts stored
 * rows for the contractor that DataSource.CONTRACTOR currently returns. The
 * ComplaintInCreation_Table adapter reads and writes these package-private fields directly.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.DataSource;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Code that refers to this class gets a deprecation warning, but the class still stores and
 * serializes exactly as declared.
 */
@Deprecated
public class ComplaintInCreation extends BaseModel {

    @Column
    @PrimaryKey(autoincrement = true)
    long id;
    @Column
    @SerializedName("TowarId")
    String wareId;
    @Column
    @SerializedName("KontrahentId")
    String contractorId;
    @Column
    @SerializedName("Nazwa")
    String wareName;
    @Column
    @SerializedName("NrFaktury")
    String invoiceId;
    /**
     * The count is kept as text both in its column and in JSON, so nothing here checks or converts
     * it to a number.
     */
    @Column
    @SerializedName("Ilosc")
    String count;
    @Column
    @SerializedName("Powod")
    String reason;
    @Column
    @SerializedName("PowodSymbol")
    String reasonSymbol;
    /**
     * The field is capitalised like its JSON key, and the table adapter uses the same spelling,
     * DokPozId, for the column.
     */
    @Column
    @SerializedName("DokPozId")
    String DokPozId;
    @Column
    @SerializedName("SposobZalatwienia")
    String way;
    @Column
    @SerializedName("DataWyslania")
    String sendDate;
    @Column
    @SerializedName("Status")
    String status;
    @Column
    transient float priceBrutto;


    public long getId() {
        return id;
    }

    /**
     * The adapter matches rows by id alone, so setting it by hand changes which row an update or
     * delete targets.
     */
    public ComplaintInCreation setId(long id) {
        this.id = id;
        return this;
    }

    public String getWareId() {
        return wareId;
    }

    public ComplaintInCreation setWareId(String wareId) {
        this.wareId = wareId;
        return this;
    }

    public String getContractorId() {
        return contractorId;
    }

    public ComplaintInCreation setContractorId(String contractorId) {
        this.contractorId = contractorId;
        return this;
    }

    public String getWareName() {
        return wareName;
    }

    public ComplaintInCreation setWareName(String wareName) {
        this.wareName = wareName;
        return this;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public ComplaintInCreation setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
        return this;
    }

    public String getCount() {
        return count;
    }

    public ComplaintInCreation setCount(String count) {
        this.count = count;
        return this;
    }

    public String getReason() {
        return reason;
    }

    public ComplaintInCreation setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public String getReasonSymbol() {
        return reasonSymbol;
    }

    public ComplaintInCreation setReasonSymbol(String reasonSymbol) {
        this.reasonSymbol = reasonSymbol;
        return this;
    }

    public String getDokPozId() {
        return DokPozId;
    }

    public ComplaintInCreation setDokPozId(String dokPozId) {
        DokPozId = dokPozId;
        return this;
    }

    public String getWay() {
        return way;
    }

    public ComplaintInCreation setWay(String way) {
        this.way = way;
        return this;
    }

    public String getSendDate() {
        return sendDate;
    }

    public ComplaintInCreation setSendDate(String sendDate) {
        this.sendDate = sendDate;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public ComplaintInCreation setStatus(String status) {
        this.status = status;
        return this;
    }

    public float getPriceBrutto() {
        return priceBrutto;
    }

    public ComplaintInCreation setPriceBrutto(float priceBrutto) {
        this.priceBrutto = priceBrutto;
        return this;
    }


    /**
     * Counts only rows whose contractorId equals DataSource.CONTRACTOR.get(), not the whole table;
     * for example, with three stored rows of which two carry the current contractor id, it returns
     * 2. Each call runs a new SELECT COUNT query.
     */
    public static long size() {
        return SQLite.selectCountOf().from(ComplaintInCreation.class).where(ComplaintInCreation_Table.contractorId.eq(DataSource.CONTRACTOR.get())).count();
    }
}
