/*
 * Shows numbered groups of concurrent-post records, each group being a list of JianRenBean. A
 * group is shown either as a message that all posts were given up or as a nested list built with
 * SHJianRanAddRecordMeAdapter. The first bean of a group decides which view is shown. The
 * del_shanchu, wrapRecyclerView and adapter fields are overwritten on each binding, so they hold
 * only the last bound row's views.
 */
package com.torvotra.gwt3.apply.AIPersonnel.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.JianRenBean;
import com.calrodex.library.util.ZSLDateUtil;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.List;

public class SHJianRenRecordAdapter extends WZPRecyclerViewCommonAdapter<List<JianRenBean>> {
    private TextView del_shanchu;
    private WZPWrapRecyclerView wrapRecyclerView;
    private SHJianRanAddRecordMeAdapter adapter;
    private Context context;
    public SHJianRenRecordAdapter(Context context, List<List<JianRenBean>> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
        this.context = context;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, List<JianRenBean> jianRenBeans, int position) {
        TextView m_jianren_munber = vh.getView(R.id.m_jianren_munber);
        // Numbering follows the adapter position, so the first row is titled "兼任记录（1）".
        m_jianren_munber.setText("兼任记录（"+(position+1)+"）");
        del_shanchu = vh.getView(R.id.del_shanchu);
        wrapRecyclerView = vh.getView(R.id.my_jianren_add);
        // An empty group changes no visibility and binds nothing. Its views stay as a recycled
        // holder last left them.
        if (jianRenBeans.size() > 0){
            JianRenBean bean = jianRenBeans.get(0);
            // A first bean missing its organisation name or duty marks the group as a resignation.
            // The other beans in that group are not shown.
            if (bean.getOrgName() == null || bean.getOrgName().equals("")|| bean.getDuty() == null || bean.getDuty().equals("")){
                wrapRecyclerView.setVisibility(View.GONE);
                del_shanchu.setVisibility(View.VISIBLE);
                // createTime must have at least ten characters, or substring throws.
                String delTime = ZSLDateUtil.style2Style2(bean.getCreateTime().substring(0,10));
                String del_reson = "于"+delTime+"   卸任所有兼任职务！";
                del_shanchu.setText(del_reson);
            }else {
                wrapRecyclerView.setVisibility(View.VISIBLE);
                del_shanchu.setVisibility(View.GONE);
                __setRecyclerviewAdapter(jianRenBeans);
            }
        }
    }

    private void __setRecyclerviewAdapter(List<JianRenBean> jianRenBeans) {
        // A new layout manager and adapter are attached on every binding of the row.
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SHJianRanAddRecordMeAdapter(context, jianRenBeans, R.layout.item_jianren_record_add);
        wrapRecyclerView.setAdapter(adapter);
    }
}
