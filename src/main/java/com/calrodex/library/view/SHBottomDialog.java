/*
 * Builds a titleless dialog from a layout and places its window at the bottom of the screen,
 * stretched to full width and as tall as its content.
 */
package com.calrodex.library.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog showing layout at the bottom of the screen, full width.
 */
public class SHBottomDialog extends Dialog {

    public SHBottomDialog(int layout, Context context, int themeResId) {
        super(context, themeResId);
        // The title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
