/*
 * Holds one coupon search result as read by Gson from the keys named in each annotation: search
 * groups, category and search facets, the matching coupons and a total count.
 */
package com.mivivik.library.Modules.Coupons.filters

import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.Rest.model.search_bar.SearchDataResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field defaults to null, so a payload that lacks a key leaves that field null rather than
 * failing.
 */
data class CouponsFilterResponse(
        @SerializedName("SearchGroups")
        val searchGroups: CouponSearchGroup? = null,
        @SerializedName("SearchCategories")
        val searchCategories: List<SearchDataResponse>? = null,
        @SerializedName("SearchResponse")
        val searchResponse: List<SearchDataResponse>? = null,
        @SerializedName("CouponsResponse")
        val couponsResponse: List<Coupon>? = null,
        @SerializedName("TotalCount")
        val totalCount: Int? = null
) : Serializable
