/*
 * Mutable holder for one DeluxeFilter, defaulting to a newly constructed filter.
 */
package com.mivivik.library.Pages.Deluxe.details.views

import com.mivivik.library.Rest.model.deluxe.DeluxeFilter

data class DeluxeFiltersViewState(
        var filterItem: DeluxeFilter = DeluxeFilter()
)
