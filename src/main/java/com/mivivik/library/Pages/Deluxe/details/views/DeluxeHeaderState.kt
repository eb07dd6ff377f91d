/*
 * Holds a check and an item for the Deluxe header, each defaulting to a new instance.
 */
package com.mivivik.library.Pages.Deluxe.details.views

import com.mivivik.library.Rest.model.deluxe.DeluxeCheck
import com.mivivik.library.Rest.model.deluxe.DeluxeItem

data class DeluxeHeaderState(
        var check: DeluxeCheck = DeluxeCheck(),
        var item: DeluxeItem = DeluxeItem()
)
