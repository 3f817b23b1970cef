/*
 * Turns a flat list of SysHolidaysBean entries into three kinds of attendance-plan rows, chosen by
 * getmDataType: a month header, a day whose shifts are listed in a nested RecyclerView, and a day
 * that shows at most one holiday name. The layout chooser in the constructor and convert branch on
 * the same type value, so both must change together when a type is added. Shift rows hand their
 * entries to the inner ChildAdapter, which colours each entry. A click on a shift entry is passed
 * to the listener stored by setOnChildClickListener.
 */
package com.torvotra.gwt3.apply.attendance.plan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ruffian.library.widget.RView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.DutySchedulingList;
import com.torvotra.gwt3.networkService.module.LeaderInfo;
import com.torvotra.gwt3.networkService.module.SysHolidaysBean;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

//考勤计划的数据适配器，将多个Item类型的数据源转成Recyclerview的一致内容
public class SHAttendancePlanAdapter extends WZPRecyclerViewCommonAdapter<SysHolidaysBean> {

    /**
     * May be null, in which case child clicks do nothing. ChildAdapter reads it when the click
     * happens, so a listener set after binding still takes effect.
     */
    private ChildItemClickListener mListener;
    /**
     * Indexed by week-1 in __setLeftDate, so week 1 maps to 周一 and week 7 to 周日. Week must stay
     * within 1 to 7, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private String [] mWeeks=new String[]{"周一","周二","周三","周四","周五","周六","周日"};

    //子view点击监听
    public interface ChildItemClickListener{
        /**
         * Receives the shift entry of the clicked child row; in ChildAdapter.convert only the
         * shift branch attaches a click handler.
         */
        void clickItem(DutySchedulingList dutySchedulingList);
    }

    /**
     * 设置子item点击监听
     */
    public void setOnChildClickListener(ChildItemClickListener listener){
        mListener=listener;
    }

    public SHAttendancePlanAdapter(Context context, List<SysHolidaysBean> planItemData) {
        super(context, planItemData, new WZPMulitiTypeSupport<SysHolidaysBean>() {

            @Override
            public int getLayout(SysHolidaysBean planItemData) {
                // Type 1 gets the day-with-shifts layout and type 0 the holiday layout. Every
                // other value, including the month header type 2, falls through to layout 2.
                int type=planItemData.getmDataType();
                if(type==1){
                    return R.layout.item_attendance_plan_1;
                }else if(type==0){
                    return R.layout.item_attendance_plan_0;
                }else {
                    return R.layout.item_attendance_plan_2;
                }
            }

        });
    }

    @Override
    protected void convert(final WZPRecyclerViewHolder vh, SysHolidaysBean data, int position) {
        int type=data.getmDataType();
        // Type 2 rows carry only a month, padded to two digits, so 3 becomes "03月" and 12 stays
        // "12月".
        if (type==2){
            int m = data.getMonth();
            vh.setText(R.id.tv_show_month,m<10?"0"+m+"月":m+"月");
        }else if(type==1){
            __setLeftDate(data, vh);
            // The list must not be null. A new ChildAdapter and LinearLayoutManager are built on
            // every bind, so the nested list reflects the bean being bound.
            List<DutySchedulingList> list=data.getDutySchedulingList();
            if(list.size()>0){
                WZPWrapRecyclerView childRecyclerView=vh.getView(R.id.child_recyclerview);
                ChildAdapter ca = new ChildAdapter(mContext,list);
                childRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                childRecyclerView.setAdapter(ca);
            }
        }else {
            // Every type other than 1 and 2 lands here. Only the first scheduling entry is
            // examined: with entries, the holiday block and its connector dot are shown and the
            // plain gap is hidden, and with an empty list the reverse.
            __setLeftDate(data, vh);
            List<DutySchedulingList> list=data.getDutySchedulingList();
            LinearLayout holLin=vh.getView(R.id.lin_holiday);
            View circleView=vh.getView(R.id.circle_line);
            View gap=vh.getView(R.id.gap);
            if(list.size()>0){
                holLin.setVisibility(View.VISIBLE);
                circleView.setVisibility(View.VISIBLE);
                gap.setVisibility(View.GONE);
                TextView holiTv=vh.getView(R.id.holiday_name);
                DutySchedulingList dat = list.get(0);
                String holiday=dat.getmDataName();
                int holType = dat.getmDataType();
                // Cleared first because row views are recycled; otherwise a row could keep an
                // earlier holiday's name when its first entry is not type 1 or has an empty name.
                holiTv.setText("");
                if(holType==1){
                    if (!TextUtils.isEmpty(holiday)){
                        holiTv.setText(holiday);
                    }
                }
            }else {
                holLin.setVisibility(View.GONE);
                circleView.setVisibility(View.GONE);
                gap.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * <功能描述>  每一个Item都有Item左侧日期，封装方法进行设置
     * @param data 用于拿到真实的日期和星期
     * @param vh   用于设置日期上去
     * @return void
     */
    private void __setLeftDate(SysHolidaysBean data,WZPRecyclerViewHolder vh ){
        // Pads single-digit days with a leading zero, e.g. 7 becomes "07" and 15 stays "15".
        int day=data.getDay();
        vh.setText(R.id.tv_plan_day,day<10?"0"+day+"":day+"");

        int week=data.getWeek();
        vh.setText(R.id.tv_plan_weekday,mWeeks[week-1]);
    }




    /**
     * Binds one day's entries: type 1 entries are holidays drawn with a green top bar, and all
     * others are shifts showing the leader, the time span and a status colour.
     */
    class ChildAdapter extends WZPRecyclerViewCommonAdapter<DutySchedulingList>{
        public ChildAdapter(Context mContext, List<DutySchedulingList> list) {
            super(mContext, list, R.layout.item_attendance_plan_child);
        }

        @Override
        protected void convert(WZPRecyclerViewHolder childVh, DutySchedulingList childData,int childPosition ) {
            int type = childData.getmDataType();
            RView topView=childVh.getView(R.id.view_top);
            if(type==1){
                childVh.setText(R.id.tv_part_1,childData.getmDataName());//放假日直接显示放假名称
                childVh.setText(R.id.tv_part_2,"中国节假日");
                topView.getHelper().setBackgroundColorNormal(ContextCompat.getColor(mContext,R.color.color_89d43d));
            }else {//子项设置考勤数据（考勤数据是时间和领导的信息）
                //展示带班领导
                LeaderInfo li = childData.getLeaderInfo();
                String mobilePhone = li.getMobilePhone();
                String realName = li.getRealName();
                childVh.setText(R.id.tv_part_2,"带班领导 - "+realName+" - "+mobilePhone);

                String st = childData.getStartTime();
                String et = childData.getEndTime();

                // Drops the first 11 characters of each timestamp, so a value shaped like
                // yyyy-MM-dd HH:mm yields HH:mm. Both strings must be at least 11 characters long,
                // or substring throws.
                String stime = st.substring(11, st.length());
                String etime = et.substring(11, et.length());
                childVh.setText(R.id.tv_part_1,stime+" - "+etime);

                // Statuses 1 to 5 each pick a colour for the top bar; other values leave the bar's
                // background as it was.
                int dataType = childData.getStatus();
                if(dataType==1){
                    topView.getHelper().setBackgroundColorNormal(ContextCompat.getColor(mContext,R.color.color_c2c2c2));
                }else if(dataType==2){
                    topView.getHelper().setBackgroundColorNormal(ContextCompat.getColor(mContext,R.color.color_39aaf2));
                }else if(dataType==3){
                    topView.getHelper().setBackgroundColorNormal(ContextCompat.getColor(mContext,R.color.color_f7ab48));
                }else if(dataType==4){
                    topView.getHelper().setBackgroundColorNormal(ContextCompat.getColor(mContext,R.color.color_38c29d));
                }else if(dataType==5){
                    topView.getHelper().setBackgroundColorNormal(ContextCompat.getColor(mContext,R.color.color_f74848));
                }else if(dataType==5){
                    topView.getHelper().setBackgroundColorNormal(ContextCompat.getColor(mContext,R.color.color_89d43d));
                }
                //点击子项 回调

                View rootView=childVh.getView(R.id.child_root);
                // The tag holds the position and is read back on click to fetch the entry from
                // this child adapter's own mData, not from the outer list.
                rootView.setTag(childPosition);
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       if(mListener!=null){
                           int pos= (int) v.getTag();
                           mListener.clickItem(mData.get(pos));
                       }
                    }
                });

            }

            // The connector line below an entry is hidden only for the last child, so the timeline
            // ends at the final entry.
            View lineView=childVh.getView(R.id.circle_line);
            if(childPosition==mData.size()-1){
                lineView.setVisibility(View.GONE);
            }else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }
}
