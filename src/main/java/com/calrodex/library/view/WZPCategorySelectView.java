package com.calrodex.library.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs over a ViewPager, one per page, titled by the {@link TabContentListener}. A tap
 * on a tab turns the pager to its page; {@link #setCurrentItem} marks the tab of the page shown.
 * Set the colours, text size and listener before {@link #setViewPager}, which builds the tabs.
 */
public class WZPCategorySelectView extends HorizontalScrollView {

    private final LinearLayout mTabs;
    private TabContentListener mListener;
    private ViewPager mViewPager;
    private int mSelectedColor = 0xFF39AAF2;
    private int mNormalColor = 0xFF4C4C4C;
    private int mTextSizeSp = 16;
    private int mCurrent;

    public WZPCategorySelectView(Context context) {
        this(context, null);
    }

    public WZPCategorySelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WZPCategorySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param selectedColorRes text colour of the current tab
     * @param normalColorRes   text colour of the other tabs
     * @param backgroundRes    colour behind the tabs
     */
    public void setSelectViewColor(int selectedColorRes, int normalColorRes, int backgroundRes) {
        mSelectedColor = ContextCompat.getColor(getContext(), selectedColorRes);
        mNormalColor = ContextCompat.getColor(getContext(), normalColorRes);
        setBackgroundResource(backgroundRes);
        __refresh();
    }

    /** Text size of the tabs, in sp. */
    public void setText(int sizeSp) {
        mTextSizeSp = sizeSp;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }

    public void setTabContentListener(TabContentListener listener) {
        mListener = listener;
    }

    /** Builds one tab per page of the pager's adapter and marks the pager's current page. */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mTabs.removeAllViews();
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp);
            tab.setText(mListener == null ? "" : mListener.tabContent(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                    setCurrentItem(position);
                    if (mListener != null) {
                        mListener.clickPosition(position);
                    }
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentItem(viewPager.getCurrentItem());
    }

    /** Marks tab position as current and scrolls it into view. */
    public void setCurrentItem(int position) {
        mCurrent = position;
        __refresh();
        final View tab = mTabs.getChildAt(position);
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    private void __refresh() {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTextColor(i == mCurrent ? mSelectedColor : mNormalColor);
        }
    }

    public interface TabContentListener {
        /** Title of tab position. */
        String tabContent(int position);

        /** Tab position was tapped. */
        void clickPosition(int position);
    }
}
