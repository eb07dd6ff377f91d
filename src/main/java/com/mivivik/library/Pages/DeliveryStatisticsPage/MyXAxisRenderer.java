package com.mivivik.library.Pages.DeliveryStatisticsPage;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * X axis renderer for BOTH_SIDED labels: the axis formatter gives the labels of one side and top
 * gives those of the other.
 */
public class MyXAxisRenderer extends XAxisRendererHorizontalBarChart {
    private IAxisValueFormatter top;

    public MyXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, HorizontalBarChart chart) {
        super(viewPortHandler, xAxis, trans, chart);
    }

    public void setTop(IAxisValueFormatter top) {
        this.top = top;
    }

    public IAxisValueFormatter getTop() {
        return top;
    }
}
