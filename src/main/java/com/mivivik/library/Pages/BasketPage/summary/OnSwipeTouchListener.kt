/*
 * Passes every touch event of the view to a GestureDetector. The detector's fling callback decides
 * whether the gesture counts as a downward swipe and, if so, calls onSwipeDown. The base
 * onSwipeDown does nothing, so subclasses override it to act.
 */
package com.mivivik.library.Pages.BasketPage.summary

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * A touch listener that reports a downward fling through [onSwipeDown].
 */
open class OnSwipeTouchListener(context: Context?) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down makes onTouch return true for ACTION_DOWN, so the view keeps
        // receiving the rest of the gesture and the fling can be detected.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A fling without its start event is ignored.
            val start = e1 ?: return false
            val diffY = e2.y - start.y
            // For example, 150 px down and 40 px sideways at 300 px/s counts. 80 px down fails the
            // 100 px threshold, and 150 down with 200 sideways fails because the move is mostly
            // horizontal.
            if (diffY > SWIPE_THRESHOLD && abs(diffY) > abs(e2.x - start.x) && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                onSwipeDown()
                return true
            }
            return false
        }
    })

    /**
     * The event is consumed only when the detector handled it.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeDown() {}

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
