/*
 * Shows the top-level list of department domains loaded from the server, and links to the
 * frequent-department, own-department, domain drill-down and chosen-list screens. initData
 * registers the screen with the shared activity manager, starts the list request and shows the
 * stored selection count. The header holding the two radio buttons is added only once a list
 * arrives. The receiveNoticeType extra from the launching intent is copied into each bundle sent
 * onward. Selection events from the event bus refresh the count, and onDestroy removes the screen
 * from the manager.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectDepartMentAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SelectDepartmentData;
import com.torvotra.gwt3.networkService.module.SelectDepartmentDatas;
import com.torvotra.gwt3.networkService.module.SelectDepartmentReponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SysDomainPageBean;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 选择部门
 */
public class SHSelectDeparetmentActivity extends SHBaseActivity {

    //所有部门
    @BindView(R.id.recyclerview)
    WZPWrapRecyclerView mRecyclerview;
    /**
     * Assigned only in __setRecyclerviewAdapter, so both buttons stay null until a successful
     * response with a page bean has been shown.
     */
    private RadioButton mFrequentDepartment;
    private RadioButton mMineDepartment;
    //已选择
    @BindView(R.id.show_select_num)
    TextView mShowSelectNum;
    //管理当前所有的Activity
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"选择接收部门", ""});
        setContentView(R.layout.activity_select_department);
    }

    @Override
    protected void initData() {
        // Pairs with removeOneActivity in onDestroy, so the shared manager lists this screen for
        // exactly its lifetime.
        mActivityManager.pushOneActivity(this);
        //获取所有部门
        getByOrgId();
        //获取已选择的部门 数量
        getHasSelected();
    }

    //常用部门 我的部门
    @Override
    public void onClick(View v) {
        // Reached only from the two header radio buttons, which set this activity as their
        // listener once the list has loaded.
        Bundle bundle = new Bundle();
        // The launching intent must carry extras: receiveNoticeType is read from them and passed
        // on unchanged.
        String receiveNoticeType = getIntent().getExtras().getString("receiveNoticeType");
        bundle.putString("receiveNoticeType",receiveNoticeType);
        switch (v.getId()) {
            //常用部门
            case R.id.contact_bumen:
                enterActivity(bundle, SHSelectFrequentDepartmentActivity.class);
                break;
            //我的部门
            case R.id.contact_self:
                enterActivity(bundle, SHSelectMineDepartmentActivity.class);
                break;
            default:
                break;
        }
    }

    //获取所有的 部门列表
    private void getByOrgId() {
        // Asks for page 1 with a page size of 100000, so the whole list comes back in one page and
        // no further pages are requested.
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        mNetworkService.sysDomain("getByOrgId", map, SelectDepartmentReponse.class, true, new SHNetworkService.NetworkServiceListener<SelectDepartmentReponse>() {
            @Override
            public void success(Response<SelectDepartmentReponse> response, SelectDepartmentReponse result) {
                // The result code "0000" means success. Any other code shows the server message in
                // a snackbar, but only when it is non-empty. Null data leaves the list with no
                // adapter and no header.
                if (result.getResult().equals("0000")){
                    SelectDepartmentData data = result.getData();
                    if (data!=null){
                        __setRecyclerviewAdapter(data);
                    }
                }else {
                    String msg = result.getMsg();
                    if (msg!=null &&  !msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SelectDepartmentReponse> response, SHOperationCode code) {
                // A failed request is visible only when the reason text is non-empty.
                String msg = code.getReason();
                if (msg!=null &&  !msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    /**
     * A page bean is needed. Without one, nothing is set up and the header buttons never get
     * listeners.
     */
    private void __setRecyclerviewAdapter(SelectDepartmentData sd){
        SysDomainPageBean sdp = sd.getSysDomainPageBean();
        if (sdp!=null){
            // Kept final so the click handler reads from the same list instance the adapter
            // displays.
            final List<SelectDepartmentDatas> data = sdp.getDatas();
            SHSelectDepartMentAdapter mAdapter = new SHSelectDepartMentAdapter(this, data, R.layout.item_select_department);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerview.setAdapter(mAdapter);

            // The header is added after the adapter is set. Its radio buttons are looked up from
            // this inflated view, not from the activity layout.
            View headerView = View.inflate(SHSelectDeparetmentActivity.this, R.layout.layout_select_department_header, null);
            //头部的常用部门 我的部门
            mRecyclerview.addHeaderView(headerView);

            mFrequentDepartment = (RadioButton) headerView.findViewById(R.id.contact_bumen);
            mMineDepartment = (RadioButton) headerView.findViewById(R.id.contact_self);
            mFrequentDepartment.setOnClickListener(this);
            mMineDepartment.setOnClickListener(this);

            mAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Bundle bundle = new Bundle();
                    // The tapped domain item and its name go to SHSelectDeparetmentActivity2_1 as
                    // domainModule and groupName, the keys that screen reads in initData.
                    bundle.putParcelable("domainModule",data.get(position));
                    bundle.putString("groupName",data.get(position).getName());
                    String receiveNoticeType = getIntent().getExtras().getString("receiveNoticeType");
                    bundle.putString("receiveNoticeType",receiveNoticeType);
                    enterActivity(bundle,SHSelectDeparetmentActivity2_1.class);
                }
            });
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true makes the base class deliver event bus events to receiveEvent.
        return true;
    }

    //监听已选择界面的返回
    @Override
    protected void receiveEvent(WZPEvent event) {
        int code = event.getCode();
        // Only these two codes refresh the count; every other event is ignored.
        if (code == SHAPPConstants.SELECT_DEPARTMENT || code == SHAPPConstants.MENU_CHOSEN_DEPARTMENY){
            getHasSelected();
        }
    }
    //已选择个数
    private int getHasSelected(){
        // The count is the size of the map stored by mSp, and a null map counts as zero. For
        // example, three stored entries show "已选择：3个".
        int num=0;
        HashMap<String,SelectDepartmentUnderGroup> selected = mSp.getNewSelectedDepartment(this);
        if (selected!=null){
            num=selected.size();
        }
        mShowSelectNum.setText("已选择："+num+"个");
        return num;
    }
    //点击进入 已选择部门界面
    @OnClick(R.id.show_select_num)
    public void onProcessViewClicked(View view) {
        // The count is re-read from storage on each tap, so the check uses the current selection
        // rather than the label text.
        if (getHasSelected()>0){
            Bundle bun = new Bundle();
            bun.putString("title","已选部门");
            enterActivity(bun,SHChosenActivity.class);
        }else {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择部门");
        }
    }
    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, while the screen is still a valid reference.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
}
