/*
 * Bus listener contract through which filter dialogs close one another and report closing.
 */
package com.mivivik.library.Utility.filtering.v2.presentation.base

import com.inverce.mod.events.annotation.Listener

interface FilteringDialogsDismissEvent : Listener {
    fun dismissAll()
    fun onFilterDialogDismissed(dialog: BaseFilterDialog)
}
