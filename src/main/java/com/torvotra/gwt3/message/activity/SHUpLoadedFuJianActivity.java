/*
 * Shows the attachment list handed over by the caller. initViews sets the title bar and the
 * layout, then initData reads the parcelable list from the intent and gives it to an adapter on
 * the bound recycler view. initData depends on the layout set in initViews and on userFujianList
 * being assigned by SHUpLoadedFuJianActivity_ViewBinding.
 */
package com.torvotra.gwt3.message.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.message.adapters.SHUpLodeFuJianAdapter;
import com.torvotra.gwt3.networkService.module.FujianDateBean;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;

public class SHUpLoadedFuJianActivity  extends SHBaseActivity {

    WZPWrapRecyclerView userFujianList;

    /**
     * 要显示的附件列表
     */
    private ArrayList<FujianDateBean> fujianDateBeanList;
    private SHUpLodeFuJianAdapter shUpLodeFuJianAdapter;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"已上传附件列表", ""});
        setContentView(R.layout.activity_uplodefujian);
    }

    @Override
    protected void initData() {
        //接收传来的文件列表
        fujianDateBeanList = getIntent().getExtras().getParcelableArrayList("beanRspone");
        userFujianList.setLayoutManager(new LinearLayoutManager(this));
        shUpLodeFuJianAdapter = new SHUpLodeFuJianAdapter(this,fujianDateBeanList,R.layout.item_uplodefujian);
        userFujianList.setAdapter(shUpLodeFuJianAdapter);

    }

    @Override
    public void onClick(View v) {

    }

}
