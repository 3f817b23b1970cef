/*
 * Feeds a ViewPager from a list of fragments, which it stores without copying, and reports which
 * page the pager selects. getItem and getCount read that same list, and a null list gives zero
 * pages.
 */
package com.calrodex.library.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments; page i shows fragment i.
 */
public class SHBasePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public SHBasePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions from 0 to getCount() - 1, so the position indexes the
        // list directly.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    /**
     * Reports every page the pager settles on to the listener.
     */
    public void setPagerChangeListener(ViewPager viewPager, final BasePagerChangeListener listener) {
        // The listener is only checked when a page is selected, so passing null registers a page
        // listener that does nothing.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onPagerSelected(position);
                }
            }
        });
    }

    public interface BasePagerChangeListener {
        void onPagerSelected(int position);
    }
}
