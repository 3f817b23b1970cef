/*
 * Hosts a two-tab pager of copied-to-me approval lists, with the first tab for all records and the
 * second for unread ones. initViews sets the title bar and the tab labels. initData then builds
 * two list fragments with different recStatus values, gives them to a pager adapter and keeps the
 * tab highlight in step with the selected page. Tab taps and the search entry arrive through
 * processOnclick. The right-hand title-bar text sends a mark-all-read request, and any error text
 * from it is shown in a snackbar.
 */
package com.torvotra.gwt3.apply.Approval.CopyMe;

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
import com.torvotra.gwt3.apply.Approval.CopyMe.fragment.SHCopyMeFragment;
import com.torvotra.gwt3.apply.Approval.MyStart.SHMineLaunchSearchActivity;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.base.SHBasePagerAdapter;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

import java.util.ArrayList;
import java.util.List;

public class SHCopyMeActivity extends SHBaseFragmentActivity {
    /**
     * mRl, mTv and mView are filled by the view binding in tab order, so index 0 is the first tab
     * and index 1 the second in all three lists.
     */
    ViewPager mViewPager;
    List<RelativeLayout> mRl;
    List<TextView> mTv;
    List<View> mView;

    private List<Fragment> mFragmentList = new ArrayList<Fragment>();

    /**
     * Tab labels, indexed the same way as mTv; the length of this array decides how many labels
     * initViews writes.
     */
    private String mTopSelect[] = {"全部", "未读"};

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initViews() {
        // The second title string is the right-side text that processRightTextViewClick compares
        // against before it sends the mark-all-read request.
        setActivityType(10003, R.mipmap.back, new String[]{"抄送我的", "全部已读"});
        setContentView(R.layout.activity_my_approval);
        // mTv must hold at least as many TextViews as mTopSelect has entries, otherwise get(i)
        // throws.
        for (int i = 0; i < mTopSelect.length; i++) {
            mTv.get(i).setText(mTopSelect[i]);
        }
    }

    @Override
    protected void initData() {
        // 顶部切换默认起始位置
        changeViewColor(0);
        // The fragments must be in mFragmentList before the adapter is built from it, because the
        // order of the list becomes the page order.
        __initFragment();
        FragmentManager fm = getSupportFragmentManager();
        SHBasePagerAdapter adapter = new SHBasePagerAdapter(fm, mFragmentList);
        mViewPager.setAdapter(adapter);
        // Recolours the tabs whenever the pager reports a newly selected page, so swipes and taps
        // both move the highlight.
        adapter.setPagerChangeListener(mViewPager, new SHBasePagerAdapter.BasePagerChangeListener() {
            @Override
            public void onPagerSelected(int position) {
                changeViewColor(position);
            }
        });
    }

    /**
     * Both fragments share one Bundle. This works because setPararms reads recStatus out at call
     * time, so sf keeps 0 and sf1 gets 1 after the value is overwritten. Adding sf first makes
     * page 0 the recStatus 0 list and page 1 the recStatus 1 list.
     */
    private void __initFragment() {
        Bundle bundle = new Bundle();
        SHCopyMeFragment sf = new SHCopyMeFragment();
        bundle.putInt("recStatus", 0);
        sf.setPararms(bundle);
        SHCopyMeFragment sf1 = new SHCopyMeFragment();
        bundle.putInt("recStatus", 1);
        sf1.setPararms(bundle);
        mFragmentList.add(sf);
        mFragmentList.add(sf1);
    }

    // 顶部切换页面与搜索入口
    public void processOnclick(View view) {
        // The first and second tab views select pages 0 and 1; search opens the search screen with
        // a msgType that names this list.
        switch (view.getId()) {
            case R.id.first:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.second:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.search:
                Bundle bundle = new Bundle();
                bundle.putString("msgType", "抄送我的");
                enterActivity(bundle, SHMineLaunchSearchActivity.class);
                break;
        }
    }

    /**
     * The loop runs over the size of mRl but indexes mTv and mView, so all three lists must have
     * equal length. The selected tab gets the highlight colour on both its text and its underline
     * view, and every other tab gets grey text and a white underline; for example, position 1
     * greys tab 0 and highlights tab 1.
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

    @Override
    protected void processRightTextViewClick(TextView view) {
        // Acts only when the tapped text exactly equals the mark-all-read label set in initViews.
        if (view.getText().toString().equals("全部已读")){
            __postHrEmpData();
        }
    }

    private void __postHrEmpData(){
        // Sends the alltoread operation with no extra parameters.
        mNetworkService.hrapprovalccuser("alltoread", null, SHResponse.class,true,new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse body) {
                // Any result other than "0000" is treated as an error, and its message is shown
                // only if it is non-null and non-empty, anchored to the pager view.
                if (!body.getResult().equals("0000")){
                    String msg = body.getMsg();
                    if (msg!=null&&!msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mViewPager, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode operationCode) {
                // Failures show the reason from the operation code, under the same non-empty
                // check.
                String msg = operationCode.getReason();
                if (msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mViewPager, msg);
                }
            }
        });
    }
}
