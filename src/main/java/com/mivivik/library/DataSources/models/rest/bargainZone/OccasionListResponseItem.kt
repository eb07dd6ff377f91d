/*
 * Describes one occasion from a Gson-decoded list response. It bundles the occasion's products,
 * coupons and fast-packet promotions with its name, icon and box type.
 */
package com.mivivik.library.DataSources.models.rest.bargainZone

import com.mivivik.library.DataSources.models.stored.Coupon
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key leaves it null. Order is kept as text, not as a
 * number.
 */
data class OccasionListResponseItem(
        @SerializedName("Icon")
        var icon: String?,
        @SerializedName("Id")
        var id: Int?,
        @SerializedName("Name")
        var name: String?,
        @SerializedName("Order")
        var order: String?,
        @SerializedName("Products")
        var products: List<Product>?,
        @SerializedName("Coupons")
        var coupons: List<Coupon>?,
        @SerializedName("Promotions")
        var promotions: List<FastPacketPromotion>?,
        @SerializedName("Type")
        var type: BoxType?
)
