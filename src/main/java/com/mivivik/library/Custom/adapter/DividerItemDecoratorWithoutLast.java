/*
 * Reserves the divider's height below each item in getItemOffsets and paints into that space in
 * onDraw; both use isLast, so the gap and the line always agree.
 */
package com.mivivik.library.Custom.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the drawable as a line under every item except the last one of the adapter.
 */
public class DividerItemDecoratorWithoutLast extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DividerItemDecoratorWithoutLast(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The line spans the list's width inside its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin, inside the gap that getItemOffsets
            // left.
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The gap equals the drawable's intrinsic height, and is 0 for the last item.
        outRect.set(0, 0, 0, isLast(view, parent, state) ? 0 : divider.getIntrinsicHeight());
    }

    private static boolean isLast(View child, RecyclerView parent, RecyclerView.State state) {
        // Compares against the adapter's item count, not the visible children: with 10 items only
        // position 9 counts as last, whichever children are on screen.
        return parent.getChildAdapterPosition(child) == state.getItemCount() - 1;
    }
}
