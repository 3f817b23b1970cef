package com.calrodex.library.view.BrowseImageByVP;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pager of pictures. The {@link OnViewpagerListener} tells how many pages there are and what
 * each shows (a url, loaded through the {@link WZPBrowseImageLoadLibraryUtil}, or else a drawable
 * resource); in unlimited mode the pages repeat without end in both directions.
 */
public class WZPBrowseViewpager extends ViewPager {

    /** Pages on each side of the start in unlimited mode. */
    private static final int UNLIMITED_HALF = Integer.MAX_VALUE / 2;

    private WZPBrowseImageLoadLibraryUtil mLoader;
    private OnViewpagerListener mListener;
    private CurrentPageListener mCurrentPageListener;
    private boolean mUnlimited;
    private ImagePagerAdapter mAdapter;

    public WZPBrowseViewpager(Context context) {
        this(context, null);
    }

    public WZPBrowseViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mCurrentPageListener != null) {
                    boolean last = !mUnlimited && mAdapter != null && position == mAdapter.getCount() - 1;
                    mCurrentPageListener.currentPage(position, last);
                }
            }
        });
    }

    public void setLoadPlateform(WZPBrowseImageLoadLibraryUtil loader) {
        mLoader = loader;
    }

    /**
     * @param listener  the pages
     * @param unlimited repeat the pages without end
     * @param isUpdate  rebuild the pages already shown from listener
     */
    public void setUnlimitPages(OnViewpagerListener listener, boolean unlimited, boolean isUpdate) {
        int oldCount = mAdapter == null ? 0 : mAdapter.getCount();
        mListener = listener;
        mUnlimited = unlimited;
        if (mAdapter == null) {
            mAdapter = new ImagePagerAdapter();
            setAdapter(mAdapter);
        } else if (isUpdate || mAdapter.getCount() != oldCount) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows page position (0 to pageSize - 1).
     */
    public void setCurrentItem(boolean smooth, int position) {
        int size = __size();
        if (mUnlimited && size > 0) {
            position = UNLIMITED_HALF - UNLIMITED_HALF % size + position;
        }
        setCurrentItem(position, smooth);
    }

    /**
     * Sets the listener told of every page that is selected.
     */
    public void getCurrentPageListener(CurrentPageListener listener) {
        mCurrentPageListener = listener;
    }

    private int __size() {
        return mListener == null ? 0 : mListener.pageSize();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int size = __size();
            return mUnlimited && size > 0 ? Integer.MAX_VALUE : size;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int page = position % __size();
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String url = mListener.showImageUrl(page);
            if (!TextUtils.isEmpty(url) && mLoader != null) {
                mLoader.loadImage(imageView, url);
            } else if (mListener.showDrawableImage(page) != 0) {
                imageView.setImageResource(mListener.showDrawableImage(page));
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.clickPage(page);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnViewpagerListener {
        int pageSize();

        void clickPage(int position);

        /** Url of the page's picture; empty to show {@link #showDrawableImage} instead. */
        String showImageUrl(int position);

        /** Drawable resource of the page's picture, 0 for none. */
        int showDrawableImage(int position);
    }

    public interface CurrentPageListener {
        /**
         * @param position         the pager position selected
         * @param isSmoothToFinish the last page is reached (never in unlimited mode)
         */
        void currentPage(int position, boolean isSmoothToFinish);
    }
}
