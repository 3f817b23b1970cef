/*
 * Every setter is empty and the enums hold fewer values than MPAndroidChart's Legend.
 */
package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend: takes the legend's style settings; nothing is drawn.
 */
public class Legend {

    public enum LegendForm { NONE }

    public enum LegendHorizontalAlignment { LEFT, RIGHT }

    public enum LegendVerticalAlignment { CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public void setForm(LegendForm form) {
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDrawInside(boolean inside) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setYEntrySpace(float space) {
    }

    public void setXOffset(float offset) {
    }

    public void setYOffset(float offset) {
    }
}
