/*
 * Unit-of-measure codes compared against a deal position's unit.
 */
package com.mivivik.library.Rest.model.deal

const val OPA = "OPA"
const val KG = "KG"
const val SZT = "SZT"
