/*
 * Holds one banner report's optional action, category, id, name and position, all nullable.
 */
package com.mivivik.library.Events.model

import kotlin.Pair

data class ReportBannerData(
        val action: ReportBannerAction?,
        val category: ReportBannerCategory?,
        val id: String?,
        val name: String?,
        val position: Pair<String, String>?,
) {
    /**
     * Joins the position pair with a space, e.g. Pair("2", "top") gives "2 top"; a null position
     * gives null.
     */
    val positionText
        get() = position?.let { "${it.first} ${it.second}" }
}
