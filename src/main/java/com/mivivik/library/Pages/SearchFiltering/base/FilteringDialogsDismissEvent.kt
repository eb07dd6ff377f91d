/*
 * Listener through which filter dialogs report being shown or dismissed, with a request to close
 * them all.
 */
package com.mivivik.library.Pages.SearchFiltering.base

import com.inverce.mod.events.annotation.Listener

interface FilteringDialogsDismissEvent : Listener {
    fun onFilterDialogShown(dialog: BaseFilterDialog)
    fun onFilterDialogDismissed(dialog: BaseFilterDialog)
    fun dismissAll()
}
