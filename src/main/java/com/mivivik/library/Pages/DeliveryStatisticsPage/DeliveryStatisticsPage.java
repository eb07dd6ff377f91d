/*
 * Shows delivery statistics in two panels, promptness (date) and completeness, each with three
 * percentage circles and a horizontal bar chart. onCreateView binds both panels once, and after
 * that a tab change only switches which panel is visible. For ECM users each circle is the average
 * of stored indicator rows for the current contractor in one of the last three months. For other
 * users the circles show the 15, 30 and 90 day values from the contractor's in-memory
 * DeliveryStatistics. The chart reads one of four stored sources, keeps the newest 3 (ECM) or 12
 * rows, and labels each bar with its month and year.
 */
package com.mivivik.library.Pages.DeliveryStatisticsPage;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Collectors;
import com.annimon.stream.OptionalDouble;
import com.annimon.stream.Stream;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.in_memory.DeliveryStatistics;
import com.mivivik.library.DataSources.models.in_memory.StatisticsDetails;
import com.mivivik.library.DataSources.models.stored.IndicatorCompleteness;
import com.mivivik.library.DataSources.models.stored.IndicatorCompleteness_Table;
import com.mivivik.library.DataSources.models.stored.IndicatorDate;
import com.mivivik.library.DataSources.models.stored.IndicatorDate_Table;
import com.mivivik.library.DataSources.models.stored.StatisticsCompletness;
import com.mivivik.library.DataSources.models.stored.StatisticsDate;
import com.mivivik.library.DataSources.utils.StatisticSource;
import com.mivivik.library.Modules.Reports.custom_views.PercentageCircle;
import com.mivivik.library.Modules.TabView.view.DefaultTab;
import com.mivivik.library.Modules.TabView.view.DefaultTabView;
import com.mivivik.library.Modules.TabView.view.OnTabChanged;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DeliveryStatisticsPage extends BasePageFragment implements OnTabChanged {
    /**
     * Index 0 selects the date panel; onTabChanged treats every other position as completeness.
     */
    public static int PROMPTNESS_TAB = 0; //aka date
    public static int COMPLETENESS_TAB = 1;
    private static final String SELECTED_TAB = "selectedTab";
    private View mView;
    private DefaultTabView defaultTabView;
    private View rootDate;
    private View rootCompleteness;
    /**
     * Defaults to promptness and is replaced in onCreate by the value stored in the fragment
     * arguments.
     */
    private int selectedTab = PROMPTNESS_TAB;

    public static DeliveryStatisticsPage newInstance() {
        return newInstance(PROMPTNESS_TAB);
    }

    /**
     * Stores the tab index in the arguments under SELECTED_TAB, where onCreate reads it back.
     */
    public static DeliveryStatisticsPage newInstance(int tab) {
        DeliveryStatisticsPage f = new DeliveryStatisticsPage();
        f.addArgumentInt(SELECTED_TAB, tab);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedTab = getArgumentInt(SELECTED_TAB, PROMPTNESS_TAB);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.page_delivery_statistics, container, false);

        defaultTabView = mView.findViewById(R.id.tab_list);
        rootDate = mView.findViewById(R.id.stat_date_root);
        rootCompleteness = mView.findViewById(R.id.stat_completeness_root);
        defaultTabView.setTabs(R.array.tab_statistic);
        defaultTabView.setOnTabChangedListener(this);

        // Both panels are queried and filled up front, so switching tabs later only changes
        // visibility and runs no queries.
        bindData(BindViewHolder.createFromView(rootDate), true, User.getInstance().isEcm());
        bindData(BindViewHolder.createFromView(rootCompleteness), false, User.getInstance().isEcm());

        defaultTabView.setSelected(selectedTab);
        // Called directly so that panel visibility matches selectedTab from the start, whatever
        // setSelected does with the listener.
        onTabChanged(selectedTab, null, true);

        return mView;
    }

    @Override
    public void onTabChanged(int position, DefaultTab from, boolean isUser) {
        boolean b = position == PROMPTNESS_TAB;
        UI.visible(rootDate, b);
        UI.visible(rootCompleteness, !b);
    }

    /**
     * Fills the circles and chart of one panel. autoGenerate stays true only for a non-ECM user
     * whose statistics exist but lack the requested details; those circles are then zeroed. When
     * no statistics match the contractor, the circles are left untouched.
     */
    private void bindData(BindViewHolder holder, boolean isDate, boolean isEcm) {
        PercentageCircle percentageCircle0 = holder.findT(R.id.stat_circle_1);
        PercentageCircle percentageCircle1 = holder.findT(R.id.stat_circle_2);
        PercentageCircle percentageCircle2 = holder.findT(R.id.stat_circle_3);
        MyHorizontalBarChart barChart = holder.findT(R.id.bar_chart);

        boolean autoGenerate = true;

        if (isEcm) {

            if (isDate) {
                // Circles run from oldest to newest: circle 1 is two months ago and circle 3 is
                // the current month.
                setPercentageDate(percentageCircle0, getMonthYearString(2));
                setPercentageDate(percentageCircle1, getMonthYearString(1));
                setPercentageDate(percentageCircle2, getMonthYearString(0));
            } else {
                setPercentage(percentageCircle0, getMonthYearString(2));
                setPercentage(percentageCircle1, getMonthYearString(1));
                setPercentage(percentageCircle2, getMonthYearString(0));
            }
            autoGenerate = false;
        } else {
            // Picks the statistics entry whose contractor id equals the current contractor,
            // skipping null entries; no match gives null.
            DeliveryStatistics stats = DataSource.DELIVERY_STATISTICS.whereSingle(ds -> ds != null && DataSource.CONTRACTOR.get().equals(ds.getContractorId())).orElse(null);
            StatisticsDetails details = null;
            if (stats != null) {
                if (isDate)
                    details = stats.getStatisticsDetails();
                else
                    details = stats.getCompleteness();

                if (details != null) {
                    percentageCircle0.setPercentage(details.getStatistics15days());
                    percentageCircle1.setPercentage(details.getStatistics30days());
                    percentageCircle2.setPercentage(details.getStatistics90days());
                    autoGenerate = false;
                }
            } else {
                // No statistics for this contractor: the circles keep whatever the layout gave
                // them, and only the chart is set up.
                autoGenerate = false;
            }
        }

        if (autoGenerate) {
            float percents = 0f;
            percentageCircle0.setPercentage(percents);
            percentageCircle1.setPercentage(percents);
            percentageCircle2.setPercentage(percents);
        }

        setupBarGraph(barChart, isDate, isEcm);
    }

    /**
     * Returns the month that lies monthsAgo months before now, in the yyyy_MM form compared
     * against the rRRRMM column. Calendar.add rolls back across years, so in February a value of 2
     * gives December of the previous year.
     */
    private String getMonthYearString(int monthsAgo) {
        Calendar now = Calendar.getInstance();

        SimpleDateFormat dfMonthOnly = new SimpleDateFormat("yyyy_MM", Locale.getDefault());
        now.add(Calendar.MONTH, 0 - monthsAgo);
        return dfMonthOnly.format(now.getTime());
    }

    /**
     * Averages getkD over the completeness rows for this month and the current contractor. With no
     * rows the average is absent and the circle shows 0. The period text is built from the same
     * yyyy_MM string.
     */
    private void setPercentage(PercentageCircle circle, String yearMonth) {
        if (circle == null)
            return;
        OptionalDouble average = Stream.of(SQLite.select().from(IndicatorCompleteness.class).where(IndicatorCompleteness_Table.rRRRMM.eq(yearMonth)).and(IndicatorCompleteness_Table.contractorId.eq(DataSource.CONTRACTOR.get())).queryList()).mapToDouble(IndicatorCompleteness::getkD)
                .average();

        float percents = 0f;

        if (average.isPresent()) {
            percents = (float) average.getAsDouble();
        }
        circle.setPercentage(percents);
        circle.setPeriodText(Tools.getPolishMonth(yearMonth, "yyyy_MM"));
    }

    /**
     * Same as setPercentage, but it averages getPercentage over the IndicatorDate rows.
     */
    private void setPercentageDate(PercentageCircle circle, String yearMonth) {
        if (circle == null)
            return;
        OptionalDouble average = Stream.of(SQLite.select().from(IndicatorDate.class).where(IndicatorDate_Table.rRRRMM.eq(yearMonth)).and(IndicatorDate_Table.contractorId.eq(DataSource.CONTRACTOR.get())).queryList()).mapToDouble(IndicatorDate::getPercentage)
                .average();

        float percents = 0f;

        if (average.isPresent()) {
            percents = (float) average.getAsDouble();
        }
        circle.setPercentage(percents);
        circle.setPeriodText(Tools.getPolishMonth(yearMonth, "yyyy_MM"));
    }

    private void setupBarGraph(HorizontalBarChart barChart, boolean isDate, boolean isEcm) {
        drawChart(barChart, isDate, isEcm);
    }

    private void drawChart(HorizontalBarChart chart, boolean isDate, boolean isEcm) {
        // Month names are indexed by each row's getMonthInt (minus an offset) in
        // prepareLabelForDeliveryStatsGraph.
        List<String> stringMonths = Arrays.asList(getResources().getStringArray(R.array.full_months));
        Class<? extends StatisticSource> clazz;
        if (isEcm) {
            if (isDate) clazz = IndicatorDate.class;
            else clazz = IndicatorCompleteness.class;
        } else {
            if (isDate) clazz = StatisticsDate.class;
            else clazz = StatisticsCompletness.class;
        }

        // ECM rows keep their contractor, so the chart takes only the current contractor's, as the
        // circles do.
        From<? extends StatisticSource> from = SQLite.select().from(clazz);
        // Only ECM queries filter by contractor; non-ECM sources are read in full.
        BaseModelQueriable<? extends StatisticSource> query = isEcm ? from.where((isDate ? IndicatorDate_Table.contractorId : IndicatorCompleteness_Table.contractorId).eq(DataSource.CONTRACTOR.get())) : from;
        List<? extends StatisticSource> entries = prepareListForChart(query);
        // The chart is hidden when no rows are found, but it is still configured below.
        UI.visible(chart, !entries.isEmpty());

        // Non-ECM completeness rows shift getMonthInt down by one before indexing full_months; the
        // other sources index with it directly. LinkedHashMap keeps the entry order, so bar i
        // lines up with label i. A month with several rows keeps the first row's bar.
        Map<String, Float> labelsMap = Stream.of(entries)
                .map(a -> new Pair<>(prepareLabelForDeliveryStatsGraph(stringMonths, a, (!isDate && !isEcm) ? 1 : 0), a.getPercentile())).distinct()
                .collect(Collectors.toMap(item -> item.first, item -> item.second, (first, next) -> first, () -> new LinkedHashMap<String, Float>()));
        // Values and keys come from the same LinkedHashMap, so dataList.get(i) is the bar for
        // label xAxisValues.get(i).
        final List<Float> dataList = new ArrayList<>(labelsMap.values());
        final List<String> xAxisValues = new ArrayList<>(labelsMap.keySet());
        List<BarEntry> barEntries = createBarEntriesList(dataList);
        prepareBarChart(chart, barEntries, xAxisValues);
    }

    /**
     * Sorts the rows by date ascending and keeps the newest listLimit of them. For example, 15
     * non-ECM rows give subList(3, 15), which is the last 12. ECM lists are then reversed so the
     * newest row comes first. The limit is chosen from User.isEcm rather than from a parameter.
     */
    private <T extends StatisticSource> List<T> prepareListForChart(BaseModelQueriable<T> from) {
        List<T> list = from.queryList();
        Collections.sort(list, (thisValue, anotherValue) -> thisValue.getDate().compareTo(anotherValue.getDate()));
        final int listLimit;

        if (User.getInstance().isEcm())
            listLimit = 3;
        else
            listLimit = 12;

        if (list.size() > listLimit) {
            list = list.subList(Math.max(list.size() - listLimit, 0), list.size());
        }

        if (User.getInstance().isEcm())
            Collections.sort(list, (right, left) -> left.getDate().compareTo(right.getDate()));

        return list;
    }

    /**
     * Builds a label "month\nyear". For example, getMonthInt 3 with offset 1 reads
     * stringMonths.get(2). An index outside the array throws; the exception is logged and the
     * label is the year alone.
     */
    public String prepareLabelForDeliveryStatsGraph(List<String> stringMonths, StatisticSource data, int offset) {
        String beginLabel = "";
        try {
            beginLabel = beginLabel.concat(stringMonths.get(data.getMonthInt() - offset))
                    .concat("\n");
        } catch (Exception ex) {
            Log.ex(ex);
        }
        return beginLabel.concat(data.getYear());
    }

    /**
     * The bar's x position is its list index, which the axis formatters use to look up labels.
     */
    public static List<BarEntry> createBarEntriesList(List<Float> data) {
        List<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            barEntries.add(new BarEntry(i, data.get(i)));
        }
        return barEntries;
    }

    public static void prepareBarChart(HorizontalBarChart chart, List<BarEntry> entries, final List<String> xAxisValues) {
        BarDataSet dataSet = new BarDataSet(entries, null);
        // Colors are taken from the data set's own entries, so this must come after the data set
        // is built from them.
        dataSet.setColors(setThreeColors(dataSet));
        dataSet.setDrawValues(false);
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarData lineData = new BarData(dataSet);

        lineData.setBarWidth(0.5f);

        chart.setData(lineData);
        chart.setTouchEnabled(false);

        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawAxisLine(false);

        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setDrawLabels(false);

        chart.getLegend().setEnabled(false);
        chart.setDescription(null);

        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setDrawGridLines(false);

        chart.getXAxis().setXOffset(7f);
        // The left axis spans 0 to 100, and its formatter blanks every label whose integer value
        // is not a multiple of 20. For example, 40 is shown and 50 is blank.
        chart.getAxisLeft().setLabelCount(10);
        chart.getXAxis().setLabelCount(xAxisValues.size());

        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setAxisMaximum(100f);

        chart.getAxisLeft().setValueFormatter((value, axis) -> {
            final int v = (int) value;
            if (v % 20 == 0) {
                return String.valueOf(chartValueFormatter(v));
            }
            return "";
        });

        // Formatter for the second label side: it prints the bar's value rounded and capped at
        // 100, so 96.6 gives "97" and 104 gives "100". Indexes past the last bar give an empty
        // string.
        IAxisValueFormatter top = (value, axis) -> {
            final int index = (int) value;
            if (entries.size() > index) {
                return String.valueOf(Math.min(Math.round(entries.get(index).getY()), 100));
            }

            return "";
        };

        // Labels on both sides need room on both edges, which
        // MyHorizontalBarChart.calculateOffsets reserves for BOTH_SIDED.
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        chart.getXAxis().setDrawLabels(true);
        // The custom renderer is handed the top formatter, and the axis's own formatter below
        // supplies the month labels.
        MyXAxisRenderer xAxisRenderer = new MyXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT), chart);
        xAxisRenderer.setTop(top);

        chart.setXAxisRenderer(xAxisRenderer);
        IAxisValueFormatter formatter = (value, axis) -> {
            final int index = (int) value;
            if (xAxisValues.size() > index) {
                return xAxisValues.get(index);
            }

            return "";
        };
        chart.getXAxis().setValueFormatter(formatter);

        chart.getXAxis().setTextColor(IM.resources().getColor(R.color.ek_text_color));
        chart.getAxisLeft().setTextColor(IM.resources().getColor(R.color.ek_text_color));
    }

    /**
     * One color per bar, picked from the value truncated to an int: 95 and above gets the base
     * color, 90 to 94 the light color, and anything lower red. For example, 94.9 truncates to 94
     * and gets the light color.
     */
    private static List<Integer> setThreeColors(BarDataSet dataSet) {
        List<Integer> colors = new ArrayList<>();
        Integer colorAccepted95 = IM.resources().getColor(R.color.ek_base_color);
        Integer colorAccepted90 = IM.resources().getColor(R.color.ek_special_light);
        Integer colorAccpeted = IM.resources().getColor(R.color.ek_red);
        for (final BarEntry entry : dataSet.getValues()) {
            final int y = (int) entry.getY();
            if (y >= 95) {
                colors.add(colorAccepted95);
            } else if (y < 95 && y >= 90) {
                colors.add(colorAccepted90);
            } else {
                colors.add(colorAccpeted);
            }
        }
        return colors;
    }

    /**
     * Formats with the default locale's number format with no forced fraction digits, so 40f gives
     * "40".
     */
    public static String chartValueFormatter(float value) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(0);
        return numberFormat.format(value);
    }
}
