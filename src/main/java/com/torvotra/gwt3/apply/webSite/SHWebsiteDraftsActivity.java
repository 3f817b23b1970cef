/*
 * Shows drafts in a one-page ViewPager and runs a multi-select delete mode through the title bar's
 * left and right texts. The right text moves from 选择 to 全选 and then between 全选 and 全不选. Each step
 * tells the current fragment whether everything is selected and sets the delete button's colour
 * and enabled state. canDelete is the ItemSelectListener callback: it receives the selection map
 * and keeps the button and texts in line with it. Tapping delete opens a confirmation dialog.
 * Confirming joins the selected notice ids with commas and sends them with the delByWebsiteIds
 * action. On success the fragment reloads and the dialog closes. The activity is registered with
 * the shared activity manager in initData and removed in onDestroy.
 */
package com.torvotra.gwt3.apply.webSite;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.webSite.fragment.SHWebsiteDraftsFragment;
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

/*
* 草稿箱列表activity
* */
public class SHWebsiteDraftsActivity extends SHBaseFragmentActivity implements SHWebsiteDraftsFragment.ItemSelectListener{
    /**
     * Shared activity stack: this screen is pushed in initData and removed in onDestroy.
     */
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    /**
     * These four views are assigned by SHWebsiteDraftsActivity_ViewBinding. initData dereferences
     * them, so the binding must already have run.
     */
    ViewPager mViewPager;
    LinearLayout mTopControl;
    TextView mDeleteAll;
    View mTopGap;

    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Always the single page added by __initFragment. Every select and delete call goes through
     * it.
     */
    private SHWebsiteDraftsFragment mCurrentFragment;
    private SHCenterDialog mSureDialog;

    @Override
    protected void initViews() {
        // 选择 is the same text that processRightTextViewClick matches, and that
        // processLeftTextViewClick restores, for the not-selecting state.
        setActivityType(10003,R.mipmap.back,new String[]{"草稿箱","选择"});
        setContentView(R.layout.activity_drafts_list);
    }

    @Override
    protected void initData() {

        // The top control and gap start hidden, and nothing in this class shows them again. The
        // delete button is shown separately once selection begins.
        mTopControl.setVisibility(View.GONE);
        mTopGap.setVisibility(View.GONE);

        mActivityManager.pushOneActivity(this);

        __initFragment();

        FragmentManager fm = getSupportFragmentManager();
        SHBasePagerAdapter adapter = new SHBasePagerAdapter(fm,mFragmentList);
        mViewPager.setAdapter(adapter);

        // __initFragment must run first because get(0) needs a filled list. The cast holds because
        // that method adds exactly one SHWebsiteDraftsFragment.
        mCurrentFragment = (SHWebsiteDraftsFragment) mFragmentList.get(0);
    }



    @Override
    public void onClick(View v) {

    }

    private void __initFragment(){
        // Passes this activity to the fragment's constructor. The activity implements the
        // fragment's ItemSelectListener.
        SHWebsiteDraftsFragment sf = new SHWebsiteDraftsFragment(this);
        mFragmentList.add(sf);
    }

    @Override
    public void canDelete(Map<Integer,DraftsPageBeanData> mCacheMap,boolean isSelectAll) {
        // Delete is enabled only when at least one item is selected. For example, an empty map
        // turns the button colour to color_999 and disables it.
        boolean isCanDelete = mCacheMap.size() > 0 ? true : false;
        if (isCanDelete){
            mDeleteAll.setTextColor(ContextCompat.getColor(this,R.color.color_fb5c70));
            mDeleteAll.setEnabled(true);
        }else{
            mDeleteAll.setTextColor(ContextCompat.getColor(this,R.color.color_999));
            mDeleteAll.setEnabled(false);
        }

        // When everything is selected, the second text becomes 全不选 so the next right tap
        // deselects. Otherwise it becomes 全选.
        if (isSelectAll){
            updateLeftTextView("取消",
                    "全不选");
        }else{
            updateLeftTextView("取消",
                    "全选");
        }
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        // The branch depends on the current text. 选择 enters selection with nothing chosen. 全选
        // selects everything and enables delete. Any other text, such as 全不选, clears the
        // selection. The delete button is made visible in every branch.
        String rightText = view.getText().toString();
        mDeleteAll.setVisibility(View.VISIBLE);

        if (rightText.equals("选择")){
            updateLeftTextView("取消",
                    "全选");
            mCurrentFragment.isSelectAll(false);

            mDeleteAll.setTextColor(ContextCompat.getColor(this,R.color.color_999));
            mDeleteAll.setEnabled(false);

        }else if(rightText.equals("全选")){
            updateLeftTextView("取消",
                    "全不选");
            mCurrentFragment.isSelectAll(true);


            mDeleteAll.setTextColor(ContextCompat.getColor(this,R.color.color_fb5c70));
            mDeleteAll.setEnabled(true);
        }else{
            updateLeftTextView("取消",
                    "全选");
            mCurrentFragment.isSelectAll(false);

            mDeleteAll.setTextColor(ContextCompat.getColor(this,R.color.color_999));
            mDeleteAll.setEnabled(false);

        }
    }

