/*
 * A stub that draws the month with fixed colours, a 14dp text size and six 44dp rows, and ignores
 * the attributes it is given. In the library, colours and sizes come from the view's XML
 * attributes.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for CalendarView: a month grid (weeks start on Sunday) with one selected day, a
 * selectable range and marked days. Tapping a day selects it; scrollToNext/scrollToPre show the
 * next or previous month and select its first day that is in range (today in today's month).
 * Every change of the selected day is reported to the select listener, and a change of month or
 * week to the month and week listeners. When first shown it reports the day, month and week it
 * starts on (today). Months are counted from 1.
 */
public class CalendarView extends View {
    private static final int SELECTED_COLOR = 0xFF39AAF2;
    private static final int SCHEME_COLOR = 0xFFF7AB48;

    private Calendar mSelected;
    private int mShownYear;
    private int mShownMonth;
    private int mMinKey = 19000101;
    private int mMaxKey = 30001231;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthListener;
    private OnWeekChangeListener mWeekListener;
    private boolean mAnnounced;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(14 * mDensity);
        mSelected = day(getCurYear(), getCurMonth(), getCurDay());
        mShownYear = mSelected.getYear();
        mShownMonth = mSelected.getMonth();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mWeekListener = listener;
    }

    /** Days outside the range cannot be selected; a selected day outside it moves to its edge. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMinKey = key(minYear, minMonth, minDay);
        mMaxKey = key(maxYear, maxMonth, maxDay);
        int selected = key(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay());
        if (selected < mMinKey) {
            select(minYear, minMonth, minDay, false);
        } else if (selected > mMaxKey) {
            select(maxYear, maxMonth, maxDay, false);
        }
        invalidate();
    }

    /** Selects the given day when it is in range; otherwise nothing changes. */
    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /**
     * smoothScroll is ignored and nothing animates, unlike the library, which can scroll smoothly
     * to the day.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        if (inRange(key(year, month, day))) {
            select(year, month, day, false);
        }
    }

    public void scrollToNext() {
        showMonth(mShownMonth == 12 ? mShownYear + 1 : mShownYear, mShownMonth == 12 ? 1 : mShownMonth + 1);
    }

    public void scrollToPre() {
        showMonth(mShownMonth == 1 ? mShownYear - 1 : mShownYear, mShownMonth == 1 ? 12 : mShownMonth - 1);
    }

    /** Marked days, keyed by Calendar.toString(); drawn with a dot in their scheme colour. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<String, Calendar>() : schemes;
        invalidate();
    }

    public void update() {
        invalidate();
    }

    private void showMonth(int year, int month) {
        int first = key(year, month, 1);
        int last = key(year, month, daysIn(year, month));
        if (last < mMinKey || first > mMaxKey) {
            return;
        }
        int target = year == getCurYear() && month == getCurMonth() ? key(year, month, getCurDay()) : first;
        target = Math.min(Math.max(target, mMinKey), mMaxKey);
        select(target / 10000, target / 100 % 100, target % 100, false);
    }

    private void select(int year, int month, int dayOfMonth, boolean isClick) {
        Calendar chosen = day(year, month, dayOfMonth);
        if (!inRange(key(year, month, dayOfMonth))) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(chosen);
            }
            return;
        }
        boolean monthChanged = year != mShownYear || month != mShownMonth;
        boolean weekChanged = !week(chosen).get(0).toString().equals(week(mSelected).get(0).toString());
        mSelected = chosen;
        mShownYear = year;
        mShownMonth = month;
        invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(chosen, isClick);
        }
        if (monthChanged && mMonthListener != null) {
            mMonthListener.onMonthChange(year, month);
        }
        if (weekChanged && mWeekListener != null) {
            mWeekListener.onWeekChange(week(chosen));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAnnounced) {
            return;
        }
        mAnnounced = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (mSelectListener != null) {
                    mSelectListener.onCalendarSelect(mSelected, false);
                }
                if (mMonthListener != null) {
                    mMonthListener.onMonthChange(mShownYear, mShownMonth);
                }
                if (mWeekListener != null) {
                    mWeekListener.onWeekChange(week(mSelected));
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (6 * 44 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 6f;
        int offset = firstWeekday(mShownYear, mShownMonth);
        int today = key(getCurYear(), getCurMonth(), getCurDay());
        for (int d = 1; d <= daysIn(mShownYear, mShownMonth); d++) {
            int cell = offset + d - 1;
            float cx = (cell % 7 + 0.5f) * cellW;
            float cy = (cell / 7 + 0.5f) * cellH;
            int k = key(mShownYear, mShownMonth, d);
            boolean selected = d == mSelected.getDay() && mShownYear == mSelected.getYear() && mShownMonth == mSelected.getMonth();
            if (selected) {
                mPaint.setColor(SELECTED_COLOR);
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, mPaint);
            }
            mPaint.setColor(selected ? Color.WHITE : !inRange(k) ? Color.LTGRAY : k == today ? SELECTED_COLOR : Color.DKGRAY);
            canvas.drawText(String.valueOf(d), cx, cy - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
            Calendar scheme = mSchemes.get(String.valueOf(k));
            if (scheme != null) {
                mPaint.setColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : SCHEME_COLOR);
                canvas.drawCircle(cx, cy + cellH * 0.32f, 2.5f * mDensity, mPaint);
            }
        }
    }

    /**
     * Only a tap chooses a day; a swipe does not change the month here, unlike the library, where
     * the user swipes between months.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int col = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            int row = Math.min(5, (int) (event.getY() * 6 / getHeight()));
            int d = row * 7 + col - firstWeekday(mShownYear, mShownMonth) + 1;
            if (d >= 1 && d <= daysIn(mShownYear, mShownMonth)) {
                select(mShownYear, mShownMonth, d, true);
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean inRange(int key) {
        return key >= mMinKey && key <= mMaxKey;
    }

    /** The seven days, Sunday first, of the week that holds the given day. */
    private static List<Calendar> week(Calendar of) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(of.getYear(), of.getMonth() - 1, of.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(dayOfMonth);
        return c;
    }

    private static int key(int year, int month, int dayOfMonth) {
        return year * 10000 + month * 100 + dayOfMonth;
    }

    private static int daysIn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** 0 for Sunday ... 6 for Saturday: the column of the month's first day. */
    private static int firstWeekday(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }
}
