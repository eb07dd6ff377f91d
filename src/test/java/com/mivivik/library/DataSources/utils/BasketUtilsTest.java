/*
 * Checks the cart from BasketUtils against a locally saved offer: counts added for one ware merge
 * into one row, each contractor sees only its own rows, and setting the count to zero removes the
 * row.
 */
package com.mivivik.library.DataSources.utils;

import static org.junit.Assert.assertEquals;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.Modules.Offer.OfferSource;

import org.junit.Test;
import org.junit.runner.RunWith;

import pl.fendedex.mhurt.AppTestRunner;

@RunWith(AppTestRunner.class)
public class BasketUtilsTest {

    @Test
    public void addMergesTheCountSetZeroRemovesAndOtherContractorsSeeNothing() {
        DataSource.CONTRACTOR.setValue("K1");
        new OffersModel().setWareId("W1").setContractorId("K1").setNettoPrice(10f).save();

        BasketUtils.cart().add("W1", 2, OfferSource.OFFER);
        BasketUtils.cart().add("W1", 3, OfferSource.OFFER);
        assertEquals(1, BasketUtils.cart().count());
        assertEquals(5.0, BasketUtils.cart().findBasket("W1").getCount(), 0);
        // 2 + 3 merged into 5 at net price 10 gives a cart value of 50, read from the first part
        // of the returned pair.
        assertEquals(50.0, BasketUtils.cart().computeCartValue().first, 0);

        DataSource.CONTRACTOR.setValue("K2");
        assertEquals(0, BasketUtils.cart().count());

        DataSource.CONTRACTOR.setValue("K1");
        // set returns the count the row had, 5, and the zero count leaves no row behind.
        assertEquals(5.0, BasketUtils.cart().set(OffersModel.from("W1"), 0, null, OfferSource.OFFER), 0);
        assertEquals(0, BasketUtils.cart().count());
    }

    @Test
    public void aFractionalCountIsValuedAtItsDecimalValue() {
        DataSource.CONTRACTOR.setValue("K1");
        new OffersModel().setWareId("W1").setContractorId("K1").setNettoPrice(0.25f).save();

        BasketUtils.cart().add("W1", 0.3, OfferSource.OFFER);
        // 0.3 × 0.25 is 0.075; the value is expected rounded to two decimals, exactly 0.08.
        assertEquals(0.08, BasketUtils.cart().findBasket("W1").getNettoValue(), 0);
    }
}
