/*
 * Binds the history rows of an older approval detail list, choosing one of two row layouts per
 * item. Ordinary rows show the approver's round avatar, name, a status label colored by status
 * code, the time, the opinion, and a divider that is hidden on the last row. Copy rows (type 抄送)
 * show a name, a collapse toggle and a four-column grid of copied users. That grid is fed from the
 * list passed to the constructor. Its layout manager and adapter are rebuilt each time a copy row
 * is bound.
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
import com.torvotra.gwt3.networkService.module.OldApprovalCcusers;
import com.torvotra.gwt3.networkService.module.OldApprovalDetails;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

public class SHOldGoOutDetailAdapter extends WZPRecyclerViewCommonAdapter<OldApprovalDetails> {

    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    private boolean isoff=true;
    private Context context;
    private RecyclerView recyclerView;
    private SHOldCopyMeAdapter adapter;
    /**
     * Copied users shown in every copy row's grid; the same list is handed to each new grid
     * adapter.
     */
    private List<OldApprovalCcusers> hrApprovalCcusers;
    public SHOldGoOutDetailAdapter(Context context, List<OldApprovalDetails> data,
                                   List<OldApprovalCcusers> hrApprovalCcusers) {
        // The layout is chosen per item: copy rows (抄送) get item_zhuanfa_1 and every other type
        // gets item_zhuanfa_2. convert must branch on the same test so the view ids it looks up
        // exist in the inflated layout.
        super(context,data, new WZPMulitiTypeSupport<OldApprovalDetails>() {
            @Override
            public int getLayout(OldApprovalDetails bean) {
                // getOldType is dereferenced here and in convert, so every item needs a non-null
                // type.
                if(!bean.getOldType().equals("抄送"))
                    return R.layout.item_zhuanfa_2;
                return R.layout.item_zhuanfa_1;
            }
            });
        this.context=context;
        this.hrApprovalCcusers=hrApprovalCcusers;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, final OldApprovalDetails bean,final  int position) {
            ImageView photo=holder.getView(R.id.m_state);
      if(!bean.getOldType().equals("抄送")){
            // The stored path is turned into a full image URL by the network service, and the
            // error image doubles as the placeholder while loading.
            String url=mNetworkService.pathImgUrl(bean.getOldPath());
            WZPImageLoaderOptions options2 = new WZPImageLoaderOptions.Builder(photo, url)
                    .isCircle()
                    .error(R.mipmap.error)
                    .placeholder(R.mipmap.error)
                    .build();
            mImageUtil.showImage(options2);
             TextView time_state=holder.getView(R.id.m_zhuanfa_name);
            time_state.setText(bean.getOldName());
            final TextView m_zhuanfa_type=holder.getView(R.id.m_zhuanfa_type);
            // Row 0 is the applicant: it is labeled 发起申请 (submitted the request) in blue instead
            // of a status.
            if(position==0){
                time_state.setText(bean.getOldName());
                m_zhuanfa_type.setText("（发起申请）");
                m_zhuanfa_type.setTextColor(ContextCompat.getColor(context,R.color.color_39aaf2));
            }else{
                String approvalType="";
                // Status is a numeric string: 0 is rejected (red), 1 approved (green), 2 pending
                // (orange), 3 modified (blue) and 4 withdrawn (dark gray). For example, "1" yields
                // "(已同意)". A null or empty status leaves the label text and color as they were,
                // and any other number shows "()".
                if(bean.getOldStatus()!=null&&!bean.getOldStatus().equals("")){
                    if(Long.parseLong(bean.getOldStatus())==0){
                         approvalType="已拒绝";
                        m_zhuanfa_type.setTextColor(ContextCompat.getColor(context,R.color.color_f74848));
                    }else if(Long.parseLong(bean.getOldStatus())==1){
                         approvalType="已同意";
                        m_zhuanfa_type.setTextColor(ContextCompat.getColor(context,R.color.color_38c29d));
                    }else if(Long.parseLong(bean.getOldStatus())==2){
                         approvalType="待审批";
                        m_zhuanfa_type.setTextColor(ContextCompat.getColor(context,R.color.color_f7ab48));
                    }else if(Long.parseLong(bean.getOldStatus())==3){
                         approvalType="已修改";
                        m_zhuanfa_type.setTextColor(ContextCompat.getColor(context,R.color.color_39aaf2));
                    }else if(Long.parseLong(bean.getOldStatus())==4){
                         approvalType="已撤回";
                        m_zhuanfa_type.setTextColor(ContextCompat.getColor(context,R.color.color_4c4c4c));
                    }
                    m_zhuanfa_type.setText("("+approvalType+")");
                }

            }
            holder.setText(R.id.m_zhuanfa_time, bean.getOldTime());
            final TextView m_zhuanfa_case = holder.getView(R.id.m_zhuanfa_case);
            m_zhuanfa_case.setText(bean.getOldOpinion());
            View view=holder.getView(R.id.m_zhuanfa_view);
            // The divider is hidden only for the last item of the whole list, for example position
            // 4 of 5.
            if(mData.size()-1==position){
                view.setVisibility(View.GONE);
            }else{
                view.setVisibility(View.VISIBLE);
            }
        }else{
            final ImageView m_zhuanfa_off=holder.getView(R.id.m_zhuanfa_off);
            // This field holds the grid of the most recently bound copy row.
            // __setRecyclerviewAdapter acts on it; the click handler acts on this row's grid.
            final RecyclerView grid=holder.getView(R.id.recyclerview);
            recyclerView=grid;
            TextView time_state=holder.getView(R.id.m_zhuanfa_name);
            time_state.setText(bean.getOldName());
            // The toggle flips only this row's grid between shown and hidden and swaps the arrow
            // icon to match; isoff records the new state.
            m_zhuanfa_off.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing shows my_bottom and expanding shows my_top, based on this
                    // row's grid visibility.
                    if(grid.getVisibility()==View.VISIBLE){
                        grid.setVisibility(View.GONE);
                        isoff=false;
                        m_zhuanfa_off.setBackgroundResource(R.mipmap.my_bottom);
                    }else{
                        m_zhuanfa_off.setBackgroundResource(R.mipmap.my_top);
                        grid.setVisibility(View.VISIBLE);
                        isoff=true;
                    }

                }
            });
            // Runs on every bind of a copy row, so scrolling a copy row back into view replaces
            // its grid's layout manager and adapter.
            __setRecyclerviewAdapter(hrApprovalCcusers);
        }
    }
    /**
     * Works on the recyclerView field, so it must run after convert assigns it. It creates a fresh
     * SHOldCopyMeAdapter on each call and keeps only the newest one in adapter.
     */
    private void __setRecyclerviewAdapter(List<OldApprovalCcusers> data) {
        // 1:设置RecyclerView的布局管理,这里设置网格布局，每行4列
        GridLayoutManager layoutManager = new GridLayoutManager(context,4);
        recyclerView.setLayoutManager(layoutManager);
        // 2:设置适配器
        adapter = new SHOldCopyMeAdapter(context,data,R.layout.item_zhuanfa_copyme);
        recyclerView.setAdapter(adapter);
    }


}
