/*
 * Holds one order as read from JSON with Gson; each field takes its value from the key in its
 * @SerializedName annotation. Date keys pass through DateStringToTimestampAdapter into long
 * fields, and the Market key passes through PLYesNoBoolean. Besides plain accessors, a few methods
 * derive display values: formatted issue and realization dates, a multi-line delivery address, a
 * transport label from TRANSPORT_MAP, and flags that compare source and status with the class
 * constants. Setters declared to return Order can be chained; those declared void cannot.
 */
package com.mivivik.library.DataSources.models.stored;

import com.annimon.stream.Stream;
import com.mivivik.library.AppConfig;
import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter;
import com.mivivik.library.DataSources.models.adapters.PLYesNoBoolean;
import com.mivivik.library.Utility.Util;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.inverce.mod.core.collections.MapMaker;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Order extends BaseModel {

    public static final String REJECTED = "O";

    public static final String ACCEPTED_FOR_REALIZATION_WITH_SHORTAGES = "BR";
    /**
     * isSourcePhExternal compares against this value ignoring case, so "ph ec" matches but "PHEC"
     * does not.
     */
    public static final String SOURCE_PH_EXTERNAL = "PH EC";
    public static final int PH_EXTERNAL = 4;

    /**
     * Arrays.asList returns a fixed-size list, so adding or removing codes at runtime throws.
     * isOrderToConfirm compares status with these entries after upper-casing both.
     */
    public static final List<String> WAITING_FOR_CONFIRMATION = Arrays.asList("B", "B_PH", "B_KH");


    /**
     * Translates a transport code into a label. Keys "11" and "14" both give "Dostawa PH".
     * getTransportFullName uses "DB" for a null code or any code not in this map.
     */
    public static final Map<String, String> TRANSPORT_MAP = MapMaker.New("D", "Dystrybutora")
            .put("W", "Własny")
            .put("PK", "Kurier")
            .put("11", "Dostawa PH")
            .put("14", "Dostawa PH")
            .build();

    @SerializedName("Idx")
    String id;

    /**
     * Gson fills this from the SendDate text through DateStringToTimestampAdapter. The other date
     * fields are handled the same way, and getDateIssue and getDateExecutiom treat the stored long
     * as epoch milliseconds.
     */
    @SerializedName("SendDate")
    @JsonAdapter(DateStringToTimestampAdapter.class)
    long dateSend;
    @SerializedName("IssueDate")
    @JsonAdapter(DateStringToTimestampAdapter.class)
    long dateIssue;
    @SerializedName("RealizationDate")
    @JsonAdapter(DateStringToTimestampAdapter.class)
    long dateExecutiom;
    @SerializedName("ForRealization")
    int doreal;
    @SerializedName("ContractorId")
    String contractorId;
    @SerializedName("Origin")
    int loc;
    @SerializedName("SubOfferNumber")
    int noSubOffer;
    @SerializedName("Department")
    String department;
    @SerializedName("Description")
    String desc;
    @SerializedName("RepresentativeId")
    int phId;
    @SerializedName("ForeignRepresentative")
    String phExternal;
    @SerializedName("DealPromotionId")
    String promoDealId;
    @SerializedName("MarketPromotionId")
    String promoTargId;
    @SerializedName("PaymentMethod")
    String paymentType;
    @SerializedName("Status")
    String status;
    @SerializedName("Transport")
    String transport;
    @SerializedName("User")
    String user;
    @SerializedName("GrossValue")
    double priceBrutto;
    @SerializedName("NetValue")
    double priceNetto;
    @SerializedName("HeaderId")
    int orderId;
    @SerializedName("SapOrderNumber")
    String orderSap;
    @SerializedName("PurchaserUser")
    String userOrdering;

    @SerializedName("DeliveryName")
    String deliveryName;
    @SerializedName("DeliveryShort")
    String deliveryShort;
    @SerializedName("DeliveryAddress")
    String deliveryAddress;
    @SerializedName("DeliveryCity")
    String deliveryCity;
    @SerializedName("DeliveryZipCode")
    String deliveryPostCode;
    @SerializedName("DeliveryNumber")
    String deliveryNumber;
    @SerializedName("Source")
    String source;
    @SerializedName("OfferType2")
    int offerTypeSecond;

    /**
     * Gson leaves this null when the JSON has no InvoiceNumbers key, so callers of getInvoiceIds
     * should expect null as well as an empty list.
     */
    @SerializedName("InvoiceNumbers")
    List<String> invoiceIds;

    /**
     * The Market value is converted to a boolean by PLYesNoBoolean instead of Gson's default
     * boolean handling.
     */
    @SerializedName("Market")
    @JsonAdapter(PLYesNoBoolean.class)
    boolean isFairOrder;

    @SerializedName("ActionIdx")
    String actionId;
    @SerializedName("NewTypePromo")
    String newTypePromo;
    @SerializedName("EditUser")
    String editUser;
    @SerializedName("EditDate")
    @JsonAdapter(DateStringToTimestampAdapter.class)
    long editDate;
    @SerializedName("CanEdit")
    boolean canEdit;
    @SerializedName("LockEdit")
    boolean lockEdit;
    @SerializedName("Processing")
    boolean processing;

    /**
     * Builds three lines: the short delivery name; then street address, postcode and city
     * separated by spaces; then the full delivery name. Each part goes through Util.or with "" as
     * its second argument. With short "A1", address "Main 5", postcode "00-950", city "Lodz" and
     * name "Shop", the result is "A1\nMain 5 00-950 Lodz\nShop".
     */
    public String getDeliveryFullAddress() {
        return String.format(Locale.getDefault(), "%s\n%s %s %s\n%s",
                Util.or(deliveryShort, ""),
                Util.or(deliveryAddress, ""),
                Util.or(deliveryPostCode, ""),
                Util.or(deliveryCity, ""),
                Util.or(deliveryName, ""));
    }

    public String getId() {
        return id;
    }

    /**
     * Returns this so setters can be chained, for example new Order().setId("7").setStatus("B").
     */
    public Order setId(String id) {
        this.id = id;
        return this;
    }

    public String getActionId() {
        return actionId;
    }

    public boolean isFairOrder() {
        return isFairOrder;
    }

    public List<String> getInvoiceIds() {
        return invoiceIds;
    }

    /**
     * Any exception thrown while formatting dateIssue is caught and turned into an empty string,
     * so callers get text and never an exception.
     */
    public String getDateIssue() {
        try {
            return AppConfig.Server.DATE_DOT_HOURS_REVERSE.format(new Date(dateIssue));
        } catch (Exception e) {
            return "";
        }
    }

    public long getDateIssueLong() {
        return dateIssue;
    }

    /**
     * Same pattern as getDateIssue, but it uses the DATE_OUT_FORMAT pattern and returns an empty
     * string on failure.
     */
    public String getDateExecutiom() {
        try {
            return AppConfig.Server.DATE_OUT_FORMAT.format(new Date(dateExecutiom));
        } catch (Exception e) {
            return "";
        }
    }

    public int getDoreal() {
        return doreal;
    }

    public Order setDoreal(int doreal) {
        this.doreal = doreal;
        return this;
    }

    public String getContractorId() {
        return contractorId;
    }

    public Order setContractorId(String contractorId) {
        this.contractorId = contractorId;
        return this;
    }

    public int getLoc() {
        return loc;
    }

    public Order setLoc(int loc) {
        this.loc = loc;
        return this;
    }

    public int getNoSubOffer() {
        return noSubOffer;
    }

    public Order setNoSubOffer(int noSubOffer) {
        this.noSubOffer = noSubOffer;
        return this;
    }

    public String getDepartment() {
        return department;
    }

    public Order setDepartment(String department) {
        this.department = department;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public Order setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public int getPhId() {
        return phId;
    }

    public Order setPhId(int phId) {
        this.phId = phId;
        return this;
    }

    public String getPhExternal() {
        return phExternal;
    }

    public Order setPhExternal(String phExternal) {
        this.phExternal = phExternal;
        return this;
    }

    public String getPromoDealId() {
        return promoDealId;
    }

    public Order setPromoDealId(String promoDealId) {
        this.promoDealId = promoDealId;
        return this;
    }

    public String getPromoTargId() {
        return promoTargId;
    }

    public Order setPromoTargId(String promoTargId) {
        this.promoTargId = promoTargId;
        return this;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public Order setPaymentType(String paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public Order setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getTransport() {
        return transport;
    }

    /**
     * Example: "PK" gives "Kurier", "14" gives "Dostawa PH", and null or "X" gives "DB".
     */
    public String getTransportFullName() {
        return transport != null && TRANSPORT_MAP.containsKey(transport) ? TRANSPORT_MAP.get(transport) : "DB";
    }

    public Order setTransport(String transport) {
        this.transport = transport;
        return this;
    }

    public String getUser() {
        return user;
    }

    public Order setUser(String user) {
        this.user = user;
        return this;
    }

    public double getPriceBrutto() {
        return priceBrutto;
    }

    public Order setPriceBrutto(double priceBrutto) {
        this.priceBrutto = priceBrutto;
        return this;
    }

    public double getPriceNetto() {
        return priceNetto;
    }

    public Order setPriceNetto(double priceNetto) {
        this.priceNetto = priceNetto;
        return this;
    }

    public int getOrderId() {
        return orderId;
    }

    public Order setOrderId(int orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getOrderSap() {
        return orderSap;
    }

    public Order setOrderSap(String orderSap) {
        this.orderSap = orderSap;
        return this;
    }

    public String getUserOrdering() {
        return userOrdering;
    }

    public Order setUserOrdering(String userOrdering) {
        this.userOrdering = userOrdering;
        return this;
    }

    public Order setDateSend(long dateSend) {
        this.dateSend = dateSend;
        return this;
    }

    public Order setDateIssue(long dateIssue) {
        this.dateIssue = dateIssue;
        return this;
    }

    public Order setDateExecutiom(long dateExecutiom) {
        this.dateExecutiom = dateExecutiom;
        return this;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public Order setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
        return this;
    }

    public String getDeliveryShort() {
        return deliveryShort;
    }

    public Order setDeliveryShort(String deliveryShort) {
        this.deliveryShort = deliveryShort;
        return this;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public Order setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
        return this;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public Order setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
        return this;
    }

    public String getDeliveryPostCode() {
        return deliveryPostCode;
    }

    public Order setDeliveryPostCode(String deliveryPostCode) {
        this.deliveryPostCode = deliveryPostCode;
        return this;
    }

    public String getSource() {
        return source;
    }

    /**
     * The call is made on the constant, so a null source gives false instead of throwing.
     */
    public boolean isSourcePhExternal() {
        return Order.SOURCE_PH_EXTERNAL.equalsIgnoreCase(source);
    }

    public int getOfferTypeSecond() {
        return offerTypeSecond;
    }

    /**
     * Unlike the setters above, this returns void and cannot be chained.
     */
    public void setOfferTypeSecond(int offerTypeSecond) {
        this.offerTypeSecond = offerTypeSecond;
    }

    /**
     * Upper-cases both status and each code before comparing, so "b_ph" counts as waiting for
     * confirmation. status.toUpperCase() is called directly, so status must be set before this
     * method is used.
     */
    public boolean isOrderToConfirm() {
        return Stream.of(WAITING_FOR_CONFIRMATION).anyMatch(dropdownState -> status.toUpperCase().equals(dropdownState.toUpperCase()));
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public long getDateSend() {
        return dateSend;
    }

    public void setFairOrder(boolean fairOrder) {
        isFairOrder = fairOrder;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setInvoiceIds(List<String> invoiceIds) {
        this.invoiceIds = invoiceIds;
    }

    public String getNewTypePromo() {
        return newTypePromo;
    }

    public void setNewTypePromo(String newTypePromo) {
        this.newTypePromo = newTypePromo;
    }

    public String getDeliveryNumber() {
        return deliveryNumber;
    }

    public void setDeliveryNumber(String deliveryNumber) {
        this.deliveryNumber = deliveryNumber;
    }

    public String getEditUser() {
        return editUser;
    }

    public void setEditUser(String editUser) {
        this.editUser = editUser;
    }

    public long getEditDate() {
        return editDate;
    }

    public void setEditDate(long editDate) {
        this.editDate = editDate;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean isLockEdit() {
        return lockEdit;
    }

    public void setLockEdit(boolean lockEdit) {
        this.lockEdit = lockEdit;
    }

    public boolean isProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }
}
