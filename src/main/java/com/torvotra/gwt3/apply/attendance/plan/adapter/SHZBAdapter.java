/*
 * Edits a list of duty-person rows; for each row a department and then a person are picked in
 * other activities. The adapter is the single click listener for every row's delete, department
 * and person views, and each view's tag holds its row position, written in convert and read back
 * in onClick. Picked results are written into the row's ZBPerson. Rows with a chosen person are
 * kept in mSelectPerson and republished to SHRSUtil after each pick, and after a delete that
 * removes one of them. Single-row refreshes go through mHandler after 200 ms, while a delete
 * refreshes the whole list.
 */
package com.torvotra.gwt3.apply.attendance.plan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.SHSearchGroupNameActivity;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHDeleteDialogUtil;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHRSUtil;
import com.torvotra.gwt3.apply.attendance.plan.SHAttendanceSelectPersonActivity;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.ZBPerson;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SHZBAdapter extends WZPRecyclerViewCommonAdapter<ZBPerson> implements View.OnClickListener{

    /**
     * Holds the rows for which a person has been chosen, each at most once; this is the list
     * handed to SHRSUtil.
     */
    private List<ZBPerson> mSelectPerson=new ArrayList<>();
    private Activity mActivity;
    private Intent mPersonIntent;//跳转选人界面的Intent
    private Bundle mPersonBundle;
    private WZPResultBack mResultBack;//数据返回加载回调
    private Intent mIntentGroup;
    private Bundle mBundleGroup;
    /**
     * Created on the first delete click and reused afterwards, so its callback is the one built at
     * that first click.
     */
    private SHDeleteDialogUtil mDeleteUtil;//删除的整理工具类，将删除弹窗功能 封装剥离成单独功能类

    @Override
    public void onClick(View v) {
        // The tag is the row position from the last bind, which is why a delete rebinds every row:
        // stale tags would aim later actions at the wrong row.
        final int pos = (int) v.getTag();
        switch (v.getId()){
            case R.id.xc_delete://删除：后面各项的序号需要重新编号

                // A position equal to the list size does not index a row, so such a click is
                // ignored.
                if(pos!=mData.size()){

                    if(mDeleteUtil==null){
                        mDeleteUtil=new SHDeleteDialogUtil(mContext, "删除", new SHDeleteDialogUtil.DeleteListener() {
                            @Override
                            public void deleteItem(int pos) {
                                // Rows after the deleted one are relabelled with their old index,
                                // which becomes their 1-based number once the removal shifts them
                                // up. E.g. deleting index 0 of three rows labels the rows at
                                // indices 1 and 2 as (1) and (2), and they then sit at indices 0
                                // and 1.
                                if(pos<mData.size()-1){
                                    for(int i=pos+1;i<mData.size();i++){
                                        mData.get(i).setTopLeft("值班人  ("+i+")  ");
                                    }
                                }
                                ZBPerson o = mData.remove(pos);
                                // SHRSUtil is updated only when the removed row had a chosen
                                // person.
                                if(mSelectPerson.remove(o)){
                                    SHRSUtil.setmZBPersons(mSelectPerson);
                                }
                                if(mData.size()==1){
                                    // With a single row left it cannot be deleted, so its delete
                                    // button is hidden on the next bind.
                                    mData.get(0).setShowRight(false);//删除只剩下一项到时候取消删除显示
                                }
                                // A full refresh is needed because positions shifted, and every
                                // tag and label below the deleted row must be rebound.
                                notifyDataSetChanged();
                            }
                        });
                    }

                    String tipStr="确定删除"+mData.get(pos).getTopLeft()+"?";
                    mDeleteUtil.show(tipStr,pos);
                }
                break;
            case R.id.rl_select_department://选择值班部门
                // The department picker intent is built once in the constructor with flag Y. On
                // RESULT_OK, the returned name and id replace the department of the row clicked.
                mResultBack.startForResult(mIntentGroup, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if(resultCode==Activity.RESULT_OK){
                            ZBPerson per = mData.get(pos);
                            String gn= data.getStringExtra("groupName");
                            String gId= data.getStringExtra("groupID");
                            per.setDepartment(gn);
                            per.setDepartmentId(gId);
                            //延迟刷新对应的Item
                            Message s=new Message();
                            s.what=pos;
                            mHandler.sendMessageDelayed(s,200);
                        }
                    }
                });
                break;
            case R.id.rl_select_person://跳转选择值班人
                final ZBPerson per = mData.get(pos);
                // A person can be picked only after a department is chosen. The placeholder 请选择
                // marks an unset department, and the snackbar explains why no picker opens.
                if(per.getDepartment().equals("请选择")){
                    WZPSnackbarUtils.showSnackbar(v,"请选择值班部门");
                    return;
                }
                String departId = per.getDepartmentId();
                // The shared bundle's orgId is overwritten on each click before being put into the
                // intent, so the picker gets the current row's department id.
                mPersonBundle.putString("orgId",departId);
                mPersonIntent.putExtras(mPersonBundle);
                mResultBack.startForResult(mPersonIntent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if(resultCode==Activity.RESULT_OK){
                            Bundle b = data.getExtras();
                            if(b!=null){

                                // A result without extras or without the selectPerson parcel
                                // leaves the row unchanged.
                                SelectPersonDatas selectData = (SelectPersonDatas) b.getParcelable("selectPerson");
                                if(selectData!=null){
                                    per.setUserPhone(selectData.getMobilePhone());
                                    per.setUserXid(selectData.getSysOrgUserX().getId());
                                    per.setName(selectData.getRealName());
                                    per.setUserId(selectData.getSysOrgUserX().getUserId());
                                    // Appended on the first pick only, so picking again for the same
                                    // row keeps a single entry. The whole list is then handed to
                                    // SHRSUtil.
                                    if(!mSelectPerson.contains(per)){
                                        mSelectPerson.add(per);
                                    }
                                    SHRSUtil.setmZBPersons(mSelectPerson);//完成的联系人设置上去

                                    //延迟刷新对应的Item
                                    Message s=new Message();
                                    s.what=pos;
                                    mHandler.sendMessageDelayed(s,200);
                                }
                            }
                        }
                    }
                });

                break;

        }
    }


    public SHZBAdapter(Context context, List<ZBPerson> zbPeople,int layoutId,Activity activity) {
        super(context, zbPeople, layoutId);
        mResultBack=new WZPResultBack(activity);
        mActivity=activity;
        // Both picker intents are built once here and reused; only the person intent's orgId
        // changes per click.
        mPersonIntent=new Intent(mActivity, SHAttendanceSelectPersonActivity.class);
        mPersonBundle=new Bundle();
        mPersonBundle.putString("fromTitle", "值班人");
        mSelectPerson.clear();

        mIntentGroup=new Intent(mActivity,SHSearchGroupNameActivity.class);
        mBundleGroup=new Bundle();
        mBundleGroup.putString("flag","Y");
        mIntentGroup.putExtras(mBundleGroup);
    }

    /**
     * <功能描述> 设置值班部门*
     *
     * @param vh,data ,postion  值班部门适配器所需要的Vh  数据源，位置
     * @return void  用于值班部分，值班人的加载
     */

    @Override
    protected void convert(WZPRecyclerViewHolder vh, ZBPerson data, int position) {

        View lastLine=vh.getView(R.id.last_line);
        // Only the last row shows the bottom divider; the else branch resets recycled rows.
        if(position==mData.size()-1){//只有最后一条数据显示底部分割线
            lastLine.setVisibility(View.VISIBLE);
        }else {
            lastLine.setVisibility(View.GONE);
        }



        vh.setText(R.id.xc_l,data.getTopLeft());
        //根据数据决定是否显示删除按钮
        TextView deleteTv=vh.getView(R.id.xc_delete);
        // The adapter itself handles the click, and the position in the tag tells it which row.
        deleteTv.setOnClickListener(this);
        deleteTv.setTag(position);
        // isShowRight controls the delete button; the delete callback sets it to false when a
        // single row remains.
        if(!data.isShowRight()){
            deleteTv.setVisibility(View.GONE);
        }else {
            deleteTv.setVisibility(View.VISIBLE);
        }


        TextView tvShowSelectDepartment = vh.getView(R.id.tv_department_zb);
        String department = data.getDepartment();
        tvShowSelectDepartment.setText(department);
        // 请选择 is the unset placeholder and is drawn in grey, while a chosen value is drawn in the
        // dark colour. The person name below follows the same rule.
        if(department.equals("请选择")){
            tvShowSelectDepartment.setTextColor(ContextCompat.getColor(mContext,R.color.color_999));
        }else {
            tvShowSelectDepartment.setTextColor(ContextCompat.getColor(mContext,R.color.color_1a1a1a));
        }


        TextView tvShowSelectPerson = vh.getView(R.id.tv_person_zb);
        String name = data.getName();
        if(name.equals("请选择")){
            tvShowSelectPerson.setTextColor(ContextCompat.getColor(mContext,R.color.color_999));
        }else {
            tvShowSelectPerson.setTextColor(ContextCompat.getColor(mContext,R.color.color_1a1a1a));
        }
        tvShowSelectPerson.setText(data.getName());

        RelativeLayout beginRl=vh.getView(R.id.rl_select_department);
        beginRl.setTag(position);
        beginRl.setOnClickListener(this);
        RelativeLayout endRl=vh.getView(R.id.rl_select_person);
        endRl.setTag(position);
        endRl.setOnClickListener(this);

        //值班人电话
        vh.setText(R.id.tv_phone_zb,data.getUserPhone());
    }


    /**
     * Runs the delayed single-row refreshes, with msg.what as the adapter position to redraw.
     * Built with the no-argument constructor, it runs on the looper of the thread that creates the
     * adapter.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int pos=msg.what;
            notifyItemChanged(pos);
        }
    };

}
