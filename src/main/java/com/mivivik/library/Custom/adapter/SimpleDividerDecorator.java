/*
 * Divider decoration that, in onDraw, paints a drawable band under each visible RecyclerView child
 * across the padded width. The last visible child can optionally be skipped.
 */
package com.mivivik.library.Custom.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerDecorator extends DividerItemDecoration {

    private boolean drawLastDivider = true;
    private Drawable drawable;

    public SimpleDividerDecorator(Context context, int drawable, int orientation) {
        super(context, orientation);
        // The superclass copy of the drawable drives the item offsets; a separately loaded copy is
        // the one painted in onDraw.
        setDrawable(ActivityCompat.getDrawable(context, drawable));
        this.drawable = ResourcesCompat.getDrawable(context.getResources(), drawable, null);

    }

    public SimpleDividerDecorator(Context context, int drawable) {
        this(context, drawable, DividerItemDecoration.VERTICAL);
        this.drawable = ResourcesCompat.getDrawable(context.getResources(), drawable, null);

    }

    public SimpleDividerDecorator setDrawLastDivider(boolean drawLastDivider) {
        this.drawLastDivider = drawLastDivider;
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // With drawLastDivider false the last visible child is skipped, e.g. 5 children draw bands
        // under indices 0 to 3; this is the last on screen, not the last adapter item.
        final int lastIndex = parent.getChildCount() - 1 - (drawLastDivider ? 0 : 1);
        for (int i = 0; i <= lastIndex; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The band starts just past the child's bottom margin and is the drawable's intrinsic
            // height tall.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + drawable.getIntrinsicHeight();
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(c);
        }
    }
}
