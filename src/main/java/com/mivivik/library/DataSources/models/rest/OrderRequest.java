/*
 * Holds one order header that Gson writes as JSON under the serialized names, with its positions
 * under the list field. Most defaults are taken when the object is built: a random header id, the
 * current user and contractor, today's dates and the last offer sync date, so an instance keeps
 * the values of that moment. Callers fill the rest through chained setters, and pass the positions
 * through setElements so each one gets this header's id. The static helpers turn basket items or
 * saved order positions into positions and group them by the assortment that matches their offer
 * type and executing branch.
 */
package com.mivivik.library.DataSources.models.rest;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.mivivik.library.AppConfig;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.Assortment;
import com.mivivik.library.DataSources.models.stored.BasketItem;
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition;
import com.mivivik.library.DataSources.models.stored.ViewAssortmentAndBranch;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Util;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class OrderRequest {
    /**
     * Random ten-digit id for each instance: nextInt gives 0 to 1147483646, so the value runs from
     * 1000000000 to 2147483646, still within int range. There is no setter, and setElements copies
     * this value into every position.
     */
    @SerializedName("ZewNagId")     String nagId = String.valueOf(new Random().nextInt(1147483647) + 1000000000);
    @SerializedName("IDX")          String idx;
    @SerializedName("LiczbaPozycji")int positions;
    @SerializedName("WartoscBrutto")float priceBrutto;
    @SerializedName("WartoscNetto") float priceNetto;
    /**
     * This field and userId both start as the same current user id, but only userId can be changed
     * afterwards.
     */
    @SerializedName("PHId")         String phid = User.USER_ID.get();
    @SerializedName("UzytkownikId")         String userId = User.USER_ID.get();
    @SerializedName("Realizacja")   int realization = 0;
    @SerializedName("PromoDealId")  int promoDeal = 0;
    @SerializedName("PromoTargiId") String promoTargId = "0";
    @SerializedName("Targowe")      String isFairYesNo;
    @SerializedName("AdvertisingId")String advertisingId;
    /**
     * Both dates come from the clock at construction, but they use two different server format
     * constants.
     */
    @SerializedName("TerminRealizacji") String realizationTime = AppConfig.Server.DATE_IN_2_FORMAT.format(new Date());
    @SerializedName("DataWyslania") String sendDate = AppConfig.Server.DATE_IN_FORMAT.format(new Date());
    /**
     * LAST_OFFER_SYNC is read as epoch milliseconds through the Date(long) constructor.
     */
    @SerializedName("CennikData")   String offerDate = AppConfig.Server.DATE_IN_FORMAT.format(new Date(User.LAST_OFFER_SYNC.get()));
    @SerializedName("PartnerId")    String partnerId;
    @SerializedName("TypOferty2")   long assortmentType;
    @SerializedName("CzynnoscIDX")  String actionIDX="";
    /**
     * Read from the shared contractor value once, at construction. There is no setter, so a later
     * contractor change doesn't reach a request that already exists.
     */
    @SerializedName("KontrahentId") String contractorId = DataSource.CONTRACTOR.get();
    @SerializedName("SposobPlatnosci") String paymentType;
    @SerializedName("Transport")    String transport;
    @SerializedName("Kosztowe")     String pricey;
    @SerializedName("Opis")     String desc;
    @SerializedName("Oddzial")     String department="";
    @SerializedName("NewTypePromo") String newTypePromo;


    @SerializedName("Pozycje")      List<OrderRequestPostition> elements;


    /**
     * Gson skips transient fields, so these flags and ids stay with the object inside the app and
     * are never sent.
     */
    transient boolean isFromBasket;
    transient boolean isFair;
    transient String address;
    transient long userSavedOrderId;
    transient long extOfferType;
    transient boolean isDlx = false;

    public int getPositions() {
        return positions;
    }

    public OrderRequest setIdx(String idx) {
        this.idx = idx;
        return this;
    }

    public OrderRequest setPositions(int positions) {
        this.positions = positions;
        return this;
    }

    public float getPriceBrutto() {
        return priceBrutto;
    }

    public OrderRequest setPriceBrutto(float priceBrutto) {
        this.priceBrutto = priceBrutto;
        return this;
    }

    public OrderRequest setPriceNetto(float priceNetto) {
        this.priceNetto = priceNetto;
        return this;
    }

    public List<OrderRequestPostition> getElements() {
        return elements;
    }

    /**
     * Stamps the header id onto each given position, changing those objects in place; the list
     * itself is stored as passed, not copied. A null list is stored as null and nothing is
     * stamped.
     */
    public OrderRequest setElements(List<OrderRequestPostition> elements) {
        this.elements = elements;
        if (elements != null) {
            Stream.of(elements)
                    .forEach(postition -> postition.setOrderNagId(nagId));
        }
        return this;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public OrderRequest setPartnerId(String partnerId) {
        this.partnerId = partnerId;
        return this;
    }

    public OrderRequest setPricey(String pricey) {
        this.pricey = pricey;
        return this;
    }

    /**
     * true is stored as "x" and false as the empty string; the String overload stores its argument
     * unchanged.
     */
    public OrderRequest setPricey(boolean value) {
        this.pricey = value ? "x" : "";
        return this;
    }

    public OrderRequest setTransport(String transport) {
        this.transport = transport;
        return this;
    }

    public OrderRequest setNewTypePromo(String newTypePromo) {
        this.newTypePromo = newTypePromo;
        return this;
    }


    public String getNewTypePromo() {
        return newTypePromo;
    }

    public OrderRequest setPaymentType(String paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public OrderRequest setDesc(String desc) {
        this.desc = desc;
        return this;
    }
    public OrderRequest setFromBasket(boolean isFromBasket) {
        this.isFromBasket = isFromBasket;
        return this;
    }

    public OrderRequest setFair(boolean fair) {
        isFair = fair;
        return this;
    }

    public OrderRequest setAssortmentType(long assortmentType) {
        this.assortmentType = assortmentType;
        return this;
    }

    public OrderRequest setUserSavedOrderId(long userSavedOrderId) {
        this.userSavedOrderId = userSavedOrderId;
        return this;
    }

    public String getContractorId() {
        return contractorId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getTransport() {
        return transport;
    }

    public String getPricey() {
        return pricey;
    }

    public String getAddress() {
        return address;
    }

    public String getPhid() {
        return phid;
    }

    public OrderRequest setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getRealizationTime() {
        return realizationTime;
    }

    public OrderRequest setRealizationTime(String realizationTime) {
        this.realizationTime = realizationTime;
        return this;
    }

    public float getPriceNetto() {
        return priceNetto;
    }

    public String getPromoTargId() {
        return promoTargId;
    }

    public OrderRequest setPromoTargId(String promoTargId) {
        this.promoTargId = promoTargId;
        return this;
    }

    public long getExtOfferType() {
        return extOfferType;
    }

    /**
     * Returns void, unlike most setters here, so it can only end a setter chain.
     */
    public void setExtOfferType(long extOfferType) {
        this.extOfferType = extOfferType;
    }

    public OrderRequest setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
        return this;
    }

    public String getNagId() {
        return nagId;
    }

    /**
     * Picks the grouping from the runtime type of the first value only, so the list must hold a
     * single type throughout. Null or empty input, or a first value that is neither a basket item
     * nor a saved position, gives an empty map.
     */
    public static <T extends BaseModel> Map<ViewAssortmentAndBranch, List<OrderRequestPostition>> groupByGen(List<T> values, List<? extends ViewAssortmentAndBranch> assortments) {
        if (Util.nullOrEmpty(values)) {
            return new HashMap<>();
        }
        if (values.get(0) instanceof BasketItem) {
            return groupBy((List<BasketItem>) values, assortments);
        }
        if (values.get(0) instanceof UserSavedOrderPosition) {
            return savedGroupBy((List<UserSavedOrderPosition>) values, assortments);
        }
        return new HashMap<>();
    }

    /**
     * Sorts basket items by ware name, where a missing offer or name sorts as the empty string,
     * drops items without an offer, and turns each remaining item into a position. Each position
     * goes under the first assortment whose offer type equals the offer's second type and whose
     * executing branch is equal. Example: with assortments (type 2, branch X) and (type 2, branch
     * Y), an offer of second type 2 in branch Y lands under the second. Each list keeps name
     * order, and entries keyed null or Assortment.EMPTY are left out.
     */
    public static Map<ViewAssortmentAndBranch, List<OrderRequestPostition>> groupBy(List<BasketItem> all, List<? extends ViewAssortmentAndBranch> a) {
        // Copied into a list of the base type so the lookup yields a ViewAssortmentAndBranch; the
        // caller's list is not changed.
        List<ViewAssortmentAndBranch> assortments = new ArrayList<>(a);
        return Stream.of(all)
                .sortBy(b -> b.getOffer() == null || b.getOffer().getWareName() == null ? "" : b.getOffer().getWareName())
                .filter(b -> b != null && b.getOffer() != null)
                .map(OrderRequestPostition::new)
                .groupBy(pos -> Stream.of(assortments)
                        .filter(assortment -> assortment.getOfferType() == pos.getOffers().getOfferTypeSecond() &&
                                assortment.getExecutingBranch().equals(pos.getOffers().getExecutingBranch()))
                        .findFirst()
                        .orElse(ViewAssortmentAndBranch.EMPTY))
                .filter(b -> b.getKey() != null && b.getKey() != Assortment.EMPTY)
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    /**
     * Does the same grouping as groupBy for saved positions, matched on the saved model instead of
     * the basket offer. Here nulls are removed before sorting.
     */
    public static Map<ViewAssortmentAndBranch, List<OrderRequestPostition>> savedGroupBy(List<UserSavedOrderPosition> saved, List<? extends ViewAssortmentAndBranch> a) {
        List<ViewAssortmentAndBranch> assortments = new ArrayList<>(a);
        return Stream.of(saved)
                .filter(b -> b != null && b.getModel() != null)
                .sortBy(b -> b.getModel() == null || b.getModel().getWareName() == null ? "" : b.getModel().getWareName())
                .map(OrderRequestPostition::new)
                .groupBy(pos -> Stream.of(assortments)
                        .filter(assortment -> assortment.getOfferType() == pos.getOffers().getOfferTypeSecond() &&
                                assortment.getExecutingBranch().equals(pos.getOffers().getExecutingBranch()))
                        .findFirst()
                        .orElse(ViewAssortmentAndBranch.EMPTY))
                .filter(b -> b.getKey() != null && b.getKey() != Assortment.EMPTY)
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    /**
     * Converts every item in order, with no filtering or grouping. The positions keep an empty
     * header id until they are passed to setElements.
     */
    public static List<OrderRequestPostition> mapToPositions(List<BasketItem> all) {
        return Stream.of(all)
                .map(OrderRequestPostition::new)
                .toList();
    }

    public String getIsFairYesNo() {
        return isFairYesNo;
    }

    public void setIsFairYesNo(String isFairYesNo) {
        this.isFairYesNo = isFairYesNo;
    }

    public String getIdx() {
        return idx;
    }

    public long getAssortmentType() {
        return assortmentType;
    }

    public boolean isFromBasket() {
        return isFromBasket;
    }

    public boolean isFair() {
        return isFair;
    }

    public long getUserSavedOrderId() {
        return userSavedOrderId;
    }

    public String getUserId() {
        return userId;
    }

    public OrderRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public boolean isDlx() {
        return isDlx;
    }

    public OrderRequest setDlx(boolean isDlx) {
        this.isDlx =isDlx;
        return this;
    }

    /**
     * department starts as the empty string rather than null.
     */
    public OrderRequest setDepartment(String department){
        this.department=department;
        return this;
    }
    public String getDepartment(){
        return department;
    }
}
