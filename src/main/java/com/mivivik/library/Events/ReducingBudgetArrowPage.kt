/*
 * Pages where a budget arrow was used, each mapped to a category label string.
 */
package com.mivivik.library.Events

enum class ReducingBudgetArrowPage(val mobCategory: String) {
    BASKET("Koszyk"),
    DEFAULT("Biuro")
}
