/*
 * Gson target for two nullable lists, left null when their JSON keys are absent.
 */
package com.mivivik.library.Rest.model

import com.google.gson.annotations.SerializedName

data class OwnBrandResponse(
        @SerializedName("Marki")
        var brandName: List<BrandName>?,
        @SerializedName("TowarMarki")
        var productBrand: List<ProductBrand>?)
