/*
 * Swipe callback plus a hook that ViewPageSwipeListener forwards each raw touch event to.
 */
package com.mivivik.library.Events

import android.view.MotionEvent
import android.view.View

interface OnSwipeOutListenerWithTouch {
    fun onSwipe()
    fun onTouch(view: View, event: MotionEvent?)
}
