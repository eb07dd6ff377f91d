/*
 * Holds a sale category read by Gson: an id, a display name and a list of SAP ids.
 */
package com.mivivik.library.Rest.model.sale

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

data class Category(
        @SerializedName("Id")
        var id: String? = null,
        @SerializedName("Name")
        var name: String? = null,
        @SerializedName("SapIds")
        var sapIds: List<String?>? = null
) : BaseModel() {
        /**
         * Renders as the name alone, falling back to an empty string when name is null.
         */
        override fun toString(): String {
                return name ?: ""
        }
}
