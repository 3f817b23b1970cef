/*
 * Hosts four SHNotifyFragment pages in a ViewPager, one per noticeType, with four tabs that both
 * select and mirror the current page. shNotifyFragment follows the visible page, and the title bar
 * drives an edit mode on it: "编辑" turns on selection, the next right tap asks for confirmation,
 * and a confirmed selection goes to the server as a comma-separated id list. Switching pages or
 * tapping the left text leaves edit mode. The activity registers with SHActivityManager in
 * initData, unregisters in onDestroy and returns RESULT_OK with its launching intent on finish.
 */
package com.torvotra.gwt3.message.activity;

import android.content.Intent;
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
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity;
import com.torvotra.gwt3.message.fragment.SHNotifyFragment;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.MessagePageBean;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.base.SHBasePagerAdapter;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHNotifyActivity extends SHBaseFragmentActivity implements SHNotifyFragment.OnItemSelectListener{

    ViewPager mViewPager;
    List<TextView> mTv;
    List<RelativeLayout> mRl;
    List<View> mView;
    private SHNotifyFragment shNotifyFragment;
    private List<Fragment> mFragmentList=new ArrayList<>();
    private Intent intent;
    private Bundle bundle;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    private SHCenterDialog mSureDialog;

    @Override
    protected void initViews() {
        // The second title text "编辑" is the label processRightTextViewClick later compares against
        // to decide what a right tap means.
        setActivityType(10003, R.mipmap.back, new String[]{"公务通知","编辑"});
        setContentView(R.layout.activity_notify);
    }

    @Override
    protected void initData() {
        mActivityManager.pushOneActivity(this);
        // Fragments must exist before the adapter takes mFragmentList as its pages and index 0 is
        // read; with no intent extras the list stays empty and get(0) throws.
        __initFragment();
        FragmentManager fm = getSupportFragmentManager();
        SHBasePagerAdapter adapter=new SHBasePagerAdapter(fm,mFragmentList);
        mViewPager.setAdapter(adapter);
        shNotifyFragment= (SHNotifyFragment) mFragmentList.get(0);
        adapter.setPagerChangeListener(mViewPager, new SHBasePagerAdapter.BasePagerChangeListener() {
            @Override
            public void onPagerSelected(int position) {
                changeViewColor(position);
                shNotifyFragment= (SHNotifyFragment) mFragmentList.get(position);
                updateAllTextView("编辑");
                shNotifyFragment.setDataNoShow();
            }
        });
        // Colours the first tab for the initial page, which no page change has selected yet.
        changeViewColor(0);
    }

    /**
     * The extras must hold a parcelable "bean"; that entry is replaced by the bean's APP_ID as a
     * string before the bundle is handed on.
     */
    private void __initFragment(){
        intent=getIntent();
        bundle=intent.getExtras();
        if(bundle!=null){
            MessagePageBean bean = bundle.<MessagePageBean>getParcelable("bean");
            bundle.putString("bean",""+bean.getAPP_ID());
            // One Bundle instance is reused for all four fragments, with noticeType set to 0, 2, 3
            // and 4 just before each setPararms call.
            SHNotifyFragment fragment1=new SHNotifyFragment();
            fragment1.setSHNotifyFragmentSelect(this);
            bundle.putInt("noticeType", 0);
            fragment1.setPararms(bundle);
            SHNotifyFragment fragment2=new SHNotifyFragment();
            fragment2.setSHNotifyFragmentSelect(this);
            bundle.putInt("noticeType", 2);
            fragment2.setPararms(bundle);
            SHNotifyFragment fragment3=new SHNotifyFragment();
            fragment3.setSHNotifyFragmentSelect(this);
            bundle.putInt("noticeType", 3);
            fragment3.setPararms(bundle);
            SHNotifyFragment fragment4=new SHNotifyFragment();
            fragment4.setSHNotifyFragmentSelect(this);
            bundle.putInt("noticeType", 4);
            fragment4.setPararms(bundle);
            // List order is page order, so page 0 gets noticeType 0 and page 3 gets noticeType 4.
            mFragmentList.add(fragment1);
            mFragmentList.add(fragment2);
            mFragmentList.add(fragment3);
            mFragmentList.add(fragment4);
        }
    }

    /**
     * Tab ids first to fourth map to pages 0 to 3; any other id is ignored.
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
     * Loops over mRl.size() but indexes mTv and mView, so the three bound lists must have equal
     * length. For position 2 the third tab's text and indicator get color_39aaf2, and the others
     * get color_4c4c4c text and a colorWhite indicator.
     */
    private void changeViewColor(int position){
        int num=mRl.size();
        for(int i=0;i<num;i++){
            if(i==position){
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

    @Override
    protected void processRightTextViewClick(TextView view) {
        // The mode is read from the label itself: "编辑" means not yet editing, and any other right
        // text is treated as the delete action.
        String rightText=view.getText().toString();
        if(rightText.equals("编辑")){
            updateLeftTextView("取消","删除");
            shNotifyFragment.setDataShow();
        }else { //删除操作提交服务器
            SHLogUtil.i(rightText, "删除"+shNotifyFragment.returnDelectList().size()+"个");
            // Only a non-empty selection reaches the confirm dialog; an empty one just shows a
            // snackbar.
            if(shNotifyFragment.returnDelectList().size()>0){
                __showDialog();
            }else{
                WZPSnackbarUtils.showSnackbar(mViewPager,"请选择要删除的消息！");
            }
        }
    }

    @Override
    protected void processLeftTextViewClick(TextView v) {
        // Restores "编辑" and hides the fragment's selection state, the same reset a page change
        // does.
        updateAllTextView("编辑");
        shNotifyFragment.setDataNoShow();
    }

    @Override
    public void canDelete(int pos) {
        shNotifyFragment.setSelect(pos);
    }

    private void __showDialog(){
        // A new dialog is built on each call; since it is not cancellable, back and outside taps
        // do nothing and it closes through my_cancel or a successful delete.
        mSureDialog = new SHCenterDialog(R.layout.dialog_notice_delect,SHNotifyActivity.this);
        mSureDialog.setCancelable(false);
        mSureDialog.setCanceledOnTouchOutside(false);
        TextView tv_tip = (TextView) mSureDialog.findViewById(R.id.tip);
        tv_tip.setText("提示");
        TextView my_delect_case_content = (TextView) mSureDialog.findViewById(R.id.my_delete_case_content);
        my_delect_case_content.setText("您确定要删除吗？");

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
     * Joins the selected IDs with commas and posts them as "id" to mMessageDelete, e.g. 12, 7 and
     * 30 become "12,7,30", and a single 12 becomes "12".
     */
    public void delectCheck() {

        List<NoticePageBeanData> data = shNotifyFragment.returnDelectList();
        if (data.size() > 0) {
           final HashMap<String, Object> map = new HashMap<>();
            String id = "";
            if (data.size() == 1) {
                id = Long.toString(data.get(0).getID());
            } else {
                for (int i = 0; i < data.size(); i++) {
                    if (id.equals("")) {
                        id = Long.toString(data.get(i).getID());
                    } else {
                        id = id + "," + Long.toString(data.get(i).getID());
                    }
                }
            }
            map.put("id", id);
            mNetworkService.mMessageDelete("delete", map, SHResponse.class, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                @Override
                public void success(Response<SHResponse> response, SHResponse shResponse) {
                    // Only result "0000" refreshes the fragment and closes the dialog; any other
                    // result leaves the dialog open and shows nothing.
                    if (shResponse.getResult().equals("0000")) {
                        shNotifyFragment.notifyAdapterData();
                        mSureDialog.dismiss();
                        WZPSnackbarUtils.showSnackbar(mViewPager,"删除成功！");
                    }
                }
                @Override
                public void falied(Response<SHResponse> response ,SHOperationCode code) {
                      // The reason is shown only when it is non-null and non-empty, and the dialog
                      // stays open either way.
                      String msg = code.getReason();
                    if(msg!=null&&!msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mViewPager,msg);
                    }
                }
            });
        }
    }

    @Override
    public void finish() {
        // The result is set before super.finish(), so every close through finish returns RESULT_OK
        // with the launching intent.
        __setResult();
        super.finish();
    }

    private void __setResult() {
        setResult(RESULT_OK, getIntent());
    }

    @Override
    protected void onDestroy() {
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
}
