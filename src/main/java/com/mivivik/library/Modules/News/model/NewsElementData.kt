/*
 * Gson response wrapper holding a success flag and a single news element read from the "data" key.
 */
package com.mivivik.library.Modules.News.model

import com.mivivik.library.DataSources.models.stored.NewsElement
import com.google.gson.annotations.SerializedName

data class NewsElementData(

    @field:SerializedName("success")
    var success: Boolean? = null,

    @field:SerializedName("data")
    var news: NewsElement? = null
)
