/*
 * Touch listener that detects a horizontal swipe between finger down and finger up and notifies
 * whichever swipe listener it was built with. It records the down position, compares it with the
 * up position, and passes each event on to the touch-aware listener when one is set.
 */
package com.mivivik.library.Events

import android.view.MotionEvent
import android.view.View

class ViewPageSwipeListener : View.OnTouchListener {

    var onSwipeListener: OnSwipeOutListener? = null
    var onSwipeOutListenerWithTouch: OnSwipeOutListenerWithTouch?=null

    /**
     * Each constructor sets only one listener; the other stays null until it is assigned through
     * its public property.
     */
    constructor(onSwipeListener: OnSwipeOutListener) {
        this.onSwipeListener = onSwipeListener
    }

    constructor(onSwipeOutListenerWithTouch: OnSwipeOutListenerWithTouch) {
        this.onSwipeOutListenerWithTouch = onSwipeOutListenerWithTouch
    }

    // x position where the current touch started
    private var x1: Float = 0.toFloat()

    /**
     * Swipe threshold in MotionEvent x units: down at 100 and up at 300 gives 200 and fires, while
     * up at 220 gives 120 and does not.
     */
    private val MIN_HORIZONTAL_DISTANCE = 150

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                x1 = event.x; true
            }
            MotionEvent.ACTION_UP -> {

                val x2 = event.x

                val deltaX = x2 - x1

                // abs makes left and right swipes both count, and the strict comparison means a
                // move of exactly 150 does not fire.
                if (Math.abs(deltaX) > MIN_HORIZONTAL_DISTANCE) {
                    onSwipeListener?.onSwipe()
                    onSwipeOutListenerWithTouch?.onSwipe()
                }
                true
            }
            else -> false
        }

        // Each event is forwarded after the swipe check, and the method returns false on every
        // path, leaving the event unconsumed.
        onSwipeOutListenerWithTouch?.onTouch(view,event)?:return false
        return false
    }
}
