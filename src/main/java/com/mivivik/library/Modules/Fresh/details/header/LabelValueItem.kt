/*
 * Holds one header row: a string resource label and optional value text.
 */
package com.mivivik.library.Modules.Fresh.details.header

open class LabelValueItem(val label: Int, val value: String?)
