/*
 * Shows the details of one duty schedule, passed in through intent extras, as rows in a wrapping
 * RecyclerView with a remark footer and a link to its history. initData reads the extras into
 * mData and appends four schedule rows plus one block per duty person to prdList. The first call
 * also builds the adapter, header and footer. For the schedule's creator or leader, getCurrentTime
 * asks the server for its current time and either calls updateAllTextView or fills mMenuList.
 * Tapping the right-hand "更多" text opens a bottom dialog over mMenuList, which leads to editing, a
 * shift change, or a server delete that ends the screen and posts an update event.
 */
package com.torvotra.gwt3.apply.attendance.plan;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHDeleteDialogUtil;
import com.torvotra.gwt3.apply.attendance.plan.adapter.SHPlanDetailAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.view.SHBottomDialogLikeIOS;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DutySchedulingList;
import com.torvotra.gwt3.networkService.module.DutySchedulingObjList;
import com.torvotra.gwt3.networkService.module.GetCurrentDateResponse;
import com.torvotra.gwt3.networkService.module.LeaderInfo;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.PersonRecordBean;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

//值班安排表详情
public class SHPlanDetailActivity extends SHBaseActivity {

    /**
     * Extras of the launching intent. When the edit or shift-change activity is opened, they are
     * forwarded with "menuType" added, so that activity also receives "itemData".
     */
    private Bundle mBundle;
    /**
     * Schedule being shown, read from the "itemData" parcelable. Every row builder, the menu flow
     * and the delete request read from it.
     */
    private DutySchedulingList mData;
    //值班信息父list
    List<PersonRecordBean> prdList = new ArrayList<>();
    /**
     * Created on the first initData call only; later calls just hand it prdList again.
     */
    private SHPlanDetailAdapter mAdapter;

    @BindView(R.id.view_gap) View mViewGap;
    @BindView(R.id.iv_tag) ImageView mIvTag;
    @BindView(R.id.record_1) WZPWrapRecyclerView mRecyclerView;
    private TextView mRemark;

    //菜单数据（修改、调班、删除）
    private List<SHBottomDialogLikeIOS.BottomBean> mMenuList=new ArrayList<>();

    private SHBottomDialogLikeIOS mBottomDialog;

    private SHDeleteDialogUtil mDeleteUtil;
    /**
     * Set from the "fromResc" extra. When true, the history link is hidden, a history header is
     * added, and getCurrentTime builds the menu whatever the time.
     */
    private boolean mIsFromHis=false;
    @Override
    protected void initViews() {
        // The right-hand text "更多" is the entry point that processRightTextViewClick handles.
        setActivityType(10003,R.mipmap.back,new String[]{
                "值班安排表","更多"
        });
        setContentView(R.layout.activity_personal_record);
    }


    /**
     * Titles of the four schedule rows; __setPersonInfo reads them by index 0 to 3.
     */
    private String[] mgrxx={"开始时间","结束时间","带班领导","带班人电话"};
    /**
     * Per-person row titles. __createZBPersonList switches on these exact strings, so a title
     * changed here without the matching case leaves that row's right text empty.
     */
    private String[] mjrxx={"值班部门","值班人","值班人电话"};

