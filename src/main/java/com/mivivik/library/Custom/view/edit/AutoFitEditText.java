/*
 * Scales the text size down in proportion so the current text fits the available width, never
 * going below minTextSize. maxTextSize follows each outside setTextSize call. adjustTextSize
 * applies its result through super with the adjusting flag set, so that result is not taken as a
 * new maximum. The size is recalculated when the text, the width or the minimum changes, and on
 * outside size changes.
 */
package com.mivivik.library.Custom.view.edit;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose text shrinks to fit getMaxAutoSizeWidth() on one line, between minTextSize and
 * the size last set (both in px).
 */
public class AutoFitEditText extends AppCompatEditText {
    private float maxTextSize;
    private float minTextSize;
    private boolean adjusting;

    public AutoFitEditText(Context context) {
        this(context, null);
    }

    public AutoFitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr != 0 ? defStyleAttr : androidx.appcompat.R.attr.editTextStyle);
        maxTextSize = getTextSize();
        // The default minimum is half the styled size; 16 px text may shrink to 8 px.
        minTextSize = maxTextSize / 2;
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        adjustTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Only sizes set outside adjustTextSize become the new maximum.
        if (!adjusting) {
            maxTextSize = getTextSize();
            adjustTextSize();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjustTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A change in height alone does not alter the available width, so it is skipped.
        if (w != oldw) adjustTextSize();
    }

    /**
     * The width the text has to fit in: the view's width inside its padding.
     */
    public int getMaxAutoSizeWidth() {
        return getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
    }

    public void adjustTextSize() {
        int width = getMaxAutoSizeWidth();
        // Also false while the constructor of TextView is still running.
        if (maxTextSize <= 0 || width <= 0) return;

        // A copy of the paint is measured so the view's own paint keeps its current size.
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(maxTextSize);
        float needed = paint.measureText(getText() != null ? getText().toString() : "");
        // Example: max 40 px, width 300 and text measuring 400 px at 40 px gives 40 * 300 / 400 =
        // 30 px. Text measuring 1000 px gives 12 px, raised to minTextSize if that is larger.
        float size = needed > width ? Math.max(minTextSize, maxTextSize * width / needed) : maxTextSize;
        // Skipping an unchanged size avoids a needless relayout.
        if (size != getTextSize()) {
            adjusting = true;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            adjusting = false;
        }
    }
}
