package com.torvotra.gwt3.apply.Approval.goOut;

import android.content.Context;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.HrApprovalProcessUsers;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * Approval chain of an application: one row per approver, in the order the list is given
 * (SHApprovalFragment sorts it by sn), with the avatar placeholder and the approver's name.
 */
public class SHApprovalAdapter extends WZPRecyclerViewCommonAdapter<HrApprovalProcessUsers> {

    public SHApprovalAdapter(Context context, List<HrApprovalProcessUsers> users) {
        super(context, users, R.layout.approval_item_approver);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, HrApprovalProcessUsers itemData, int pos) {
        vh.setText(R.id.approval_tv, itemData.getUserName());
        vh.setImageResource(R.id.approval_iv, R.mipmap.error);
    }
}
