/*
 * Lists the departments or people already chosen in mSp storage and lets the user toggle each one.
 * The "title" extra picks the mode: "已选人员" loads people, and any other title loads departments. A
 * background thread fills the list and count, then posts message 1 or 2, and the handler updates
 * the confirm label and builds the adapter on the main thread. Each tap flips the item's select
 * flag, adjusts the count and writes the stored selection back as JSON. onDestroy sends the final
 * count as an event whose key depends on whether the title equals "已选部门".
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHChosenAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.module.ChosenDepartment;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.util.SHNetworkUtils;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SHChosenActivity extends SHBaseActivity {
    /**
     * Bound to R.id.my_platform_list_notice by SHChosenActivity_ViewBinding.
     */
    RecyclerView mRecyclerview;
    /**
     * Department entries carry type 1 and person entries type 0; only one of the two lists is
     * filled in a given mode.
     */
    private List<ChosenDepartment> mChosenDepartmentList = new ArrayList<>();
    private List<ChosenDepartment> mChosenPersonList = new ArrayList<>();
    private String mTitle;
    private SHChosenAdapter mAdapter;

    /**
     * The handler is created on the main thread with the activity, so handleMessage runs there:
     * what 1 means people and what 2 means departments.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://人员
                    updateAllTextView("确认(" + mPersonNum + ")");
                    __setRecyclerview(1);
                    break;
                case 2://部门
                    updateAllTextView("确认(" + mDepartmentNum + ")");
                    __setRecyclerview(2);
                    break;
            }
        }
    };

    /**
     * A tapped item is never removed from the list. Deselecting only clears its flag and drops it
     * from storage, so a second tap stores it again.
     */
    private void __setRecyclerview(int type) {
        if (type == 1) {
            mAdapter = new SHChosenAdapter(this, mChosenPersonList, R.layout.item_chosen);
        } else {
            mAdapter = new SHChosenAdapter(this, mChosenDepartmentList, R.layout.item_chosen);
        }
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (type == 1) {
                    ChosenDepartment cp = mChosenPersonList.get(position);
                    SelectPersonDatas de = cp.getPerson();
                    // The flag is flipped before it is tested, so true here means the item was
                    // just selected: increment and store it. Otherwise decrement and remove it.
                    // For example, a count of 3 and a tap on a selected person gives "确认(2)".
                    de.setSelect(!de.isSelect());
                    mAdapter.notifyDataSetChanged();
                    if (de.isSelect()) {//选中
                        mPersonNum++;
                        __removeSelectPerson(cp.getFirstId(), cp.getKey(), de, false);
                    } else {
                        mPersonNum--;
                        __removeSelectPerson(cp.getFirstId(), cp.getKey(), de, true);
                    }
                    updateAllTextView("确认(" + mPersonNum + ")");
                } else {
                    ChosenDepartment cp = mChosenDepartmentList.get(position);
                    SelectDepartmentUnderGroup de = cp.getDepartment();
                    de.setSelect(!de.isSelect());
                    mAdapter.notifyDataSetChanged();
                    if (de.isSelect()) {//选中
                        mDepartmentNum++;
                        __removeSelectDepartmrnt(de, false);
                    } else {
                        mDepartmentNum--;
                        __removeSelectDepartmrnt(de, true);
                    }
                    updateAllTextView("确认(" + mDepartmentNum + ")");
                }
            }
        });
    }

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"已选部门", "确认"});
        setContentView(R.layout.activity_chosen_department_person);
    }

    @Override
    protected void initData() {
        // Clearing first keeps a repeated initData from doubling the entries.
        mChosenDepartmentList.clear();
        mChosenPersonList.clear();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mTitle = bundle.getString("title");
            changeTitle(mTitle);
            __getChosenData(mTitle);
        }
    }

    /**
     * 获取已选的数据
     */
    private void __getChosenData(String title) {
        // Only the exact title "已选人员" selects people; any other title, including null-safe values
        // such as "已选部门", falls to departments.
        if (title.equals("已选人员")) {
            __getChosenPerson();
        } else {
            __getChonseDepartment();
        }
    }

    /**
     * 获取已选人员
     */
    private void __getChosenPerson() {
        // The stored selection is read and turned into list entries off the main thread.
        new Thread() {
            public void run() {
                __getSelectUser();
            }
        }.start();
    }

    /**
     * 获取已选部门
     */
    private void __getChonseDepartment() {
        new Thread() {
            public void run() {
                __getSelectDepartmrnt();
            }
        }.start();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 获取选中的人员
     */
    private HashMap<String, HashMap<String, SelectPersonDatas>> __getSelectUser() {
        // The outer key is saved as firstId and the inner key as key, so __removeSelectPerson can
        // find the same entry later. The count adds up the inner map sizes; for example, groups of
        // 2 and 3 people give 5.
        HashMap<String, HashMap<String, SelectPersonDatas>> selected = mSp.getSelectedPerson(SHChosenActivity.this);
        for (Map.Entry<String, HashMap<String, SelectPersonDatas>> entry : selected.entrySet()) {
            HashMap<String, SelectPersonDatas> se = entry.getValue();
            for (Map.Entry<String, SelectPersonDatas> personEntry : se.entrySet()) {
                ChosenDepartment cp = new ChosenDepartment();
                cp.setPerson(personEntry.getValue());
                cp.setFirstId(entry.getKey());
                cp.setKey(personEntry.getKey());
                cp.setType(0);
                mChosenPersonList.add(cp);
            }
            mPersonNum += se.size();
        }
        // Posted only after the list is complete, so the handler builds the adapter from the full
        // data.
        mHandler.sendEmptyMessage(1);
        return selected;
    }

    /**
     * The counts start at 0, are raised by the loader, are changed by taps and are sent in
     * onDestroy.
     */
    private int mPersonNum = 0, mDepartmentNum = 0;

    /**
     * 获取选中的部门
     */
    private HashMap<String, SelectDepartmentUnderGroup> __getSelectDepartmrnt() {
        HashMap<String, SelectDepartmentUnderGroup> selected = mSp.getNewSelectedDepartment(SHChosenActivity.this);
        for (Map.Entry<String, SelectDepartmentUnderGroup> departmentEntry : selected.entrySet()) {
            SelectDepartmentUnderGroup spd = departmentEntry.getValue();
            ChosenDepartment cd = new ChosenDepartment();
            cd.setDepartment(spd);
            cd.setKey(departmentEntry.getKey());
            cd.setType(1);
            mChosenDepartmentList.add(cd);
        }
        // The count is the number of stored departments, one list entry each.
        mDepartmentNum += selected.size();
        mHandler.sendEmptyMessage(2);
        return selected;
    }

    /**
     * 移除已经选中的部门
     */
    private void __removeSelectDepartmrnt(SelectDepartmentUnderGroup data, boolean isRemove) {
        // Reads the stored map again on every tap, changes the one entry keyed by getOrgId, and
        // writes the whole map back as JSON.
        HashMap<String, SelectDepartmentUnderGroup> innerMap = mSp.getNewSelectedDepartment(SHChosenActivity.this);
        String inneKey = data.getOrgId();
        if (isRemove) {
            innerMap.remove(inneKey);//移除当前的信息组
        } else {
            innerMap.put(inneKey, data);
        }
        String selectJson = SHNetworkUtils.toJson(innerMap);
        mSp.setSelectedDepartment(selectJson, SHChosenActivity.this);
    }

    private void __removeSelectPerson(String outerKey, String inneKey, SelectPersonDatas data, boolean isRemove) {
        HashMap<String, HashMap<String, SelectPersonDatas>> selected = mSp.getSelectedPerson(SHChosenActivity.this);
        // The outer group is found by the entry's firstId, and the whole nested structure is
        // serialized after the change.
        HashMap<String, SelectPersonDatas> innerMap = selected.get(outerKey);
        if (isRemove) {
            innerMap.remove(inneKey);//移除当前的信息组
        } else {
            innerMap.put(inneKey, data);
        }

        String selectJson = SHNetworkUtils.toJson(selected);
        // The stored value is removed before the new JSON is written.
        mSp.removeSelectedPerson(SHChosenActivity.this);
        mSp.setSelectedPerson(selectJson, SHChosenActivity.this);
    }

    @Override
    protected void processRightTextViewClick(TextView v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The event key is chosen from the title, and the event is sent before super.onDestroy.
        if (mTitle.equals("已选部门")) {
            WZPEvent event = new WZPEvent<>(SHAPPConstants.MENU_CHOSEN_DEPARTMENY, mDepartmentNum);
            WZPEventBusUil.sendEvent(event);
        } else {
            WZPEvent event = new WZPEvent<>(SHAPPConstants.MENU_CHOSEN_PERSON, mPersonNum);
            WZPEventBusUil.sendEvent(event);
        }
        super.onDestroy();
    }
}
