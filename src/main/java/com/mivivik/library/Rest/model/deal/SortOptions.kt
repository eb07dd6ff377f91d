/*
 * Holds OrderBy and OrderDir as unvalidated strings under those Gson key names.
 */
package com.mivivik.library.Rest.model.deal

import com.google.gson.annotations.SerializedName

data class SortOptions(
        @SerializedName("OrderBy")
        var orderBy: String?,
        @SerializedName("OrderDir")
        var orderDir: String?)
