/*
 * Clips each draw of the image view to a circle centred in the view, with a radius of half the
 * shorter side. For a 200×120 view, the circle is centred at (100, 60) with radius 60.
 */
package com.calrodex.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view that shows its picture cut to the largest circle that fits.
 */
public class SHCircleImageView extends AppCompatImageView {

    private final Path mClip = new Path();

    public SHCircleImageView(Context context) {
        super(context);
    }

    public SHCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SHCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The path is reused but rebuilt on every draw, so the circle follows size changes.
        mClip.reset();
        mClip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Save and restore limit the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
