/*
 * Holds one button's look and link targets as Gson reads them from JSON: colors, hover variants,
 * badge, icon, image, SVG and URLs. Every property is nullable, so a JSON object that lacks a key
 * still maps, leaving that property null.
 */
package com.mivivik.library.Rest.model.fair

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Button(
    @SerializedName("bgBadge") var bgBadge: String?,
    @SerializedName("bgColor") var bgColor: String?,
    @SerializedName("borderColor") var borderColor: String?,
    @SerializedName("borderWeight") var borderWeight: Int?,
    @SerializedName("colorBadge") var colorBadge: String?,
    @SerializedName("desc") var desc: String?,
    @SerializedName("hoverBgColor") var hoverBgColor: String?,
    @SerializedName("hoverBorderColor") var hoverBorderColor: String?,
    @SerializedName("hoverTextColor") var hoverTextColor: String?,
    @SerializedName("icon") var icon: String?,
    @SerializedName("iconUnicode") var iconUnicode: String?,
    @SerializedName("hoverIconUnicode") var hoverIconUnicode: String?,
    @SerializedName("imageSrc") var imageSrc: String?,
    @SerializedName("text") var text: String?,
    @SerializedName("textBadge") var textBadge: String?,
    @SerializedName("textColor") var textColor: String?,
    @SerializedName("url") var url: String?,
    @SerializedName("deeplinkMobile") var deeplinkMobile: String?,
    @SerializedName("url_mobile") var urlMobile: String?,
    @SerializedName("svg") var svg: String?,
    @SerializedName("svgHover") var svgHover: String?
): Serializable
