/*
 * Shows a four-tab pager of notifications in one of two modes, chosen by the "type" extra of the
 * launching intent. The value "已发通知" builds SHHasSendFragment pages, and any other value builds
 * SHHasSendTransmitFragment pages. initViews sets the layout, labels the tabs and reads the extra.
 * initData, which reads the mType that only initViews assigns, builds the pages, fills the pager
 * and links page changes to tab highlighting. Tab clicks arrive at processOnclick through the
 * binding class, which also fills three view lists that share one index per tab.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.fragment.SHHasSendFragment;
import com.torvotra.gwt3.apply.notify.fragment.SHHasSendTransmitFragment;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity;
import com.calrodex.library.base.SHBasePagerAdapter;
import com.calrodex.library.util.SHActivityManager;

import java.util.ArrayList;
import java.util.List;

public class SHHasTransmitOrSendNotifyActivity extends SHBaseFragmentActivity {

    /**
     *  切换标题
     */
    TextView mTitle;
    /**
     * 显示页面内容
     */
    ViewPager mViewPager;
    /**
     * 全部 会议 通知 材料征集 点击区域
     */
    List<RelativeLayout> mRl;
    /**
     * 顶部选项文字
     */
    List<TextView> mTv;
    /**
     * 全部 会议 通知 材料征集 下划线
     */
    List<View> mView;

    /**
     * Shared singleton tracker: this activity is pushed in initData and removed in onDestroy, so
     * the two calls must stay paired.
     */
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    /**
     * 传入类型值
     */
    private String mType;
    /**
     * fragment集合
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Tab labels in page order. Its length bounds the labeling loop in initViews, so it must not
     * grow past the four bound tab texts.
     */
    private String[] mTopSelect = {"全部", "会议", "通知", "材料征集"};
    /**
     * Argument bundle created by whichever page-building method runs. The local variable of the
     * same name in initViews is separate and never touches this field.
     */
    private Bundle bundle;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back);
        setContentView(R.layout.activity_notify);
        // Relies on mTv already holding the bound tab texts at this point; label i goes to tab
        // text i.
        for (int i = 0; i < mTopSelect.length; i++) {
            mTv.get(i).setText(mTopSelect[i]);
        }
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        //传进的类型值
        if (bundle != null) {
            // With no extras mType stays null, and initData calls equals on it without a null
            // check.
            mType = bundle.getString("type");
        }
    }

    @Override
    protected void initData() {
        // Registered before the pages are built; onDestroy removes it again.
        mActivityManager.pushOneActivity(this);
        //高亮第一个选项
        changeViewColor(0);
        //初始化页面并显示标题
        if(mType.equals("已发通知")){
            // Reached only when mType equals "已发通知", and the title then shows mType itself; the
            // else branch shows the fixed "已转发通知". Exactly one builder runs, so mFragmentList ends
            // up with four pages.
            __initHasSendFragment();
            changeTitle(mType);
        }else {
            __initFragment();
            changeTitle("已转发通知");
        }
        //初始化适配器
        FragmentManager fm = getSupportFragmentManager();
        // The adapter follows mFragmentList order, so pager position i is the fragment built with
        // noticeType i.
        SHBasePagerAdapter adapter = new SHBasePagerAdapter(fm, mFragmentList);
        mViewPager.setAdapter(adapter);
        //设置Pager改变页面监听
        adapter.setPagerChangeListener(mViewPager, new SHBasePagerAdapter.BasePagerChangeListener() {
            @Override
            public void onPagerSelected(int position) {
                // Repaints the tab bar for whichever page the adapter reports as selected.
                changeViewColor(position);
            }
        });
    }

    /**
     * 创建已发通知的四个分类页面
     */
    private void __initHasSendFragment() {
        // One new bundle carries mType and is reused for all four fragments. noticeType is
        // rewritten to the tab index, 0 to 3, just before each setPararms call.
        bundle = new Bundle();
        bundle.putString("mType", mType);
        SHHasSendFragment sf = new SHHasSendFragment();
        bundle.putInt("noticeType", 0);
        sf.setPararms(bundle);

        SHHasSendFragment sf1 = new SHHasSendFragment();
        bundle.putInt("noticeType", 1);
        sf1.setPararms(bundle);

        SHHasSendFragment sf2 = new SHHasSendFragment();
        bundle.putInt("noticeType", 2);
        sf2.setPararms(bundle);

        SHHasSendFragment sf3 = new SHHasSendFragment();
        bundle.putInt("noticeType", 3);
        sf3.setPararms(bundle);
        // Added in tab order, so list index, pager position and noticeType all match.
        mFragmentList.add(sf);
        mFragmentList.add(sf1);
        mFragmentList.add(sf2);
        mFragmentList.add(sf3);
    }

    /**
     * 创建已转发通知的四个分类页面
     */
    private void __initFragment() {
        // Same pattern as __initHasSendFragment but with SHHasSendTransmitFragment pages;
        // noticeType again runs 0 to 3 in tab order.
        bundle = new Bundle();
        bundle.putString("mType", mType);
        SHHasSendTransmitFragment sf = new SHHasSendTransmitFragment();
        bundle.putInt("noticeType", 0);
        sf.setPararms(bundle);

        SHHasSendTransmitFragment sf1 = new SHHasSendTransmitFragment();
        bundle.putInt("noticeType", 1);
        sf1.setPararms(bundle);

        SHHasSendTransmitFragment sf2 = new SHHasSendTransmitFragment();
        bundle.putInt("noticeType", 2);
        sf2.setPararms(bundle);

        SHHasSendTransmitFragment sf3 = new SHHasSendTransmitFragment();
        bundle.putInt("noticeType", 3);
        sf3.setPararms(bundle);
        mFragmentList.add(sf);
        mFragmentList.add(sf1);
        mFragmentList.add(sf2);
        mFragmentList.add(sf3);
    }

    /**
     * 全部 会议 通知 材料征集的点击事件，切换到对应页面
     *
     * @param v
     */
    public void processOnclick(View v) {
        // Maps each of the four tab containers to its pager position. Any other id matches no case
        // and leaves the page unchanged.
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
            case R.id.fourth:
                mViewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * 高亮选中项的文字和下划线，其余恢复默认颜色
     *
     * @param position
     */
    private void changeViewColor(int position) {
        // Loops over the size of mRl but indexes mTv and mView too, so the three bound lists must
        // keep the same length. For position 2, the third text and underline take color_39aaf2,
        // the other texts take color_4c4c4c and the other underlines colorWhite. A position
        // outside 0 to 3 highlights none.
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

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, pairing the push in initData.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
}
