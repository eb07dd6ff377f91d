/*
 * Turns basket counts into package counts and decides whether a package promotion price should be
 * shown. Counts are split by divideAndRemainder against the offer's packageAmount, with both
 * rounded to DECIMAL32 precision. Prices are compared after rounding up to two decimals.
 */
package com.mivivik.library.DataSources.utils

import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.Utility.Tools
import java.math.BigDecimal
import java.math.MathContext.DECIMAL32
import java.math.RoundingMode

/**
 * Shows how many packages are in the [BasketItem.count]
 * For example: 2 packages of 18 elements and 10 loose elements -> "2+10"
 */
object OfferPackagesUtils {
    /**
     * Returns "0" for a missing offer or a zero count. Otherwise it splits the count into whole
     * packages and a remainder; e.g. 46 with packageAmount 18 gives 2 and 10, and 36 gives "2".
     */
    fun getQuantityString(p: BasketItem): String {
        val offer = p.offer ?: return "0"

        return if (p.count != 0.0) {
            val packageSize = BigDecimal.valueOf(offer.packageAmount.toDouble()).round(DECIMAL32)
            val quantity = BigDecimal.valueOf(p.count).round(DECIMAL32)
            // A packageAmount of zero makes divideAndRemainder throw ArithmeticException.
            val quantityArray = quantity.divideAndRemainder(packageSize, DECIMAL32)

            // The remainder is rounded half up to a whole number, e.g. 10.5 becomes 11. A
            // remainder below 0.5 rounds to 0, so only the package count is shown.
            val looseElements = quantityArray[1]
                    .setScale(0, BigDecimal.ROUND_HALF_UP)
                    .toInt()

            if (looseElements == 0) {
                quantityArray[0].toInt().toString()
            } else {
                "%d+%d".format(quantityArray[0].toInt(), looseElements)
            }
        } else {
            "0"
        }
    }

    /**
     * returns the number of full packages in [count]
     */
    fun getFullPackages(offer: OffersModel?, count: Double): Int {
        // Returning before the offer dereference means a null offer is tolerated only when count
        // is 0.
        if (count == 0.0) return 0
        val packageSize = BigDecimal.valueOf(offer!!.packageAmount.toDouble()).round(DECIMAL32)
        val quantity = BigDecimal.valueOf(count).round(DECIMAL32)

        val quantityArray = quantity.divideAndRemainder(packageSize, DECIMAL32)
        return quantityArray[0].toInt()
    }

    fun getFullPackages(basketItem: BasketItem?): Int {
        val count: Double? = basketItem?.count
        val offer = basketItem?.offer

        return if (count == null || count == 0.0 || offer == null) {
            0
        } else {
            getFullPackages(offer, count)
        }
    }

    fun <T> showPackagePriceUi(offer: T): Boolean
            where T : OffersModel, T : OffersExtra {
        // The promotion price is compared with hitNettoPrice for day hits and with nettoPrice
        // otherwise.
        return when {
            !offer.isDayHit && isPackagePriceBetter(offer.extBestPromotionPrice, offer.nettoPrice) -> true
            offer.isDayHit && isPackagePriceBetter(offer.extBestPromotionPrice, offer.hitNettoPrice) -> true
            else -> false
        }
    }

    fun isPackagePriceBetter(packagePrice: Double?, basePrice: Double?): Boolean {
        // Both prices are rounded up to two decimals, e.g. 1.231 becomes 1.24. A null argument
        // makes the !! throw.
        val actualPackagePrice: Double = BigDecimal.valueOf(packagePrice!!).setScale(2, RoundingMode.CEILING).toDouble()
        val actualPrice = BigDecimal.valueOf(basePrice!!).setScale(2, RoundingMode.CEILING).toDouble()

        // The package price must be lower and non-zero, and its Tools.asPrice text must differ
        // from that of the unrounded base price.
        return actualPackagePrice < actualPrice
                && actualPackagePrice != 0.0
                && Tools.asPrice(actualPackagePrice) != Tools.asPrice(basePrice)
    }
}
