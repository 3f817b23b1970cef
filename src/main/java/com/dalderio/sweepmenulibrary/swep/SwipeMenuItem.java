/*
 * Describes one swipe-menu button through chained setters, and createView turns the settings into
 * a centred TextView. Without setters, the button has white text, a transparent background,
 * wrap-content width and full height.
 */
package com.dalderio.sweepmenulibrary.swep;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One swipe-menu button: text, text colour, background (a colour or a drawable/colour resource)
 * and size in pixels (ViewGroup.LayoutParams.MATCH_PARENT is allowed for the height).
 */
public class SwipeMenuItem {
    private final Context mContext;
    private String mText;
    private int mTextColor = Color.WHITE;
    private int mBackgroundColor = Color.TRANSPARENT;
    private int mBackgroundRes;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setText(String text) {
        mText = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        mBackgroundColor = color;
        // Clearing the resource lets a later colour replace an earlier setBackground.
        // setBackground does not clear the colour, but createView prefers the resource whenever it
        // is nonzero.
        mBackgroundRes = 0;
        return this;
    }

    public SwipeMenuItem setBackground(int resId) {
        mBackgroundRes = resId;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        mWidth = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        mHeight = height;
        return this;
    }

    /** The button's view, sized for a horizontal LinearLayout. */
    public TextView createView() {
        TextView tv = new TextView(mContext);
        tv.setText(mText);
        tv.setTextColor(mTextColor);
        tv.setGravity(Gravity.CENTER);
        if (mBackgroundRes != 0) {
            tv.setBackgroundResource(mBackgroundRes);
        } else {
            tv.setBackgroundColor(mBackgroundColor);
        }
        // LinearLayout params, so the view fits into a horizontal LinearLayout with the set width
        // and height in pixels.
        tv.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
        return tv;
    }
}
