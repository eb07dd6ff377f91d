/*
 * Works out the basket's line count and its netto and brutto totals for the logged-in contractor,
 * without a network call. computerCartValue is the entry point: the fair basket is delegated to
 * BasketUtils, while the regular basket is summed here from the stored basket view. On day-hit
 * lines, the hit netto price replaces the stored values, through the computeNettoHitValue and
 * computeBruttoHitValue helpers. The generic overloads apply the same rule to a single offer
 * object.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.mivivik.library.DataSources.BasketOfferExtra
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.rest.basket.CartValue
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ViewBasketFairOfferModel
import com.mivivik.library.DataSources.models.stored.ViewBasketFairOfferModel_ViewTable
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel_ViewTable
import com.mivivik.library.DataSources.utils.BasketUtils
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Utility.Tools
import com.raizlabs.android.dbflow.sql.language.SQLite
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

object OfflineCartCountUtils {

    /**
     * For the fair basket, pair.second is passed in the brutto slot and pair.first in the netto
     * slot, matching the argument order that computeCartValue uses for the regular basket.
     */
    fun computerCartValue(isFair: Boolean): CartValue {
        return if (isFair) {
            val pair = BasketUtils.get(isFair).computeCartValue()
            val count = BasketUtils.get(isFair).count()
            CartValue(count, pair.second, pair.first, DataSource.CONTRACTOR.get(), isFair)
        } else {
            computeCartValue()
        }
    }

    fun count(isFair: Boolean): Long {
        return if (!isFair)
            // Both branches filter by DataSource.CONTRACTOR_WITH_LOGIN(), so only rows for the
            // current contractor and login are counted.
            SQLite.selectCountOf().from(ViewBasketOffersModel::class.java)
                    .where(ViewBasketOffersModel_ViewTable.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                    .count()
        else
            SQLite.selectCountOf().from(ViewBasketFairOfferModel::class.java)
                    .where(ViewBasketFairOfferModel_ViewTable.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                    .count()
    }

    /**
     * Covers the regular basket only. The count in the result is the number of view rows, not the
     * sum of item quantities.
     */
    fun computeCartValue(): CartValue {
        var brutto = 0.0
        var netto = 0.0
        val list = SQLite.select()
                .from(ViewBasketOffersModel::class.java)
                .where(ViewBasketOffersModel_ViewTable.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .queryList()
        list.forEach { offersModel ->
            val count = offersModel.count.toDouble()
            var lineBrutto = offersModel.nettoPrice
            var lineNetto = 0.0

            // A day-hit line must have a non-null hitNettoPrice; otherwise the !! throws and the
            // whole total fails.
            if (offersModel.isDayHit) {
                val hitNettoPrice = offersModel.hitNettoPrice!!.toDouble()
                lineNetto += computeNettoHitValue(hitNettoPrice, count)
                lineBrutto = computeBruttoHitValue(hitNettoPrice, count, offersModel.vat)
            } else {
                lineNetto += offersModel.nettoValue
                lineBrutto = offersModel.bruttoValue
            }
            netto += lineNetto
            brutto += lineBrutto
        }
        return CartValue(list.size, brutto, netto, DataSource.CONTRACTOR.get(),false)
    }

    /**
     * Each factor is first rounded to 7 significant digits (DECIMAL32), then the product is scaled
     * to 2 decimals using HALF_UP. Example: 0.125 × 3 = 0.375, which becomes 0.38.
     */
    fun computeNettoHitValue(lineNetto: Double, count: Double): Double {
        return BigDecimal.valueOf(lineNetto)
                .round(MathContext.DECIMAL32)
                .multiply(BigDecimal(count).round(MathContext.DECIMAL32))
                .setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    fun <T> computeNettoHitValue(offer: T): Double where T : OffersModel, T : OffersExtra, T : BasketOfferExtra{
        return if (offer.isDayHit)
            computeNettoHitValue(offer.hitNettoPrice!!.toDouble(), offer.count)
        else
            offer.nettoValue
    }

    /**
     * Brutto rounding and VAT handling are left to Tools.computeBruttoPrice.
     */
    fun computeBruttoHitValue(lineNetto: Double, count: Double, vat: Int): Double{
        return Tools.computeBruttoPrice(lineNetto, vat, count)
    }

    /**
     * Lines that are not day hits keep their stored bruttoValue unchanged.
     */
    fun <T> computeBruttoHitValue(offer: T): Double where T : OffersModel, T : OffersExtra, T : BasketOfferExtra{
        return if (offer.isDayHit) {
            computeBruttoHitValue(offer.hitNettoPrice!!.toDouble(), offer.count, offer.vat)
        } else
            offer.bruttoValue
    }

}
