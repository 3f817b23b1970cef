package kankan.wheel.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LoopView wheel picker: shows its items with the selected one in the middle
 * and two neighbours above and below. Dragging moves the selection by one item per row height,
 * a tap above or below the middle moves it by one; the wheel wraps around unless setNotLoop was
 * called. The listener is told the index the wheel settles on: after each move, and once the
 * wheel is shown after setInitPosition, so it always knows the item that is on show.
 */
public class LoopView extends View {
    private static final int VISIBLE_ROWS = 5;

    private List<String> mItems = new ArrayList<>();
    private int mSelected;
    private boolean mLoop = true;
    private OnItemSelectedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mScaledDensity;
    private float mDownY;
    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            if (mListener != null && !mItems.isEmpty()) {
                mListener.onItemSelected(mSelected, LoopView.this);
            }
        }
    };

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setItems(List<String> items) {
        mItems = items == null ? new ArrayList<String>() : items;
        mSelected = clamp(mSelected);
        invalidate();
    }

    /** A position outside the items is taken to the nearest end. */
    public void setInitPosition(int position) {
        mSelected = clamp(position);
        invalidate();
        removeCallbacks(mReport);
        post(mReport);
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setNotLoop() {
        mLoop = false;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        mPaint.setTextSize(size * mScaledDensity);
        requestLayout();
        invalidate();
    }

    /** Taken for the callers: this wheel moves one row per drag step and has no fling to tune. */
    public void setPercent(boolean percent) {
    }

    /** Taken for the callers: the stand-in has no behaviour that this flag changes. */
    public void setFirst(boolean first) {
    }

    private float rowHeight() {
        return mPaint.getTextSize() * 2f;
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, mItems.size() - 1));
    }

    private void moveBy(int steps) {
        if (mItems.isEmpty() || steps == 0) {
            return;
        }
        int size = mItems.size();
        int target = mLoop ? ((mSelected + steps) % size + size) % size : clamp(mSelected + steps);
        if (target != mSelected) {
            mSelected = target;
            invalidate();
            mReport.run();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (rowHeight() * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) {
            return;
        }
        float row = rowHeight();
        float middle = getHeight() / 2f;
        float textOffset = -(mPaint.ascent() + mPaint.descent()) / 2;
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, middle - row / 2, getWidth(), middle - row / 2, mPaint);
        canvas.drawLine(0, middle + row / 2, getWidth(), middle + row / 2, mPaint);
        int size = mItems.size();
        for (int offset = -VISIBLE_ROWS / 2; offset <= VISIBLE_ROWS / 2; offset++) {
            int index = mSelected + offset;
            if (mLoop) {
                index = (index % size + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            mPaint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(mItems.get(index), getWidth() / 2f, middle + offset * row + textOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float row = rowHeight();
                int steps = Math.round((mDownY - event.getY()) / row);
                if (steps == 0 && Math.abs(event.getY() - getHeight() / 2f) > row / 2) {
                    steps = event.getY() < getHeight() / 2f ? -1 : 1;
                }
                moveBy(steps);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
