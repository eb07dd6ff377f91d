/*
 * Reads and writes the current contractor's basket rows in a local DBFlow SQLite table, for either
 * the regular cart (BasketItem) or the fair cart (BasketFairItem), picked by the class given to
 * the private constructor through cart(), fair() or get(isFair). Every query filters on
 * DataSource.CONTRACTOR_WITH_LOGIN(), so rows of other contractors stay untouched. The add methods
 * resolve an offer, look up its row with findBasket, report the change and then call set with the
 * summed quantity. set inserts, updates or, at quantity zero, deletes the row. Totals come either
 * from the CartManager repository's stored value (getCartValue) or from a SQL sum over the rows
 * (computeCartValue).
 */
package com.mivivik.library.DataSources.utils;

import android.database.Cursor;
import android.util.Pair;

import com.annimon.stream.Stream;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.rest.basket.CartValue;
import com.mivivik.library.DataSources.models.stored.BasketFairItem;
import com.mivivik.library.DataSources.models.stored.BasketItem;
import com.mivivik.library.DataSources.models.stored.BasketItem_Table;
import com.mivivik.library.DataSources.models.stored.Coupon;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.UserSavedOrder;
import com.mivivik.library.Modules.Coupons.CouponRepository;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.Utility.Tools;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * Utilites to handle BasketItems
 */
@Deprecated
public class BasketUtils<T extends BasketItem> {
    /**
     * Row class that every query reads or writes; isFair and newItem also branch on it.
     */
    Class<T> clazz;

