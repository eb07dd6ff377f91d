/*
 * Extends the offer view row with the nullable shelf fields of ShelfInterface, so one object
 * carries both offer data and shelf placement data; inOffer and isInPim turn the optional values
 * into plain booleans.
 */
package com.mivivik.library.DataSources.models.stored

import com.mivivik.library.DataSources.models.rest.chemistryShelf.ShelfInterface

open class ViewOffersModelWithShelf : ViewOffersModel(), ShelfInterface {

    // from ChemistryShelf
    override var shelfProductId: String? = null
    override var shelfProductName: String? = null
    override var shelfRack: Int? = null
    override var shelfShelf: Int? = null
    override var shelfOrder: Int? = null
    override var shelfImageUrl: String? = null
    override var shelfEan: String? = null
    override var shelfEanPack: String? = null
    override var shelfInPIM: Boolean? = null
    override var retailsPrice: Double? = null
    override var retailPriceDateFrom: String? = null
    override var shelfId: Long? = null

    fun inOffer(): Boolean = wareId != null

    /**
     * Both a null and a false shelfInPIM read as false.
     */
    val isInPim: Boolean
        get() = shelfInPIM == true
}
