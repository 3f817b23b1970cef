/*
 * A RecyclerView adapter for a footprint list in which each row is one duty day. Each row shows
 * the day's date and fills a nested list with that day's leader records through
 * SHFootprintLeaderAdapter. Tapping a leader in the nested list opens SHLeaderCountActivity, with
 * that leader's record passed as a Parcelable under the key "data".
 */
package com.torvotra.gwt3.apply.attendance.signIn.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.signIn.SHLeaderCountActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DutyItemLeaderRecords;
import com.torvotra.gwt3.networkService.module.DutyItemRecords;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SHFootprintAdapter extends WZPRecyclerViewCommonAdapter<DutyItemRecords> {
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    private Context context;
    private Activity activity;
    /**
     * Both adapter and list are replaced on every bind, so after scrolling they refer to the most
     * recently bound row, not to any particular day.
     */
    private SHFootprintLeaderAdapter adapter;
    private List<DutyItemLeaderRecords> list;
    public SHFootprintAdapter(Activity activity, Context context, List<DutyItemRecords> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
        this.context=context;
        this.activity=activity;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, final DutyItemRecords data, int pos) {
        TextView m_time=(TextView)vh.getView(R.id.m_time);
        m_time.setText(data.getDutyDate());
        WZPWrapRecyclerView m_foot_leader=vh.getView(R.id.m_foot_leader);
        // Every bind gives the nested list a new vertical layout manager and a new adapter,
        // because rows are recycled and must not keep another day's records.
        m_foot_leader.setLayoutManager(new LinearLayoutManager(context));
        list=new ArrayList<DutyItemLeaderRecords>();
        list=data.getDutySchedulingSignVos();
        adapter=new SHFootprintLeaderAdapter(context,list,R.layout.item_foot_number_leader);
        m_foot_leader.setAdapter(adapter);
        adapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent=new Intent(context,SHLeaderCountActivity.class);
                Bundle bundle=new Bundle();
                // data is captured per row, so index i points into the same day's list that the
                // nested adapter was built from. The cast means each element must implement
                // Parcelable.
                bundle.putParcelable("data", (Parcelable) data.getDutySchedulingSignVos().get(i));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
}
