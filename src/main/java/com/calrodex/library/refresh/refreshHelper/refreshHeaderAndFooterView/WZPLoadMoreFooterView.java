/*
 * Sets the footer's text from the gesture the layout reports: an idle prompt, a release prompt
 * once letting go would load, and a loading text from onStart until onComplete. A loading flag set
 * in onStart and cleared in onComplete keeps drag moves from overwriting the loading text.
 */
package com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calrodex.library.R;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;

/**
 * Load-more footer of {@link SwipeToLoadLayout}: shows the pull-up state.
 */
public class WZPLoadMoreFooterView extends FrameLayout implements SwipeToLoadLayout.SwipeTrigger {

    private TextView mStatus;

    private boolean mLoading;

    public WZPLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public WZPLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WZPLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.library_load_more_footer, this, true);
        mStatus = (TextView) findViewById(R.id.library_load_more_status);
        mStatus.setText("上拉加载更多");
    }

    @Override
    public void onMove(int offset, boolean releaseToAct) {
        // While loading, moves are ignored, so the loading text stays until onComplete.
        if (mLoading) {
            return;
        }
        mStatus.setText(releaseToAct ? "释放加载更多" : "上拉加载更多");
    }

    @Override
    public void onStart() {
        mLoading = true;
        mStatus.setText("正在加载...");
    }

    @Override
    public void onComplete() {
        // Clearing the flag lets onMove change the text again on the next pull.
        mLoading = false;
        mStatus.setText("上拉加载更多");
    }
}
