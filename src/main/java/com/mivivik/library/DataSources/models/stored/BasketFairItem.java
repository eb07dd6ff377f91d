/*
 * Basket line for fair offers. After the base setData has filled the item, it clears the budget
 * promotion and recomputes the netto price and the netto and brutto values from the offer's fair
 * netto price.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Utility.Tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BasketFairItem extends BasketItem {

    @Override
    public BasketItem setData(double count, OffersModel offer, Coupon coupon, OfferSource source, Long assortment) {
        super.setData(count, offer, coupon, source, assortment);
        // With a null offer the values set by the base class stay as they are.
        if (offer != null) {
            // fair items are priced from the fair netto price, without budget promotion
            budgetPrice = 0.0d;
            budgetPromotionIdFromServer = "";
            nettoPrice = offer.getFairPriceNetto();
            // BigDecimal.valueOf works from each double's decimal text, so 2.345 × 1 rounds
            // HALF_UP to 2.35. Rounding the raw binary double instead could give 2.34.
            nettoValue = BigDecimal.valueOf(offer.getFairPriceNetto()).multiply(BigDecimal.valueOf(count)).setScale(2, RoundingMode.HALF_UP).doubleValue();
            bruttoValue = Tools.computeBruttoPrice(offer.getFairPriceNetto(), offer.getVat(), count);
        }
        return this;
    }
}
