/*
 * Shows a read-only list of records for one employee, loaded by the
 * findHrEmpPositionTransferByEmpId request. initViews sets the title bar and layout, and initData
 * then reads the employee id from the intent extras and starts the request. A successful reply
 * with result "0000" and a non-empty list builds the adapter and shows the list. An empty list
 * shows the empty view instead. A failed request shows its reason in a snackbar.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.adapter.SHWaiDiaoRecordAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.WaiDiaoBean;
import com.torvotra.gwt3.networkService.module.WaiDiaoRecordResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.HashMap;
import java.util.List;

public class SHWaiDiaoRecordActivity extends SHBaseActivity {


    /**
     * Package-private so the generated view binding can assign it. It is null until binding has
     * run.
     */
    WZPWrapRecyclerView myWaidiaoRecord;
    SHEmptyView nodate;
    private Intent intent;
    private Bundle bundle;
    /**
     * Stays 0 when the intent carries no extras, and the request is then sent with empId 0.
     */
    private long id;
    private SHWaiDiaoRecordAdapter shWaiDiaoRecordAdapter;

    @Override
    protected void initViews() {
        //指定基础布局父类的类型
        setActivityType(10003, R.mipmap.back, new String[]{"外调记录", ""});
        //初始化布局
        setContentView(R.layout.activity_waidiao_record);
    }

    @Override
    protected void initData() {
        // Hidden up front so nothing flashes before the reply decides between the list and the
        // empty view.
        nodate.setVisibility(View.GONE);

        nodate.setContent(R.mipmap.nodate);

        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            //获取页面传过来的id
            id = bundle.getLong("id");
        }

        // Runs only after the id has been read, because the request map takes whatever value id
        // holds at this point.
        __getPersonHomeData();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 设置recyclerview适配器
     */
    private void __setRecyclerviewAdapter(List<WaiDiaoBean> data) {
        // The adapter is created fresh on each successful reply rather than updated in place.
        myWaidiaoRecord.setLayoutManager(new LinearLayoutManager(this));
        shWaiDiaoRecordAdapter = new SHWaiDiaoRecordAdapter(this, data, R.layout.item_waidiao_record);
        myWaidiaoRecord.setAdapter(shWaiDiaoRecordAdapter);
    }

    /**
     * 获取外调记录
     */
    private void __getPersonHomeData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("empId", id);
        mNetworkService.addTransferPosition("findHrEmpPositionTransferByEmpId", map, WaiDiaoRecordResponse.class, false, new SHNetworkService.NetworkServiceListener<WaiDiaoRecordResponse>() {
            @Override
            public void success(Response<WaiDiaoRecordResponse> response, WaiDiaoRecordResponse mWaiDiaoRecordResponse) {
                // Any result code other than "0000" leaves both views as they were, so the empty
                // view stays hidden and no message appears.
                if (mWaiDiaoRecordResponse.getResult().equals("0000")) {

                    WaiDiaoRecordResponse.WaiDiaoRecordData waiDiaoRecordData = mWaiDiaoRecordResponse.getData();
                    // With null data nothing is shown or hidden.
                    if (waiDiaoRecordData != null) {
                        List<WaiDiaoBean> data = waiDiaoRecordData.getHrEmpPositionTransferList();
                        // For example, three records give an adapter with three rows and a visible
                        // list. Zero records hide the list and show the empty view.
                        if (data.size() > 0) {
                            __setRecyclerviewAdapter(data);
                            myWaidiaoRecord.setVisibility(View.VISIBLE);
                            nodate.setVisibility(View.GONE);
                        } else {
                            myWaidiaoRecord.setVisibility(View.GONE);
                            nodate.setVisibility(View.VISIBLE);
                        }
                    }


                }
            }

            @Override
            public void falied(Response<WaiDiaoRecordResponse> mWaiDiaoRecordResponseResponse, SHOperationCode mSHOperationCode) {
                String reason = mSHOperationCode.getReason();
                // A null or empty reason shows nothing, so the failure passes without any visible
                // feedback.
                if (reason != null && !reason.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myWaidiaoRecord, reason);

                }
            }
        });
    }

}
