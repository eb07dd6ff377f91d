/*
 * Lists the kinds of fair page element, mapping JSON type strings to constants through
 * @SerializedName, including renamed ones such as BUTTONICON to BUTTON_ICON.
 */
package com.mivivik.library.Rest.model.fair

import com.google.gson.annotations.SerializedName

enum class ElementType {
    @SerializedName("HEADER")
    HEADER,

    @SerializedName("DESCRIPTION")
    DESCRIPTION,

    @SerializedName("TITLE")
    TITLE,

    @SerializedName("BUTTON")
    BUTTON,
    @SerializedName("BANNERS")
    BANNERS,

    @SerializedName("BUTTONICON")
    BUTTON_ICON,

    @SerializedName("IMAGEGRID")
    IMAGE_GRID,

    @SerializedName("TIMER")
    TIMER,

    @SerializedName("BUTTON_TRADE_FAIRS")
    FIXED_BUTTON,

    @SerializedName("EXCEL")
    EXCEL,

    @SerializedName("TABLE")
    TABLE,

    @SerializedName("NEWS")
    NEWS,

    NEWS_DETAILS,
    NEWS_PAGINATION,
    @SerializedName("FAIR_HITS")
    FAIR_HITS,
    PAGINATION_HITS,
    OFFERS,
    HEADER_NO_BOTTOM_MARGIN,

}
