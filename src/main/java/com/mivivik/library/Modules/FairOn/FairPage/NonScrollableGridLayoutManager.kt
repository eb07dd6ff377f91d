/*
 * A grid layout manager that turns off vertical scrolling and sets each child's width to half of
 * the manager's width.
 */
package com.mivivik.library.Modules.FairOn.FairPage

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NonScrollableGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // Rewrites the width on every check and always accepts the params. A 1080px manager gives
        // 540px items, whatever the spanCount.
        lp.width = width / MAX_COLUMNS_NUMBER
        return true
    }

    override fun canScrollVertically() = false

    companion object {
        const val MAX_COLUMNS_NUMBER = 2
    }
}
