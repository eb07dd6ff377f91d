package com.mivivik.library.Utility.tooltip

import com.mivivik.library.R
import com.skydoves.balloon.Balloon

/**
 * The getter also creates the map on first read, so a read changes the view's tag.
 */
val Balloon.extra :Map<String, Any>
    get() {
        val tag = contentView.getTag(R.id.key_extra_map)
        // A missing tag or one of another type is replaced by an empty HashMap.
        val extras = tag as? MutableMap<String, Any> ?: HashMap()
        // Storing the map back makes later reads return this same instance.
        contentView.setTag(R.id.key_extra_map, extras)

        return extras
    }
