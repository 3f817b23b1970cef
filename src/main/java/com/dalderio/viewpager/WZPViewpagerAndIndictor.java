/*
 * Stacks a ViewPager of picture pages, a row of dots and an optional enter button in one
 * FrameLayout. __showPage keeps the dots and the button in step with the current page, and both
 * onPageSelected and most setters call it. setGuidePages builds a PagerAdapter over the resource
 * array, while setBannerIndictor builds the dots separately, so the dot count does not follow the
 * page count. Every way of leaving the last page ends in __lastPage, which reaches the listener
 * given to updateIndictor, if there is one.
 */
package com.dalderio.viewpager;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Guide pager: full-screen picture pages with a row of indicator dots at the bottom. The last page
 * is left in one of three ways, each reported to UpdateIndictorListener.lastPage(): swiping on
 * past it (setGuideScrollFinish), tapping an enter button shown on it
 * (setGuideEnterBackground(res)), or tapping the page itself (setGuideEnterBackground()).
 */
public class WZPViewpagerAndIndictor extends FrameLayout {
    public interface UpdateIndictorListener {
        void lastPage();
    }

    private final ViewPager mPager;
    private final LinearLayout mIndictor;
    private ImageView mEnter;
    private boolean mScrollFinish;
    private boolean mBackgroundEnter;
    private boolean mHasIndictor = true;
    private int[] mPages = new int[0];
    private UpdateIndictorListener mListener;
    /**
     * Previous scroll state. The idle check fires only when the state goes straight from DRAGGING
     * to IDLE on the last page, so a drag that passes through SETTLING does not count.
     */
    private int mLastState = ViewPager.SCROLL_STATE_IDLE;

    public WZPViewpagerAndIndictor(Context context) {
        this(context, null);
    }

    public WZPViewpagerAndIndictor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndictor = new LinearLayout(context);
        mIndictor.setOrientation(LinearLayout.HORIZONTAL);
        // Added after the pager, so the dots draw on top of the pages.
        addView(mIndictor, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                __showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag that ends without settling on the last page is a swipe past its end.
                if (mScrollFinish && state == ViewPager.SCROLL_STATE_IDLE
                        && mLastState == ViewPager.SCROLL_STATE_DRAGGING
                        && mPager.getCurrentItem() == mPages.length - 1) {
                    __lastPage();
                }
                mLastState = state;
            }
        });
    }

    private int __dp(int dp) {
        // Converts dp to pixels with rounding. For example, 8 dp at density 2.75 gives 22 + 0.5 =
        // 22.5, which truncates to 22.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void __lastPage() {
        if (mListener != null) {
            mListener.lastPage();
        }
    }

    private void __showPage(int position) {
        for (int i = 0; i < mIndictor.getChildCount(); i++) {
            // Only the dot whose index equals the page is selected. With more dots than pages, the
            // extra dots stay unselected.
            mIndictor.getChildAt(i).setSelected(i == position);
        }
        boolean last = position == mPages.length - 1;
        if (mEnter != null) {
            mEnter.setVisibility(last ? VISIBLE : GONE);
        }
        // The dots hide on the last page while an enter button exists, so the button has the
        // bottom spot to itself. They also stay hidden whenever updateIndictor turned them off.
        mIndictor.setVisibility(mHasIndictor && !(last && mEnter != null) ? VISIBLE : GONE);
    }

    public void setGuideScrollFinish(Activity activity) {
        // Only sets the flag that onPageScrollStateChanged checks.
        mScrollFinish = true;
    }

    /** An enter button with this picture, shown on the last page. */
    public void setGuideEnterBackground(int resId) {
        // The button is created once, and later calls only swap its picture.
        if (mEnter == null) {
            mEnter = new ImageView(getContext());
            // Stays hidden until __showPage reaches the last page.
            mEnter.setVisibility(GONE);
            mEnter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    __lastPage();
                }
            });
            addView(mEnter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        mEnter.setImageResource(resId);
    }

    /** A tap anywhere on the last page enters. */
    public void setGuideEnterBackground() {
        mBackgroundEnter = true;
    }

    /** The enter button's distance from the bottom, in dp. */
    public void setGuideEnterParams(int bottomMarginDp) {
        // Has an effect only after setGuideEnterBackground(resId) has created the button.
        if (mEnter != null) {
            ((LayoutParams) mEnter.getLayoutParams()).bottomMargin = __dp(bottomMarginDp);
            mEnter.requestLayout();
        }
    }

    public void setGuidePages(int[] images) {
        mPages = images;
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setImageResource(mPages[position]);
                // mBackgroundEnter is read when the last page's view is created, so
                // setGuideEnterBackground() must be called before that view exists to take effect.
                if (mBackgroundEnter && position == mPages.length - 1) {
                    page.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            __lastPage();
                        }
                    });
                }
                // The page view itself is the key object, which isViewFromObject compares by
                // identity.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Brings the dots and the enter button in line with the current page right away.
        __showPage(mPager.getCurrentItem());
    }

    /** count dots drawn with the selector (state_selected marks the current page); sizes in dp. */
    public void setBannerIndictor(int count, int selectorRes, int width, int height, int margin) {
        mIndictor.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(selectorRes);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(__dp(width), __dp(height));
            // Half the margin goes on each side, so neighbouring dots sit a full margin apart. For
            // example, 8 dp at density 2 gives 16 px, which is 8 px per side.
            lp.leftMargin = __dp(margin) / 2;
            lp.rightMargin = __dp(margin) / 2;
            mIndictor.addView(dot, lp);
        }
        __showPage(mPager.getCurrentItem());
    }

    /** The dots' distance from the bottom, in dp. */
    public void setBannerParams(int bottomMarginDp) {
        ((LayoutParams) mIndictor.getLayoutParams()).bottomMargin = __dp(bottomMarginDp);
        mIndictor.requestLayout();
    }

    public void updateIndictor(boolean hasIndictor, UpdateIndictorListener listener) {
        // The listener receives every way of leaving the last page. A null listener means nothing
        // is reported.
        mHasIndictor = hasIndictor;
        mListener = listener;
        __showPage(mPager.getCurrentItem());
    }
}
