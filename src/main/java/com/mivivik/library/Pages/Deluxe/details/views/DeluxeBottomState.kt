/*
 * Mutable pair of check and item rendered by DeluxeBottomInfoView, each defaulting to a new
 * instance.
 */
package com.mivivik.library.Pages.Deluxe.details.views

import com.mivivik.library.Rest.model.deluxe.DeluxeCheck
import com.mivivik.library.Rest.model.deluxe.DeluxeItem

data class DeluxeBottomState(var check: DeluxeCheck = DeluxeCheck(), var item: DeluxeItem = DeluxeItem()) {

}
