/*
 * Describes one box with an id, optional image URL and title, an untyped item list and a BoxType.
 */
package com.mivivik.library.Rest.model.bargain_zone

import com.mivivik.library.DataSources.models.rest.bargainZone.BoxType

data class BargainZoneBox(
        val id : Int,
        val imageUrl: String?,
        val title: String?,
        val items: List<Any>?,
        val type: BoxType?
) {
    var imageDrawable: Int? = null
    /**
     * Prefers imageUrl and falls back to imageDrawable: a null URL with drawable 5 gives 5, and
     * both null gives null.
     */
    fun getImageOrDrawable(): Any? = imageUrl ?: imageDrawable
}
