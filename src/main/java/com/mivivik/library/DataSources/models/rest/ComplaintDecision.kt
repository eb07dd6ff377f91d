/*
 * Three complaint outcomes, each paired with a one-letter symbol.
 */
package com.mivivik.library.DataSources.models.rest

enum class ComplaintDecision(val symbol: String) {
    ACCEPTED("U"),
    PARTLY_ACCEPTED("C"),
    NOT_ACCEPTED("N")
}
