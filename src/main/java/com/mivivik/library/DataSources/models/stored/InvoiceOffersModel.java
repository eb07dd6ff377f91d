/*
 * Holds one invoice line as decoded by Gson from the JSON keys in @SerializedName, with DBFlow's
 * BaseModel behind it for storage. Each setter returns this, so values can be chained in one
 * expression, for example new InvoiceOffersModel().setWareId(w).setCount(2f). The invoice field
 * ties a line to its parent Invoice, which looks up its lines through the invoice_id column.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class InvoiceOffersModel extends BaseModel {
    @SerializedName("Id")
    long invoiceOfferId;
    @SerializedName("DokPozId")
    String docPosId;
    @SerializedName("TowarId")
    String wareId;
    /**
     * Unit prices and line values are float here, while Invoice holds its totals as double.
     */
    @SerializedName("CenaBrutto")
    float priceBrutto;
    @SerializedName("CenaNetto")
    float priceNetto;
    @SerializedName("WartoscBrutto")
    float valueBrutto;
    @SerializedName("WartoscNetto")
    float valueNetto;
    @SerializedName("VAT")
    int vat;
    @SerializedName("Nazwa")
    String wareName;
    @SerializedName("Bonifikata")
    float rebate;
    @SerializedName("Ilosc")
    float count;
    @SerializedName("IloscOpak")
    float countOpak;
    @SerializedName("IloscWydana")
    float countGiven;

    Invoice invoice;
    @SerializedName("ZamNagId")
    int orderHeaderId;

    public String getDocPosId() {
        return docPosId;
    }

    /**
     * Returns this for chaining, as every setter in this class does.
     */
    public InvoiceOffersModel setDocPosId(String docPosId) {
        this.docPosId = docPosId;
        return this;
    }

    public long getInvoiceOfferId() {
        return invoiceOfferId;
    }

    public InvoiceOffersModel setInvoiceOfferId(long invoiceOfferId) {
        this.invoiceOfferId = invoiceOfferId;
        return this;
    }

    public String getWareId() {
        return wareId;
    }

    public InvoiceOffersModel setWareId(String wareId) {
        this.wareId = wareId;
        return this;
    }

    public float getPriceBrutto() {
        return priceBrutto;
    }

    public InvoiceOffersModel setPriceBrutto(float priceBrutto) {
        this.priceBrutto = priceBrutto;
        return this;
    }

    public float getPriceNetto() {
        return priceNetto;
    }

    public InvoiceOffersModel setPriceNetto(float priceNetto) {
        this.priceNetto = priceNetto;
        return this;
    }

    public float getValueBrutto() {
        return valueBrutto;
    }

    public InvoiceOffersModel setValueBrutto(float valueBrutto) {
        this.valueBrutto = valueBrutto;
        return this;
    }

    public float getValueNetto() {
        return valueNetto;
    }

    public InvoiceOffersModel setValueNetto(float valueNetto) {
        this.valueNetto = valueNetto;
        return this;
    }

    public int getVat() {
        return vat;
    }

    public InvoiceOffersModel setVat(int vat) {
        this.vat = vat;
        return this;
    }

    public String getWareName() {
        return wareName;
    }

    public InvoiceOffersModel setWareName(String wareName) {
        this.wareName = wareName;
        return this;
    }

    public float getRebate() {
        return rebate;
    }

    public InvoiceOffersModel setRebate(float rebate) {
        this.rebate = rebate;
        return this;
    }

    public float getCount() {
        return count;
    }

    public InvoiceOffersModel setCount(float count) {
        this.count = count;
        return this;
    }

    public float getCountOpak() {
        return countOpak;
    }

    public InvoiceOffersModel setCountOpak(float countOpak) {
        this.countOpak = countOpak;
        return this;
    }

    public float getCountGiven() {
        return countGiven;
    }

    public InvoiceOffersModel setCountGiven(float countGiven) {
        this.countGiven = countGiven;
        return this;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public InvoiceOffersModel setInvoice(Invoice invoice) {
        this.invoice = invoice;
        return this;
    }

    public int getOrderHeaderId() {
        return orderHeaderId;
    }

    public InvoiceOffersModel setOrderHeaderId(int orderHeaderId) {
        this.orderHeaderId = orderHeaderId;
        return this;
    }
}
