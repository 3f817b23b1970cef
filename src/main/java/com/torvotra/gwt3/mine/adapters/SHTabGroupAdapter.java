/*
 * Lists departments by full name in a recycler view. The entry whose org id matches the id given
 * at construction is coloured, and every other entry gets the default text colour.
 */
package com.torvotra.gwt3.mine.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.GetDepartmentHashMap;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHTabGroupAdapter extends WZPRecyclerViewCommonAdapter<GetDepartmentHashMap> {

    //当前组Id
    private String mCurrentOrgId;

    /**
     * The highlighted id is fixed here and has no setter, so changing the current group needs a
     * new adapter.
     */
    public SHTabGroupAdapter(Context context, List<GetDepartmentHashMap> hashMap, int layoutId,String currentOrgId) {
        super(context, hashMap, layoutId);
        this.mCurrentOrgId = currentOrgId;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder wzpRecyclerViewHolder, GetDepartmentHashMap getDepartmentHashMap, int i) {
        String orgAllName = getDepartmentHashMap.getOrgAllName();

        wzpRecyclerViewHolder.setText(R.id.m_group_name,orgAllName);

        TextView group_name = (TextView) wzpRecyclerViewHolder.getView(R.id.m_group_name);

        String orgId = getDepartmentHashMap.getOrgId();

        // Uses an exact string match: a null orgId, or one that differs in case or spacing, gets
        // the default colour. Both branches set a colour so a reused row drops a stale highlight.
        if (mCurrentOrgId.equals(orgId)){
            //设置当前组的颜色值
            group_name.setTextColor(ContextCompat.getColor(mContext,R.color.color_39aaf2));
        }else {
            group_name.setTextColor(ContextCompat.getColor(mContext,R.color.color_111111));
        }

    }
}
