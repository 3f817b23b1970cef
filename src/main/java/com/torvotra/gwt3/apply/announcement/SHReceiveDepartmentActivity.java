/*
 * Shows a read-only list of receiving departments passed in the intent extras under
 * "receiveDepartment". Each row shows the item's getDOMAIN_ORG_NAME text in R.id.contact. When the
 * extras or the list are missing or empty, no adapter is set and the list stays blank. The title
 * bar has no right-hand text and clicks are ignored.
 */
package com.torvotra.gwt3.apply.announcement;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.module.ReceiveDoaminAndOrgs;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SHReceiveDepartmentActivity extends SHBaseActivity {

    @BindView(R.id.my_platform_list_notice)
    WZPWrapRecyclerView mRecyclerview;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"接收部门列表", ""});
        setContentView(R.layout.activity_chosen_department_person);
    }

    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            ArrayList<ReceiveDoaminAndOrgs> list = b.getParcelableArrayList("receiveDepartment");
            // An adapter is created only for a non-empty list; otherwise the recycler view gets no
            // layout manager or adapter.
            if (list != null  && list.size() > 0) {
                DepartmentAdapter adapter = new DepartmentAdapter(SHReceiveDepartmentActivity.this, list, R.layout.item_receive_department);
                mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
                mRecyclerview.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Binds each ReceiveDoaminAndOrgs to the item_receive_department row layout passed in by
     * initData.
     */
    class DepartmentAdapter extends WZPRecyclerViewCommonAdapter<ReceiveDoaminAndOrgs> {

        public DepartmentAdapter(Context context, List<ReceiveDoaminAndOrgs> receiveDoaminAndOrgs, int layoutId) {
            super(context, receiveDoaminAndOrgs, layoutId);
        }

        @Override
        protected void convert(WZPRecyclerViewHolder vh, ReceiveDoaminAndOrgs data, int i) {
            vh.setText(R.id.contact, data.getDOMAIN_ORG_NAME());
        }
    }
}
