/*
 * Adds divider-width gaps on both sides of each item except the last, and paints the divider
 * drawable into the gaps at the left and right edges of every attached child.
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

class DividerItemDecorationLeftRight(private val dividerDrawable: Drawable) : ItemDecoration() {
    private val dividerWidth: Int = dividerDrawable.getIntrinsicWidth()
    private val dividerHeight: Int = dividerDrawable.getIntrinsicHeight()
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: State
    ) {
        val adapter = parent.adapter ?: return
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Children being removed or not yet bound have no adapter position. They keep their
        // default offsets.
        if (childAdapterPosition == RecyclerView.NO_POSITION) return
        // With 5 items, position 4 gets 0 on both sides, while positions 0 to 3 get dividerWidth
        // left and right.
        outRect.right = if (childAdapterPosition == adapter.itemCount - 1) 0 else dividerWidth
        outRect.left = if (childAdapterPosition == adapter.itemCount - 1) 0 else dividerWidth
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: State) {
        parent.adapter ?: return
        val bounds = Rect()
        for (view in parent.children) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            // This returns rather than skipping, so drawing stops at the first child with no
            // adapter position.
            if (childAdapterPosition == RecyclerView.NO_POSITION) return

            val top = parent.paddingTop
            val dx = view.right
            // The right-hand divider starts at the child's right edge and at the parent's top
            // padding. Its bottom is that top plus the drawable height, less the bottom padding.
            bounds.set(dx, top, dx + dividerWidth, top + dividerHeight - parent.paddingBottom)
            dividerDrawable.bounds = bounds
            dividerDrawable.draw(c)

            // The left-hand divider uses the same vertical span and fills the dividerWidth strip
            // ending at the child's left edge.
            bounds.set(
                view.left - dividerWidth, parent.paddingTop,
                view.left, top + dividerHeight - parent.paddingBottom
            )
            dividerDrawable.bounds = bounds
            dividerDrawable.draw(c)
        }
    }
}
