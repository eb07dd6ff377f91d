/*
 * Reserves a gap to the right of each item, as wide as the divider drawable's intrinsic width,
 * once an adapter is attached.
 */
package com.mivivik.library.Modules.FairOn.FairPage

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State

class DividerAllItemsDecoration(private val dividerDrawable: Drawable) : ItemDecoration() {
    /**
     * The width is read once, at construction. A drawable with no intrinsic width reports -1,
     * which would become a negative offset.
     */
    private val dividerWidth: Int = dividerDrawable.getIntrinsicWidth()
    private val dividerHeight: Int = dividerDrawable.getIntrinsicHeight()
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: State
    ) {
        // With no adapter attached, outRect is left as passed in, so no gap is added.
        parent.adapter ?: return
        outRect.right = dividerWidth
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: State) {
        parent.adapter ?: return
        for (view in parent.children) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            if (childAdapterPosition == RecyclerView.NO_POSITION) return
        }
    }
}