    @Override
    protected void processLeftTextViewClick(TextView v) {
        // Cancel returns to browsing: the texts reset to 选择, the fragment drops its selection, and
        // the delete button is hidden.
        updateAllTextView("选择");
        mCurrentFragment.cancleSelect();
        mDeleteAll.setVisibility(View.GONE);
    }

    /* 清除 */
    public void onProcessClick(View v){
        switch (v.getId()){
            case R.id.delete_all:

                // The dialog opens only when the fragment has at least one item to delete. With
                // none selected, the tap does nothing.
                int size = mCurrentFragment.returnDelectList().size();
                if (size > 0){
                    __showDialog();
                }
                break;

        }

    }

    /*
    展示删除提示框
    * */
    private void __showDialog() {
        // A new dialog is built on each tap and kept in the field so the request callback can
        // dismiss it. Back and outside touches do not close it; only my_cancel or a successful
        // delete does.
        mSureDialog = new SHCenterDialog(R.layout.dialog_notice_delect, this);
        mSureDialog.setCancelable(false);
        mSureDialog.setCanceledOnTouchOutside(false);

        TextView title = mSureDialog.findViewById(R.id.tip);
        title.setText("提示");
        TextView content = mSureDialog.findViewById(R.id.my_delete_case_content);
        content.setText("您确定要删除吗？");

        View ok = mSureDialog.findViewById(R.id.my_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delectCheck();
            }
        });
        View cancel = mSureDialog.findViewById(R.id.my_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSureDialog.dismiss();
            }
        });

        mSureDialog.show();
    }

    public void delectCheck(){
        List<DraftsPageBeanData> mCacheList = mCurrentFragment.returnDelectList();
        // The ids are joined with commas. Drafts with ids a, b and c give "a,b,c", while a single
        // draft sends its id alone. An empty list sends no request.
        String noticeId = "";
        if (mCacheList.size() > 0){
            HashMap<String,Object> map = new HashMap<String,Object>();

            if (mCacheList.size() == 1){
                noticeId = mCacheList.get(0).getNoticeId();
            }else{
                for (int i = 0;i < mCacheList.size();i++){
                    if (noticeId.equals("")){
                        noticeId = mCacheList.get(i).getNoticeId();
                    }else{
                        noticeId = noticeId + "," + mCacheList.get(i).getNoticeId();
                    }

                }
            }
            map.put("noticeIds",noticeId);


            mNetworkService.tbWebsiteDraft("delByWebsiteIds",map, SHResponse.class,true,new SHNetworkService.NetworkServiceListener<SHResponse>(){
                @Override
                public void success(Response<SHResponse> response, SHResponse shResponse) {
                    // Only the result "0000" reloads the fragment and dismisses the dialog. Any
                    // other result leaves the dialog open with no message.
                    if (shResponse.getResult().equals("0000")){
                        boolean isNull = mCurrentFragment.notifyAdapterData();
                        // If notifyAdapterData returns true, the screen also leaves select mode,
                        // just as a left-text cancel does.
                        if (isNull){
                            updateAllTextView("选择");
                            mCurrentFragment.cancleSelect();
                            mDeleteAll.setVisibility(View.GONE);
                        }
                        mSureDialog.dismiss();
                        WZPSnackbarUtils.showSnackbar(mViewPager,"删除成功！");
                    }
                }

                @Override
                public void falied(Response<SHResponse> response, SHOperationCode code) {
                    String msg = code.getReason();
                    // A failure leaves the dialog open. A snackbar appears only when the reason is
                    // non-null and non-empty.
                    if (msg != null && !msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mViewPager,msg);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The activity is taken off the shared stack before the base teardown runs.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
}
