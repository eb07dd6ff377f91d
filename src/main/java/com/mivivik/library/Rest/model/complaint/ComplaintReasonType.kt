/*
 * Maps each special complaint reason to the symbol that ComplaintReason compares against.
 */
package com.mivivik.library.Rest.model.complaint

enum class ComplaintReasonType(var symbol: String) {
    SHORT_VALIDITY_DATE("101"), EXPIRED("A23"), CLIENT_RESIGN("6010")
}
