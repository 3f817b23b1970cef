package com.calrodex.library.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Styles one part of a text, e.g. the "已学完" in "学习进度：已学完".
 */
public class WZPStringFormatUtil {

    public enum StringStyle {
        /** Text colour. */
        color
    }

    private Context mContext;
    private String mWholeStr;
    private String mPart;

    /**
     * @param wholeStr the whole text
     * @param part     the part to style; its first occurrence is styled
     */
    public WZPStringFormatUtil(Context context, String wholeStr, String part) {
        mContext = context;
        mWholeStr = wholeStr;
        mPart = part;
    }

    /**
     * @param res colour resource for {@link StringStyle#color}
     * @return the whole text with the part styled; unchanged when the part is not in it
     */
    public SpannableString SpannableStringChange(int res, StringStyle style) {
        SpannableString ss = new SpannableString(mWholeStr);
        int start = mPart == null || mPart.length() == 0 ? -1 : mWholeStr.indexOf(mPart);
        if (start < 0) {
            return ss;
        }
        if (style == StringStyle.color) {
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, res)),
                    start, start + mPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
