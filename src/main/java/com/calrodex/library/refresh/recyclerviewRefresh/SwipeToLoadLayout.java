/*
 * Stacks a header, the scrolling content and a footer vertically and shifts all three by one
 * offset. That offset is the halved drag while a pull is in progress, the header height while
 * refreshing, or minus the footer height while loading more. Touch handling decides when a
 * vertical move belongs to the layout rather than the content, then tracks the drag. On release it
 * either enters a state or springs back. setRefreshing and setLoadingMore own the state changes,
 * tell any header or footer that implements SwipeTrigger, and queue the listener call.
 */
package com.calrodex.library.refresh.recyclerviewRefresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.calrodex.library.R;

/**
 * Pull-to-refresh and pull-up-to-load-more container. Its children carry the ids
 * swipe_refresh_header (shown above the content while refreshing), swipe_target (the scrolling
 * content) and swipe_load_more_footer (shown below it while loading more); header and footer
 * are optional.
 * <p>
 * Pulling the content down from its top past the header's height, or setRefreshing(true),
 * starts a refresh and calls the {@link OnRefreshListener}; pulling it up from its bottom past
 * the footer's height, or setLoadingMore(true), calls the {@link OnLoadMoreListener}. The
 * listener is called on the next main-loop turn, so one set right after setRefreshing(true) is
 * still called. setRefreshing(false) / setLoadingMore(false) end the state.
 */
public class SwipeToLoadLayout extends ViewGroup {

    /** Drag distance is divided by this, so the content follows the finger at half speed. */
    private static final float DRAG_RATE = 2f;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    /**
     * Only pulling up checks this flag; setLoadingMore(true) still works when it is false.
     */
    private boolean mLoadMoreEnabled = true;
    /**
     * Either state makes both pull directions unavailable, so no new pull can start until it ends.
     */
    private boolean mRefreshing;
    private boolean mLoadingMore;