    @Override
    protected void initData() {
        mViewGap.setVisibility(View.VISIBLE);
        //拿到条目传进来的Bundle数据
        mBundle=getIntent().getExtras();
        if (mBundle!=null) {
            mIsFromHis = mBundle.getBoolean("fromResc",false);
            //拿到值班信息父类
            mData = mBundle.getParcelable("itemData");
        }
        // The creator or leader goes through the server-time check, which picks between
        // updateAllTextView and building the menu. Anyone else goes straight to updateAllTextView.
        if(isLeadereOrCreator()){
            getCurrentTime(mRecyclerView);
        }else{
            updateAllTextView("");
        }

        //创建数据
        __setPersonInfo();
        // Both builders append to prdList without clearing it, so order matters. For two duty
        // persons the list holds 4 schedule rows, then 2 × (1 title + 3 detail) = 12 rows in all.
        __createZBPersonList();
        if (mAdapter==null){
            mAdapter=new SHPlanDetailAdapter(this,prdList,0L);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
            // The footer carries the remark text view and the check_his history row, and this
            // activity handles clicks on that row in onClick.
            View footerView = View.inflate(this, R.layout.footer_plan_detail, null);
            mRemark = (TextView) footerView.findViewById(R.id.r_c);
            mRecyclerView.addFooterView(footerView);
            RelativeLayout rl = (RelativeLayout) footerView.findViewById(R.id.check_his);
            rl.setOnClickListener(this);
            if(mIsFromHis){
                rl.setVisibility(View.GONE);
                View headerView = View.inflate(this, R.layout.header_attandence_history, null);
                mRecyclerView.addHeaderView(headerView);
                updateAllTextView("");
            }else{
                //根据接口行为控制查看历史及其状态标识
                String pid = mData.getPid();
                // If the schedule has no pid, the history row is hidden; otherwise the status tag
                // icon is made visible.
                if(TextUtils.isEmpty(pid)){
                    rl.setVisibility(View.GONE);
                }else{
                    mIvTag.setVisibility(View.VISIBLE);
                }
            }
            // The status picks the tag: 4 sets yzb and 5 sets nzb. Status 3 shows the history row
            // again, even if it was hidden above for an empty pid or a history entry. Any other
            // status leaves the row and the icon as they are.
            int dataType = mData.getStatus();
            if(dataType==4){
                mIvTag.setImageResource(R.mipmap.yzb);
            }else if(dataType==5){
                mIvTag.setImageResource(R.mipmap.nzb);
            }else if(dataType==3){
                rl.setVisibility(View.VISIBLE);
            }

        }else{
            // Repeat calls only rebind prdList and refresh the list; the footer and header are not
            // added again.
            mAdapter.setData(prdList);
            mAdapter.notifyDataSetChanged();
        }
        // mRemark is assigned only where the adapter is first created, so this line relies on that
        // branch having run at least once.
        mRemark.setText(mData.getRemark());
    }


    @Override
    public void onClick(View v) {
        // Only the footer's history row is handled; it opens the history list with the schedule
        // id.
        switch (v.getId()) {
            case R.id.check_his:
                Bundle bundle = new Bundle();
                bundle.putString("id", mData.getId());
                enterActivity(bundle, SHAttendanceHisListActivity.class);
                break;
        }
    }
    /**
     * 设置上部的值班信息
     */
    private void __setPersonInfo() {
        //下面4个item
        PersonRecordBean prdf = new PersonRecordBean();
        // Each of the four rows is CONTENT_1, with a left title and a right value: start time, end
        // time, leader name and leader phone, all read from mData.
        prdf.setLeftTitle(mgrxx[0]);
        prdf.setRightName(mData.getStartTime());
        prdf.setType("CONTENT_1");
        prdList.add(prdf);

        PersonRecordBean prdf1 = new PersonRecordBean();
        prdf1.setLeftTitle(mgrxx[1]);
        prdf1.setRightName(mData.getEndTime());
        prdf1.setType("CONTENT_1");
        prdList.add(prdf1);

        PersonRecordBean prdf2 = new PersonRecordBean();
        prdf2.setLeftTitle(mgrxx[2]);
        prdf2.setRightName(mData.getLeaderInfo().getRealName());
        prdf2.setType("CONTENT_1");
        prdList.add(prdf2);

        PersonRecordBean prdf3 = new PersonRecordBean();
        prdf3.setLeftTitle(mgrxx[3]);
        prdf3.setRightName(mData.getLeaderInfo().getMobilePhone());
        prdf3.setType("CONTENT_1");
        prdList.add(prdf3);
    }

