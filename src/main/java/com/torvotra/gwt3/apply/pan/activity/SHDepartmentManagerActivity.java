/*
 * Shows the departments returned by the server's getManagerOrgByToken call in a pull-to-refresh
 * list. initViews sets the layout, and initData turns on the refresh indicator, disables load-more
 * and registers the activity as the refresh listener. onRefresh is the only caller of
 * getManagerOrgByToken here. Its callback stores the department list in departmentInfoList and,
 * when the list has entries, rebuilds the adapter and adds a header the first time. Every response
 * path turns the refresh indicator off, and a non-empty server or failure message is shown in a
 * snackbar.
 */
package com.torvotra.gwt3.apply.pan.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.pan.adapter.SHDepartmentAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DepartmentInfo;
import com.torvotra.gwt3.networkService.module.DepartmentResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.refresh.recyclerviewRefresh.OnRefreshListener;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.List;

public class SHDepartmentManagerActivity extends SHBaseActivity  implements OnRefreshListener {

    @BindView(R.id.swipe_target)
    WZPWrapRecyclerView    mSwipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout      mSwipeToLoadLayout;

    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView   mRefreshHeader;

    @BindView(R.id.addFolder)
    ImageView   mAddFolder;

    /**
     * Last department list received. It is replaced on each successful reply that carries data,
     * and kept as it was when the reply's data is null.
     */
    private List<DepartmentInfo> departmentInfoList;

    /**
     * A new adapter is built for every non-empty successful reply rather than updating this one in
     * place.
     */
    private SHDepartmentAdapter mAdapter;

    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[0]);
        setContentView(R.layout.activity_department_pan);

        updateBackTextView("业务");

        // The layout has an add-folder icon that plays no role on this screen, so it is hidden.
        mAddFolder.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

        // The indicator shows at once and is turned off again by whichever callback of
        // getManagerOrgByToken runs.
        mSwipeToLoadLayout.setRefreshing(true);
        // The request sends no paging parameters, so only pull-to-refresh is offered.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        mRefreshHeader.setRefreshKey("main_dre");
        // Once registered, each pull calls onRefresh, which starts a new department request.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Called only when the list has at least one entry. It sets a fresh adapter and layout manager
     * for data on every call, then adds the header view.
     */
    private void __setRecyclerviewAdapter(List<DepartmentInfo> data){
        mAdapter = new SHDepartmentAdapter(this,data, R.layout.item_contact_mian);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));

        mSwipeTarget.setAdapter(mAdapter);

        // The header added by an earlier refresh stays, so a later refresh adds none.
        if (mSwipeTarget.getHeadView() > 0){
            return;
        }
        // The header is inflated without a parent. Its search box is then hidden and its title
        // text replaced.
        View headerView = View.inflate(this,R.layout.layout_pan_header,null);
        mSwipeTarget.addHeaderView(headerView);
        RRelativeLayout relativeLayout = (RRelativeLayout) headerView.findViewById(R.id.search);
        relativeLayout.setVisibility(View.GONE);



        mSwipeTarget.addHeaderView(headerView);
        TextView textView = (TextView) headerView.findViewById(R.id.forget);
        textView.setText("部门云盘");
    }


    public void getManagerOrgByToken(){


        // Sends the SysOrg action getManagerOrgByToken with no parameters and expects a
        // DepartmentResponse. success receives the parsed reply, whose result code still decides
        // the outcome. falied receives an operation code whose reason may be shown.
        mNetworkService.SysOrg("getManagerOrgByToken", null, DepartmentResponse.class, new SHNetworkService.NetworkServiceListener<DepartmentResponse>() {
            @Override
            public void success(Response<DepartmentResponse> data, DepartmentResponse shResponse) {
                String result = shResponse.getResult();
                // Only the result "0000" counts as success. That branch updates the list; any other
                // result shows the server's message. Both stop the refresh indicator.
                if (result.equals("0000")){
                    DepartmentResponse.DepartmentBeanResponse departmentBeanResponse =  shResponse.getData();
                    if (departmentBeanResponse != null){
                        departmentInfoList = departmentBeanResponse.getSysOrgs();
                        // An empty list keeps whatever adapter is already set. The rows are
                        // rebuilt only when there is at least one department.
                        if (departmentInfoList.size()>0){
                            __setRecyclerviewAdapter(departmentInfoList);
                        }
                    }
                    mSwipeToLoadLayout.setRefreshing(false);
                }else {
                    mSwipeToLoadLayout.setRefreshing(false);
                    String msg = shResponse.getMsg();
                    // Null or empty messages are skipped, so no blank snackbar appears.
                    if (msg!= null && !msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mSwipeToLoadLayout,msg);
                    }
                }
            }

            @Override
            public void falied(Response<DepartmentResponse> response, SHOperationCode shOperationCode) {
                // The indicator is stopped before any message is shown, the same as in the error
                // branch of success.
                mSwipeToLoadLayout.setRefreshing(false);
                String msg = shOperationCode.getReason();
                if (msg!= null && !msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mSwipeToLoadLayout,msg);
                }
            }

        });
    }

    @Override
    public void onRefresh() {
        getManagerOrgByToken();
    }
}
