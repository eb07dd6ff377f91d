/*
 * Pairs an optional product-with-header with a mutable image URL, both defaulting to null.
 */
package com.mivivik.library.Pages.ChemistryShelfPage

data class ProductTemporaryNotInOffer(
    val productWithShelfHeader: ProductWithShelfHeader? = null,
    var imageUrl: String? = null,
)
