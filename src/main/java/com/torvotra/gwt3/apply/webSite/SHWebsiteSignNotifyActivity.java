/*
 * Hosts three SHWebsiteSignNotifyFragment pages in a ViewPager under a header of three tabs
 * labelled 全部, 未签收 and 已拒签, with the screen titled 公务签收. initData highlights the first tab, builds
 * the fragments and attaches a page-change listener that recolours the header. processOnclick
 * moves the pager when a tab is tapped, so both taps and swipes end in changeViewColor.
 */
package com.torvotra.gwt3.apply.webSite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.webSite.fragment.SHWebsiteSignNotifyFragment;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity;
import com.calrodex.library.base.SHBasePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SHWebsiteSignNotifyActivity extends SHBaseFragmentActivity {

    TextView mTitle;
    ViewPager mViewPager;
    //头部Text
    List<TextView> mTv;
    //头部布局
    List<RelativeLayout> mRl;
    //头部下划线
    List<View> mView;
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    /**
     * Labels are matched by index: position i here, the tab views at index i and the i-th fragment
     * all refer to the same page.
     */
    private String[] mTopSelect = {"全部", "未签收", "已拒签"};

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, "公务签收");
        setContentView(R.layout.activity_website_notify);
        //填充头部显示内容
        for (int i = 0; i < mTopSelect.length; i++) {
            // mTv must hold at least three entries, one per label.
            mTv.get(i).setText(mTopSelect[i]);
        }
    }

    @Override
    protected void initData() {
        // Tab 0 is coloured before any pager callback, matching the pager's initial page.
        changeViewColor(0);
        __initFragment();
        FragmentManager fm = getSupportFragmentManager();
        SHBasePagerAdapter adapter = new SHBasePagerAdapter(fm, mFragmentList);
        mViewPager.setAdapter(adapter);

        adapter.setPagerChangeListener(mViewPager, new SHBasePagerAdapter.BasePagerChangeListener() {
            @Override
            public void onPagerSelected(int position) {
                changeViewColor(position);
            }
        });
    }

    private void __initFragment() {
        Bundle bundle = new Bundle();
        SHWebsiteSignNotifyFragment sf = new SHWebsiteSignNotifyFragment();
        // The status is put into the bundle before each setPararms call: 0, then 1000, then 1002.
        bundle.putInt("recStatus", 0);
        sf.setPararms(bundle);
        SHWebsiteSignNotifyFragment sf1 = new SHWebsiteSignNotifyFragment();
        bundle.putInt("recStatus", 1000);
        sf1.setPararms(bundle);
        SHWebsiteSignNotifyFragment sf3 = new SHWebsiteSignNotifyFragment();
        bundle.putInt("recStatus", 1002);
        sf3.setPararms(bundle);

        // Insertion order sets the page index used by processOnclick and mTopSelect.
        mFragmentList.add(sf);
        mFragmentList.add(sf1);
        mFragmentList.add(sf3);
    }

    @Override
    public void onClick(View v) {

    }

    public void processOnclick(View v) {
        // Tabs first, second and third map to pages 0, 1 and 2; any other ID is ignored.
        switch (v.getId()) {
            case R.id.first:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.second:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.third:
                mViewPager.setCurrentItem(2);
                break;
        }
    }


    /**
     * 改变颜色
     */
    private void changeViewColor(int position) {
        // The count comes from mRl, so mTv and mView need at least as many entries. For position
        // 1, the second label and underline get color_39aaf2, while the others get grey text
        // (color_4c4c4c) and a white underline.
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
}
