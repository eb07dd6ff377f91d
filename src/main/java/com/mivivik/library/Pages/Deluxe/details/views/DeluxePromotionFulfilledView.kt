/*
 * A panel saying a promotion is fulfilled, shown with a bounce animation and hidden with GONE. Its
 * close button hides it. show and hide are open, so subclasses can override them.
 */
package com.mivivik.library.Pages.Deluxe.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.mivivik.library.R
import com.mivivik.library.databinding.ViewDeluxePromotionFulfilledBinding

open class DeluxePromotionFulfilledView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val bindings = ViewDeluxePromotionFulfilledBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        refresh()
    }

    private fun refresh() = bindings.run {
        // The click goes through hide(), so an overriding subclass's hide runs.
        closeButton.setOnClickListener { hide() }
    }

    fun show(show: Boolean) {
        if (show) {
            show()
        } else {
            hide()
        }
    }

    open fun show() {
        visibility = VISIBLE
        // The bounce restarts on every call, even when the panel is already visible.
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce_animation))
    }

    open fun hide() {
        visibility = GONE
    }
}
