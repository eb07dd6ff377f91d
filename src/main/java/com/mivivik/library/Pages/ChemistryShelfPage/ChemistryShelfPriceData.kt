package com.mivivik.library.Pages.ChemistryShelfPage

/**
 * Holds a nullable date string and a nullable net price.
 */
data class ChemistryShelfPriceData(
        val dateFrom: String?,
        val priceNetto: Double?
)
