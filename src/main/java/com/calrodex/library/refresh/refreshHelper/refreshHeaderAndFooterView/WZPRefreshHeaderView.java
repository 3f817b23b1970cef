/*
 * Shows the pull-down state text and, below it, the last refresh time of the list named by the
 * refresh key. onStart marks a refresh in progress. onComplete stores the current time under that
 * key in a private preferences file, but only when a refresh was in progress and a key is set.
 * setRefreshKey and onComplete both redraw the time line. Without a key nothing is stored and the
 * time line stays empty.
 */
package com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calrodex.library.R;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Refresh header of {@link SwipeToLoadLayout}: shows the pull state and when the list under
 * the refresh key was last refreshed. The time is kept in shared preferences per key, so each
 * list (key) remembers its own.
 */
public class WZPRefreshHeaderView extends FrameLayout implements SwipeToLoadLayout.SwipeTrigger {

    private static final String PREFS = "wzp_refresh_time";

    private TextView mStatus;
    private TextView mTime;
    private String mRefreshKey;
    /**
     * True from onStart to onComplete. It guards both the move text and the time write.
     */
    private boolean mRefreshing;

    public WZPRefreshHeaderView(Context context) {
        this(context, null);
    }

    public WZPRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WZPRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.library_refresh_header, this, true);
        mStatus = (TextView) findViewById(R.id.library_refresh_status);
        mTime = (TextView) findViewById(R.id.library_refresh_time);
        mStatus.setText("下拉刷新");
    }

    /**
     * Names the list whose last refresh time is shown and recorded.
     */
    public void setRefreshKey(String key) {
        mRefreshKey = key;
        __showTime();
    }

    @Override
    public void onMove(int offset, boolean releaseToAct) {
        if (!mRefreshing) {
            mStatus.setText(releaseToAct ? "释放立即刷新" : "下拉刷新");
        }
    }

    @Override
    public void onStart() {
        mRefreshing = true;
        mStatus.setText("正在刷新...");
    }

    @Override
    public void onComplete() {
        // An onComplete with no onStart before it records no time.
        if (mRefreshing && mRefreshKey != null) {
            __prefs().edit().putLong(mRefreshKey, System.currentTimeMillis()).apply();
        }
        mRefreshing = false;
        mStatus.setText("下拉刷新");
        __showTime();
    }

    private void __showTime() {
        long time = mRefreshKey == null ? 0 : __prefs().getLong(mRefreshKey, 0);
        // Zero is the default when no key is set or nothing is stored under it. In that case the
        // time line is left empty.
        if (time == 0) {
            mTime.setText("");
        } else {
            // Only month-day and hour:minute are shown, so a refresh at 14:05 on 3 March reads
            // 03-03 14:05.
            mTime.setText("上次更新：" + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time)));
        }
    }

    private SharedPreferences __prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