    private BasketUtils(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * Each call builds a new instance; none is shared.
     */
    public static BasketUtils<BasketItem> cart() { return new BasketUtils<>(BasketItem.class); }
    public static BasketUtils<BasketFairItem> fair() {return new BasketUtils<>(BasketFairItem.class);}
    /**
     * Returns a wildcard type, so callers get only the BasketItem view of rows.
     */
    public static BasketUtils<? extends BasketItem> get(boolean isFair) { return isFair ? fair() : cart(); }

    /**
     * Matches on both ware id and current contractor login; add and set treat a null result as no
     * row for that ware yet.
     */
    public T findBasket(String wareId) {
        return SQLite.select()
                .from(clazz)
                .where(BasketItem_Table.wareId.eq(wareId))
                .and(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .querySingle();
    }

    /**
     * Pair holds netto first and brutto second, taken from the repository for this cart kind;
     * (0.0, 0.0) when nothing is stored.
     */
    public Pair<Double, Double> getCartValue() {
        CartValue cartValue = CartManager.INSTANCE.getCartRepository(isFair()).getCartValueDb();
        if (cartValue != null) {
            return new Pair<>(cartValue.getValueNetto(), cartValue.getValueBrutto());
        }
        return new Pair<>(0.0, 0.0);
    }

    /**
     * Sums both value columns over the contractor's rows in one query, reading column 0 as netto
     * and column 1 as brutto.
     */
    public Pair<Double, Double> computeCartValue() {
        Cursor cursor = SQLite.select(Method.sum(BasketItem_Table.nettoValue), Method.sum(BasketItem_Table.bruttoValue))
                .from(clazz)
                .where(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .query();

        // The finally block closes the cursor on the early return as well as on the fall-through
        // to (0.0, 0.0).
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return new Pair<>(cursor.getDouble(0), cursor.getDouble(1));
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return new Pair<>(0.0, 0.0);
    }

    /**
     * Uses only the order's positions, not the database or clazz; positions without a model are
     * skipped, and brutto multiplies netto by taxValue, e.g. price 10, count 3, taxValue 1.23
     * gives netto 30 and brutto 36.9.
     */
    public Pair<Double, Double> getSavedOrderValue(UserSavedOrder order) {
        double netto = Stream.of(order.getPositions())
                .filter(it -> it.getModel() != null)
                .mapToDouble(it -> it.getModel().getNettoPrice() * it.getCount()).sum();
        double brutto = Stream.of(order.getPositions())
                .filter(it -> it.getModel() != null)
                .mapToDouble(it -> it.getModel().taxValue() * it.getModel().getNettoPrice() * it.getCount()).sum();
        return new Pair<>(netto, brutto);
    }

    /**
     * Returns the stored netto from getCartValue, not a fresh sum.
     */
    public double cartNetto() {
        return this.getCartValue().first;
    }

    /**
     * Re-resolves the offer by ware id and does nothing if that yields null; with an existing
     * count of 2 and quantity 3 it reports 2 to 5 and stores 5.
     */
    @Deprecated
    public void add(OffersModel model, double quantity, OfferSource source, Long offerSetId) {
        OffersModel fromId;
        if ((fromId = OffersModel.from(model.getWareId())) != null) {
            T it = findBasket(fromId.getWareId());
            if (it == null) {
                Tools.reporter.reportAddItemToCart(fromId, 0, quantity, source, 0, null);
                set(fromId, quantity, null, source, offerSetId);
            } else {
                Tools.reporter.reportAddItemToCart(fromId, it.getCount(), it.getCount() + quantity, source, 0, null);
                set(fromId, quantity + it.getCount(), null, source, offerSetId);
            }
        }

    }

    /**
     * Same summing as the other add, but set is called without an offer set id.
     */
    @Deprecated
    public void add(String model, double quantity, OfferSource source) {
        OffersModel offer = OffersModel.from(model);

        if (offer == null) {
            return;
        }

        T it = findBasket(offer.getWareId());

        if (it == null) {
            Tools.reporter.reportAddItemToCart(offer, 0, quantity, source, 0, null);
            set(offer, quantity, null, source);
        } else {
            Tools.reporter.reportAddItemToCart(offer, it.getCount(), it.getCount() + quantity, source, 0, null);
            set(offer, quantity + it.getCount(), null, source);
        }
    }

    /**
     * Delegates with a null offer set id.
     */
    public double set(OffersModel model, double quantity, Coupon coupon, OfferSource source) {
        return set(model, quantity, coupon, source, null);
    }

    /**
     * Returns the count held before the change, or 0 when no row existed; a null model returns 0
     * and writes nothing.
     */
    public double set(OffersModel model, double quantity, Coupon coupon, OfferSource source, Long offerSetId) {
        if (model == null) {
            return 0;
        }

        // Looked up before any delete so the old count can still be returned.
        T it = findBasket(model.getWareId());

        double oldCount = it != null ? it.getCount() : 0;

        // Only an exact zero removes the row; any other quantity, negative included, is stored.
        if(quantity == 0){
            // The ware's coupon is deactivated first, then only the current contractor's row for
            // that ware is deleted.
            CouponRepository.INSTANCE.deactivateCoupon(model.getWareId());
            SQLite.delete()
                    .from(clazz)
                    .where(BasketItem_Table.wareId.eq(model.getWareId()))
                    .and(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                    .execute();
        } else {
            if (it != null) {
                it.setData(quantity, model, coupon, source, offerSetId).save();
            } else {
                // A new row gets its ware id set explicitly on top of setData before insert.
                newItem().setData(quantity, model, coupon, source, offerSetId).setWareId(model.getWareId()).insert();
            }
        }

        return oldCount;
    }

    /**
     * Counts rows, i.e. distinct wares for the contractor, not the sum of quantities.
     */
    public int count() {
        long count = SQLite.selectCountOf()
                .from(clazz)
                .where(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .count();

        return (int) count;
    }


    /**
     * Compares class identity, so a subclass of BasketFairItem is not treated as fair.
     */
    private boolean isFair() {
        return clazz == BasketFairItem.class;
    }

    /**
     * Builds the two known row classes directly; any other class goes through reflection, falling
     * back to a plain BasketItem if that throws.
     */
    private T newItem() {
        if (clazz == BasketFairItem.class) {
            return (T) new BasketFairItem();
        }

        if (clazz == BasketItem.class) {
            return (T) new BasketItem();
        }

        try {
            return clazz.newInstance();
        } catch (Exception e) {
            return (T) new BasketItem();
        }
    }
}
