/*
 * Hosts three think-report lists as pages of a ViewPager under a row of three tabs. initViews
 * labels the tabs, and initData builds one SHThinkReportFragment per tab and ties paging to tab
 * colours. A tab tap sets the page through processOnclick, and paging recolours the tabs through
 * changeViewColor. Save and submit events from the event bus jump to the matching tab by clicking
 * it. The right toolbar image opens the search screen.
 */
package com.torvotra.gwt3.apply.education.thinkReport.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.thinkReport.fragment.SHThinkReportFragment;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.base.SHBasePagerAdapter;
import com.calrodex.library.eventBusUtil.WZPEvent;

import java.util.ArrayList;
import java.util.List;

public class SHThinkReportActivity extends SHBaseFragmentActivity {

    @BindViews({R.id.first, R.id.second, R.id.third})
    List<RelativeLayout> mRl;
    @BindViews({R.id.all_content, R.id.second_content,R.id.third_content})
    List<TextView> mTv;
    @BindViews({R.id.all_view,R.id.second_view,R.id.third_view})
    List<View> mView;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private List<Fragment> mFragmentList = new ArrayList<>();

    //第一个是待撰写，第二个是未提交，第三个是已提交
    private String[] mTopSelect = {"待撰写", "未提交","已提交"};

    @Override
    protected void initViews() {
        setActivityType("", new int[]{R.mipmap.back, R.mipmap.course_search});
        setContentView(R.layout.activity_think_report);
        changeTitle("思想汇报");
        // mTopSelect and mTv both hold three entries, matched by index.
        for (int i = 0; i < mTopSelect.length; i++) {
            mTv.get(i).setText(mTopSelect[i]);
        }
    }

    @Override
    protected void initData() {
        // Marks the first tab before any paging happens, matching the pager's starting page 0.
        changeViewColor(0);
        // mFragmentList must be filled before the adapter below is created with it.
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

    /**
     * Fragments are added in tab order, so list positions 0, 1 and 2 are the pages for the first,
     * second and third tab.
     */
    private void __initFragment() {
        Bundle bundle = new Bundle();
        SHThinkReportFragment sf = new SHThinkReportFragment();
        bundle.putInt("recStatus", 0);
        sf.setPararms(bundle);


        SHThinkReportFragment sf1 = new SHThinkReportFragment();
        bundle.putInt("recStatus", 1);
        sf1.setPararms(bundle);

        SHThinkReportFragment sf3 = new SHThinkReportFragment();
        bundle.putInt("recStatus", 2);
        sf3.setPararms(bundle);

        mFragmentList.add(sf);
        mFragmentList.add(sf1);
        mFragmentList.add(sf3);
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.first, R.id.second,R.id.third})
    public void processOnclick(View view) {
        switch (view.getId()) {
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
     * Highlights the tab at position and resets the rest. For example, position 1 gives the second
     * label and underline color_39aaf2. The first and third get color_4c4c4c text and a colorWhite
     * underline.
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
     * 右键搜索
     */
    @Override
    public void processRightImageViewClick() {
        enterActivity(null, SHThoughtReportSearchActivity.class);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        // performClick runs the tab's click listener, so the jump goes through processOnclick and
        // the pager's page listener recolours the tabs; other codes are ignored.
        int code = event.getCode();
        if(code == SHAPPConstants.SAVE_THINKPORT) {
            mRl.get(1).performClick();
        }else if(code == SHAPPConstants.SUBMIT_THINKPORT){
            mRl.get(2).performClick();
        }

    }
}
