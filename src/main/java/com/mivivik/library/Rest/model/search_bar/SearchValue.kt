/*
 * A named search value with a count and a category id, mapped from JSON by Gson.
 */
package com.mivivik.library.Rest.model.search_bar

import com.google.gson.annotations.SerializedName

class SearchValue(name: String) {

    @SerializedName("count")
    var count: Int = 0

    @SerializedName("categoryId")
    val categoryId: String = ""

    @SerializedName("name")
    var name: String = name

    override fun toString(): String {
        return "$name"
    }

    /**
     * Equality ignores count and categoryId, so two values with the same name but different counts
     * are equal, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchValue) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
