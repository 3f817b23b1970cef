/*
 * Binds selectable organisation rows, where a check icon mirrors each row's selected flag and
 * tapping the row calls select on the listener. Outside search results, a next-level entry calls
 * getChilds, and its colours and icon show whether the organisation has children. The listener is
 * supplied only by the four-argument constructor, and the three-argument one leaves it null.
 * fromSearch must be called before binding for search results to hide the next-level entry.
 */
package com.torvotra.gwt3.apply.notify.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

//  基础adapter实现
public class SHSelectDepartMentAdapter_2 extends WZPRecyclerViewCommonAdapter<SelectDepartmentUnderGroup> {

    public interface DepartmentMenuListener {
        void getChilds(SelectDepartmentUnderGroup data);

        void select(SelectDepartmentUnderGroup data);
    }

    private DepartmentMenuListener mListener;
    /**
     * Starts false, so the next-level entry is shown unless fromSearch(true) is called.
     */
    private boolean mIsFromSearch;

    public SHSelectDepartMentAdapter_2(Context context, List<SelectDepartmentUnderGroup> datas, int layoutId, DepartmentMenuListener lilstener) {
        super(context, datas, layoutId);
        mListener = lilstener;
    }

    public SHSelectDepartMentAdapter_2(Context context, List<SelectDepartmentUnderGroup> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void fromSearch(boolean isFromSearch) {
        this.mIsFromSearch = isFromSearch;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, SelectDepartmentUnderGroup data, int i) {

        holder.getView(R.id.next_more).setVisibility(View.VISIBLE);
        holder.getView(R.id.lin_depart_right).setVisibility(View.GONE);
        holder.setText(R.id.contact, data.getOrgName());

        //  获取到控件并设置相应数据
        ImageView selectIv = holder.getView(R.id.contact_left_tag);
        // convert only reads the flag, and a tap just calls select, so the icon changes once the
        // listener updates the flag and the row is bound again.
        if (!data.isSelect()) {
            selectIv.setImageResource(R.mipmap.check_off);
        } else {
            selectIv.setImageResource(R.mipmap.sex_check);
        }
        holder.getView(R.id.root_select_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.select(data);
            }
        });


        //    下级组织入口，搜索结果中不显示
        TextView nextTxt = holder.getView(R.id.next_txt);
        String childNum = data.getChildNum();
        // The arrow is hidden on every row, in search mode or not, which overrides the visible
        // state set at the top of convert.
        holder.getView(R.id.next_more).setVisibility(View.GONE);
        if (!mIsFromSearch) {

            View nextLine = holder.getView(R.id.next_line);
            ImageView nextImage = holder.getView(R.id.next_image);
            int childCount = 0;
            // A null or empty child count counts as 0; for example "3" gives the blue entry with
            // the next_level icon, while "0" or "" gives the grey entry with next_level_false.
            // Text that is not a number makes parseInt throw NumberFormatException.
            if (childNum != null && !childNum.equals("")) {
                childCount = Integer.parseInt(childNum);
            }

            if (childCount > 0) {
                nextLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_39aaf2));
                nextTxt.setTextColor(ContextCompat.getColor(mContext, R.color.color_39aaf2));
                nextImage.setBackgroundResource(R.mipmap.next_level);
            } else {
                nextLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_b2b2b2));
                nextTxt.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
                nextImage.setBackgroundResource(R.mipmap.next_level_false);
            }
            // The entry is shown and clickable even when the count is 0, where it is only styled
            // grey, so getChilds is still called. In search mode this block is skipped and the
            // entry stays hidden from the GONE set at the top.
            holder.getView(R.id.lin_depart_right).setVisibility(View.VISIBLE);
            holder.getView(R.id.lin_depart_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.getChilds(data);
                }
            });
        }

    }
}
