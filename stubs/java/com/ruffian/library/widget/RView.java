package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ruffian.library.widget.helper.RBaseHelper;

/**
 * Stand-in for RWidgetHelper's RView: a View whose helper paints its background.
 */
public class RView extends View {
    /**
     * Ignores XML attributes, which RWidgetHelper's helper reads for backgrounds and corners.
     */
    private final RBaseHelper<View> mHelper = new RBaseHelper<View>(this);

    public RView(Context context) {
        super(context);
    }

    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RBaseHelper<View> getHelper() {
        return mHelper;
    }
}
