package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieDataSet: the slices of a pie. Slice and value-line style
 * settings are taken and not drawn.
 */
public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition { OUTSIDE_SLICE }

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setSliceSpace(float space) {
    }

    public void setSelectionShift(float shift) {
    }

    public void setValueLineColor(int color) {
    }

    public void setValueLinePart1Length(float length) {
    }

    public void setValueLinePart2Length(float length) {
    }

    public void setValueLinePart1OffsetPercentage(float percent) {
    }

    public void setYValuePosition(ValuePosition position) {
    }
}