    /** Positive while pulling down, negative while pulling up. */
    private int mDragOffset;
    /**
     * Holds the Y of the last down seen by intercept or touch handling; every move measures from
     * it.
     */
    private float mDownY;
    /**
     * Set once an intercepted move passes the slop in a pullable direction. From then on the
     * layout, not the content, receives the gesture.
     */
    private boolean mDragging;
    private final int mTouchSlop;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any of the three views may be missing. Every use checks for null, and __height and
        // __trigger turn a missing view into zero height and a trigger that does nothing.
        mHeaderView = findViewById(R.id.swipe_refresh_header);
        mTargetView = findViewById(R.id.swipe_target);
        mFooterView = findViewById(R.id.swipe_load_more_footer);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setRefreshing(boolean refreshing) {
        // A call with the current value does nothing, so onStart, onComplete and the listener fire
        // once per change.
        if (refreshing == mRefreshing) {
            return;
        }
        mRefreshing = refreshing;
        // Any unfinished drag offset is dropped, since the state's own offset takes over in
        // layout.
        mDragOffset = 0;
        if (refreshing) {
            __trigger(mHeaderView).onStart();
            // Posting defers the listener by one main-loop turn, and the check runs at that point.
            // A listener set after this call is therefore used, and a refresh switched off before
            // then is not reported.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshing && mRefreshListener != null) {
                        mRefreshListener.onRefresh();
                    }
                }
            });
        } else {
            __trigger(mHeaderView).onComplete();
        }
        requestLayout();
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == mLoadingMore) {
            return;
        }
        mLoadingMore = loadingMore;
        mDragOffset = 0;
        if (loadingMore) {
            __trigger(mFooterView).onStart();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mLoadingMore && mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore();
                    }
                }
            });
        } else {
            __trigger(mFooterView).onComplete();
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes exclude padding. The content fills the padded area exactly, while the header and
        // footer are measured with an AT_MOST height.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (mTargetView != null) {
            mTargetView.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        int wrap = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        if (mHeaderView != null) {
            measureChild(mHeaderView, childWidthSpec, wrap);
        }
        if (mFooterView != null) {
            measureChild(mFooterView, childWidthSpec, wrap);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // All three children move by the same offset. For example, while refreshing with a 60 px
        // header the offset is 60: the content top sits at paddingTop + 60 and the header spans
        // paddingTop to paddingTop + 60. While loading with a 50 px footer the offset is -50,
        // which lifts the footer top to the padded bottom minus 50.
        int offset = __currentOffset();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mTargetView != null) {
            mTargetView.layout(left, top + offset, left + mTargetView.getMeasuredWidth(),
                    top + offset + mTargetView.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            int headerBottom = top + offset;
            mHeaderView.layout(left, headerBottom - mHeaderView.getMeasuredHeight(),
                    left + mHeaderView.getMeasuredWidth(), headerBottom);
        }
        if (mFooterView != null) {
            // The footer starts at the content's bottom edge, which at offset 0 is the bottom of
            // the padded area.
            int footerTop = top + height + offset;
            mFooterView.layout(left, footerTop, left + mFooterView.getMeasuredWidth(),
                    footerTop + mFooterView.getMeasuredHeight());
        }
    }

    private int __currentOffset() {
        // Refreshing takes priority if both states are set. Otherwise the live drag offset is
        // used, which is 0 when idle.
        if (mRefreshing) {
            return __height(mHeaderView);
        }
        if (mLoadingMore) {
            return -__height(mFooterView);
        }
        return mDragOffset;
    }

    private boolean __busy() {
        return mRefreshing || mLoadingMore;
    }

    private boolean __canPullDown() {
        // canScrollVertically(-1) returning false means the content is at its top, so a downward
        // move cannot be a scroll.
        return !__busy() && mTargetView != null && !mTargetView.canScrollVertically(-1);
    }

    private boolean __canPullUp() {
        return mLoadMoreEnabled && !__busy() && mTargetView != null && !mTargetView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // The move must exceed the slop in a direction the layout can pull. For example,
                // with a slop of 8, a 5 px move stays with the content, while a 12 px downward
                // move at the top is intercepted.
                if ((dy > mTouchSlop && __canPullDown()) || (dy < -mTouchSlop && __canPullUp())) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the content. mDownY stays at the down
        // point, so the drag is measured from there, including the slop.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // For example, a 240 px finger move becomes a 120 px offset. With a 100 px header,
                // onMove reports 120 and true, so letting go would refresh.
                float dy = (ev.getY() - mDownY) / DRAG_RATE;
                if (dy > 0 && __canPullDown()) {
                    mDragOffset = (int) dy;
                    __trigger(mHeaderView).onMove(mDragOffset, mDragOffset >= __height(mHeaderView));
                } else if (dy < 0 && __canPullUp()) {
                    mDragOffset = (int) dy;
                    __trigger(mFooterView).onMove(-mDragOffset, -mDragOffset >= __height(mFooterView));
                } else {
                    // Moving back past the start point, or pulling in a direction that is not
                    // allowed, returns the content to rest.
                    mDragOffset = 0;
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The offset is read before the reset because it decides the outcome. Reaching the
                // header or footer height starts that state; anything less springs back and calls
                // onComplete.
                int offset = mDragOffset;
                mDragOffset = 0;
                mDragging = false;
                // With no header, __height is 0, so any downward pull refreshes; the same holds
                // for the footer when pulling up.
                if (offset > 0 && offset >= __height(mHeaderView)) {
                    setRefreshing(true);
                } else if (offset < 0 && -offset >= __height(mFooterView)) {
                    setLoadingMore(true);
                } else {
                    // At offset 0 this goes to the footer's trigger, which does nothing unless the
                    // footer is a SwipeTrigger.
                    __trigger(offset > 0 ? mHeaderView : mFooterView).onComplete();
                    requestLayout();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private static int __height(View view) {
        return view == null ? 0 : view.getMeasuredHeight();
    }

    private static final SwipeTrigger NO_TRIGGER = new SwipeTrigger() {
        @Override
        public void onMove(int offset, boolean releaseToAct) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onComplete() {
        }
    };

    private static SwipeTrigger __trigger(View view) {
        return view instanceof SwipeTrigger ? (SwipeTrigger) view : NO_TRIGGER;
    }

    /**
     * Called when the layout starts loading more, by a pull or by setLoadingMore(true).
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Implemented by header and footer views that show the pull state.
     */
    public interface SwipeTrigger {
        /** The content is pulled by offset pixels; releaseToAct tells whether letting go acts. */
        void onMove(int offset, boolean releaseToAct);

        /** Refreshing or loading has started. */
        void onStart();

        /** Refreshing or loading has ended, or a pull was let go too early. */
        void onComplete();
    }
}
