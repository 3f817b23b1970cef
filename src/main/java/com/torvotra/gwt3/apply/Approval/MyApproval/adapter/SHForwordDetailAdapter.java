/*
 * Lists the forwarding chain of an approval in a single-layout RecyclerView. Every row loads a
 * circular head image and shows the approval time and opinion. The first row shows only the user
 * name, while each later row appends its parsed approval status in parentheses. The divider under
 * a row is hidden only for the last row.
 */
package com.torvotra.gwt3.apply.Approval.MyApproval.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.HrApprovalDetails;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

/**
 * 转发详情
 */

public  class  SHForwordDetailAdapter extends WZPRecyclerViewCommonAdapter<HrApprovalDetails> {
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    private Context context;
    public SHForwordDetailAdapter(Context context, List<HrApprovalDetails> strings) {
        // Every item maps to item_zhuanfa_2, so the layout never varies by model.
        super(context, strings, new WZPMulitiTypeSupport<HrApprovalDetails>() {
            @Override
            public int getLayout(HrApprovalDetails model) {
                return R.layout.item_zhuanfa_2;
            }
        });
        this.context=context;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, HrApprovalDetails bean, int position) {
        ImageView photo=vh.getView(R.id.m_state);
        String url = mNetworkService.pathImgUrl(bean.getHeadPath());
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(photo, url)
                .isCircle()
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        TextView time_state=vh.getView(R.id.m_zhuanfa_name);
        // Position 0 is shown by name alone, with no status suffix.
        if (position==0){
            time_state.setText(bean.getUserName());
        }else {
            String approvalType="";
            // A non-empty status must parse as a long, otherwise Long.parseLong throws
            // NumberFormatException. Values 0 to 4 map to labels; any other number leaves the
            // label empty, e.g. status "7" shows the name followed by " ()".
            if (bean.getApprovalStatus()!=null&&!bean.getApprovalStatus().equals("")){
                if (Long.parseLong(bean.getApprovalStatus())==0){
                    approvalType="已拒绝";
                }else if (Long.parseLong(bean.getApprovalStatus())==1){
                    approvalType="已同意";
                }else if (Long.parseLong(bean.getApprovalStatus())==2){
                    approvalType="未审批";
                }else if (Long.parseLong(bean.getApprovalStatus())==3){
                    approvalType="已修改";
                }else if (Long.parseLong(bean.getApprovalStatus())==4){
                    approvalType="已撤回";
                }
                time_state.setText(bean.getUserName()+" ("+approvalType+")");
            }else {
                time_state.setText(bean.getUserName());
            }
        }
        vh.setText(R.id.m_zhuanfa_time,bean.getApprovalTime());
        final TextView m_zhuanfa_case=vh.getView(R.id.m_zhuanfa_case);
        final View view=vh.getView(R.id.m_zhuanfa_view);
        m_zhuanfa_case.setText(bean.getApprovalOpinion());
        // Comparing against the last index hides the divider only under the final row; the else
        // branch restores it on a reused view.
        if (mData.size()-1==position){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
