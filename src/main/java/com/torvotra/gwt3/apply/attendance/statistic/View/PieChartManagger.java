/*
 * Wraps an MPAndroidChart PieChart. The constructor applies a base style with no hole, no centre
 * text, no entry labels and a vertical legend at the right. showRingPieChart later turns on a
 * hole, drawing the given entries as a ring in caller-supplied colours. Values are set up as
 * percentages but not drawn, so the user sees the slices and the legend.
 */
package com.torvotra.gwt3.apply.attendance.statistic.View;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

public class PieChartManagger {
    /**
     * Public, so outside code can reach the chart directly. Both methods act on this one instance.
     */
    public PieChart pieChart;
    public PieChartManagger(PieChart pieChart){
        this.pieChart = pieChart;
        initPieChart();
    }

    private void initPieChart() {
        pieChart.setDrawHoleEnabled(false); //是否绘制饼图中间的圆
        pieChart.setHoleRadius(20);     //饼图中间的圆的半径大小

        pieChart.setTransparentCircleRadius(40f);

        pieChart.setTransparentCircleColor(Color.BLUE);
        pieChart.setTransparentCircleAlpha(125);

        // Centre text is switched off, so the text, colour, size and typeface set below stay
        // invisible unless it is turned back on.
        pieChart.setDrawCenterText(false);
        pieChart.setCenterText("民族");
        pieChart.setCenterTextColor(Color.parseColor("#a1a1a1"));

        pieChart.setCenterTextSizePixels(36);
        pieChart.setCenterTextRadiusPercent(1.f);

        pieChart.setCenterTextTypeface(Typeface.DEFAULT);
        pieChart.setCenterTextOffset(0,0);
        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);

        // Percent mode converts each entry to its share of the total. For example, entries 30 and
        // 10 become 75% and 25%.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        // Entry labels are off, so the red bold label styling below only matters if they are
        // re-enabled.
        pieChart.setDrawEntryLabels(false);
        pieChart.setEntryLabelColor(Color.RED);
        pieChart.setEntryLabelTextSize(14f);
        pieChart.setEntryLabelTypeface(Typeface.DEFAULT_BOLD);
        pieChart.setExtraOffsets(8, 5, 15, 5);

        pieChart.setBackgroundColor(Color.TRANSPARENT);
        pieChart.setDragDecelerationFrictionCoef(0.75f);

        Legend l = pieChart.getLegend();
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        l.setYOffset(10f);
        l.setXOffset(10f);
        l.setTextColor(Color.parseColor("#a1a1a1"));
        l.setTextSize(13f);
    }


    /**
     * The data set cycles through colors by index, so a list with fewer colours than entries
     * repeats them. A hole radius of 55 is a percentage of the pie radius, which turns the pie
     * into a ring.
     */
    public void showRingPieChart(List<PieEntry> yvals, List<Integer> colors ) {
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(55f);//半径
        pieChart.animateX(4000);//X轴上的动画时间

        PieDataSet mPieDataSet = new PieDataSet(yvals, "");
        mPieDataSet.setColors(colors); //设置饼图扇形的颜色

        mPieDataSet.setDrawValues(false); //设置是否显示每个饼图中文字的具体值
        mPieDataSet.setValueTextSize(14f);
        mPieDataSet.setValueTextColor(Color.RED);
        mPieDataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        //          使用百分点绘制两个线的点时，第一线的长度。范围0 - 1.0。1是1/4圈饼图，0.5是1/8圈
        mPieDataSet.setValueLinePart1Length(0.4f);
        //          设置显示的点距离饼图边的距离,负数表示线在内圈 0.4是1/10，0是1/4
        mPieDataSet.setValueLinePart2Length(0.4f);
        //          *使用百分点时，从“切片”中心绘制的块的位移量。例如，85f表示最大切片当中的每个值点的85％。
        mPieDataSet.setValueLinePart1OffsetPercentage(80.f);
        mPieDataSet.setValueLineColor(Color.parseColor("#a1a1a1"));
        // The value-line settings above take effect only when values are drawn, and
        // setDrawValues(false) turns that off here.
        mPieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        mPieDataSet.setSliceSpace(0f);
        mPieDataSet.setSelectionShift(5f);

        PieData data = new PieData(mPieDataSet);
        //设置点的值为饼图的百分比
        data.setValueFormatter(new PercentFormatter());
        pieChart.setData(data);
    }



}
