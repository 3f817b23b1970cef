package com.calrodex.library.util.snackbarUtil;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

/**
 * Short messages at the bottom of the screen: a Snackbar on the view's screen, or a Toast when
 * the view has no parent a Snackbar can sit in (e.g. a view not yet attached, or one in a
 * dialog).
 */
public class WZPSnackbarUtils {

    public static void showSnackbar(View view, String msg) {
        if (view == null) {
            return;
        }
        try {
            Snackbar.make(view, msg == null ? "" : msg, Snackbar.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
