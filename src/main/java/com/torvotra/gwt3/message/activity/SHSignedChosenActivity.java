/*
 * Lists the people or departments previously saved as chosen in mSp, lets the user tap rows to
 * toggle them, and writes each toggle straight back to mSp. initData() picks the mode from the
 * intent's title extra: the string 已选人员 loads people, and anything else loads departments. Loading
 * runs on a new thread that fills the list and counter, then posts message 1 or 2 to mHandler,
 * which builds the adapter and button text on the main thread. When the screen is destroyed, the
 * current count is sent as an event: MENU_CHOSEN_DEPARTMENY if the title was 已选部门,
 * MENU_CHOSEN_PERSON otherwise.
 */
package com.torvotra.gwt3.message.activity;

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

public class SHSignedChosenActivity extends SHBaseActivity{
    private List<ChosenDepartment> mChosenDepartmentList;
    private List<ChosenDepartment> mChosenPersonList;
    RecyclerView mRecyclerview;
    private SHChosenAdapter mAdapter;
    /**
     * Running count of selected people: it starts from the number of loaded entries and moves by
     * one on each tap. mDepartmentNum does the same for departments.
     */
    private int mPersonNum;
    private int mDepartmentNum;
    private String mTitle;

    /**
     * initData() clears but never recreates these lists, so the adapters built later share these
     * same instances.
     */
    public SHSignedChosenActivity(){
        mChosenDepartmentList=new ArrayList<>();
        mChosenPersonList=new ArrayList<>();
    }

