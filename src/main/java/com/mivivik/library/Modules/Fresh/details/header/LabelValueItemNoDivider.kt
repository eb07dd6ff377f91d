/*
 * Pairs a string resource label with optional value text.
 */
package com.mivivik.library.Modules.Fresh.details.header

open class LabelValueItemNoDivider(
        val label: Int,
        val value: String?,
)
