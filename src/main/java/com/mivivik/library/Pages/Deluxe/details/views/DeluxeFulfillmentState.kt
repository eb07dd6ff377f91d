/*
 * Holds the check and item that DeluxeFulfillmentView reads on every refresh, each defaulting to a
 * new instance.
 */
package com.mivivik.library.Pages.Deluxe.details.views

import com.mivivik.library.Rest.model.deluxe.DeluxeCheck
import com.mivivik.library.Rest.model.deluxe.DeluxeItem

data class DeluxeFulfillmentState(
        var check: DeluxeCheck = DeluxeCheck(),
        var item: DeluxeItem = DeluxeItem()
)
