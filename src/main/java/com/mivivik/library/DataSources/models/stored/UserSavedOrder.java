/*
 * Holds one saved order for the current contractor as a DBFlow row. Its line items are
 * UserSavedOrderPosition rows linked back to it by userSavedOrderId. An order is built either
 * empty, taking the contractor from DataSource.CONTRACTOR, or from an OrderRequest. Its positions
 * are then filled from the basket with setPositionsFromCart, or read lazily by getPositions. The
 * static fetch and remove helpers match only rows whose contractorId equals the current
 * DataSource.CONTRACTOR, so orders saved under another contractor stay out of reach.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.rest.OrderRequest;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class UserSavedOrder extends BaseModel implements Serializable {

    /**
     * Key that positions use to point back to this order; positions built by setPositionsFromCart
     * copy whatever value it holds at that moment.
     */
    long userSavedOrderId;

    /**
     * Milliseconds since the epoch, taken from System.currentTimeMillis when the order is
     * constructed.
     */
    long saveDate;

    String contractorId;

    String delivery;

    String transport;

    String address;

    String payments;

    int orderIdentificationNumber;

    String remarks;

    String cost;

    private boolean isFair;

    float priceNetto;

    List<UserSavedOrderPosition> positions;

    public UserSavedOrder(){
        setSaveDate(System.currentTimeMillis());
        setContractorId(DataSource.CONTRACTOR.get());
        // nextInt(1147483648) yields 0 to 1147483647, so the number falls in 1000000000 to
        // 2147483647: always ten digits and never above Integer.MAX_VALUE. It is random, so two
        // orders can receive the same number.
        setOrderIdentificationNumber(new Random().nextInt(1147483648) + 1000000000);
    }

    /**
     * Copies the request's fields. delivery and isFair stay at their defaults (null and false),
     * and positions stay unset until they are loaded or filled from the cart.
     */
    public UserSavedOrder(OrderRequest request) {
        setSaveDate(System.currentTimeMillis());
        setContractorId(request.getContractorId());
        setTransport(request.getTransport());
        setAddress(request.getAddress());
        setPayments(request.getPaymentType());
        setRemarks(request.getDesc());
        setCost(request.getPricey());
        setOrderIdentificationNumber(new Random().nextInt(1147483648) + 1000000000);
        setPriceNetto(request.getPriceNetto());
    }

    public long getUserSavedOrderId() {
        return userSavedOrderId;
    }

    public void setUserSavedOrderId(long userSavedOrderId) {
        this.userSavedOrderId = userSavedOrderId;
    }

    public long getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(long saveDate) {
        this.saveDate = saveDate;
    }

    public String getContractorId() {
        return contractorId;
    }

    public void setContractorId(String contractorId) {
        this.contractorId = contractorId;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getTransport() {
        return transport;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPayments() {
        return payments;
    }

    public void setPayments(String payments) {
        this.payments = payments;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public int getOrderIdentificationNumber() {
        return orderIdentificationNumber;
    }

    public void setOrderIdentificationNumber(int orderIdentificationNumber) {
        this.orderIdentificationNumber = orderIdentificationNumber;
    }

    public boolean isFair() {
        return isFair;
    }

    public void setFair(boolean fair) {
        isFair = fair;
    }

    public List<UserSavedOrderPosition> getPositions() {
        // An empty list counts as not loaded, so an order with no positions re-runs the query on
        // every call. The query matches the current userSavedOrderId, which is 0 unless it has
        // been set or loaded.
        if(positions == null || positions.isEmpty())
            setPositions(SQLite.select().from(UserSavedOrderPosition.class).where(UserSavedOrderPosition_Table.userSavedOrderId.eq(getUserSavedOrderId())).queryList());
        return positions;
    }

    public void setPositions(List<UserSavedOrderPosition> positions) {
        this.positions = positions;
    }

    /**
     * Replaces positions with one saved row per basket item. Call it after the order has its
     * userSavedOrderId, or the rows are linked to 0. Items without an offer are skipped, and each
     * row is saved at once, before the list is complete.
     */
    public void setPositionsFromCart(List<BasketItem> basketItems){
        positions = new ArrayList<>();
        for (BasketItem item :  basketItems) {
            if(item.getOffer() == null) continue;
            UserSavedOrderPosition position = new UserSavedOrderPosition();
            position.setUserSavedOrderId(getUserSavedOrderId());
            if(item.getOffer() != null)
                position.setName(item.getOffer().getWareName());
            else
                position.setName("");
            position.setWareId(item.getWareId());
            position.setCount(item.getCount());
            position.setModel(item.getOffer());
            position.setAssortment(item.getOffer().getOfferTypeSecond());
            position.setDepartment(item.getOffer().getExecutingBranch());
            position.setCouponId(item.getCouponId());
            position.setCouponAmount(item.getCouponAmount());
            position.save();
            positions.add(position);
        }
    }

    /**
     * Deletes only the order row, and only when it belongs to the current contractor. Its position
     * rows have their own delete in UserSavedOrderPosition.removePositionsForSavedOrder.
     */
    public static void removeSavedOrderFromDB(long userSavedOrderId){
        SQLite.delete().from(UserSavedOrder.class).where(UserSavedOrder_Table.userSavedOrderId.eq(userSavedOrderId)).and(UserSavedOrder_Table.contractorId.eq(DataSource.CONTRACTOR.get())).execute();
    }

    public void setPriceNetto(float priceNetto) {
        this.priceNetto = priceNetto;
    }

    public float getPriceNetto() {
        return priceNetto;
    }

    /**
     * Returns the order with this id for the current contractor, or null from querySingle when
     * none matches. Its positions are not loaded until getPositions is called.
     */
    public static UserSavedOrder fetchSavedOrder(long userSavedOrderId){
        return SQLite.select().from(UserSavedOrder.class).where(UserSavedOrder_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .and(UserSavedOrder_Table.userSavedOrderId.eq(userSavedOrderId)).querySingle();
    }
}
