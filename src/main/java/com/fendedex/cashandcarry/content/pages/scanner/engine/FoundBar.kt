/*
 * One detected barcode: its text, optional extra data, mutable timestamp and nullable format.
 */
package com.fendedex.cashandcarry.content.pages.scanner.engine

data class FoundBar(val barcode: String, val extra: Any? = null, var timestamp: Long = 0L, val type: BarcodeType?)
