/*
 * Header row item that compares equal by its label and value.
 */
package com.mivivik.library.Modules.Fresh.details.header

data class LabelValueItemBold(val l: Int, val v: String?) : LabelValueItem(l, v)
