/*
 * Shows one handover record passed in by the list screen: from and to user names, handover time,
 * remark, and the record's duty items. initData reads the Parcelable under dutyItem from the
 * starting intent's extras. With no extras or no record, no field is filled in. The item list is
 * built only when the record has at least one duty item. Tapping an item opens
 * SHMatterDeatilsActivity with that item's id and leader fields.
 */
package com.torvotra.gwt3.apply.attendance.handover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.handover.adapter.SHHandoverDeatilAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.module.DutyList;
import com.torvotra.gwt3.networkService.module.JiaoBanListData;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.List;

/**
 * 交接详情
 */
public class SHHandoverDeatilActivity extends SHBaseActivity {
    private Intent intent;
    private Bundle bundle;
    /**
     * Duty items of the shown record. The click handler indexes into this list, so it must be the
     * list given to the adapter.
     */
    private List<DutyList> dutyItemList;
    private JiaoBanListData jiaoBanListData;
    private SHHandoverDeatilAdapter deatilAdapter;
    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back,new String[]{"交班详情",""});
        setContentView(R.layout.activity_handover_deatil);
    }

    @Override
    protected void initData() {
        intent=getIntent();
        bundle=intent.getExtras();
        if(bundle!=null){
            jiaoBanListData=bundle.getParcelable("dutyItem");
            if(jiaoBanListData!=null){
                mJiaoban.setText(jiaoBanListData.getFromUsername());
                mJieban.setText(jiaoBanListData.getToUsername());
                mTime.setText(jiaoBanListData.getHandoverTime());
                mRemark.setText(jiaoBanListData.getRemark());
                dutyItemList = jiaoBanListData.getDutyItemList();//事务列表
                // With zero items, myShiwuList never gets an adapter and stays empty.
                if(dutyItemList.size()>0){
                    setAdapterCourse();
                }
            }
        }
    }
    @Override
    public void onClick(View view) {

    }
    /**
     * These five views are set by SHHandoverDeatilActivity_ViewBinding.
     */
    TextView mJiaoban;//交班人
    TextView mJieban;//接班人
    TextView mTime;//交接时间
    TextView  mRemark;//备注
    WZPWrapRecyclerView myShiwuList;//交接事务
    /**
     * initData calls this once, after dutyItemList is set. Each call creates a new adapter and
     * click handler.
     */
    public void setAdapterCourse(){
        myShiwuList.setLayoutManager(new LinearLayoutManager(this));
        deatilAdapter = new SHHandoverDeatilAdapter(this, dutyItemList,R.layout.item_handover_deatil);
        myShiwuList.setAdapter(deatilAdapter);
        deatilAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Bundle data=new Bundle();
                // The detail screen gets a fixed status of 4 along with the tapped item's id,
                // leaderId and leaderName.
                data.putInt("status",4);
                data.putString("id",dutyItemList.get(i).getId());//事务Id
                data.putString("leaderId",dutyItemList.get(i).getLeaderId());//项目负责人Id
                data.putString("leaderName",dutyItemList.get(i).getLeaderName());//项目负责人名字
                enterActivity(data,SHMatterDeatilsActivity.class);
            }
        });
    }
}
