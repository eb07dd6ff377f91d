/*
 * Label resource with an optional starting count and an optional maximum count.
 */
package com.mivivik.library.Modules.Fresh.details.header

open class LabelValueItemNoDividerWithCounter(
    val label: Int,
    val startCount: Int?,
    val maxCount: Double? = null,
)
