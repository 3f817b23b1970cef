/*
 * Shows a titleless dialog with the library's loading layout. Taps outside do not close it, and
 * changeTitle replaces its text line.
 */
package com.calrodex.library.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.calrodex.library.R;

/**
 * Small "loading" dialog with a spinner and a line of text.
 */
public class SHLoadingDialog extends Dialog {

    private TextView mTitle;

    public SHLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Requested before setContentView, as the framework requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.library_dialog_loading);
        setCanceledOnTouchOutside(false);
        mTitle = (TextView) findViewById(R.id.library_loading_text);
    }

    public void changeTitle(String title) {
        mTitle.setText(title);
    }
}
