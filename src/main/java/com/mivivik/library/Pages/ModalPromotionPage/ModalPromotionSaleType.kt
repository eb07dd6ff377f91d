/*
 * Maps promotion type names from the data to sale types, each with a display name and an icon
 * resource. forType falls back to PACKAGE for null or unknown names, and two extension helpers
 * sort the types into groups.
 */
package com.mivivik.library.Pages.ModalPromotionPage

import com.mivivik.library.R

enum class ModalPromotionSaleType(val promoName: String, val icon: Int) {
    RABAT1("Rabatowa z bonifikatą", R.drawable.promo_budget_promo_xxxhdpi),
    RABAT2("Rabatowa bez bonifikaty", R.drawable.promo_budget_promo_xxxhdpi),
    RABAT3("Rabatowa", R.drawable.promo_budget_promo_xxxhdpi),
    PRICE("Cenowa", R.drawable.promo_price_promo_xxxhdpi),
    BUDGET("Budżetowa", R.drawable.promo_price_promo_xxxhdpi),
    PACKAGE("Pakietowa", R.drawable.promo_package_promo_xxxhdpi);

    companion object {
        /**
         * Matching is exact and case-sensitive, so "rabatowa" or null both yield PACKAGE.
         */
        fun forType(type: String?): ModalPromotionSaleType {
            return when (type) {
                "Pakietowa" -> PACKAGE
                "Rabatowa bez bonifikaty" -> RABAT2
                "Rabatowa z bonifikatą" -> RABAT1
                "Rabatowa" -> RABAT3
                "Budżetowa" -> BUDGET
                "Cenowa" -> PRICE
                else -> PACKAGE
            }
        }

        fun ModalPromotionSaleType.isPackage(): Boolean = this == PACKAGE

        /**
         * True for the three discount types and PRICE, false for BUDGET and PACKAGE.
         */
        fun ModalPromotionSaleType.showFairPromotionIcon(): Boolean =
            when (this) {
                RABAT1,
                RABAT2,
                RABAT3,
                PRICE -> true
                BUDGET,
                PACKAGE -> false
            }
    }
}
