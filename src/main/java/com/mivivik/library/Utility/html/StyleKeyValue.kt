/*
 * One inline style declaration: the span's text, the property name and its value.
 */
package com.mivivik.library.Utility.html

data class StyleKeyValue(val text: String, val key: String?, val value:String?)
