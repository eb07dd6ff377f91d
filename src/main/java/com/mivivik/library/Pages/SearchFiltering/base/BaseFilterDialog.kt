/*
 * Base full-screen dialog for the filter screens, with a header title, a recycler and a footer.
 * These are looked up in onViewCreated and set back to null in onDestroyView. While resumed, each
 * dialog is registered on the event bus for keyboard size changes and for
 * FilteringDialogsDismissEvent, so dismissAll from any dialog closes every resumed one. Showing
 * and dismissing are also posted on that event, so open dialogs can react through the overridable
 * hooks.
 */
package com.mivivik.library.Pages.SearchFiltering.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment
import com.mivivik.library.Events.OnKeyboardSizeChanged
import com.mivivik.library.R
import com.mivivik.library.Utility.filtering.v2.utils.toSentenceCase
import com.mivivik.library.onUi
import com.inverce.mod.core.Screen
import com.inverce.mod.events.Event

open class BaseFilterDialog : AppLibFullScreenDialogFragment(), OnKeyboardSizeChanged {

    /**
     * Bus listener that forwards dismiss events to this dialog. It is kept as a field so that
     * onPause unregisters the same instance that onResume registered.
     */
    private val dismiss = object : FilteringDialogsDismissEvent {
        override fun dismissAll() {
            this@BaseFilterDialog.dismissAllowingStateLoss()
        }

        override fun onFilterDialogDismissed(dialog: BaseFilterDialog) {
            this@BaseFilterDialog.onFilterDialogDismissed(dialog)
        }

        override fun onFilterDialogShown(dialog: BaseFilterDialog) {
            this@BaseFilterDialog.onFilterDialogShown(dialog)
        }
    }

    private var titleView: TextView? = null
    private var titleRecycler: RecyclerView? = null
    private var footerView: View? = null
    var clearAction: (() -> Unit)? = null

    /**
     * String resource id, shown in the header whenever the view exists.
     */
    var title: Int = 0
        set(value) {
            field = value
            titleView?.setText(value)
        }

    /**
     * If the view is not created yet, the recycler is left untouched, but the adapter is still
     * returned for chaining.
     */
    fun <T : RecyclerView.Adapter<*>> setupRecycler(adapter: T): T {
        titleRecycler?.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        return adapter
    }

    open fun onFilterDialogDismissed(dialog: BaseFilterDialog) {}
    open fun onFilterDialogShown(dialog: BaseFilterDialog) {}

    fun dismissAll() {
        Event.Bus.post(FilteringDialogsDismissEvent::class.java).dismissAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.filter_header_title)
        titleRecycler = view.findViewById(R.id.filter_recycler)
        footerView = view.findViewById(R.id.filter_footer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        titleView = null
        titleRecycler = null
        footerView = null
    }

    override fun onResume() {
        super.onResume()
        Event.Bus.register(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.register(FilteringDialogsDismissEvent::class.java, dismiss)
        // Registration comes before this post, so this dialog also receives its own shown event.
        Event.Bus.post(FilteringDialogsDismissEvent::class.java).onFilterDialogShown(this)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.unregister(FilteringDialogsDismissEvent::class.java, dismiss)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The dismissed event is posted through onUi with a 5 ms delay instead of inside onDismiss
        // itself.
        onUi(5L) { Event.Bus.post(FilteringDialogsDismissEvent::class.java).onFilterDialogDismissed(this) }
    }

    fun toSentenceCase(query: String?) = query.toSentenceCase()

    override fun softInputSizeChanged(height: Int, oldHeight: Int) {
        // The footer shows only when the keyboard height is at least 50 dp converted to pixels;
        // for example, at a density of 3, that is 150 px.
        val showFooter = height >= Screen.dpToPx(50f)
        footerView?.visibility = if (showFooter) View.VISIBLE else View.GONE
    }
}
