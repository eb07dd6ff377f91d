/*
 * Couples an optional offer model with an optional shelf header so one item carries both, each
 * defaulting to null.
 */
package com.mivivik.library.Pages.ChemistryShelfPage

import com.mivivik.library.DataSources.models.stored.ViewOffersModelWithShelf

data class ProductWithShelfHeader(
    val product: ViewOffersModelWithShelf? = null,
    val shelfHeader: ShelfHeader? = null
)
