/*
 * Builds a product's display name and marks gratis items by formatting it into a string resource.
 */
package com.mivivik.library.Rest.model.complaint

import com.mivivik.library.R
import com.mivivik.library.str

object ComplaintProductsUtil {

    /**
     * gets product name including gratis info
     */
    fun getNameWithGratis(name: String?, gratis: Boolean?): String? {
        var name = name
        if (gratis == true) {
            // Only an explicit true changes the name, and a null name is passed to str as an empty
            // string; null or false returns the name unchanged, even when it is null.
            name = str(R.string.complaint_product_gratis_name, name ?: "")
        }
        return name
    }
}
