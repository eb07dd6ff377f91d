package com.mivivik.library.Custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * TextView whose text shrinks, down to MIN_TEXT_SIZE px, until it fits its bounds. The size set in
 * the layout is the largest it uses.
 */
public class AutoResizeTextView extends AppCompatTextView {

    public static final int MIN_TEXT_SIZE = 20;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int max = Math.max(MIN_TEXT_SIZE + 1, (int) getTextSize());
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, MIN_TEXT_SIZE, max, 1, TypedValue.COMPLEX_UNIT_PX);
    }
}
