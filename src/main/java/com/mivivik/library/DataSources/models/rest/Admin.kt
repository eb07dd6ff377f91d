/*
 * Holds one list entry that Gson reads from the JSON keys named in its annotations, and turns it
 * into a stored ShoppingList for the current contractor.
 */
package com.mivivik.library.DataSources.models.rest

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.ShoppingList
import com.mivivik.library.Utility.Tools
import com.google.gson.annotations.SerializedName

data class Admin(

	@field:SerializedName("BanerPlik")
	var banerPlik: Any?,

	@field:SerializedName("Id")
	var id: Int?,

	@field:SerializedName("Ilosc")
	var ilosc: String?,

	@field:SerializedName("Nazwa")
	var nazwa: String?,

	@field:SerializedName("Typ")
	var typ: String?
) {
	fun toShoppingList(): ShoppingList? {
		val shoppingList = ShoppingList()
		// Only an id of exactly 0 yields null. A null id still builds a list and is stored as 0L
		// below, so id=null gives shoppingList.id=0.
		if (id == null || id != 0) {
			shoppingList.contractorId = DataSource.CONTRACTOR.get()
			shoppingList.type = typ ?: ""
			shoppingList.name = nazwa ?: ""
			shoppingList.positionsSize = Tools.toInteger(ilosc).toInt()
			shoppingList.typeHeader = shoppingList.type
			shoppingList.id = id?.toLong() ?: 0L
			// This runs last, after every field, including id, has been assigned.
			shoppingList.setAdminHashIdAndOryginal()
			return shoppingList
		}

		return null
	}

}
