/*
 * Horizontal bar chart whose calculateOffsets works out the margins around the plotting area. It
 * adds the legend offsets, then the height of the y-axis labels at the top and bottom, then the
 * x-label width at the sides, and then the extra offsets. Each side is clamped to the minimum
 * offset before the viewport is restrained and the transform matrices are rebuilt. For BOTH_SIDED
 * x-labels, the full label width is reserved on the left and only a 2.5th of it on the right.
 */
package com.mivivik.library.Pages.DeliveryStatisticsPage;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Utils;
import com.inverce.mod.core.Log;

public class MyHorizontalBarChart extends HorizontalBarChart {
    
    /**
     * Reused on every offset calculation to receive the legend offsets.
     */
    private RectF mOffsetsBuffer = new RectF();

    public MyHorizontalBarChart(Context context) {
        super(context);
    }

    public MyHorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public void calculateOffsets() {

        float offsetLeft = 0f, offsetRight = 0f, offsetTop = 0f, offsetBottom = 0f;

        calculateLegendOffsets(mOffsetsBuffer);

        offsetLeft += mOffsetsBuffer.left;
        offsetTop += mOffsetsBuffer.top;
        offsetRight += mOffsetsBuffer.right;
        offsetBottom += mOffsetsBuffer.bottom;

        // offsets for y-labels
        if (mAxisLeft.needsOffset()) {
            // In a horizontal chart the left value axis runs along the top, so its label height
            // adds to the top offset, and the right axis's adds to the bottom.
            offsetTop += mAxisLeft.getRequiredHeightSpace(mAxisRendererLeft.getPaintAxisLabels());
        }

        if (mAxisRight.needsOffset()) {
            offsetBottom += mAxisRight.getRequiredHeightSpace(mAxisRendererRight.getPaintAxisLabels());
        }

        float xLabelWidth = mXAxis.mLabelRotatedWidth;

        if (mXAxis.isEnabled()) {

            // offsets for x-labels
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                offsetLeft += xLabelWidth;
            } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                offsetRight += xLabelWidth;
            } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                offsetLeft += xLabelWidth;

                // For example, a rotated label width of 50 px reserves 50 on the left and 20 on
                // the right.
                offsetRight += (xLabelWidth/2.5);
            }
        }

        offsetTop += getExtraTopOffset();
        offsetRight += getExtraRightOffset();
        offsetBottom += getExtraBottomOffset();
        offsetLeft += getExtraLeftOffset();

        // mMinOffset is in dp; after conversion to pixels it is the smallest margin any side may
        // get.
        float minOffset = Utils.convertDpToPixel(mMinOffset);

        mViewPortHandler.restrainViewPort(
                Math.max(minOffset, offsetLeft),
                Math.max(minOffset, offsetTop),
                Math.max(minOffset, offsetRight),
                Math.max(minOffset, offsetBottom));

        if (mLogEnabled) {
            Log.i(LOG_TAG, "offsetLeft: " + offsetLeft + ", offsetTop: " + offsetTop + ", offsetRight: " + offsetRight + ", offsetBottom: " + offsetBottom);
            Log.i(LOG_TAG, "Content: " + mViewPortHandler.getContentRect().toString());
        }

        // The offset and value-to-pixel matrices depend on the content rectangle, so they must be
        // rebuilt after the viewport changes, or bars are drawn against the old bounds.
        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

}
