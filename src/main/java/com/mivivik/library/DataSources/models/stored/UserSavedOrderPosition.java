/*
 * Stores one line of a saved order: the ware, its quantity, coupon data and a reference to its
 * offer, linked to the parent order by userSavedOrderId. UserSavedOrderPosition_Table maps these
 * fields to columns. The setters for department, assortment and the coupon values return this, so
 * they can be chained.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.DataSource;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class UserSavedOrderPosition extends BaseModel {

    long id;

    long userSavedOrderId;

    String wareId;

    String name;

    /**
     * A double, so quantities can be fractional.
     */
    double count;

    long assortment;

    String department;

    /**
     * Persisted only as the offer's wareId in the model_wareId column, and read back by a fresh
     * OffersModel query.
     */
    OffersModel model;

    int couponId;

    int couponAmount;

    public long getUserSavedOrderId() {
        return userSavedOrderId;
    }

    public void setUserSavedOrderId(long userSavedOrderId) {
        this.userSavedOrderId = userSavedOrderId;
    }

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public OffersModel getModel() {
        return model;
    }

    public void setModel(OffersModel model) {
        this.model = model;
    }

    public long getAssortment() {
        return assortment;
    }

    public String getDepartment() {
        return department;
    }

    public UserSavedOrderPosition setDepartment(String department) {
        this.department = department;
        return this;
    }

    public UserSavedOrderPosition setAssortment(long assortment) {
        this.assortment = assortment;
        return this;
    }

    public int getCouponId() {
        return couponId;
    }

    public UserSavedOrderPosition setCouponId(int couponId) {
        this.couponId = couponId;
        return this;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public UserSavedOrderPosition setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
        return this;
    }

    /**
     * Removes every position of the given order whatever its contractor, unlike the order-level
     * helpers, which filter by the current contractor.
     */
    public static void removePositionsForSavedOrder(long userSavedOrderId) {
        SQLite.delete().from(UserSavedOrderPosition.class)
                .where(UserSavedOrderPosition_Table.userSavedOrderId.eq(userSavedOrderId))
                .execute();
    }

    /**
     * Looks up the view row for the current contractor and this position's wareId, and returns
     * null when none exists.
     */
    @Deprecated
    public ViewOffersModel getOfferPromo(){
        return SQLite.select().from(ViewOffersModel.class).where(ViewOffersModel_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get())).and(ViewOffersModel_ViewTable.wareId.eq(wareId)).querySingle();
    }
}
