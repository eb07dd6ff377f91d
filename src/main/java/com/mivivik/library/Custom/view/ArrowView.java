/*
 * A TextView that, when its background is a plain color, removes that background and paints the
 * same color itself. The fill is a rectangle ending in a right-pointing triangle, and the text is
 * drawn on top of it. The captured color is the only state. Any other background is left in place
 * and nothing extra is drawn.
 */
package com.mivivik.library.Custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label (e.g. a promotion tape) drawn as an arrow pointing right: a color background becomes an
 * arrow-shaped fill, with the text kept clear of the tip.
 */
public class ArrowView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArrowView(Context context) {
        this(context, null);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable background = getBackground();
        // Color 0 (fully transparent) means no arrow, so a transparent ColorDrawable also draws
        // nothing.
        paint.setColor(0);
        if (background instanceof ColorDrawable) {
            paint.setColor(((ColorDrawable) background).getColor());
            setBackground(null);
            // The extra right padding equals the text size in px, so 14 px text adds 14 px before
            // the tip.
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + (int) getTextSize(), getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paint.getColor() != 0) {
            // The tip is half the height deep, so its edges run at 45°; for a 40 px tall view the
            // slope starts 20 px from the right edge.
            float w = getWidth(), h = getHeight(), tip = h / 2;
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(w - tip, 0);
            path.lineTo(w, h / 2);
            path.lineTo(w - tip, h);
            path.lineTo(0, h);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Called after the fill so the text is painted over it.
        super.onDraw(canvas);
    }
}
