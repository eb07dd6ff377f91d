/*
 * Full-screen base for filter dialogs; subclasses supply the header, footer and recycler views.
 * While resumed, each dialog listens on the event bus for keyboard size changes and
 * FilteringDialogsDismissEvent, so dismissAll from any dialog closes every resumed one. On
 * dismiss, a dialog posts onFilterDialogDismissed to the listeners registered at that time.
 */
package com.mivivik.library.Utility.filtering.v2.presentation.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment
import com.mivivik.library.Events.OnKeyboardSizeChanged
import com.mivivik.library.Utility.filtering.v2.utils.onUi
import com.mivivik.library.Utility.filtering.v2.utils.setVisible
import com.mivivik.library.Utility.filtering.v2.utils.toSentenceCase
import com.inverce.mod.core.IM
import com.inverce.mod.core.Screen
import com.inverce.mod.core.Ui
import com.inverce.mod.events.Event

abstract class BaseFilterDialog : AppLibFullScreenDialogFragment(), OnKeyboardSizeChanged {

    /**
     * Holds a string resource id. The setter updates the header immediately only if that view
     * already exists.
     */
    var title: Int = 0
        set(value) {
            field = value
            filterHeaderTitle?.setText(value)
        }

    abstract val filterHeaderTitle: TextView?
    abstract val filterHeaderGoBack: View?
    abstract val filterHeaderClear: View?
    abstract val filterFooter: View?
    abstract val filterRecycler: RecyclerView?

    var clearAction: (() -> Unit)? = null
        set(value) {
            field = value
            // A null action hides the clear button. The listener captures the new value, not the
            // field.
            Ui.visible(filterHeaderClear, value != null)
            filterHeaderClear?.setOnClickListener { value?.invoke() }
        }

    /**
     * Returns the adapter with its own type so callers can keep it. Nothing is attached when the
     * recycler view is null.
     */
    fun <T : RecyclerView.Adapter<*>> setupRecycler(adapter: T): T {
        filterRecycler?.let {
            it.layoutManager = LinearLayoutManager(IM.context())
            it.adapter = adapter
        }
        return adapter
    }

    fun dismissAll() = Event.Bus.post(FilteringDialogsDismissEvent::class.java).dismissAll()
    open fun onFilterDialogDismissed(dialog: BaseFilterDialog) {}

    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterHeaderGoBack?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onResume() {
        super.onResume()
        // Listening only between onResume and onPause means paused dialogs ignore keyboard changes
        // and dismissAll.
        Event.Bus.register(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.register(FilteringDialogsDismissEvent::class.java, dismiss)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.unregister(FilteringDialogsDismissEvent::class.java, dismiss)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sends this dialog so listeners can tell which one closed.
        onUi(5) { Event.Bus.post(FilteringDialogsDismissEvent::class.java).onFilterDialogDismissed(this) }
    }

    // Hide the footer while the soft keyboard is open
    override fun softInputSizeChanged(height: Int, oldHeight: Int) {
        // The footer shows only while the keyboard height is under 100 dp, for example 0 when the
        // keyboard is closed.
        filterFooter?.setVisible(height < Screen.dpToPx(100f))
    }

    /**
     * A single instance, so unregister removes exactly what register added.
     */
    private val dismiss = object : FilteringDialogsDismissEvent {
        override fun dismissAll() = dismissAllowingStateLoss()
        override fun onFilterDialogDismissed(dialog: BaseFilterDialog) = this@BaseFilterDialog.onFilterDialogDismissed(dialog)
    }

    fun toSentenceCase(query: String?) = query.toSentenceCase()
}
