package com.mivivik.library.DataSources.models.internal

/**
 * The netto and brutto value of the selected order positions.
 */
data class Worth(val netto: Double = 0.0, val brutto: Double = 0.0)
