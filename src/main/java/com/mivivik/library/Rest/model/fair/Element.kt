/*
 * Holds one page element of a fair page as parsed by Gson from JSON, plus display helpers that
 * Kotlin code reads when laying out the element. The type field chooses how the element is shown.
 * Fields marked @Transient are skipped by Gson and by Java serialization, so they are filled in
 * after parsing.
 */
package com.mivivik.library.Rest.model.fair

import com.mivivik.library.DataSources.models.stored.NewsElement
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.fair_hits.HitsPaginationData
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.PaginationDetails
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Element(
    @SerializedName("data")
    var data: Data?,

    @SerializedName("options")
    var options: Options?,

    @SerializedName("type")
    var type: ElementType?,

    @SerializedName("id")
    var id: Double? = null,

    var newsElement: NewsElement? = null,

    @Transient
    var newsElementToFilterOut: NewsElement? = null,

    var paginationDetails: PaginationDetails? = null,

    @Transient
    var paginationHits: HitsPaginationData? = null,

    @Transient
    var offer: ViewOffersModel? = null,

    @Transient
    var offerFair: ViewFairSaleOffer? = null,

    ) : Serializable {

    /**
     * A background color of "transparent" counts as having no background, the same as a null
     * color.
     */
    fun isButtonWithBg(): Boolean {
        return data?.bgColor != null && (data?.bgColor ?: null) != "transparent"
    }

    fun isButtonStretch() = data?.stretch == true

    // marginMobile holds space-separated values: top right bottom left
    private fun getMargin(number: Int, f: Float = 15f)= options?.marginMobile?.split(" ")?.getOrNull(number)?.toFloatOrNull() ?: 0F

    /**
     * A missing, short or non-numeric marginMobile gives 0 for that side.
     */
    val marginTopDp get() = getMargin(0, 0f)
    /**
     * Left and right add 16 to the parsed value, so "10 20 30 40" gives right 36, left 56, top 10,
     * bottom 30.
     */
    val marginRightDp get() = getMargin(1) + 16
    val marginBottomDp get() = getMargin(2, 0f)
    val marginLeftDp get() = getMargin(3) + 16
}
