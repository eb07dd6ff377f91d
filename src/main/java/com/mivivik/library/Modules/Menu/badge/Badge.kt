/*
 * Holds one menu badge that Gson fills from snake_case JSON keys; every field is nullable, so
 * incomplete entries can be filtered out later.
 */
package com.mivivik.library.Modules.Menu.badge

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Badge(
    @SerializedName("badge_title")
    var title: String? = null,

    @SerializedName("badge_text_color")
    var textColor: String? = null,

    @SerializedName("badge_bg_color")
    var bgColor: String? = null,

    @SerializedName("badge_visible_for_days")
    var visibleForDays: Int? = null
) : Serializable {

    /**
     * Removes whitespace from each string and prints null fields as "null"; for example, the title
     * "New item" prints as title:Newitem.
     */
    override fun toString(): String {
        return "title:%s,textColor:%s,bgColor:%s,visibleForDays:%s".format(
            title?.filterNot { it.isWhitespace() },
            textColor?.filterNot { it.isWhitespace() },
            bgColor?.filterNot { it.isWhitespace() },
            visibleForDays
        )
    }
}
