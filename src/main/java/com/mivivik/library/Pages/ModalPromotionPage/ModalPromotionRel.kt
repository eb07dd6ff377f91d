/*
 * Two modes, NORMAL and FAIR, each holding a fixed string value.
 */
package com.mivivik.library.Pages.ModalPromotionPage

enum class ModalPromotionRel(val value: String) {
    NORMAL("Ov2"),
    FAIR("T")
}
