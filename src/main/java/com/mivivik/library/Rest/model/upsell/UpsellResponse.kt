/*
 * Holds an upsell reply parsed by Gson: coupons, deluxe promotions and package promotions, each
 * read from its capitalized JSON key. Any of the three lists may be null.
 */
package com.mivivik.library.Rest.model.upsell

import com.mivivik.library.DataSources.models.rest.bargainZone.FastPacketPromotion
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.Rest.model.deluxe.DeluxeItem
import com.google.gson.annotations.SerializedName

data class UpsellResponse(
    @SerializedName("Coupons")
    var coupons: List<Coupon>?,

    @SerializedName("DLXPromotions")
    var dLXPromotions: List<DeluxeItem>?,

    @SerializedName("PackagePromotions")
    var packagePromotions: List<FastPacketPromotion>?
)