    /**
     * 值班人list
     * 1，先得到zhiBanPerson列表
     * 再循环根据类别创建child条目和类别
     */
    private void __createZBPersonList() {
        //得到值班类别集合
        // 比如【值班人一，值班人二...】
        List<DutySchedulingObjList> lists = mData.getDutySchedulingObjList();
        // An empty duty list leaves only the four schedule rows.
        if (lists.size() == 0) return;
        //遍历该集合，行为：先创建名称item，在创建该值班人的基本信息item,所以下面是个双循环
        for (int j = 0; j < lists.size(); j++) {
            // Each person gets a CONTENT_2 title row numbered from 1, so j = 0 gives "值班人1",
            // followed by three CONTENT_1 rows for department, name and phone.
            PersonRecordBean prd3 = new PersonRecordBean();
            prd3.setType("CONTENT_2");
            prd3.setName("值班人"+(j+1));
            prdList.add(prd3);
            //填充list
            for (String s : mjrxx) {
                PersonRecordBean prdf = new PersonRecordBean();
                prdf.setLeftTitle(s);
                DutySchedulingObjList dso = lists.get(j);
                LeaderInfo li = dso.getUserInfo();
                switch (s){
                    case "值班部门":
                        prdf.setRightName(li.getOrgAllName());
                        break;
                    case "值班人":
                        prdf.setRightName(li.getRealName());
                        break;
                    case "值班人电话":
                        prdf.setRightName(li.getMobilePhone());
                        break;
                }
                prdf.setType("CONTENT_1");
                prdList.add(prdf);
            }
        }
    }

    /**
     * Builds the menu in the order 修改, 调班, 删除; bean2 is added after bean3 is created, but still
     * comes before it. 删除 uses a different colour. Each call appends three more entries to
     * mMenuList.
     */
    private void __createMenuData() {
        //menu
        SHBottomDialogLikeIOS.BottomBean bean=new SHBottomDialogLikeIOS.BottomBean();
        bean.setTxt("修改");
        bean.setRes(ContextCompat.getColor(this,R.color.color_39aaf2));
        mMenuList.add(bean);

        SHBottomDialogLikeIOS.BottomBean bean2=new SHBottomDialogLikeIOS.BottomBean();
        bean2.setTxt("调班");
        bean2.setRes(ContextCompat.getColor(this,R.color.color_39aaf2));

        SHBottomDialogLikeIOS.BottomBean bean3=new SHBottomDialogLikeIOS.BottomBean();
        bean3.setTxt("删除");
        bean3.setRes(ContextCompat.getColor(this,R.color.color_fb5c70));
        mMenuList.add(bean2);
        mMenuList.add(bean3);
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        // The dialog is built once with whatever mMenuList holds at the time of the first tap;
        // later taps only toggle it.
        if (mBottomDialog==null){
            mBottomDialog=new SHBottomDialogLikeIOS(this);
            mBottomDialog.refresh(mMenuList, new SHBottomDialogLikeIOS.DialogClickListener() {
                @Override
                public void clickItem(SHBottomDialogLikeIOS.BottomBean data) {
                    // The dialog is toggled closed before the chosen action runs.
                    mBottomDialog.showDialogOrDismiss();
                    String txt = data.getTxt();
                    // The action is chosen by the item's text: "删除" asks for confirmation, "修改"
                    // opens the edit screen, and any other text opens the shift-change screen.
                    if (txt.equals("删除")){
                        if (mDeleteUtil==null){
                            // The confirm dialog is created once, and its callback ignores pos and
                            // always deletes mData's id.
                            mDeleteUtil=new SHDeleteDialogUtil(SHPlanDetailActivity.this, "确认", new SHDeleteDialogUtil.DeleteListener() {
                                @Override
                                public void deleteItem(int pos) {
                                    __toDelete(mData.getId());
                                }
                            });
                        }
                        mDeleteUtil.show("确认删除此排班信息","删除提示",0);
                    }else if(txt.equals("修改")){
                        // mBundle still holds "itemData", so SHChangePlanActivity gets the same
                        // schedule and tells the two modes apart by "menuType".
                        mBundle.putString("menuType","修改");
                        enterActivity(mBundle,SHChangePlanActivity.class);
                    }else{
                        mBundle.putString("menuType","调班");
                        enterActivity(mBundle,SHChangePlanActivity.class);
                    }
                }
            });
        }
        mBottomDialog.showDialogOrDismiss();
    }

