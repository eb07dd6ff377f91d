package com.mivivik.library.DataSources.models.rest.basket

/**
 * Each cart kind carries a one-letter code.
 */
enum class CartType(val type: String) {
    ALL("W"),
    NORMAL("N"),
    SALE("T")
}
