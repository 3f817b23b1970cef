/*
 * Combines a WZPBrowseViewpager and a row of page dots, both inflated from one layout; the pager
 * is reached through getViewPager. setBannerIndictor builds one dot per image and enables the
 * first. updateBannerIndictor then registers a page callback that moves the enabled dot, so it
 * should be called after setBannerIndictor. Both methods share mPrsPos, and setBannerParams sets
 * the dot row's bottom margin.
 */
package com.calrodex.library.view.BrowseImageByVP;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calrodex.library.R;

import java.util.ArrayList;

/**
 * 带分页标识view的可定制viewpager
 */
public class WZPBrowseViewpagerWithIndictor extends RelativeLayout {

    private Context mContext;
    private WZPBrowseViewpager mViewPager;
    /**
     * Row holding one plain View per image, used as page dots.
     */
    private LinearLayout mIndictor;
    private ArrayList<Object> mImagesResourse = new ArrayList<>();
    /**
     * Last position passed to the page callback; it is reduced modulo the image count before it
     * picks a dot.
     */
    private int mPrsPos;
    private int mIndictorResourse = R.drawable.banner_selector;

    public WZPBrowseViewpagerWithIndictor(Context context) {
        super(context);
        __init(context);
    }

    public WZPBrowseViewpagerWithIndictor(Context context, AttributeSet attrs) {
        super(context, attrs);
        __init(context);
    }

    public WZPBrowseViewpagerWithIndictor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        __init(context);
    }

    public WZPBrowseViewpagerWithIndictor(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        __init(context);
    }

    /**
     * 初始化View
     *
     * @param context Context
     */
    private void __init(Context context) {
        this.mContext = context;
        // Attaching the inflated layout to this view lets the findViewById calls below find the
        // pager and the dot row.
        LayoutInflater.from(context).inflate(R.layout.indictor_browse_viewpager, this, true);
        mViewPager = (WZPBrowseViewpager) findViewById(R.id.viewpager);
        mIndictor = (LinearLayout) findViewById(R.id.lin_indictor);
    }

    /**
     * 返回VIEWPAGER
     *
     * @return mViewPager.
     */
    public WZPBrowseViewpager getViewPager() {
        return mViewPager;
    }

    /**
     * 设置banner
     *
     * @param size         图片数目
     * @param indictor_res indictor_res
     * @param width        width
     * @param height       height
     * @param rightMagin   rightMagin
     */
    public void setBannerIndictor(int size, int indictor_res, int width, int height, int rightMagin) {
        // Clears earlier dots so that repeated calls rebuild the row instead of adding to it.
        mIndictor.removeAllViews();

        if (mIndictor.getVisibility() == View.GONE) {
            mIndictor.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < size; i++) {
            View vi = new View(mContext);
            // Dots start disabled; the enabled state marks the current page.
            vi.setEnabled(false);
            // Passing -1 for indictor_res selects the default selector drawable.
            vi.setBackgroundResource((indictor_res == -1) ? R.drawable.banner_selector : indictor_res);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            ((LinearLayout.LayoutParams) params).rightMargin = rightMagin;
            vi.setLayoutParams(params);
            mIndictor.addView(vi);
        }

        // Resets the stored position so the next callback disables dot 0, which is enabled here as
        // the current dot.
        mPrsPos = 0;
        mIndictor.getChildAt(0).setEnabled(true);
    }

    /**
     * 设置底部高度
     *
     * @param bottomPx bottomPx
     */
    public void setBannerParams(int bottomPx) {
        // Replaces the row's whole layout params, so its size becomes wrap_content and its other
        // margins become zero.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = bottomPx;
        mIndictor.setLayoutParams(lp);
    }

    /**
     * 更新banner分页器
     *
     * @param imagesSize 图片数目
     */
    public void updateBannerIndictor(final int imagesSize) {
        mViewPager.getCurrentPageListener(new WZPBrowseViewpager.CurrentPageListener() {
            @Override
            public void currentPage(int position, boolean isSmoothToFinish) {
                // Positions wrap onto the dots: with imagesSize 3, a move from position 4 to 5
                // disables dot 1 and enables dot 2.
                mIndictor.getChildAt(mPrsPos % imagesSize).setEnabled(false);
                mIndictor.getChildAt(position % imagesSize).setEnabled(true);
                mPrsPos = position;
            }
        });
    }
}
