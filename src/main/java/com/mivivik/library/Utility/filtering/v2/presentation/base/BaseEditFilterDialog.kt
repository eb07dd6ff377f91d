/*
 * Base for dialogs that edit one filter, injected through withFilters before showing. View
 * creation calls resetTemp on it, and dismissal calls accept unless acceptSelectionOnDismiss is
 * false.
 */
package com.mivivik.library.Utility.filtering.v2.presentation.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.mivivik.library.Utility.filtering.v2.model.BaseFilter

abstract class BaseEditFilterDialog<T> : BaseFilterDialog() {

    protected var filter: BaseFilter<T>? = null
    var acceptSelectionOnDismiss: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no filter set, the dialog closes at once; the null-safe calls keep that path from
        // throwing.
        if (filter == null) {
            dismissAllowingStateLoss()
        }
        filter?.resetTemp()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (acceptSelectionOnDismiss) {
            filter?.accept()
        }
    }

    fun withFilters(filter: BaseFilter<T>?) = apply {
        this.filter = filter
    }

}
