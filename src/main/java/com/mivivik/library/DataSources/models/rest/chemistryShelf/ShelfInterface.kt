/*
 * Declares only mutable nullable properties, with no methods or defaults, so each implementing
 * class must supply its own storage for every shelf product field.
 */
package com.mivivik.library.DataSources.models.rest.chemistryShelf

interface ShelfInterface {

	var shelfId: Long?

	var shelfProductId: String?

	var retailsPrice: Double?

	var shelfProductName: String?

	var shelfEan: String?

	var shelfEanPack: String?

	var shelfImageUrl: String?

	var shelfInPIM: Boolean?
	var shelfOrder: Int?

	var retailPriceDateFrom: String?
	var shelfRack: Int?
	var shelfShelf: Int?

}
