/*
 * Pairs a deluxe item with its check, used as one promotion box entry.
 */
package com.mivivik.library.Pages.ModalPromotionPage

import com.mivivik.library.Rest.model.deluxe.DeluxeCheck
import com.mivivik.library.Rest.model.deluxe.DeluxeItem

data class ModalPromotionDeluxeItem(
    val deluxeItem: DeluxeItem,
    var deluxeCheck: DeluxeCheck
)
