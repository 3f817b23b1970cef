/*
 * Wraps an MPAndroidChart BarChart. The constructor caches the three axes and applies a fixed
 * white, borderless style with a zero-based left axis and a hidden right axis. showBarChart then
 * turns a list of floats into one blue data set. Its x labels come from the inner formatter, which
 * maps each axis value onto two fixed captions by modulo.
 */
package com.torvotra.gwt3.apply.attendance.statistic.View;

import android.graphics.Color;
import android.util.Log;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/*柱状图
 * <p>
 */

public class BarChartManager {
    private BarChart mBarChart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;

    /**
     * The axes are cached before initBarChart runs, because both the styling and showBarChart
     * write to them directly.
     */
    public BarChartManager(BarChart barChart) {
        mBarChart = barChart;
        leftAxis = mBarChart.getAxisLeft();
        rightAxis = mBarChart.getAxisRight();
        xAxis = mBarChart.getXAxis();
        initBarChart();
    }

    private void initBarChart() {
        //设置背景颜色
        mBarChart.setBackgroundColor(Color.WHITE);
        //设置是否显示表格颜色
        mBarChart.setDrawGridBackground(false);
        //设置是否显示柱状阴影
        mBarChart.setDrawBarShadow(false);
        mBarChart.setHighlightFullBarEnabled(false);
        //设置是否显示表格边框
        mBarChart.setDrawBorders(false);
        //设置动画效果
        mBarChart.animateY(3000);
        mBarChart.animateY(3000);
        mBarChart.getDescription().setText("");
        /***图例设置***/
        Legend legend = mBarChart.getLegend();
        // 设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextSize(11f);
        //显示位置 左下方
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        // 是否绘制在图表里面
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        /***XY轴的设置***/
        //X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps the x axis to whole steps, matching the integer x positions given to
        // the bars.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(true);
        leftAxis.setDrawGridLines(true);
        // The left axis draws dashed grid lines with dash length 6 and gap 3, and it is the only
        // axis showing values.
        leftAxis.enableGridDashedLine(6f, 3f, 0f);
        leftAxis.setAxisLineWidth(1);
        leftAxis.setEnabled(true);
        leftAxis.setGridColor(0xACB3E5FC);
        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(false);
        //保证Y轴从0开始，不然会上移一点
        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMinimum(0f);
        mBarChart.setDoubleTapToZoomEnabled(false);
    }

    /**
     * 展示柱状图
     *
     * @param yAxisValues
     */
    public void showBarChart(List<Float> yAxisValues) {
        // Bars are placed at x = 1, 2, … instead of from 0. For example, values [20, 18] become
        // entries (1, 20) and (2, 18). An empty list gives a data set with no bars.
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < yAxisValues.size(); i++) {
            entries.add(new BarEntry(i + 1, yAxisValues.get(i)));
        }
        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColor(Color.parseColor("#39aaf2"));
        barDataSet.setValueTextSize(9f);
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData data = new BarData(dataSets);
        // The width is in x-axis units, so each bar covers a fifth of the 1-unit step between
        // neighbours.
        data.setBarWidth(0.2f);
        // The label count is forced to one more than the number of bars, so two values give
        // exactly three labels.
        xAxis.setLabelCount(yAxisValues.size() + 1, true);
        xAxis.setDrawLabels(true);
        List<String> days = new ArrayList<>();
        // These captions do not depend on yAxisValues, and the formatter cycles through them for
        // any label count.
        days.add("应排班（天）");
        days.add("已排班（天）");
        IAxisValueFormatter xAxisFormatter = new XAxisValueFormatter(days);
        xAxis.setValueFormatter(xAxisFormatter);
        mBarChart.setData(data);
    }

    /**
     * 底部的X轴标签
     */
    public class XAxisValueFormatter implements IAxisValueFormatter {
        private List<String> labels;

        public XAxisValueFormatter(List<String> list) {
            labels = list;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            Log.d("================", "value:" + value + ";size:" + labels.size());
            // The value is truncated and then taken modulo the list size. With two captions, 1
            // maps to index 1, 2 to index 0 and 3 back to 1. The list must not be empty, because %
            // 0 throws ArithmeticException.
            return labels.get((int) value % labels.size()); // 注意这里，坐标是从1开始的，所以需要取余，不然值是越界的
        }
    }
}
