/*
 * A schema page, looked up by Schema.findPageBlocking through its id or tag.
 */
package com.mivivik.engine.base.model.schema

import com.google.gson.annotations.SerializedName

class Page(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("tag") val tag: String? = null
)
