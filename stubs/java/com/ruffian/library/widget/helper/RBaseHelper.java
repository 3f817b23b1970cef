package com.ruffian.library.widget.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for RWidgetHelper's RBaseHelper: paints the background of the view it belongs to.
 * The app sets only the normal background colour, so that is what it draws; the view keeps its
 * own background until a colour is set.
 */
public class RBaseHelper<T extends View> {
    protected final T mView;
    private GradientDrawable mBackground;

    public RBaseHelper(T view) {
        mView = view;
    }

    public RBaseHelper<T> setBackgroundColorNormal(int color) {
        if (mBackground == null) {
            mBackground = new GradientDrawable();
        }
        mBackground.setColor(color);
        mView.setBackground(mBackground);
        return this;
    }
}
