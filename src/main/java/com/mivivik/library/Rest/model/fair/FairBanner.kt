/*
 * Holds one fair banner's image sources and link targets parsed from JSON.
 */
package com.mivivik.library.Rest.model.fair

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key "bannerUrl_mobile" is read into urlMobileBanner.
 */
data class FairBanner(
    @SerializedName("bannerUrl")
    var bannerUrl: String?,

    @SerializedName("deeplinkMobile")
    var deeplinkMobile: String?,

    @SerializedName("bannersSrc")
    var bannersSrc: String?,

    @SerializedName("bannerUrl_mobile")
    var urlMobileBanner: String?,
) : Serializable
