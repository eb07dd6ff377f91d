/*
 * Maps the IsPlanogram and IsShelf flags through Gson; both start false but can still be null, and
 * the class extends DBFlow BaseModel.
 */
package com.mivivik.library.DataSources.models.rest.chemistryShelf

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

data class ShelfAvailability(

	@SerializedName("IsPlanogram")
	var planogram : Boolean? = false,

	@SerializedName("IsShelf")
	var shelf : Boolean? = false

) : BaseModel()
