/*
 * Implements all four MotionLayout.TransitionListener callbacks with empty bodies, so a subclass
 * can stand in wherever a listener is needed after overriding just the callbacks it uses.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * A MotionLayout.TransitionListener that does nothing; subclasses override what they need.
 */
open class MotionLayoutTransitionListener : MotionLayout.TransitionListener {
    override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {}
    override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {}
    override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {}
    override fun onTransitionTrigger(p0: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {}
}
