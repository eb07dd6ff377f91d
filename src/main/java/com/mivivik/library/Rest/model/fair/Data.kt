/*
 * Describes one configurable block of a fair page as read from JSON by Gson, covering banners, a
 * button list, colours, slider settings, links and product ids. Several keys also accept a
 * "_mobile" variant through alternate names, so either form fills the same property. The JSON
 * "data" key lands in buttons via AlwaysListTypeAdapterFactory, and startData is turned from a
 * date string into a Long by DateStringToTimestampGTMAdapter. Loaded product models are not part
 * of the JSON: they are attached afterwards to the two transient lists and read back through
 * getProductsList.
 */
package com.mivivik.library.Rest.model.fair

import com.mivivik.library.DataSources.models.adapters.AlwaysListTypeAdapterFactory
import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampGTMAdapter
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.utils.OffersExtra
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parsed property is nullable, so a missing key leaves null rather than failing the parse.
 * The two transient lists are skipped by Gson and by Java serialization, so after parsing or
 * deserializing they stay null until set. getProductsList reads productsFair only when fairOffer
 * is exactly true, and false or null selects products. The selected list must already be set,
 * because casting null to List<T> throws.
 */
data class Data(
    @SerializedName("baners")
    var baners: List<FairBanner>?,
    @SerializedName(value = "bgColor", alternate = ["bgColor_mobile"])
    var bgColor: String?,
    @SerializedName("data")
    @JsonAdapter(AlwaysListTypeAdapterFactory::class)
    var buttons: List<Button>?,
    @SerializedName(value = "hoverBgColor", alternate = ["hoverBgColor_mobile"])
    var hoverBgColor: String?,
    @SerializedName(value = "hoverTextColor", alternate = ["hoverTextColor_mobile"])
    var hoverTextColor: String?,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("iconUnicode")
    var iconUnicode: String?,
    @SerializedName("loop")
    var loop: Boolean?,
    @SerializedName("slidesPerGroup")
    var slidesPerGroup: Int?,
    @SerializedName("slidesPerView")
    var slidesPerView: Int?,
    @SerializedName("spaceBetween")
    var spaceBetween: Int?,
    @SerializedName("bannerIsLogotype")
    var bannerIsLogotype: Boolean?,
    @SerializedName("maxLogotype")
    var maxLogotype: Int?,
    @SerializedName("startData")
    @JsonAdapter(DateStringToTimestampGTMAdapter::class)
    var startData: Long?,
    @SerializedName("stretch")
    var stretch: Boolean?,
    @SerializedName(value = "text", alternate = ["text_mobile"])
    var text: String?,
    @SerializedName(value = "textColor", alternate = ["textColor_mobile"])
    var textColor: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("deeplinkMobile")
    var deeplinkMobile: String?,
    @SerializedName("color")
    var color: String?,
    @SerializedName("colorPipe")
    var colorPipe: String?,
    @SerializedName("url_mobile")
    var urlMobile: String?,
    @SerializedName("statute")
    var statute: Boolean?,
    @SerializedName("textSize")
    var textSize: Int?,
    @SerializedName("tags")
    var tags: List<String>?,
    @SerializedName("global")
    var global: Boolean?,
    @SerializedName("numberColumns")
    var numberColumns: Int?,
    @SerializedName("buyNow")
    var buyNow: Boolean?,
    @SerializedName("fairOffer")
    var fairOffer: Boolean?,
    @SerializedName("productsId")
    var productsId: List<String>?,

    @Transient
    var products: List<ViewOffersModel>? = null,
    @Transient
    var productsFair: List<ViewFairSaleOffer>? = null,
) : Serializable {

    // Fair offers when this block is marked as a fair offer, regular products otherwise.
    fun <T> getProductsList(): List<T> where T : OffersModel, T : OffersExtra =
        if (fairOffer == true) productsFair as List<T> else products as List<T>
}
