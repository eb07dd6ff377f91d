package com.mivivik.library.Pages.ChemistryShelfPage

/**
 * Pairs an optional shelf header with an optional image URL that can be changed.
 */
data class ProductNotInOffer(
        val shelfHeader: ShelfHeader? = null,
        var imageUrl: String? = null
)
