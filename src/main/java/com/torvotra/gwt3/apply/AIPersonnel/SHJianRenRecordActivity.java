/*
 * Loads and shows the concurrent-post change records of one employee. initData reads the "id"
 * extra and at once asks the "findhrEmpConcurrentInfo" service for that id. A successful reply
 * with records builds a vertical list from the grouped records and hides the empty view. A
 * successful reply with no records shows the empty view. A failure or a non-"0000" result shows a
 * snackbar message.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.adapter.SHJianRenRecordAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.JianRenBean;
import com.torvotra.gwt3.networkService.module.JianRenResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.HashMap;
import java.util.List;

public class SHJianRenRecordActivity extends SHBaseActivity {
    WZPWrapRecyclerView myJianrenRecord;
    SHEmptyView nodate;
    private  SHJianRenRecordAdapter shJianRenRecordAdapter;
    private long id;
    private Intent intent;
    private Bundle bundle;


    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back, new String[]{"兼任变动", ""});
        setContentView(R.layout.activity_jianren_record);
    }
    @Override
    protected void initData() {
        // The empty view stays hidden until a reply says there is no data. A failed request leaves
        // it hidden.
        nodate.setVisibility(View.GONE);
        nodate.setContent(R.mipmap.nodate);
        intent = this.getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            // Without the extra, the id stays 0 and the request is still sent.
            id = bundle.getLong("id");
        }
        __getJianRenData();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each inner list is one record group passed to the adapter with the item layout. A new layout
     * manager and adapter are set on every call.
     */
    private void __setRecyclerviewAdapter(List<List<JianRenBean>> list) {
        myJianrenRecord.setLayoutManager(new LinearLayoutManager(SHJianRenRecordActivity.this));
        shJianRenRecordAdapter = new SHJianRenRecordAdapter(this,list, R.layout.item_jianren_record);
        myJianrenRecord.setAdapter(shJianRenRecordAdapter);
    }

    private void __getJianRenData() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        mNetworkService.saveHrEmp("findhrEmpConcurrentInfo",map, JianRenResponse.class,false,new SHNetworkService.NetworkServiceListener<JianRenResponse>(){
            @Override
            public void success(Response<JianRenResponse> response, JianRenResponse jianRenResponse) {
                if(jianRenResponse.getResult().equals("0000")){
                    final JianRenResponse.JianRenData data = jianRenResponse.getData();
                    // An empty outer list or null data shows the empty view. A non-"0000"
                    // result shows the server message.
                    if (data!=null && data.getHrEmpAdjustPluralismList().size()>0){
                        __setRecyclerviewAdapter(data.getHrEmpAdjustPluralismList());
                        myJianrenRecord.setVisibility(View.VISIBLE);
                        nodate.setVisibility(View.GONE);
                    }else {
                        myJianrenRecord.setVisibility(View.GONE);
                        nodate.setVisibility(View.VISIBLE);
                    }
                } else {
                    String msg = jianRenResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(myJianrenRecord, msg);
                    }
                }
            }
            @Override
            public void falied(Response<JianRenResponse> response, SHOperationCode shOperationCode) {
                // Visibility is left unchanged on failure. Only the reason text, if there is one,
                // is shown.
                String msg = shOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(myJianrenRecord, msg);
                }
            }
        });
    }

}
