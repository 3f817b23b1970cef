/*
 * Shows the adjustment records of one employee in a list, or an empty-state view when there are
 * none. initData hides the empty view, reads the employee id from the extras and starts the
 * request. The success callback builds a new SHDiaogGangRecordAdapter over the returned list and
 * switches which of the two views is visible. The activity has no click handling of its own.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.adapter.SHDiaogGangRecordAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DiaoGangBean;
import com.torvotra.gwt3.networkService.module.DiaoGangRecordResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.HashMap;
import java.util.List;

public class SHDiaoGangRecordActivity extends SHBaseActivity {

    @BindView(R.id.my_diaogang_record)
    WZPWrapRecyclerView myDiaogangRecord;
    @BindView(R.id.nodate)
    SHEmptyView nodate;
    private SHDiaogGangRecordAdapter shDiaogGangRecordAdapter;
    private Intent intent;
    private Bundle bundle;
    /**
     * Employee id sent as empId; 0 when the activity is started without extras.
     */
    private long id;

    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[]{"调岗记录",""});
        setContentView(R.layout.activity_diaogang_record);

    }

    @Override
    protected void initData() {

        // Hidden until a response arrives with an empty list.
        nodate.setVisibility(View.GONE);
        nodate.setContent(R.mipmap.nodate);
        intent = getIntent();
        bundle = intent.getExtras();

        if (bundle != null) {
            id = bundle.getLong("id");
        }

        // The request is made once, here.
        __getPersonHomeData();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Creates a fresh layout manager and adapter on each call, replacing any earlier ones.
     */
    private void __setRecyclerviewAdapter(List<DiaoGangBean> list) {
        myDiaogangRecord.setLayoutManager(new LinearLayoutManager(this));
        shDiaogGangRecordAdapter = new SHDiaogGangRecordAdapter(this, list,R.layout.item_diaogang_record);
        myDiaogangRecord.setAdapter(shDiaogGangRecordAdapter);
    }

    private void __getPersonHomeData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("empId",id);
        mNetworkService.hrempadjustpost("findHrempadjustpostByEmpId", map, DiaoGangRecordResponse.class, false, new SHNetworkService.NetworkServiceListener<DiaoGangRecordResponse>() {
            @Override
            public void success(Response<DiaoGangRecordResponse> response, DiaoGangRecordResponse shResponse) {
                // A result other than "0000", or null data, changes nothing: the list keeps its
                // layout visibility and the empty view stays hidden.
                if (shResponse.getResult().equals("0000")) {
                    DiaoGangRecordResponse.DiaoGangRecordData diaoGangRecordData = shResponse.getData();
                    if (diaoGangRecordData != null) {
                        List<DiaoGangBean> list = diaoGangRecordData.getList();
                        // For example, three records fill the list and hide the empty view, while
                        // zero records hide the list and show the empty image.
                        if (list.size() > 0) {
                            __setRecyclerviewAdapter(list);
                            myDiaogangRecord.setVisibility(View.VISIBLE);
                            nodate.setVisibility(View.GONE);
                        } else {
                            myDiaogangRecord.setVisibility(View.GONE);
                            nodate.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void falied(Response<DiaoGangRecordResponse> response, SHOperationCode opera) {
                // Failures show the reason only when it is non-empty; both views keep their
                // current visibility.
                String msg = opera.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myDiaogangRecord, msg);
                }
            }
        });

    }
}
