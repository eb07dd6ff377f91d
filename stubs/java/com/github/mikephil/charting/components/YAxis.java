// A stand-in for the unserved MPAndroidChart y axis.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled();
    }

    /** The height one line of labels takes in the given paint, with the offset above and below. */
    public float getRequiredHeightSpace(Paint paint) {
        paint.setTextSize(mTextSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent + mYOffset * 2f;
    }
}
