package com.mivivik.library.Pages.ChemistryShelfPage

/**
 * What the shelf screen shows: racks or a product list.
 */
enum class ShowItems {
    RACKS,
    PRODUCTS_LIST
}
