/*
 * Describes one order line read from JSON through Gson and stored as a DBFlow model. It carries
 * the product, prices, quantities, VAT, discount, budget and promotion data, status fields and the
 * identifiers that link it to an order. Most field names differ from their JSON keys, so the
 * SerializedName annotations bind each value to the response. Two static helpers save a list of
 * offers one by one and delete all stored offers that share an idx.
 */
package com.mivivik.library.DataSources.models.stored;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class OrderOffer extends BaseModel {

    @SerializedName("ProductId")
    String wareId;

    @SerializedName("ProductName")
    String wareName;

    /**
     * Primitive numeric fields keep 0 when the JSON omits their key, because Gson leaves absent
     * fields at their default.
     */
    @SerializedName("NetPrice")
    float nettoPrice;

    @SerializedName("GrossPrice")
    float bruttoPrice;

    @SerializedName("VAT")
    int vat;

    /**
     * Read from the "Quantity" key; countReal below carries "RealizedQuantity".
     */
    @SerializedName("Quantity")
    float count;

    @SerializedName("RealizedQuantity")
    float countReal;

    @SerializedName("DocumentIssueDate")
    String dateExecution;

    /**
     * deleteListOfSavedOrdersFromDb matches on this value, so all offers sharing it are removed
     * together.
     */
    @SerializedName("Idx")
    String idx;

    /**
     * Read from the "Discount" key.
     */
    @SerializedName("Discount")
    float rebate;

    /**
     * Read from the "DeliveryNumber" key.
     */
    @SerializedName("DeliveryNumber")
    String delivererId;

    @SerializedName("RejectionReason")
    String rejectReason;

    @SerializedName("BudgetPromotionId")
    String promoBudgetId;

    @SerializedName("BudgetPromotionPrice")
    float promoBudgetPrice;

    @SerializedName("BudgetPrice")
    float budgetPrice;

    @SerializedName("GrossValue")
    float grossValue;

    /**
     * Read from the "ReplacementProductId" key.
     */
    @SerializedName("ReplacementProductId")
    String substituteWareId;

    /**
     * Marked transient, so Gson neither reads nor writes these two. They are boxed Booleans and
     * stay null until set through setHasSubstitute or setSubstitute.
     */
    transient Boolean hasSubstitute;
    transient Boolean isSubstitute;

    @SerializedName("InvoiceNumber")
    String invoiceNumber;

    @SerializedName("NetValue")
    float nettoValue;

    @SerializedName("ItemType")
    String positionType;

    @SerializedName("ConfirmStatus")
    int confirmStatus;

    @SerializedName("HeaderId")
    long headerId;

    @SerializedName("SapPositionNumber")
    String sapPositionNumber;

    @SerializedName("EditStatus")
    String editStatus;

    @SerializedName("SapOrderNumber")
    String sapOrderNumber;

    @SerializedName("PositionId")
    long positionId;
    public float getRebate() {
        return rebate;
    }

    /**
     * Setters from here to setSubstitute return this so calls can be chained; those from
     * setNettoValue onward return void.
     */
    public OrderOffer setRebate(float rebate) {
        this.rebate = rebate;
        return this;
    }

    public float getNettoPrice() {
        return nettoPrice;
    }

    public OrderOffer setNettoPrice(float nettoPrice) {
        this.nettoPrice = nettoPrice;
        return this;
    }

    public float getBruttoPrice() {
        return bruttoPrice;
    }

    public OrderOffer setBruttoPrice(float bruttoPrice) {
        this.bruttoPrice = bruttoPrice;
        return this;
    }

    public float getBudgetPrice() {
        return budgetPrice;
    }

    public OrderOffer setBudgetPrice(float budgetPrice) {
        this.budgetPrice = budgetPrice;
        return this;
    }

    public String getWareId() {
        return wareId;
    }

    public OrderOffer setWareId(String wareId) {
        this.wareId = wareId;
        return this;
    }

    public String getWareName() {
        return wareName;
    }

    public OrderOffer setWareName(String wareName) {
        this.wareName = wareName;
        return this;
    }

    public int getVat() {
        return vat;
    }

    public OrderOffer setVat(int vat) {
        this.vat = vat;
        return this;
    }

    public String getDateExecution() {
        return dateExecution;
    }

    public OrderOffer setDateExecution(String dateExecution) {
        this.dateExecution = dateExecution;
        return this;
    }

    public String getIdx() {
        return idx;
    }

    public OrderOffer setIdx(String idx) {
        this.idx = idx;
        return this;
    }

    public float getCount() {
        return count;
    }

    public OrderOffer setCount(float count) {
        this.count = count;
        return this;
    }

    public float getCountReal() {
        return countReal;
    }

    public OrderOffer setCountReal(float countReal) {
        this.countReal = countReal;
        return this;
    }

    public String getDelivererId() {
        return delivererId;
    }

    public OrderOffer setDelivererId(String delivererId) {
        this.delivererId = delivererId;
        return this;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public OrderOffer setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
        return this;
    }

    public String getPromoBudgetId() {
        return promoBudgetId;
    }

    public OrderOffer setPromoBudgetId(String promoBudgetId) {
        this.promoBudgetId = promoBudgetId;
        return this;
    }

    public float getPromoBudgetPrice() {
        return promoBudgetPrice;
    }

    public OrderOffer setPromoBudgetPrice(float promoBudgetPrice) {
        this.promoBudgetPrice = promoBudgetPrice;
        return this;
    }

    public String getSubstituteWareId() {
        return substituteWareId;
    }

    /**
     * May return null, and unboxing that result into a boolean throws if the flag was never set.
     */
    public Boolean getHasSubstitute() {
        return hasSubstitute;
    }

    public OrderOffer setHasSubstitute(Boolean hasSubstitute) {
        this.hasSubstitute = hasSubstitute;
        return this;
    }

    /**
     * Returns isSubstitute, which is null until setSubstitute is called.
     */
    public Boolean getSubstitute() {
        return isSubstitute;
    }

    public OrderOffer setSubstitute(Boolean substitute) {
        isSubstitute = substitute;
        return this;
    }

    public float getNettoValue() {
        return nettoValue;
    }

    public void setNettoValue(float nettoValue) {
        this.nettoValue = nettoValue;
    }

    public float getGrossValue() {
        return grossValue;
    }

    public void setGrossValue(float grossValue) {
        this.grossValue = grossValue;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public void setSubstituteWareId(String substituteWareId) {
        this.substituteWareId = substituteWareId;
    }

    public int getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public String getSapPositionNumber() {
        return sapPositionNumber;
    }

    public void setSapPositionNumber(String sapPositionNumber) {
        this.sapPositionNumber = sapPositionNumber;
    }

    public String getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(String editStatus) {
        this.editStatus = editStatus;
    }

    public String getSapOrderNumber() {
        return sapOrderNumber;
    }

    public void setSapOrderNumber(String sapOrderNumber) {
        this.sapOrderNumber = sapOrderNumber;
    }

    public long getPositionId() {
        return positionId;
    }

    public void setPositionId(long positionId) {
        this.positionId = positionId;
    }

    public String getPositionType() {
        return positionType;
    }

    /**
     * Saves each offer with its own call, in list order, with no enclosing transaction here. A
     * failure partway leaves the earlier offers saved, and a null list throws.
     */
    public static void saveOrderOfferListToDb(List<OrderOffer> list) {
        for (OrderOffer orderOffer : list) {
            orderOffer.save();
        }
    }

    /**
     * Deletes every stored offer whose idx equals the argument and leaves all other rows
     * untouched.
     */
    public static void deleteListOfSavedOrdersFromDb(String idx) {
        SQLite.delete().from(OrderOffer.class)
                .where(OrderOffer_Table.idx.eq(idx))
                .execute();
    }
}
