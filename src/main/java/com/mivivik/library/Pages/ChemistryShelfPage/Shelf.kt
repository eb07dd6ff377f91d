/*
 * Holds an id with a non-null list of offer models for that shelf.
 */
package com.mivivik.library.Pages.ChemistryShelfPage

import com.mivivik.library.DataSources.models.stored.ViewOffersModelWithShelf

data class Shelf(
    val id: Int,
    val products: List<ViewOffersModelWithShelf>
)