    /**
     * Bound to the looper of the thread constructing the activity, the main thread, so the loader
     * threads hand their UI work off here: what 1 means people, what 2 means departments.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
           switch (msg.what){
               case 1:
                   updateAllTextView("确认("+mPersonNum+")");
                   __setRecyclerview(1);
                   break;
               case 2:
                   updateAllTextView("确认("+mDepartmentNum+")");
                   __setRecyclerview(2);
                   break;
           }
        }
    };

    /**
     * A new adapter and layout manager are created on each call; the captured type decides which
     * list and which counter a tap changes.
     */
    private void __setRecyclerview(int type){
        if (type==1){
            mAdapter=new SHChosenAdapter(this,mChosenPersonList,R.layout.item_chosen);
        }else {
            mAdapter=new SHChosenAdapter(this,mChosenDepartmentList,R.layout.item_chosen);
        }
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (type==1){
                    ChosenDepartment cp=mChosenPersonList.get(position);
                    SelectPersonDatas de=cp.getPerson();
                    de.setSelect(!de.isSelect());
                    mAdapter.notifyDataSetChanged();
                    // The flag has already been flipped, so isSelect() reports the new state:
                    // becoming selected puts the person back in mSp under cp.getFirstId(), and
                    // becoming unselected removes it. For example, 3 loaded people and one tap
                    // that clears a flag give a count of 2 and the button 确认(2).
                    if (de.isSelect()){
                        mPersonNum++;
                        __removeSelectPerson(cp.getFirstId(),de,false);
                    }else {
                        mPersonNum--;
                        __removeSelectPerson(cp.getFirstId(),de,true);
                    }
                    updateAllTextView("确认("+mPersonNum+")");
                }else {
                    ChosenDepartment cp=mChosenDepartmentList.get(position);
                    SelectDepartmentUnderGroup de=cp.getDepartment();
                    de.setSelect(!de.isSelect());
                    mAdapter.notifyDataSetChanged();
                    if (de.isSelect()){
                        mDepartmentNum++;
                        // Departments are stored under data.getOrgId(), not under the outer key
                        // the row was loaded with.
                        __removeSelectDepartmrnt(de,false);
                    }else {
                        mDepartmentNum--;
                        __removeSelectDepartmrnt(de,true);
                    }
                    updateAllTextView("确认("+mDepartmentNum+")");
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
        mChosenDepartmentList.clear();
        mChosenPersonList.clear();
        Bundle mBundle=getIntent().getExtras();
        if (mBundle!=null){
            mTitle=mBundle.getString("title");
            // Without extras, mTitle stays null and nothing loads.
            changeTitle(mTitle);
            __getChosenData(mTitle);
        }

    }

    private void __getChosenData(String title){
        if (title.equals("已选人员")){
            __getChosenPerson();
        }else {
           __getChonseDepartment();
        }
    }

    private void __getChosenPerson(){
        new Thread(){
            @Override
            public void run() {
                __getSelectUser();
            }
        }.start();

    }

    private void __getChonseDepartment(){
        new Thread(){
            @Override
            public void run() {
                __getSelectDepartmrnt();
            }
        }.start();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 最新从sp获取当前已选的其他人员
     */
    private HashMap<String,SelectPersonDatas> __getSelectUser(){
        HashMap<String,SelectPersonDatas> selected=mSp.getSelectedSignPerson(this);
        for (Map.Entry<String,SelectPersonDatas> entry:selected.entrySet()){
            // Keys containing the literal 手动 are left out of the list and out of mPersonNum,
            // though they stay in the stored map.
            if (!entry.getKey().contains("手动")){
                ChosenDepartment cp=new ChosenDepartment();
                cp.setPerson(entry.getValue());
                cp.setKey(entry.getKey());
                cp.setFirstId(entry.getKey());
                cp.setType(0);
                mChosenPersonList.add(cp);
            }
        }
        // Adds the loaded size to the current value rather than setting it, so the count builds on
        // whatever mPersonNum held before loading.
        mPersonNum=mPersonNum+mChosenPersonList.size();
        // The UI update is posted because this method runs on the thread started by
        // __getChosenPerson().
        mHandler.sendEmptyMessage(1);
        //获取到签到人员
        return selected;
    }

    /**
     * 从本地SP获取当前已选的部门
     */
    private HashMap<String,SelectDepartmentUnderGroup> __getSelectDepartmrnt(){
        HashMap<String,SelectDepartmentUnderGroup> selected=mSp.getNewSelectedDepartment(this);
        for (Map.Entry<String,SelectDepartmentUnderGroup> entry:selected.entrySet()){
            SelectDepartmentUnderGroup spd=entry.getValue();
            ChosenDepartment cd=new ChosenDepartment();
            cd.setDepartment(spd);
            cd.setFirstId(entry.getKey());//外面的key
            cd.setKey(entry.getKey());
            cd.setType(1);
            mChosenDepartmentList.add(cd);
        }
        // Unlike the person path, this counts the whole map, because no entries are skipped here.
        mDepartmentNum=mDepartmentNum+selected.size();
        //发送事件刷新
        mHandler.sendEmptyMessage(2);
        return selected;
    }

    /**
     * 保存到本地
     */
    private void __removeSelectDepartmrnt(SelectDepartmentUnderGroup data,boolean isRemove){
        // Reads the stored map fresh on every toggle, edits one key and writes the whole map back
        // as JSON.
        HashMap<String, SelectDepartmentUnderGroup> innerMap=mSp.getNewSelectedDepartment(this);
        String inneKey=data.getOrgId();
        if (isRemove){
            innerMap.remove(inneKey);
        }else {
            innerMap.put(inneKey,data);
        }
        String selectJson=SHNetworkUtils.toJson(innerMap);
        mSp.setSelectedDepartment(selectJson,this);
    }

    /**
     * 保存到本地
     */
    private void __removeSelectPerson(String outerKey,SelectPersonDatas data,boolean isRemove){
        HashMap<String, SelectPersonDatas> selected=mSp.getSelectedSignPerson(this);
        if (isRemove){
            selected.remove(outerKey);
        }else {
            selected.put(outerKey,data);
        }
        String selectJson=SHNetworkUtils.toJson(selected);
        mSp.setSelectedSignPerson(selectJson,this);
    }


    @Override
    protected void processRightTextViewClick(TextView textView) {
      // The right-side 确认 button only closes the screen; the selection was already saved on each
      // tap, and onDestroy() reports the count.
      finish();
    }

    @Override
    protected void onDestroy() {
        // Relies on initData() having set mTitle from the extras.
        if (mTitle.equals("已选部门")){
            //更新已选中部门数量
            WZPEvent e = new WZPEvent(SHAPPConstants.MENU_CHOSEN_DEPARTMENY,mDepartmentNum);
            WZPEventBusUil.sendEvent(e);
        }else {
            //更新已选中人员数量
            WZPEvent e = new WZPEvent(SHAPPConstants.MENU_CHOSEN_PERSON,mPersonNum);
            WZPEventBusUil.sendEvent(e);
        }
        super.onDestroy();
    }


}
