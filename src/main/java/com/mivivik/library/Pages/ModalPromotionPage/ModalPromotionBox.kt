/*
 * A titled section with an icon resource and a mixed-type item list.
 */
package com.mivivik.library.Pages.ModalPromotionPage

data class ModalPromotionBox(
    var title: String?,
    var image: Int?,
    var items: List<Any>?
)
