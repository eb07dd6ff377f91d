/*
 * Holds nullable coupon search criteria. Gson maps each property to the capitalized JSON key in
 * its SerializedName annotation and by default leaves out properties that are still null.
 * Serializable lets an instance go through Java serialization.
 */
package com.mivivik.library.Modules.Coupons.filters

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CouponFilter(
    @SerializedName("Sort")
    var sort: String? = null,
    @SerializedName("Category")
    var categoryName: String? = null,
    @SerializedName("CategoryLevel")
    var categoryLevel: String? = null,
    @SerializedName("Manufacturer")
    var manufacturer: String? = null,
    @SerializedName("Brand")
    var brand: String? = null,
    @SerializedName("PreviousCategory")
    var previousCategory: String? = null,
    @SerializedName("FullCategoryTree")
    var fullCategoryTree: Boolean? = null
) : Serializable
