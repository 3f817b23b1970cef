/*
 * Transfer-list screen with two SHUpAndDownListFragment pages in a ViewPager, switched by tapping
 * the upload or download tab. mCurrentFragment tracks the visible page. The title bar's right text
 * cycles selection mode on that page, and the left text cancels it. Fragments report their
 * selection back through canDelete, which enables delete_all only when something is selected. A
 * page change cancels the old page's selection and resets the title bar before the new page
 * becomes current. changeViewColor keeps the tab highlight in step with the page.
 */
package com.torvotra.gwt3.apply.pan.activity;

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
import com.torvotra.gwt3.apply.pan.SHUpAndDownListFragment;
import com.torvotra.gwt3.apply.pan.TestBean;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity;
import com.calrodex.library.base.SHBasePagerAdapter;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SHUpAndDownListActivity extends SHBaseFragmentActivity implements SHUpAndDownListFragment.ItemSelectListener {

    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * This is the page the title-bar handlers act on. initData must set it before any page change
     * or title tap, because those paths call it without a null check.
     */
    private SHUpAndDownListFragment mCurrentFragment;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.delete_all)
    TextView mDeleteAll;

    /**
     * The three lists are index-aligned: entry i of mRl, mTv and mView all belong to tab i.
     */
    @BindViews({R.id.rl_upload, R.id.rl_download})
    List<RelativeLayout> mRl;

    @BindViews({R.id.tv_upload, R.id.all_content})
    List<TextView> mTv;

    @BindViews({R.id.line_tv_upload, R.id.all_view})
    List<View> mView;


    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[]{"传输列表","选择"});
        setContentView(R.layout.activity_up_download_list);
    }

    @Override
    protected void initData() {
        // Highlights tab 0 to match the page the pager shows first.
        changeViewColor(0);

        __initFragment();
        FragmentManager fm = getSupportFragmentManager();
        SHBasePagerAdapter adapter = new SHBasePagerAdapter(fm, mFragmentList);
        mViewPager.setAdapter(adapter);
        // Page 0 stays current until the first page change.
        mCurrentFragment = (SHUpAndDownListFragment) mFragmentList.get(0);
        adapter.setPagerChangeListener(mViewPager, new SHBasePagerAdapter.BasePagerChangeListener() {
            @Override
            public void onPagerSelected(int position) {

                // The leaving page's selection is cleared before the switch, so a selection never
                // carries over to the other tab.
                mCurrentFragment.cancleSelect();
                mCurrentFragment = (SHUpAndDownListFragment) mFragmentList.get(position);
                // Returns the title bar to its non-selecting state and hides delete_all, matching
                // the freshly cleared page.
                updateAllTextView("选择");
                mDeleteAll.setVisibility(View.GONE);
                WZPSnackbarUtils.showSnackbar(mViewPager,"当前是"+position);

                changeViewColor(position);
            }
        });
    }

    private void __initFragment() {
        // Both pages are the same fragment class, each built with this activity, which implements
        // ItemSelectListener.
        SHUpAndDownListFragment sf = new SHUpAndDownListFragment(this);
        SHUpAndDownListFragment sf1 = new SHUpAndDownListFragment(this);

        mFragmentList.add(sf);
        mFragmentList.add(sf1);
    }

    /**
     * The loop runs over mRl's size but indexes mTv and mView with the same i, so all three lists
     * must be the same length. For position 1, tab 1 gets the accent color on its text and line,
     * while tab 0 gets gray text and a white line.
     */
    private void changeViewColor(int position) {
        int num = mRl.size();
        for (int i = 0; i < num;i++){
            if (i == position){
                mTv.get(i).setTextColor(ContextCompat.getColor(this,R.color.color_39aaf2));
                mView.get(i).setBackgroundColor(ContextCompat.getColor(this,R.color.color_39aaf2));
            }else {
                mTv.get(i).setTextColor(ContextCompat.getColor(this,R.color.color_4c4c4c));
                mView.get(i).setBackgroundColor(ContextCompat.getColor(this,R.color.colorWhite));
            }
        }

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Each tab tap recolors the tabs first and then moves the pager to the page with the same
     * index.
     */
    @OnClick({R.id.delete_all, R.id.rl_upload, R.id.rl_download})
    public void processCurrentActivity(View view) {
        switch (view.getId()) {
            case R.id.rl_upload:
                changeViewColor(0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_download:
                changeViewColor(1);
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * The right label cycles. 选择 enters selection with nothing selected, 全选 selects everything and
     * enables delete, and any other label clears the selection. For example, tapping 全选 sets the
     * label to 全不选, so the next tap takes the else branch and sets it back to 全选.
     */
    @Override
    protected void processRightTextViewClick(TextView view) {
        String rightText = view.getText().toString();

        // delete_all is shown on any right tap, but only the select-all branch enables it.
        mDeleteAll.setVisibility(View.VISIBLE);
        if (rightText.equals("选择")) {
            updateLeftTextView("取消","全选");
            mCurrentFragment.isSelectAll(false);
            mDeleteAll.setTextColor(ContextCompat.getColor(this,R.color.color_999));
            mDeleteAll.setEnabled(false);
        } else if(rightText.equals("全选")){
            updateLeftTextView("取消","全不选");
            mCurrentFragment.isSelectAll(true);
            mDeleteAll.setTextColor(ContextCompat.getColor(this,R.color.color_fb5c70));
            mDeleteAll.setEnabled(true);
        }
        else {
            updateLeftTextView("取消","全选");
            mCurrentFragment.isSelectAll(false);
            mDeleteAll.setTextColor(ContextCompat.getColor(this,R.color.color_999));
            mDeleteAll.setEnabled(false);
        }
    }

    @Override
    protected void processLeftTextViewClick(TextView v) {
        // Cancel returns the title bar to 选择 and clears the page's selection, hiding delete_all
        // until selection mode starts again.
        updateAllTextView("选择");
        mCurrentFragment.cancleSelect();
        mDeleteAll.setVisibility(View.GONE);
    }

    @Override
    public void canDelete(Map<Integer, TestBean> mCacheList, boolean isSelectAll) {

        // Delete is allowed when at least one item is held in the map: a map of size 2 enables it,
        // and an empty map disables it. The right label then follows isSelectAll, so the next
        // right tap in processRightTextViewClick takes the matching branch.
        boolean isCanDelete = mCacheList.size() > 0 ? true :false;
        if (isCanDelete){
            mDeleteAll.setTextColor(ContextCompat.getColor(this,R.color.color_fb5c70));
            mDeleteAll.setEnabled(true);
        }else {
            mDeleteAll.setTextColor(ContextCompat.getColor(this,R.color.color_999));
            mDeleteAll.setEnabled(false);
        }
        if (isSelectAll){
            updateLeftTextView("取消","全不选");
        }else {
            updateLeftTextView("取消","全选");
        }
    }
}
