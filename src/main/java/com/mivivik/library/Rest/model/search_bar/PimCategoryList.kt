/*
 * ArrayList of OfferPimCategory whose overrides only forward to ArrayList, so lookup and removal
 * by element rely on OfferPimCategory.equals over row id, ids and SAP id.
 */
package com.mivivik.library.Rest.model.search_bar

class PimCategoryList : ArrayList<OfferPimCategory>() {
    override fun contains(element: OfferPimCategory): Boolean = super.contains(element)

    override fun indexOf(element: OfferPimCategory): Int = super.indexOf(element)

    override fun lastIndexOf(element: OfferPimCategory): Int = super.lastIndexOf(element)

    override val size: Int
        get() = super.size

    override fun remove(element: OfferPimCategory): Boolean = super.remove(element)

    override fun removeAt(index: Int): OfferPimCategory = super.removeAt(index)
}
