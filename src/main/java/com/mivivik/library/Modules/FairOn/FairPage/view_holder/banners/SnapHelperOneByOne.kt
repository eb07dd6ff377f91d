/*
 * Picks the snap target from the first visible item instead of LinearSnapHelper's own choice: a
 * positive horizontal velocity advances one item, anything else snaps back.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.banners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps like LinearSnapHelper, but a fling moves at most one item from the first visible one.
 */
class SnapHelperOneByOne : LinearSnapHelper() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return RecyclerView.NO_POSITION
        val current = linearLayoutManager.findFirstVisibleItemPosition()
        if (current == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION
        // e.g. with item 2 first visible, a velocity of 500 gives 3, while -500 or 0 gives 2.
        val target = if (velocityX > 0) current + 1 else current
        return target.coerceIn(0, layoutManager.itemCount - 1)
    }
}
