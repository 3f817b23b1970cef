/*
 * Binds approval records into rows of a swipe-menu list. On each bind, convert reloads the
 * database session and the dictionary entity with key 0, and starts a circular avatar load. It
 * then fills the row in two passes. First, the business type "1" to "4" sets the caption, the
 * detail text and which time views show. Then the integer status 0 to 5 sets the state label and
 * its color. selectDictData turns a stored code into its display name for the leave-type and
 * vehicle branches.
 */
package com.torvotra.gwt3.apply.Approval.MyApproval.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuAdapter;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.CopyMeRecords;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**
 * 审批列表
 */

public class SHApprovalListAdapter extends WZPSwipMenuAdapter<CopyMeRecords> {
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    private Context context;
    private Activity activity;
    /**
     * These seven fields hold the views of whichever row was bound last; convert reassigns every
     * one of them before writing, so nothing carries over between rows.
     */
    private TextView m_name,m_id,m_reset,m_time,m_state,m_start_time,m_end_time;
    private DictList mDictData;//数据字典
    private DaoSession daoSession;

    /**
     * The activity is kept only to reach the application for the database session; the context
     * resolves the status colors.
     */
    public SHApprovalListAdapter(Activity activity,Context context, List<CopyMeRecords> newsRecords, int layoutId) {
        super(context, newsRecords, layoutId);
        this.context=context;
        this.activity=activity;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, CopyMeRecords data, final int position) {
        // The cast requires the activity's application to be SHGWTApplication, otherwise binding
        // throws ClassCastException.
        daoSession=((SHGWTApplication)activity.getApplication()).getDaoSession();
        // Reloaded on every row; the leave-type and vehicle branches dereference it, so they need
        // this load to produce an entity.
        mDictData=daoSession.load(DictList.class,(long)0);
        ImageView photo=vh.getView(R.id.photo);
        // The path is not taken from the record, so every row requests the same image URL.
        String url = mNetworkService.pathImgUrl("");
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(photo, url)
                .isCircle()
                .imageRadiusDp(3)
                .error(R.mipmap.error)
                .placeholder(R.mipmap.error)
                .build();
        mImageUtil.showImage(options);
        m_name=vh.getView(R.id.m_name);
        m_id=vh.getView(R.id.m_id);
        m_reset=vh.getView(R.id.m_reset);
        m_start_time=vh.getView(R.id.m_start_time);
        m_end_time=vh.getView(R.id.m_end_time);
        m_state=vh.getView(R.id.m_state);
        m_time=vh.getView(R.id.m_time);
        String StringShenPiType="";
        // Keeps the first ten characters, e.g. a value shaped yyyy-MM-dd HH:mm:ss shows as
        // yyyy-MM-dd; a shorter string throws StringIndexOutOfBoundsException.
        m_time.setText(data.getCreateTime().substring(0,10));
        //（1：请假，2：外出，3：商旅出差，4：加班）
        if (data.getBussinessType().equals("1")){
            // The business type must be non-null, since each branch test calls equals on it.
            m_name.setText(data.getUserName()+"提交的请假");
            // An empty or null leave type shows the caption with an empty value.
            m_id.setText("请假类型：");
            m_reset.setText("");
            // Only a non-empty code is looked up in LEAVE_TYPE; a code with no match also ends
            // blank, because selectDictData then returns an empty result.
            if (data.getLeaveType()!=null&&!data.getLeaveType().equals("")){
                String qingjiaType = selectDictData(mDictData.getLEAVE_TYPE(),data.getLeaveType());
                m_reset.setText(qingjiaType);
            }
            m_start_time.setVisibility(View.VISIBLE);
            m_start_time.setText("开始时间："+data.getStartTime());
            m_end_time.setVisibility(View.VISIBLE);
            m_end_time.setText("结束时间："+data.getEndTime());
        }else if (data.getBussinessType().equals("2")){
            m_name.setText(data.getUserName()+"提交的外出");
            m_id.setText("外出事由：");
            m_reset.setText(data.getReason());
            m_start_time.setVisibility(View.VISIBLE);
            m_start_time.setText("开始时间："+data.getStartTime());
            // Outings have only a start time, so the end-time view is hidden; the other branches
            // set it visible again when a row is reused.
            m_end_time.setVisibility(View.GONE);
        }else if (data.getBussinessType().equals("3")){
            m_name.setText(data.getUserName()+"提交的商旅出差");
            m_id.setText("出差事由：");
            m_reset.setText(data.getReason());
            m_start_time.setVisibility(View.VISIBLE);
            // The start-time view shows the day count instead, e.g. 3 travel days renders as
            // 出差天数：3天.
            m_start_time.setText("出差天数："+data.getTravelDays()+"天");
            m_end_time.setVisibility(View.VISIBLE);
            // Transport "4" shows the record's free-text transport name; any other code is
            // resolved through the Vehicle dictionary. The transport must be non-null.
            if (data.getTransport().equals("4")){
                m_end_time.setText("交通工具："+data.getTransname());
            }else {
                String  gongjuType= selectDictData(mDictData.getVehicle(),data.getTransport());
                m_end_time.setText("交通工具："+gongjuType);
            }
        }else if (data.getBussinessType().equals("4")){
            m_name.setText(data.getUserName()+"提交的加班");
            m_id.setText("加班人：");
            m_reset.setText(data.getUserName());
            m_start_time.setVisibility(View.VISIBLE);
            m_start_time.setText("开始时间："+data.getStartTime());
            m_end_time.setVisibility(View.VISIBLE);
            m_end_time.setText("结束时间："+data.getEndTime());
        }

        // Codes 0 to 5 each pick a label and a color; 5 reuses the green of 1 with an extra note.
        // Any other status leaves the label empty.
        if (data.getStatus()==0){
            StringShenPiType="审批拒绝";
            m_state.setTextColor(ContextCompat.getColor(context,R.color.color_f74848));
        }else  if (data.getStatus()==1){
            StringShenPiType="审批通过";
            m_state.setTextColor(ContextCompat.getColor(context,R.color.color_38c29d));
        }else  if (data.getStatus()==2){
            StringShenPiType="待审批";
            m_state.setTextColor(ContextCompat.getColor(context,R.color.color_f7ab48));
        }else  if (data.getStatus()==3){
            StringShenPiType="已修改";
            m_state.setTextColor(ContextCompat.getColor(context,R.color.color_39aaf2));
        }else  if (data.getStatus()==4){
            StringShenPiType="已撤回";
            m_state.setTextColor(ContextCompat.getColor(context,R.color.color_4c4c4c));
        }else  if (data.getStatus()==5){
            StringShenPiType="审批通过 (撤销被拒绝)";
            m_state.setTextColor(ContextCompat.getColor(context,R.color.color_38c29d));
        }
        m_state.setText(StringShenPiType);
    }

    //遍历数据字典
    public String selectDictData(List<HouseholdType> householdType,String choose_proce){
        // The loop never breaks, so with duplicate item values the last match wins. For example,
        // items (1, A) and (2, B) with choose_proce "2" return B.
        String  gongjuType="";
        for (int j = 0; j < householdType.size(); j++) {
            String comType=householdType.get(j).getItemValue();
            if (choose_proce.equals(comType)){
                gongjuType=householdType.get(j).getItemName();
            }
        }
        return gongjuType;
    }
}
