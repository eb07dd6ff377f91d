/*
 * One brand entry read by Gson and extending DBFlow's BaseModel; JvmField exposes each property as
 * a plain field.
 */
package com.mivivik.library.Rest.model

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

class ProductBrand : BaseModel() {
    @SerializedName("Marka")
    @JvmField
    var brand: String? = null

    @SerializedName("TowarId")
    @JvmField
    var brandWareId: String? = null

    @JvmField
    var id: Long = 0
}
