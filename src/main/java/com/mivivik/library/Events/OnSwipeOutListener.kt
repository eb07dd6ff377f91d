/*
 * Single-callback contract, fired by ViewPageSwipeListener when it detects a horizontal swipe.
 */
package com.mivivik.library.Events

interface OnSwipeOutListener {
    fun onSwipe()
}
