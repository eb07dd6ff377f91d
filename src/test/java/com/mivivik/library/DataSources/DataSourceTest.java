/*
 * Tests that DataSource.reset empties the offers table but leaves basket, favourites and saved
 * orders in place. It seeds one row of each kind, resets, then counts the rows.
 */
package com.mivivik.library.DataSources;

import static org.junit.Assert.assertEquals;

import com.mivivik.library.DataSources.models.stored.FavouriteItem;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.UserSavedOrder;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.utils.BasketUtils;
import com.mivivik.library.Modules.Offer.OfferSource;

import org.junit.Test;
import org.junit.runner.RunWith;

import pl.fendedex.mhurt.AppTestRunner;

@RunWith(AppTestRunner.class)
public class DataSourceTest {

    @Test
    public void resetEmptiesTheSyncedTablesButKeepsBasketFavouritesAndSavedOrders() {
        DataSource.CONTRACTOR.setValue("K1");
        new OffersModel().setWareId("W1").setContractorId("K1").setNettoPrice(10f).save();
        // Adds quantity 2 of W1, yet the count expected after reset is 1, so the check counts
        // basket entries and not units.
        BasketUtils.cart().add("W1", 2, OfferSource.OFFER);
        new FavouriteItem().setData("W1", "K1").save();
        new UserSavedOrder().save();

        // Everything seeded above exists before this call, so each count below shows whether reset
        // removed that kind of row or kept it.
        DataSource.reset();

        assertEquals(0, DB.count(OffersModel.class));
        assertEquals(1, BasketUtils.cart().count());
        assertEquals(1, DB.count(FavouriteItem.class));
        assertEquals(1, DB.count(UserSavedOrder.class));
    }
}
