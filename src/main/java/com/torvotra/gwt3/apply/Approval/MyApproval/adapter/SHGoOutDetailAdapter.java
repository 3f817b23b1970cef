/*
 * Shows the detail timeline of an outing or business-trip approval, with two row layouts chosen by
 * type. Rows whose type is not 抄送 are approval steps: a circular avatar, the name, a colored
 * status tag, the time, the opinion and a divider. A 抄送 row instead shows a name, a toggle icon
 * and a four-column nested grid of the carbon-copy users given to the constructor, filled through
 * SHCopyMeAdapter. The toggle flag isoff and the grid field are shared by every 抄送 row of one
 * adapter.
 */
package com.torvotra.gwt3.apply.Approval.MyApproval.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.HrApprovalCcusers;
import com.torvotra.gwt3.networkService.module.HrApprovalDetails;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

/**
 * 外出商旅详情
 */

public class SHGoOutDetailAdapter extends WZPRecyclerViewCommonAdapter<HrApprovalDetails> {
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    private Context context;
    /**
     * Replaced by a new instance each time a 抄送 row binds.
     */
    private SHCopyMeAdapter adapter;
    /**
     * One flag for the whole adapter: with several 抄送 rows, tapping one flips the state that every
     * other row's toggle reads next.
     */
    private boolean isoff=true;
    /**
     * This holds the grid from the CC row bound most recently. __setRecyclerviewAdapter reads
     * this field, while click listeners keep their own row's grid.
     */
    private RecyclerView recyclerView;
    private List<HrApprovalCcusers> hrApprovalCcusers;//抄送人
    /**
     * The same carbon-copy list is handed to the grid of each 抄送 row.
     */
    public SHGoOutDetailAdapter(Context context, List<HrApprovalDetails> strings,List<HrApprovalCcusers> hrApprovalCcusers) {
        super(context, strings, new WZPMulitiTypeSupport<HrApprovalDetails>() {
            @Override
            public int getLayout(HrApprovalDetails model) {

                // The type must be non-null; only the exact string 抄送 selects item_zhuanfa_1.
                if (!model.getType().equals("抄送")){
                    return R.layout.item_zhuanfa_2;
                }else {
                    return R.layout.item_zhuanfa_1;
                }

            }
        });
        this.context=context;
        this.hrApprovalCcusers=hrApprovalCcusers;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, HrApprovalDetails bean, int position) {
        ImageView photo=vh.getView(R.id.m_state);
        // This test must agree with getLayout, because each branch looks up view ids that exist
        // only in its own layout.
        if (!bean.getType().equals("抄送")){
            String url = mNetworkService.pathImgUrl(bean.getHeadPath());
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(photo, url)
                    .isCircle()
                    .error(R.mipmap.error)
                    .placeholder(R.mipmap.error)
                    .build();
            mImageUtil.showImage(options);
            TextView time_state=vh.getView(R.id.m_zhuanfa_name);
            time_state.setText(bean.getUserName());
            TextView m_zhuanfa_type=vh.getView(R.id.m_zhuanfa_type);
            // Position 0 is tagged as the applicant, in blue, instead of by status.
            if (position==0){
                time_state.setText(bean.getUserName());
                m_zhuanfa_type.setText("（发起申请）");
                m_zhuanfa_type.setTextColor(ContextCompat.getColor(context,R.color.color_39aaf2));
            }else {
                String approvalType="";
                // A non-empty status is parsed as a long, e.g. "1" gives (已同意) in color_38c29d. A
                // number outside 0 to 4 shows empty parentheses, and non-numeric text throws
                // NumberFormatException.
                if (bean.getApprovalStatus()!=null&&!bean.getApprovalStatus().equals("")){
                    if (Long.parseLong(bean.getApprovalStatus())==0){
                        approvalType="已拒绝";
                        m_zhuanfa_type.setTextColor(ContextCompat.getColor(context,R.color.color_f74848));
                    }else if (Long.parseLong(bean.getApprovalStatus())==1){
                        approvalType="已同意";
                        m_zhuanfa_type.setTextColor(ContextCompat.getColor(context,R.color.color_38c29d));
                    }else if (Long.parseLong(bean.getApprovalStatus())==2){
                        approvalType="待审批";
                        m_zhuanfa_type.setTextColor(ContextCompat.getColor(context,R.color.color_f7ab48));
                    }else if (Long.parseLong(bean.getApprovalStatus())==3){
                        approvalType="已修改";
                        m_zhuanfa_type.setTextColor(ContextCompat.getColor(context,R.color.color_39aaf2));
                    }else if (Long.parseLong(bean.getApprovalStatus())==4){
                        approvalType="已撤回";
                        m_zhuanfa_type.setTextColor(ContextCompat.getColor(context,R.color.color_4c4c4c));
                    }
                    m_zhuanfa_type.setText("("+approvalType+")");
                }
            }

            vh.setText(R.id.m_zhuanfa_time,bean.getApprovalTime());
            TextView m_zhuanfa_case=vh.getView(R.id.m_zhuanfa_case);
            m_zhuanfa_case.setText(bean.getApprovalOpinion());
            View view=vh.getView(R.id.m_zhuanfa_view);
            // The divider is hidden only under the final row.
            if (mData.size()-1==position){
                view.setVisibility(View.GONE);
            }else {
                view.setVisibility(View.VISIBLE);
            }
        }else {
            TextView time_state=vh.getView(R.id.m_zhuanfa_name);
            time_state.setText(bean.getUserName());
            final ImageView m_zhuanfa_off=vh.getView(R.id.m_zhuanfa_off);
             // The field is overwritten on every 抄送 bind and read by __setRecyclerviewAdapter at
             // the end of this branch.
             recyclerView = vh.getView(R.id.recyclerview);
            // A final local lets the anonymous listener capture this grid.
            final RecyclerView rowGrid = recyclerView;
            m_zhuanfa_off.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //true展开
                    if (isoff){
                        // While expanded (isoff true), a tap hides the grid and shows my_bottom;
                        // otherwise it shows my_top and reveals the grid again.
                        rowGrid.setVisibility(View.GONE);
                        isoff = false;
                        m_zhuanfa_off.setBackgroundResource(R.mipmap.my_bottom);
                    }else {
                        m_zhuanfa_off.setBackgroundResource(R.mipmap.my_top);
                        rowGrid.setVisibility(View.VISIBLE);
                        isoff = true;
                    }
                }
            });
            // Must run after the grid field is assigned above, because the helper reads the field
            // rather than taking a view.
            __setRecyclerviewAdapter(hrApprovalCcusers);

        }
    }

    private void __setRecyclerviewAdapter(List<HrApprovalCcusers> hrApprovalCcusers) {
        // GridLayoutManager构造函数参数定义了每行几个Item
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        // A fresh layout manager is created per bind; e.g. six carbon-copy users lay out as a row
        // of four and a row of two.
        recyclerView.setLayoutManager(layoutManager);
        // Each cell of the grid inflates item_zhuanfa_copyme.
        adapter = new SHCopyMeAdapter(context,hrApprovalCcusers, R.layout.item_zhuanfa_copyme);
        recyclerView.setAdapter(adapter);
    }
}
