/*
 * Shows the draft box as four pages in a ViewPager, each holding its own SHDraftsFragment, with a
 * row of four tabs above it and a delete button below. initViews sets the title bar and layout,
 * and initData builds the fragments and the pager adapter. The page-change listener, the tab
 * clicks and the title-bar buttons all act on mCurrentFragment, the fragment of the visible page.
 * A right-button cycle of 选择 → 全选 → 全不选 drives selection in that fragment, and the fragment
 * reports back through canDelete. Deleting joins the selected notice ids with commas, sends them
 * in one request, and on success refreshes the fragment and closes the confirm dialog.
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

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.fragment.SHDraftsFragment;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DraftsPageBeanData;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.base.SHBasePagerAdapter;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 草稿箱界面
 */
public class SHDraftsActivity extends SHBaseFragmentActivity implements SHDraftsFragment.ItemSelectListener {

    /**
     * Set by the view binding; initData uses it, so binding must be done before initData runs.
     */
    ViewPager mViewPager;
    /**
     * The tabs, the tab labels and the underline views are parallel lists, in the order all,
     * meeting, notify, material. changeViewColor walks mRl by index and reads mTv and mView at the
     * same index, so all three need the same length.
     */
    List<RelativeLayout> mRl;
    List<TextView> mTv;
    List<View> mView;
    TextView mDeleteAll;
    /**
     * The pages in tab order. Index i here is also the pager position and the tab at index i in
     * mRl, mTv and mView.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * The fragment of the visible page. It starts at index 0 and is replaced only by the
     * page-change listener, and every selection and delete action goes to it.
     */
    private SHDraftsFragment mCurrentFragment;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"草稿箱", "选择"});
        setContentView(R.layout.activity_drafts_list);
    }

    @Override
    protected void initData() {
        // Paired with removeOneActivity in onDestroy, so the manager holds this activity only
        // while it is alive.
        mActivityManager.pushOneActivity(this);
        //默认第一个选中变色
        changeViewColor(0);
        //初始化fragment
        __initFragment();
        FragmentManager fm = getSupportFragmentManager();
        final SHBasePagerAdapter adapter = new SHBasePagerAdapter(fm, mFragmentList);
        mViewPager.setAdapter(adapter);
        // Page 0 is shown first, so it must be current before any page change or button click is
        // handled.
        mCurrentFragment = (SHDraftsFragment) mFragmentList.get(0);
        adapter.setPagerChangeListener(mViewPager, new SHBasePagerAdapter.BasePagerChangeListener() {
            @Override
            public void onPagerSelected(int position) {
                // 每次切换界面都需要执行取消选择
                mCurrentFragment.cancleSelect();
                mCurrentFragment = (SHDraftsFragment) mFragmentList.get(position);
                updateAllTextView("选择");
                mDeleteAll.setVisibility(View.GONE);
                changeViewColor(position);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Colours tab `position` and its underline in the highlight colour, and gives every other tab
     * the plain text colour and a white underline. For example, position 2 highlights the notify
     * tab and resets tabs 0, 1 and 3.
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
     * Builds the four pages in the same order as the tabs, so that pager position, tab index and
     * list index stay the same number.
     */
    private void __initFragment() {
        Bundle bundle = new Bundle();
        SHDraftsFragment sf = new SHDraftsFragment(this);
        bundle.putInt("noticeType", 0);
        sf.setPararms(bundle);
        SHDraftsFragment sf1 = new SHDraftsFragment(this);
        bundle.putInt("noticeType", 1);
        sf1.setPararms(bundle);
        SHDraftsFragment sf3 = new SHDraftsFragment(this);
        bundle.putInt("noticeType", 2);
        sf3.setPararms(bundle);
        SHDraftsFragment sf4 = new SHDraftsFragment(this);
        bundle.putInt("noticeType", 3);
        sf4.setPararms(bundle);
        mFragmentList.add(sf);
        mFragmentList.add(sf1);
        mFragmentList.add(sf3);
        mFragmentList.add(sf4);
    }

    @Override
    public void canDelete(Map<Integer, DraftsPageBeanData> mCacheMap, boolean isSelectAll) {
        boolean isCanDelete = false;
        if (mCacheMap.size() > 0) {
            isCanDelete = true;
        }
        if (isCanDelete) {
            //可以删除
            mDeleteAll.setTextColor(ContextCompat.getColor(this, R.color.color_fb5c70));
            mDeleteAll.setEnabled(true);
        } else {
            //不可删除
            mDeleteAll.setTextColor(ContextCompat.getColor(this, R.color.color_999));
            mDeleteAll.setEnabled(false);
        }
        if (isSelectAll) {
            updateLeftTextView("取消", "全不选");
        } else {
            updateLeftTextView("取消", "全选");
        }

    }

    @Override
    protected void processRightTextViewClick(TextView v) {
        //点击时需要，动态改变两部分
        String rightText = v.getText().toString();
        // 显示删除按钮
        mDeleteAll.setVisibility(View.VISIBLE);
        if (rightText.equals("选择")) {
            // 选择 --> 全选
            updateLeftTextView("取消", "全选");
            mCurrentFragment.isSelectAll(false);
            mDeleteAll.setTextColor(ContextCompat.getColor(this, R.color.color_999));
            mDeleteAll.setEnabled(false);
        } else if (rightText.equals("全选")) {
            //全选-->全不选
            updateLeftTextView("取消", "全不选");
            mCurrentFragment.isSelectAll(true);
            mDeleteAll.setTextColor(ContextCompat.getColor(this, R.color.color_fb5c70));
            mDeleteAll.setEnabled(true);
        } else {
            //全不选-->全选
            updateLeftTextView("取消", "全选");
            mCurrentFragment.isSelectAll(false);
            mDeleteAll.setTextColor(ContextCompat.getColor(this, R.color.color_999));
            mDeleteAll.setEnabled(false);
        }
    }

    @Override
    protected void processLeftTextViewClick(TextView v) {
        //直接执行
        updateAllTextView("选择");
        mCurrentFragment.cancleSelect();
        mDeleteAll.setVisibility(View.GONE);
    }

    public void onProcessClick(View v) {
        switch (v.getId()) {
            case R.id.delete_all:
                List<DraftsPageBeanData> deleteList = mCurrentFragment.returnDelectList();
                // The dialog opens only when the current fragment has something selected, so
                // confirming it never sends an empty id list.
                if (deleteList.size() > 0) {
                    __showDialog();
                }
                break;
            case R.id.rl_drafts_all:
                // Each tab moves the pager to the same index the tab holds in mRl.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_drafts_meeting:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rl_drafts_notify:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.rl_drafts_material:
                mViewPager.setCurrentItem(3);
                break;
        }
    }

    private SHCenterDialog mSureDialog;

    /**
     * A new dialog is built on each call and stored in mSureDialog, which the success callback in
     * delectCheck closes. Because it can't be cancelled by back or by an outside touch, only its
     * two buttons close it.
     */
    private void __showDialog() {
        mSureDialog = new SHCenterDialog(R.layout.dialog_notice_delect, this);
        mSureDialog.setCancelable(false);
        mSureDialog.setCanceledOnTouchOutside(false);
        ((TextView) mSureDialog.findViewById(R.id.tip)).setText("提示");
        ((TextView) mSureDialog.findViewById(R.id.my_delete_case_content)).setText("您确定要删除吗？");
        mSureDialog.findViewById(R.id.my_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delectCheck();
            }
        });
        mSureDialog.findViewById(R.id.my_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSureDialog.dismiss();
            }
        });
        mSureDialog.show();
    }

    /**
     * The selected list is read again when the user confirms rather than kept from when the dialog
     * opened.
     */
    public void delectCheck() {
        //直接删除
        List<DraftsPageBeanData> mCacheList = mCurrentFragment.returnDelectList();
        if (mCacheList.size() > 0) {
            HashMap<String, Object> map = new HashMap<>();
            String noticeId = "";
            if(mCacheList.size() == 1){
                noticeId = mCacheList.get(0).getNoticeId();
            }else{
                // Joins the ids with commas. For example, ids A, B and C give "A,B,C". A single id
                // is sent as it is.
                for (int i = 0; i < mCacheList.size(); i++) {
                    if (noticeId.equals("")) {
                        noticeId = mCacheList.get(i).getNoticeId();
                    } else {
                        noticeId = noticeId + "," + mCacheList.get(i).getNoticeId();
                    }
                }
            }
            map.put("noticeIds", noticeId);
            // One request deletes the whole batch through the delByNoticeIds operation.
            mNetworkService.tbNoticeDraft("delByNoticeIds", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                @Override
                public void success(Response<SHResponse> response, SHResponse sbResponse) {
                    // Only a result of "0000" refreshes the page, closes the dialog and shows the
                    // success message. Any other result leaves the screen as it was.
                    if (sbResponse.getResult().equals("0000")) {
                        //成功 并刷新fragment
                        mCurrentFragment.notifyAdapterData();
                        //取消dialog 并提示消息
                        mSureDialog.dismiss();
                        WZPSnackbarUtils.showSnackbar(mViewPager, "删除成功！");
                    }
                }

                @Override
                public void falied(Response<SHResponse> response, SHOperationCode operationCode) {
                    // The failure message is shown only when a non-empty reason comes back.
                    String msg = operationCode.getReason();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mViewPager, msg);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the entry pushed in initData before the base class tears down.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
}
