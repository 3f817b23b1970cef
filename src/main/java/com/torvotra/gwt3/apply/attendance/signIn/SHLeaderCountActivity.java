/*
 * Shows the sign records for one duty schedule in a list. initData reads a parcelable
 * DutyItemLeaderRecords from the "data" extra and, if extras exist, calls getData. getData asks
 * the network service for the first page of up to 10 sign records for that record's schedulingId.
 * On a "0000" result with records, it builds the adapter. Other results and network failures show
 * their message in a snackbar unless that message is null or empty.
 */
package com.torvotra.gwt3.apply.attendance.signIn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.signIn.adapter.SHLeaderCountAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DutyItemLeaderRecords;
import com.torvotra.gwt3.networkService.module.DutyItemNumberRecords;
import com.torvotra.gwt3.networkService.module.DutyListNumberData;
import com.torvotra.gwt3.networkService.module.DutyNumberResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.HashMap;
import java.util.List;

public class SHLeaderCountActivity extends SHBaseActivity {


    private SHLeaderCountAdapter mAdapter;
    @BindView(R.id.my_item_list)
    WZPWrapRecyclerView myItemList;
    private Bundle bundle;
    private Intent intent;
    /**
     * Set only when the intent has extras; getData reads its schedulingId, so getData expects this
     * to be non-null.
     */
    private DutyItemLeaderRecords dutyItemLeaderRecords;
    private List<DutyItemNumberRecords> dutyItemNumberRecords;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"班次统计", ""});
        setContentView(R.layout.activity_leadercount);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // With no extras, no request is made and the list stays without an adapter.
        if (bundle != null) {
            dutyItemLeaderRecords = bundle.getParcelable("data");
            getData();
        }

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds a new layout manager and adapter on every call; it is called at most once for each
     * successful response.
     */
    public void setAdapterCourse(List<DutyItemNumberRecords> dutyItemNumberRecords) {
        myItemList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SHLeaderCountAdapter(this, this, dutyItemNumberRecords, R.layout.item_foot_print);
        myItemList.setAdapter(mAdapter);
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Always asks for page 1 with 10 rows; this activity never asks for a later page.
        map.put("DeypageSize", 10);
        map.put("DeycurrentPage", 1);
        map.put("schedulingId", dutyItemLeaderRecords.getSchedulingId());
        mNetworkService.dutyschedulingsign("getDutySchedulingSignListByApp", map, DutyNumberResponse.class, false, new SHNetworkService.NetworkServiceListener<DutyNumberResponse>() {
            @Override
            public void success(Response<DutyNumberResponse> response, DutyNumberResponse reponse) {
                // "0000" is the only result code treated as success; any other code goes to the
                // message branch.
                if (reponse.getResult().equals("0000")) {
                    DutyNumberResponse.DutyNumberItem dutyNumberItem = reponse.getData();
                    if (dutyNumberItem != null) {
                        DutyListNumberData dutyListNumberData = dutyNumberItem.getDutySchedulingSign();
                        if (dutyListNumberData != null) {
                            dutyItemNumberRecords = dutyListNumberData.getRecords();
                            // An empty record list leaves the list without an adapter and shows no
                            // message.
                            if (dutyItemNumberRecords.size() > 0) {
                                setAdapterCourse(dutyItemNumberRecords);
                            }
                        }
                    }
                } else {
                    String errMsg = reponse.getMsg();
                    // A null or empty message shows nothing, so the user gets no feedback in that
                    // case.
                    if (errMsg != null) {
                        if (errMsg.equals("")) {
                            return;
                        }
                        WZPSnackbarUtils.showSnackbar(myItemList, errMsg);
                    }
                }
            }

            @Override
            public void falied(Response<DutyNumberResponse> response, SHOperationCode reason) {
                // Failures follow the same rule: a snackbar shows only a reason that is neither
                // null nor empty.
                String msgerr = reason.getReason();
                if (msgerr != null) {
                    if (msgerr.equals("")) {
                        return;
                    }
                    WZPSnackbarUtils.showSnackbar(myItemList, msgerr);
                }
            }
        });
    }
}
