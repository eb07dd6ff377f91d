/*
 * Kinds of online filter, one per filter in OnlineDeluxeFilters.
 */
package com.mivivik.library.Rest.model.deluxe

enum class OnlineFilterType {
    BRAND,
    ASSORTMENT,
    MANUFACTURER,
    OWN_BRAND,
    CAPACITY,
}
