/*
 * Gson model for a product's rack, shelf and order position, with its id, name and image.
 */
package com.mivivik.library.DataSources.models.rest.chemistryShelf

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The PIM flag is read from the lowercase key "inPIM", while the other keys are capitalised. Gson
 * matches keys case-sensitively, so JSON sending "InPIM" would leave it null.
 */
data class ProductShelfResponse(

	@field:SerializedName("Id")
	var id: Int? = null,

	@field:SerializedName("ProductId")
	var productId: String? = null,

	@field:SerializedName("Name")
	var name: String? = null,

	@field:SerializedName("ImageUrl")
	var imageUrl: String? = null,

	@field:SerializedName("Rack")
	var rack: Int? = null,

	@field:SerializedName("Shelf")
	var shelf: Int? = null,

	@field:SerializedName("Order")
	var order: Int? = null,

	@field:SerializedName("inPIM")
	var inPIM: Boolean? = null
) : Serializable
