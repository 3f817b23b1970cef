package com.calrodex.library.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for a duration field: digits with at most one decimal point and one digit after
 * it, e.g. "1.5". Input that would break this is dropped.
 */
public class WZPEdittextFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 1;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
            return null;
        }
        return "";
    }
}
