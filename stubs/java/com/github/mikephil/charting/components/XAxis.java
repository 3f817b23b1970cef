/*
 * setPosition is empty, and XAxisPosition holds only BOTTOM; MPAndroidChart places the axis by it.
 */
package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }
}
