package com.mivivik.engine.base.model.schema

import com.google.gson.annotations.SerializedName

class Schema(@SerializedName("pages") val pages: List<Page> = emptyList()) {
    /**
     * Finds by id when given, otherwise by tag.
     */
    fun findPageBlocking(id: Int? = null, tag: String? = null): Page? =
            pages.firstOrNull { if (id != null) it.id == id else it.tag == tag }
}
