/*
 * Holds one offer as a DBFlow BaseModel; Gson reads its ware id from the "TowarId" key.
 */
package com.mivivik.library.Rest.model.deluxe

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

class DeluxeOffersModel : BaseModel() {
    var deluxeRowId: Int = 0

    @SerializedName("TowarId")
    var deluxeWareId: String = ""

    var deluxeHash: String? = null

    var deluxeOrder: Int? = null
}
