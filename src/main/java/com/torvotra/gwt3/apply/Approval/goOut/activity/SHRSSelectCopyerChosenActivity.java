/*
 * Shows the persons already chosen under one storage key, lets the user toggle them, and writes
 * the remaining choice back. initData reads the key and starts a worker thread. That thread loads
 * the stored map into mSelected and mChosenPersonList, then posts message 1 to mHandler. On the
 * main thread the handler sets the confirm label and only then builds the adapter. Row clicks edit
 * mSelected in place. The right text view saves mSelected back under mKey, posts SUBMIT_COPYER
 * with the count and closes the screen.
 */
package com.torvotra.gwt3.apply.Approval.goOut.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.Approval.goOut.SHSelectCopyerAdapter;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity;
import com.torvotra.gwt3.networkService.module.HrEmpData;
import com.torvotra.gwt3.networkService.util.SHNetworkUtils;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 *already select personlist
 */

public class SHRSSelectCopyerChosenActivity extends SHBaseUnProcessV2BackActivity {

    RecyclerView mRecyclerview;

    private SHSelectCopyerAdapter mAdapter;
    private List<HrEmpData> mChosenPersonList=new ArrayList<>();
    /**
     * Map keyed by employee id as a string, matching the keys the search screen stores; it is null
     * until the loader thread has run, and this same map is saved on confirm.
     */
    private HashMap<String, HrEmpData> mSelected;
    /**
     * Storage key taken from the "key" extra; it stays an empty string when the intent has no
     * extras.
     */
    private String mKey = "";
    /**
     * Count shown in the confirm label and sent with the event; it is reassigned from
     * mSelected.size() on every toggle.
     */
    private int mPersonNum;

    /**
     * Built only from mHandler, once the load has filled mChosenPersonList and posted its message.
     * The adapter wraps mChosenPersonList itself.
     */
    private void __setRecyclerview(){
        mAdapter=new SHSelectCopyerAdapter(this, mChosenPersonList, R.layout.item_select_person_with_department, new SHSelectCopyerAdapter.PersonMenuListener() {
            @Override
            public void select(HrEmpData selectData, int pos) {
                String groupId = "" + selectData.getHrEmp().getId();
                // isSelect() still holds the old state here, so an unselected row is added and a
                // selected one removed before the flag is flipped below; for example, removing one
                // entry from a map of 3 sets the label count to 2.
                if (!selectData.isSelect()) {
                    mSelected.put(groupId, selectData);
                } else {
                    mSelected.remove(groupId);
                }
                mChosenPersonList.get(pos).setSelect(!selectData.isSelect());
                mAdapter.notifyItemChanged(pos);
                mPersonNum=mSelected.size();
                updateAllTextView("确认(" + mPersonNum + ")");
            }


        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initViews() {
        setActivityType(10003);
        setContentView(R.layout.activity_chosen_department_person);
        changeTitle("已选人员");
    }

    @Override
    protected void initData() {
        // Clearing first keeps rows from being added twice if initData runs again.
        mChosenPersonList.clear();
        Bundle b = getIntent().getExtras();
        if (b!=null){
            mKey=b.getString("key");
        }
        updateLeftTextView("","确定");
        // The load runs off the main thread, so the list has no adapter until mHandler receives
        // message 1.
        __getChosenData();
    }

    private void __getChosenData(){
        new Thread(){
            @Override
            public void run() {
                __getSelectRSUser();
            }
        }.start();
    }

    @Override
    public void onClick(View v) {

    }


    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 from __getSelectRSUser is handled; views are touched here because
            // this runs on the main thread.
            if (msg.what==1){
                updateAllTextView("确认("+mPersonNum+")");
                __setRecyclerview();
            }
        }
    };

    /**get select person*/
    private HashMap<String, HrEmpData> __getSelectRSUser() {
        // Runs on the worker thread and reads the stored selection for mKey; the returned map
        // becomes the live selection edited by row clicks.
        mSelected = mSp.getRSSelectedPerson(this, mKey);
        // mPersonNum starts at 0, so after one load it equals the map size.
        mPersonNum+=mSelected.size();
        mChosenPersonList.addAll(mSelected.values());//save select person data
        // Hands control back to the main thread, where the label and adapter are set up.
        mHandler.sendEmptyMessage(1);
        return mSelected;
    }

    @Override
    public void leftFinish() {
        finish();
        overridePendingTransition(0, R.anim.activity_close);
    }


    @Override
    protected void processRightTextViewClick(TextView view) {//save select data and back to select activity
        // Serializes the whole current map and overwrites the stored entry under the same key, so
        // persons deselected here drop out of the stored selection.
        String selectJson= SHNetworkUtils.toJson(mSelected);
        mSp.setRSSelectedPerson(selectJson, this, mKey);
        // The search screen reacts to SUBMIT_COPYER by searching again, which reloads this stored
        // selection and refreshes its marks.
        WZPEvent event=new WZPEvent(SHAPPConstants.SUBMIT_COPYER, mPersonNum);
        WZPEventBusUil.sendEvent(event);
        finish();
        overridePendingTransition(0, R.anim.activity_close);
    }
}
