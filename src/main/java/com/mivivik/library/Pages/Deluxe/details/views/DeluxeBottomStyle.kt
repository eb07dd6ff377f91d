/*
 * Two color styles for the deluxe bottom bar, which starts at GREEN.
 */
package com.mivivik.library.Pages.Deluxe.details.views

enum class DeluxeBottomStyle {
    GREEN, ORANGE
}
