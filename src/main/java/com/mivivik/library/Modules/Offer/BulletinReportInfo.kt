/*
 * Serializable bulletin report details, with a check for whether the name and page are present.
 */
package com.mivivik.library.Modules.Offer

import java.io.Serializable

data class BulletinReportInfo(
    var bulletinName: String? = null,
    var bulletinPage: Int? = null,
    var bulletinCategory: String? = null
) : Serializable {

    /**
     * True only for a non-empty name and a non-null page; the category is not checked.
     */
    val isNotNull: Boolean
        get() = bulletinName.isNullOrEmpty().not() && bulletinPage != null

    companion object {
        /**
         * These key strings match the property names.
         */
        const val BULLETIN_NAME = "bulletinName"
        const val BULLETIN_PAGE = "bulletinPage"
        const val BULLETIN_CATEGORY = "bulletinCategory"
    }
}
