/*
 * DBFlow model for one brand entry, filled by Gson from the annotated JSON keys; id keeps its own
 * name.
 */
package com.mivivik.library.Rest.model

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

class BrandName: BaseModel(){

    @JvmField
    var id: Long = 0

    @SerializedName("Sort")
    var sort = 0

    @SerializedName("Marka")
    @JvmField
    var brandName: String? = null
}
