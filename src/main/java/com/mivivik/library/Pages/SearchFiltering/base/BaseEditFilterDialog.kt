/*
 * Base for dialogs that edit a single BaseFilter. When the view is created, it resets the filter's
 * temporary state; when the dialog is dismissed, it calls accept on the filter unless
 * acceptSelectionOnDismiss is false. withFilters must supply the filter before the view is
 * created, or the dialog dismisses itself.
 */
package com.mivivik.library.Pages.SearchFiltering.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.inverce.mod.core.Log

open class BaseEditFilterDialog<T> : BaseFilterDialog() {

    protected var filter: BaseFilter<T>? = null
    /**
     * Set this to false to close the dialog without calling accept on the filter.
     */
    var acceptSelectionOnDismiss = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no filter there is nothing to edit, and the safe call below skips resetTemp.
        if (filter == null) {
            dismissAllowingStateLoss()
        }
        filter?.resetTemp()
        Log.w(toString(), "CreatedView")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (acceptSelectionOnDismiss) {
            filter?.accept()
        }
    }

    /**
     * Returns this, so the call can be chained right after construction.
     */
    fun withFilters(filter: BaseFilter<T>?): BaseEditFilterDialog<T> {
        this.filter = filter
        return this
    }

    override fun onResume() {
        super.onResume()
        Log.w(toString(), "Resumed")
    }

    override fun onPause() {
        super.onPause()
        Log.w(toString(), "Paused")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.w(toString(), "DestroyView")
    }
}
