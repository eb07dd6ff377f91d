/*
 * Maps a suggestion response through Gson: the "Data" array becomes entries, and a derived list
 * exposes only their non-empty phrases.
 */
package com.mivivik.library.DataSources.models.rest

import com.google.gson.annotations.SerializedName

/**
 * Entity mapped from rest response
 */
class SuggesterResponse {

    @SerializedName("Data")
    var suggestEntries: List<SuggestEntry>? = ArrayList()

    /**
     * Transient keeps Gson off this field; the getter ignores the stored value and yields null
     * when suggestEntries is null.
     */
    @Transient
    @SerializedName("suggestions")
    var suggestions: List<String>? = ArrayList()
        get() = suggestEntries?.filter { it.phrase.isNullOrEmpty().not() }?.map { it.phrase!! }

    inner class SuggestEntry {
        @SerializedName("categoryName")
        var categoryName: String? = null
        @SerializedName("resultCount")
        var resultCount: Int = 0
        @SerializedName("phrase")
        var phrase: String? = null
    }
}
