// A stand-in for the unserved MPAndroidChart horizontal bar chart: a plain view that holds its data,
// axes and renderers and works out its content area; it draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * This extends a plain View, whereas MPAndroidChart's chart derives from BarChart. Nothing is
 * drawn and touches are not handled, so mTouchEnabled only records the setting.
 */
public class HorizontalBarChart extends View {
    protected static final String LOG_TAG = "MPAndroidChart";

    protected boolean mLogEnabled = false;
    protected float mMinOffset = 15f;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected final YAxisRenderer mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
    protected final YAxisRenderer mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected final Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected BarData mData;
    protected boolean mTouchEnabled = true;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(BarData data) {
        mData = data;
        calculateOffsets();
    }

    public BarData getData() {
        return mData;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    /**
     * The extra offsets are fixed at 0 here, whereas in MPAndroidChart they return what
     * setExtraOffsets set.
     */
    public float getExtraTopOffset() {
        return 0f;
    }

    public float getExtraRightOffset() {
        return 0f;
    }

    public float getExtraBottomOffset() {
        return 0f;
    }

    public float getExtraLeftOffset() {
        return 0f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        calculateOffsets();
    }

    /** Sets the content area inside the chart's offsets; with no legend drawn, only the minimum offset. */
    public void calculateOffsets() {
        // The library also adds room for the axis labels and the extra offsets; here all four
        // sides get the same minimum.
        float minOffset = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(minOffset, minOffset, minOffset, minOffset);
    }

    /** No legend is drawn, so it takes no room. */
    protected void calculateLegendOffsets(RectF offsets) {
        offsets.set(0f, 0f, 0f, 0f);
    }

    /** Nothing is drawn, so there are no value-to-pixel matrices to rebuild. */
    protected void prepareOffsetMatrix() {
    }

    protected void prepareValuePxMatrix() {
    }
}
