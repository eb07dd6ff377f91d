/*
 * Three choices for which element sets a height.
 */
package com.mivivik.library.Pages.bargainZonePage

enum class HeightMode {
    HIGHEST_ELEMENT,
    LOWEST_ELEMENT,
    FIRST_ELEMENT
}
