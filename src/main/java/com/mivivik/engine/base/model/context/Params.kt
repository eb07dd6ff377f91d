package com.mivivik.engine.base.model.context

class Params : HashMap<String, Any?>() {
    var page_tag: String?
        get() = get("page_tag") as String?
        set(value) { put("page_tag", value) }

    /**
     * Read as Number, since parsed json holds numbers as Double.
     */
    var page_id: Int?
        get() = (get("page_id") as Number?)?.toInt()
        set(value) { put("page_id", value) }
}
