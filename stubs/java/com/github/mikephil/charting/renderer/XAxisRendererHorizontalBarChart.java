// A stand-in for the unserved MPAndroidChart x axis renderer of a horizontal bar chart.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRendererHorizontalBarChart extends XAxisRenderer {
    protected final HorizontalBarChart mChart;

    public XAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, HorizontalBarChart chart) {
        super(viewPortHandler, xAxis, trans);
        mChart = chart;
    }
}
