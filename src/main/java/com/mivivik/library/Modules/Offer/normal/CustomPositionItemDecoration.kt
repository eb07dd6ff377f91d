package com.mivivik.library.Modules.Offer.normal

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class CustomPositionItemDecoration(
    private val dividerDrawable: Drawable,
    positionsWithoutDivers: List<Int>
) : RecyclerView.ItemDecoration() {

    private var positionWithoutDivider: List<Int> = listOf()

    /**
     * Example: [0, 5] becomes [0, 4, 5]; max stops position 0 from adding -1.
     */
    init {
        // The item before each given position also gets no divider
        positionWithoutDivider = positionsWithoutDivers
            .map { listOf(max(0, it - 1), max(0, it)) }.flatten().distinct()
    }

    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        s: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Listed rows still get a fixed 2 px gap; other rows reserve the divider's intrinsic
        // height.
        rect.bottom =
            if (positionWithoutDivider.contains(position)) 2 else dividerDrawable.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (view in parent.children) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            if (positionWithoutDivider.contains(position)) continue
            val bottomLayoutParams = (view.layoutParams as? RecyclerView.LayoutParams)

            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            // The divider starts below the bottom margin, inside the space reserved by
            // getItemOffsets.
            val top = view.bottom + (bottomLayoutParams?.bottomMargin ?: 0)
            val bottom = top + dividerDrawable.intrinsicHeight
            dividerDrawable.bounds = Rect(left, top, right, bottom)
            dividerDrawable.draw(canvas)
        }
    }

}
