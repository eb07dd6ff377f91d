/*
 * Maps unit codes to display abbreviations for complaint products.
 */
@file:JvmName("ComplainProductsKt")

package com.mivivik.library.Rest.model.complaint

val DEFAULT_UNIT = "szt."

/**
 * Null or empty gives DEFAULT_UNIT; lookup is case-sensitive, so "L" or "kg" falls back to
 * lowercase.
 */
fun getMappedUnitName(unit : String?) : String? =
    if (unit.isNullOrEmpty()) DEFAULT_UNIT else mapOf(
        "OPA" to "opa.",
        "KG" to "kg",
        "SZT" to DEFAULT_UNIT
    ).getOrDefault(unit, unit.toLowerCase())
