/*
 * Holds only optional value text, with no label.
 */
package com.mivivik.library.Modules.Fresh.details.header

open class LeftLabelValueItem(
        val value: String?,
)
