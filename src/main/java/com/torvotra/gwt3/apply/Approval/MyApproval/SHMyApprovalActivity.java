/*
 * Shows two approval lists as ViewPager pages under a two-tab header, and opens a search screen
 * scoped to whichever page is current. initViews sets the title bar and layout and labels the tabs
 * from mTopSelect. initData then builds the fragment list, attaches the adapter, and keeps
 * mViewPagerPos and the tab colours in step with page changes. Tab taps move the pager, and a
 * search tap reads mViewPagerPos to choose the approval type it passes on.
 */
package com.torvotra.gwt3.apply.Approval.MyApproval;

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
import com.torvotra.gwt3.apply.Approval.MyApproval.fragment.SHMyApprovalFragment;
import com.torvotra.gwt3.apply.Approval.MyStart.SHMineLaunchSearchActivity;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity;
import com.calrodex.library.base.SHBasePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SHMyApprovalActivity extends SHBaseFragmentActivity {
    /**
     * Page order here is tab order: index 0 is the first tab and index 1 the second.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private String[] mTopSelect = {"待我审批的","我已审批的"};
    /**
     * Tracks the selected page; it starts at 0 to match the pager's first page before any change
     * event.
     */
    private int mViewPagerPos = 0;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * The three lists are indexed together by tab, so each must hold one entry per tab, in the
     * same order.
     */
    @BindViews({R.id.first,R.id.second})
    List<RelativeLayout> mRl;

    @BindViews({R.id.all_content,R.id.second_content})
    List<TextView> mTv;

    @BindViews({R.id.all_view,R.id.second_view})
    List<View> mView;

    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[]{"我审批的"});
        setContentView(R.layout.activity_my_approval);

        // Label i comes from mTopSelect[i]; mTv must already be bound here and hold at least as
        // many views as mTopSelect has labels.
        for (int i=0;i<mTopSelect.length;i++){
            mTv.get(i).setText(mTopSelect[i]);
        }
    }

    @Override
    protected void initData() {
        // Paints the initial state for page 0, matching the starting value of mViewPagerPos.
        changeViewColor(0);
        // Fragments must be in mFragmentList before the adapter is built from it.
        __initFragment();
        FragmentManager fm = getSupportFragmentManager();
        SHBasePagerAdapter pagerAdapter = new SHBasePagerAdapter(fm,mFragmentList);
        mViewPager.setAdapter(pagerAdapter);
        pagerAdapter.setPagerChangeListener(mViewPager, new SHBasePagerAdapter.BasePagerChangeListener() {
            @Override
            public void onPagerSelected(int position) {
                mViewPagerPos = position;
                changeViewColor(position);
            }
        });
    }

    /**
     * Creates one SHMyApprovalFragment per tab, each given a recStatus through setPararms, and
     * appends them in tab order.
     */
    private void __initFragment(){
        Bundle bundle = new Bundle();
        SHMyApprovalFragment fragment = new SHMyApprovalFragment();
        bundle.putInt("recStatus",0);    //待办任务
        fragment.setPararms(bundle);

        SHMyApprovalFragment fragment1 = new SHMyApprovalFragment();
        bundle.putInt("recStatus",1);    //我已审批的
        fragment1.setPararms(bundle);

        mFragmentList.add(fragment);
        mFragmentList.add(fragment1);
    }

    @Override
    public void onClick(View view) {

    }

    @OnClick({R.id.first,R.id.second,R.id.search})
    public void processOnclick(View view){
        switch (view.getId()){
            case R.id.first:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.second:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.search:
                Bundle bundle = new Bundle();
                bundle.putString("msgType","我审批的");
                // Any page other than 0 is treated as the second tab.
                if (mViewPagerPos==0){
                    bundle.putString("approvalType","待我审批");
                }else{
                    bundle.putString("approvalType","我已审批");
                }

                enterActivity(bundle, SHMineLaunchSearchActivity.class);
                break;
        }
    }

    /**
     * Example: position 1 gives the second label and underline the color_39aaf2 colour, while the
     * first label gets color_4c4c4c and its underline colorWhite. The loop runs over mRl's size
     * but indexes mTv and mView, so all three lists must be the same length. A position outside
     * the range leaves every tab unhighlighted.
     */
    private void changeViewColor(int position){
        int num = mRl.size();
        for (int i=0;i<num;i++){
            if (i==position){
                mTv.get(i).setTextColor(ContextCompat.getColor(this,R.color.color_39aaf2));
                mView.get(i).setBackgroundColor(ContextCompat.getColor(this,R.color.color_39aaf2));
            }else{
                mTv.get(i).setTextColor(ContextCompat.getColor(this,R.color.color_4c4c4c));
                mView.get(i).setBackgroundColor(ContextCompat.getColor(this,R.color.colorWhite));
            }
        }
    }

}
