/*
 * Shows the history of one duty schedule, fetched once using the id passed in the starting Intent.
 * It reuses the add-schedule layout with the submit button hidden. On success the request callback
 * appends the returned rows to mData and refreshes the adapter. Error codes and failures only show
 * a snackbar.
 */
package com.torvotra.gwt3.apply.attendance.plan;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.plan.adapter.SHAttendanceHisAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DutyHistoryResponse;
import com.torvotra.gwt3.networkService.module.DutySchedulingList;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHAttendanceHisListActivity extends SHBaseActivity {

    WZPWrapRecyclerView mRecyclerview;
    RTextView toSubmit;

    private SHAttendanceHisAdapter mAdapter;
    /**
     * Shared with the adapter. Rows are only ever appended to it.
     */
    private List<DutySchedulingList> mData = new ArrayList<>();


    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"历史记录"});
        setContentView(R.layout.activity_attendance_add);
    }

    @Override
    protected void initData() {

        // The layout is shared with the add screen, and its submit button has no use here.
        toSubmit.setVisibility(View.GONE);
        // The Intent must carry extras. If "id" is missing, null is sent as the request parameter.
        String id = getIntent().getExtras().getString("id");

        __getSwitchDutyALLInformationById(id);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SHAttendanceHisAdapter(this, mData);

        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
    }


    private void __getSwitchDutyALLInformationById(String id) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("id", id);
        mNetworkService.dutyschedulingobj("getSwitchDutyALLInformationById", requestMap, DutyHistoryResponse.class, true, new SHNetworkService.NetworkServiceListener<DutyHistoryResponse>() {
            @Override
            public void success(Response<DutyHistoryResponse> response, DutyHistoryResponse shResponse) {
                String result = shResponse.getResult();

                // "0000" means success. A null data object or an empty page list leaves the list
                // as it is.
                if (result.equals("0000")) {
                    DutyHistoryResponse.DutyHistoryData datas = shResponse.getData();

                    if (null != datas) {
                        List<DutySchedulingList> list = datas.getPageInfo();

                        if (null != list && list.size() > 0) {

                            // Rows are appended, so a second successful call would show both sets.
                            mData.addAll(list);
                            mAdapter.setData(mData);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                }else {
                    // Other codes show the server's message only when it is non-empty.
                    String msg = shResponse.getMsg();
                    if (null != msg && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void falied(Response<DutyHistoryResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (null != msg && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }
}
