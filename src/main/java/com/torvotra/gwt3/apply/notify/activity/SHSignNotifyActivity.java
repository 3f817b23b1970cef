/*
 * Shows a pager of four SHSignNotifyFragment pages, each built with a recStatus value, under a row
 * of four tabs whose text and indicator colors follow the selected page. initViews sets the title
 * and layout and writes the tab labels. initData highlights tab 0, builds the fragment list and
 * adapter, and registers a listener whose onPagerSelected recolors the tabs. Tab clicks reach
 * processOnclick, which moves the pager. mViewPager, mTitle, mRl, mTv and mView are assigned by
 * SHSignNotifyActivity_ViewBinding.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.fragment.SHSignNotifyFragment;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity;
import com.calrodex.library.base.SHBasePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SHSignNotifyActivity extends SHBaseFragmentActivity {
    ViewPager mViewPager;
    TextView mTitle;
    List<RelativeLayout> mRl;
    List<TextView> mTv;
    List<View> mView;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Label i is written to mTv entry i, so this order must match the tab views and the fragment
     * order in __initFragment. The array may not be longer than mTv, which holds four entries, or
     * get throws IndexOutOfBoundsException.
     */
    private String[] mTopSelect = new String[]{"全部","未签收","未报名","已拒签"};

    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[]{"公务签收"});
        setContentView(R.layout.activity_notify);
        for (int i = 0;i< mTopSelect.length;i++){
            // mTv must already be bound when this loop runs right after setContentView; if it is
            // still null, the loop throws NullPointerException.
            mTv.get(i).setText(mTopSelect[i]);
        }
    }

    @Override
    protected void initData() {
        // Tab 0 is highlighted before the adapter is set, to match the pager's starting page.
        changeViewColor(0);
        __initFragment();
        FragmentManager fm = getSupportFragmentManager();
        SHBasePagerAdapter adapter = new SHBasePagerAdapter(fm,mFragmentList);
        mViewPager.setAdapter(adapter);
        adapter.setPagerChangeListener(mViewPager, new SHBasePagerAdapter.BasePagerChangeListener() {
            @Override
            public void onPagerSelected(int position) {
                changeViewColor(position);
            }
        });
    }

    /**
     * Each fragment's pager position is its index in mFragmentList. Indices 0 to 3 line up with
     * the tab ids first to fourth that processOnclick handles.
     */
    private void __initFragment() {
        Bundle bundle = new Bundle();
        SHSignNotifyFragment sf = new SHSignNotifyFragment();
        bundle.putInt("recStatus", 0);
        sf.setPararms(bundle);

        SHSignNotifyFragment sf1 = new SHSignNotifyFragment();
        bundle.putInt("recStatus", 1000);
        sf1.setPararms(bundle);
        SHSignNotifyFragment sf2 = new SHSignNotifyFragment();
        bundle.putInt("recStatus", 1003);
        sf2.setPararms(bundle);
        SHSignNotifyFragment sf3 = new SHSignNotifyFragment();
        bundle.putInt("recStatus", 1002);
        sf3.setPararms(bundle);
        mFragmentList.add(sf);
        mFragmentList.add(sf1);
        mFragmentList.add(sf2);
        mFragmentList.add(sf3);
    }



    /**
     * Maps each tab id to its pager index. A view with any other id leaves the page unchanged.
     */
    public void processOnclick(View v){
        switch (v.getId()){
            case R.id.first:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.second:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.third:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.fourth:
                mViewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * For example, position 2 gives tab 2 color_39aaf2 text and a color_39aaf2 indicator, while
     * tabs 0, 1 and 3 get color_4c4c4c text and a white indicator. The loop count comes from mRl,
     * but it indexes mTv and mView, so all three lists need at least that many entries.
     */
    private void changeViewColor(int position) {
        int num = mRl.size();
        for (int i = 0; i < num; i++) {
            if (i == position) {
                mTv.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_39aaf2));
                mView.get(i).setBackgroundColor(ContextCompat.getColor(this, R.color.color_39aaf2));
            } else {
                mTv.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_4c4c4c));
                mView.get(i).setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
            }
        }
    }

    /**
     * Clicks on the tabs never reach this method, because the binding sends them to
     * processOnclick.
     */
    @Override
    public void onClick(View v) {

    }
}
