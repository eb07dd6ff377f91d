/*
 * Wraps the fulfilled panel in a shadowed layout as viewDeluxe and can hide it three seconds after
 * each show. show and hide share timer, the pending auto-hide task.
 */
package com.mivivik.library.Pages.Deluxe.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.mivivik.library.R
import com.mivivik.library.databinding.ViewDeluxePromotionFulfilledWithShadowBinding
import com.inverce.mod.core.IM

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class DeluxePromotionFulfilledViewWithShadow @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val bindings = ViewDeluxePromotionFulfilledWithShadowBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Each show with auto-hide enabled replaces this task, and hide cancels it.
     */
    var timer : ScheduledFuture<*>? = null
    /**
     * This must be set before show() is called for the delayed hide to be scheduled.
     */
    var hideAfter3seconds = false

    init {
        refresh()
    }

    private fun refresh() = bindings.run {
        viewDeluxe.closeButton.setOnClickListener { hide() }
    }

    fun show(show: Boolean) {
        if (show) {
            show()
        } else {
            hide()
        }
    }

    fun show() {
        visibility = VISIBLE
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce_animation))

        if (hideAfter3seconds) {
            // Cancelling the earlier task makes a repeated show restart the three-second
            // countdown. Passing false lets a task that is already running finish rather than
            // interrupting it.
            timer?.cancel(false)
            // The delay runs on a background executor, and hide is posted back to the UI thread,
            // where views must be changed.
            timer = IM.onBg().schedule({ IM.onUi().execute { hide() } }, 3, TimeUnit.SECONDS)
        }
    }

    fun hide() {
        // This stops a pending timer from hiding the panel after a later show that did not
        // schedule its own timer.
        timer?.cancel(false)
        visibility = GONE
    }

    /**
     * This sets the message shown inside the embedded panel.
     */
    fun setText(text: String) {
        bindings.viewDeluxe.fulfillmentInfoText.text = text
    }
}
