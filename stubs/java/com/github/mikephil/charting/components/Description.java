package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description: the chart's caption text and whether it shows.
 */
public class Description {
    private String mText = "";
    private boolean mEnabled = true;

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