    /**
     * 拿到网络标准时间判断
     * 非历史记录进入且已过开始时间时 updateAllTextView("");
     * 否则创建更多菜单数据
     */
    private void getCurrentTime(final View v) {
        mNetworkService.getMsgInfo("getCurrentDate", null, GetCurrentDateResponse.class,true,new SHNetworkService.NetworkServiceListener<GetCurrentDateResponse>() {
            @Override
            public void success(Response<GetCurrentDateResponse> response, GetCurrentDateResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    GetCurrentDateResponse.DataBean data = shResponse.getData();
                    String millStr;
                    long mCurrentMill;
                    // Falls back to the device clock when the response has no data or an empty
                    // date. Otherwise the date is parsed as milliseconds, and Long.parseLong
                    // throws NumberFormatException on non-numeric text.
                    if(data==null){
                        mCurrentMill = System.currentTimeMillis();
                    }else{
                        millStr = data.getCurrentDate();
                        if(millStr==null||millStr.equals("")){
                            mCurrentMill = System.currentTimeMillis();
                        }else{
                            mCurrentMill = Long.parseLong(millStr);
                        }
                    }
                    String startTime = mData.getStartTime();
                    Date st = ZSLDateUtil.parseString2Date(startTime);
                    isLeadereOrCreator();
                    // Example: if the server time is 1000 ms after the start time, the difference
                    // 1000 > 0 calls updateAllTextView unless the screen was opened from history.
                    // If the two times are equal (difference 0), or the screen was opened from
                    // history, the menu is built instead.
                    if(!mIsFromHis&&(mCurrentMill-st.getTime()>0)){
                        updateAllTextView("");
                    }else{
                        __createMenuData();
                    }
                } else {
                    // On any result other than "0000", a non-empty message is shown in a snackbar,
                    // and neither updateAllTextView nor the menu is reached.
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(v, msg);
                    }
                }
            }

            @Override
            public void falied(Response<GetCurrentDateResponse> response, SHOperationCode shOperationCode) {
                // On a failed request, a non-empty reason is shown in a snackbar anchored to the
                // passed view.
                String msg = shOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(v, msg);
                }
            }
        });

    }
    /**
     * Compares the logged-in user's id, read through mSp, with the schedule's creator and its
     * leader id; a match with either one returns true.
     */
    private boolean isLeadereOrCreator(){
        String creater = mData.getCreateUser();
        String leaderId = mData.getLeaderInfo().getId();
        LoginData ld= mSp.getUserInfo(this);
        String userId = ld.getLoginInfo().getSysUser().getSysOrgUserX().getId();
        return creater.equals(userId)||leaderId.equals(userId);
    }

    private void __toDelete(String id) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("id",id);
        // Sends the schedule id to "deleteDutyScheduling", and both outcomes report messages
        // anchored to mRecyclerView.
        mNetworkService.dutyscheduling("deleteDutyScheduling",requestMap,SHResponse.class,true,new SHNetworkService.NetworkServiceListener<SHResponse>() {

            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if(shResponse.getResult().equals("0000")){
                    // On result "0000", the screen calls mToFinishAll.finishActivity(1) and posts
                    // an event keyed by SHAPPConstants.updateDutyScheduling on the event bus.
                    mToFinishAll.finishActivity(1);
                    //删除成功后发送事件
                    WZPEvent<Integer> event=new WZPEvent<>(SHAPPConstants.updateDutyScheduling);
                    WZPEventBusUil.sendEvent(event);

                } else {
                    String msg = shResponse.getMsg();
                    if (msg!=null) {
                        if (!msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mRecyclerView, msg);
                        }
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode shOperationCode) {
                String msg = shOperationCode.getReason();
                if (msg!=null) {
                    if (!msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerView, msg);
                    }
                }
            }
        });
    }
}
