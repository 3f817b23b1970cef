/*
 * Lists the employees of the current user's organisation and lets the user open, add or search for
 * them. Every load goes through __getListData, whether it comes from pull-to-refresh, the retry in
 * the empty view, or a return with RESULT_OK from the add or detail screen. That method reads the
 * organisation id from the stored login data and queries "queryAllEmployeesOfUnit". When the list
 * is non-empty it rebuilds the adapter; when it is empty it swaps the list for the empty view.
 * Each outcome turns the refresh indicator off.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.adapter.SHGroupRecordAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.GroupRecordResponse;
import com.torvotra.gwt3.networkService.module.HrEmp;
import com.torvotra.gwt3.networkService.module.HrEmpData;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.LoginInfo;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.module.SysUser;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.refresh.recyclerviewRefresh.OnRefreshListener;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.HashMap;
import java.util.List;

public class SHGroupRecordActivity extends SHBaseActivity implements OnRefreshListener, SHEmptyView.EmptyRefreshListener {

    WZPWrapRecyclerView mSwipeTarget;
    SwipeToLoadLayout mSwipeToLoadLayout;
    WZPRefreshHeaderView mRefreshHeader;
    SHEmptyView nodate;


    private Intent intent;
    private SHGroupRecordAdapter shGroupRecordAdapter;


    @Override
    protected void initViews() {
        setActivityType("人员档案", new int[]{R.mipmap.back, R.mipmap.add_person});
        setContentView(R.layout.activity_group_record);
    }

    @Override
    protected void initData() {

        // The screen starts in the refreshing state with load-more disabled, because the query
        // returns the whole list at once. The empty view stays hidden until a load comes back
        // empty.
        mSwipeToLoadLayout.setRefreshing(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        // The key passed to setRefreshKey is specific to this screen.
        mRefreshHeader.setRefreshKey("group_record");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        nodate.setVisibility(View.GONE);
        nodate.setContent(R.mipmap.nodate);
        nodate.setEmptyRefreshListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Bound to the search field in the binding class; it opens the search screen without extras.
     */
    public void onClickView() {
        enterActivity(null, SHSearchPersonActivity.class);
    }

    @Override
    public void processRightImageViewClick(View view) {
        // The right toolbar image opens the add-person screen, and only a RESULT_OK return reloads
        // the list.
        intent = new Intent(this, SHAddPersonActivity.class);
        WZPResultBack wzpResultBack = new WZPResultBack(this);
        wzpResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    __getListData();
                }
            }
        });
    }

    private void __setRecyclerviewAdapter(List<HrEmpData> hrEmpData) {

        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on every successful non-empty load, so the click listener below
        // always reads from the list of the most recent load.
        shGroupRecordAdapter = new SHGroupRecordAdapter(this, hrEmpData, R.layout.item_group_record);
        mSwipeTarget.setAdapter(shGroupRecordAdapter);

        shGroupRecordAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The detail screen receives the employee's phone and a type label instead of an
                // id. A RESULT_OK return from it reloads the list.
                HrEmp hrEmp = hrEmpData.get(position).getHrEmp();
                Bundle bundle = new Bundle();
                bundle.putString("phone",hrEmp.getPhone());
                bundle.putString("strType","员工档案");
                Intent intent = new Intent(SHGroupRecordActivity.this,SHPersonHomeActivity.class);
                WZPResultBack wzpResultBack = new WZPResultBack(SHGroupRecordActivity.this);
                intent.putExtras(bundle);
                wzpResultBack.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            __getListData();
                        }
                    }
                });
        }
        });
    }

    private void __getListData() {

        HashMap<String, Object> map = new HashMap<>();
        // Falls back to an empty organisation id when login info, user or organisation link is
        // null, and the query is sent even then.
        String mOrgIdOfCurrentPerson = "";
        LoginData loginData = mSp.getUserInfo(this);
        LoginInfo loginInfo = loginData.getLoginInfo();
        if (loginInfo != null) {
            SysUser sysUser = loginInfo.getSysUser();
            if (sysUser != null) {
                SysOrgUserX sysOrgUserX = sysUser.getSysOrgUserX();
                if (sysOrgUserX != null) mOrgIdOfCurrentPerson = sysOrgUserX.getOrgId();
            }
        }
        map.put("mailDept", mOrgIdOfCurrentPerson);

        mNetworkService.queryAllEmployeesOfUnit("queryAllEmployeesOfUnit", map, GroupRecordResponse.class, false,
                new SHNetworkService.NetworkServiceListener<GroupRecordResponse>() {

                    @Override
                    public void success(Response<GroupRecordResponse> response, GroupRecordResponse serializedField) {

                        String result = serializedField.getResult();
                        // Only result "0000" changes what is shown. If data is null, the list and
                        // empty view keep their previous visibility and only the spinner stops.
                        if (result.equals("0000")) {
                            GroupRecordResponse.HrEmpList hrEmpList = serializedField.getData();
                            if (hrEmpList != null) {
                                List<HrEmpData> hrEmpData = hrEmpList.getHrEmp();
                                if (hrEmpData.size() > 0) {
                                    __setRecyclerviewAdapter(hrEmpData);
                                    mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                                    nodate.setVisibility(View.GONE);
                                } else {
                                    mSwipeToLoadLayout.setVisibility(View.GONE);
                                    nodate.setVisibility(View.VISIBLE);
                                }
                            }
                            // Every branch stops the refresh indicator, both here and in the
                            // non-success and failed paths, so the header never stays spinning.
                            mSwipeToLoadLayout.setRefreshing(false);
                        } else {
                            mSwipeToLoadLayout.setRefreshing(false);
                            String msg = serializedField.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mSwipeToLoadLayout, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<GroupRecordResponse> response, SHOperationCode code) {
                        mSwipeToLoadLayout.setRefreshing(false);
                        String msg = code.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mSwipeToLoadLayout, msg);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        __getListData();
    }


    @Override
    public void emptyRefresh() {
        __getListData();
    }

}
