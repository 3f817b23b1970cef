/*
 * Edits one duty-scheduling record passed in the launching intent under "itemData": it shows the
 * record's start and end times, leader, remark, SMS flag and on-duty person rows, lets the user
 * change them, and posts the result to "switchDutyScheduling" or "updateDutyScheduling" depending
 * on "menuType". At start the record is copied into two maps, mPreMap as the baseline and
 * mRequestMap as the working copy, and each row is stored in mZBData with a clone in mZBCloneData;
 * leaving compares both pairs to decide whether to ask about saving. Picking a date first fetches
 * the server time, then opens a calendar dialog whose confirm button checks the value against the
 * other endpoint before writing it into mData and mRequestMap. A successful submit closes screens
 * and broadcasts an update event.
 */
package com.torvotra.gwt3.apply.attendance.plan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.Approval.goOut.SHSelectTimeDialogUtil;
import com.torvotra.gwt3.apply.attendance.plan.adapter.SHZBAdapter;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DutySchedulingList;
import com.torvotra.gwt3.networkService.module.DutySchedulingObjList;
import com.torvotra.gwt3.networkService.module.GetCurrentDateResponse;
import com.torvotra.gwt3.networkService.module.LeaderInfo;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.ZBPerson;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class SHChangePlanActivity extends SHBaseUnProcessV2BackActivity{

    @BindView(R.id.recycler_view)
    WZPWrapRecyclerView mRecyclerView;
    @BindView(R.id.add_trip)
    TextView mAddTrip;
    @BindView(R.id.tv_leader_name)
    TextView mTvLeaderName;
    @BindView(R.id.tv_leader_phone)
    TextView mTvLeaderPhone;
    @BindView(R.id.remark_edit)
    EditText mRemarkEdit;
    @BindView(R.id.checkbox)
    CheckBox mSmsCheck;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.rl_add)
    RelativeLayout mRlAdd;
    @BindView(R.id.last_line)
    View mLastLine;
    @BindView(R.id.rl_person)
    RelativeLayout mRlPerson;
    @BindView(R.id.m_next)
    RTextView mNext;
    @BindView(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    /**
     * Live row list: the adapter draws it and __toSubmit sends this same list as
     * "dutySchedulingObjVoList".
     */
    private List<ZBPerson> mZBData = new ArrayList<>();
    /**
     * Clones taken as each row is created; toCheckData compares this list with mZBData using
     * List.equals to spot row edits.
     */
    private List<ZBPerson> mZBCloneData = new ArrayList<>();
    private SHZBAdapter mStudyInformationAdapter;
    private Intent mLeaderIntent;
    private Bundle mLeaderBundle;
    private WZPResultBack mResultBack;
    /**
     * Record from the intent; setData reads it without a null check, so the launching intent must
     * carry "itemData".
     */
    private DutySchedulingList mData;
    /**
     * "修改" selects the update endpoint and the "班次修改" title; any other value selects the switch
     * endpoint.
     */
    private String mFromResc = "";

    /**
     * Baseline values as loaded; only the initial __setDateData(0) and __putToMap calls write to
     * it.
     */
    private HashMap<String,Object> mPreMap = new HashMap<>();
    /**
     * Working copy that user actions overwrite and that __toSubmit completes and sends.
     */
    private HashMap<String,Object> mRequestMap = new HashMap<>();

    private String mSelectDateType = "begin";//用于区分开始日期，还是结束日期
    private SHCenterDialog mBeginTimeSelectDialog;
    private TextView mBeginTvCurrentTime;
    private CalendarView mBeginCalendarView;
    private TextView mBeginShowTime;
    private ImageView mTimeFore;
    private ImageView mTimeBehind;
    private TextView mEntify;
    private int mCurrentSelectMonth;//记录当前选中月份
    /**
     * Set by the calendar's select listener together with mCurrentSelectMonth and
     * mCurrentSelectDay, and read by the confirm button to build the timestamp.
     */
    private int mCurrentSelectYear;
    private int mCurrentSelectDay;
    /**
     * "HH:mm" time of day, filled from the stored time or the server clock and replaced by the
     * hour/minute dialog; ":00" is added when a timestamp is built.
     */
    private String mBeginCurrentTime;
    private SHSelectTimeDialogUtil mTimeDialogUtil;
    private SHCenterDialog mTimeDialog;
    /**
     * Server time in milliseconds from getCurrentTime, falling back to the device clock; seeds the
     * default time and the hour/minute dialog.
     */
    private long mCurrentMill;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, "班次调班","");
        setContentView(R.layout.activity_change_plan);
    }

    @Override
    protected void initData() {

        mResultBack = new WZPResultBack(this);
        mLeaderIntent = new Intent(this, SHAttendanceSelectPersonActivity.class);
        mLeaderBundle = new Bundle();

        // The add row, person row and their divider lines stay hidden on this screen.
        mRlAdd.setVisibility(View.GONE);
        mRlPerson.setVisibility(View.GONE);
        mLine.setVisibility(View.GONE);
        mLastLine.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        mAddTrip.setText("增加值班人");
        if (bundle != null){
            mData = bundle.getParcelable("itemData");
            mFromResc = bundle.getString("menuType");
            // The "修改" menu type reuses this screen for plain edits, so only the title changes
            // here.
            if (mFromResc.equals("修改")){
                changeTitle("班次修改");
            }
        }
        // setData fills mZBData before the adapter is built around that same list, so the first
        // draw already shows the rows without any notify call.
        setData();
        __setRecyclerviewAdapter();
    }



    private void setData() {

        // Type 0 writes the start and end times into both maps, so they count as unchanged until
        // the user picks new ones.
        __setDateData(0);

        LeaderInfo li = mData.getLeaderInfo();
        String leaderName = li.getRealName();
        String mobilePhone = li.getMobilePhone();

        // Both maps get identical values here, so mRequestMap.equals(mPreMap) holds until an edit
        // replaces an entry in the working copy.
        __putToMap(mPreMap);
        __putToMap(mRequestMap);

        mTvLeaderName.setText(leaderName);
        mTvLeaderPhone.setText(mobilePhone);

        mTvLeaderName.setTextColor(ContextCompat.getColor(this,R.color.color_4c4c4c));
        mTvLeaderPhone.setTextColor(ContextCompat.getColor(this,R.color.color_4c4c4c));

        String remark = mData.getRemark();
        if (!TextUtils.isEmpty(remark)){
            mRemarkEdit.setText(remark);
        }

        int isSms = mData.getIsSms();
        // isSms 1 shows the checked image and 0 the unchecked one. The toggle below keeps mData
        // and the request map in step with the image.
        if (isSms == 0){
            mSmsCheck.setButtonDrawable(ContextCompat.getDrawable(this,R.mipmap.meeting_select_false));
        }else {
            mSmsCheck.setButtonDrawable(ContextCompat.getDrawable(this,R.mipmap.meeting_select_true));
        }

        // Each stored person becomes a row labelled with a 1-based index; with 3 entries the
        // labels run (1), (2), (3) and all show the right-hand control, while a single entry hides
        // it. A clone is taken immediately so the baseline matches the new row.
        List<DutySchedulingObjList> list = mData.getDutySchedulingObjList();
        int size = list.size();
        if (size>0){
            int index = 1;
            for (DutySchedulingObjList dutySchedulingObjList : list) {
                ZBPerson bean = new ZBPerson();
                bean.setTopLeft("值班人  ("+index+")  ");
                if (size == 1){
                    bean.setShowRight(false);
                }else {
                    bean.setShowRight(true);
                }

                LeaderInfo ui = dutySchedulingObjList.getUserInfo();
                bean.setId(dutySchedulingObjList.getId());//本条记录的id
                bean.setUserXid(ui.getId());//人员id
                bean.setDepartment(ui.getOrgName());
                bean.setName(ui.getRealName());
                bean.setUserPhone(ui.getMobilePhone());
                int sms = dutySchedulingObjList.getSmsStatus();
                bean.setSmsStatus(sms + "");
                mZBData.add(bean);
                try {
                    mZBCloneData.add(bean.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                index ++;
            }

        }else {
            ZBPerson bean = new ZBPerson();
            bean.setTopLeft("值班人  (1)  ");
            bean.setShowRight(false);
            mZBData.add(bean);
            try {
                mZBCloneData.add(bean.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Copies the record fields shared by both maps; startTime and endTime are written separately
     * by __setDateData.
     */
    private void __putToMap(HashMap<String,Object> map){
        map.put("id",mData.getId());
        map.put("dutyDate",mData.getDutyDate());
        map.put("leaderId",mData.getLeaderId());
        map.put("createTime",mData.getCreateTime());
        map.put("createUser",mData.getCreateUser());
        map.put("remark",mData.getRemark());
        map.put("isSms",mData.getIsSms());
    }

    /**
     * Shows mData's start and end times and writes them into the working map. Type 0, used only
     * during setup, also writes them into the baseline, while type 1, used after a confirmed pick,
     * leaves the baseline alone so a changed time makes the maps differ and triggers the save
     * prompt.
     */
    private void __setDateData(int type){
        String startTime = mData.getStartTime();
        String endTime = mData.getEndTime();

        mTvBeginTime.setText(startTime);
        mTvBeginTime.setTextColor(ContextCompat.getColor(this,R.color.color_4c4c4c));
        mTvEndTime.setTextColor(ContextCompat.getColor(this,R.color.color_4c4c4c));
        mTvEndTime.setText(endTime);

        mRequestMap.put("startTime",mData.getStartTime());
        mRequestMap.put("endTime",mData.getEndTime());
        if (type == 0){
            mPreMap.put("startTime",mData.getStartTime());
            mPreMap.put("endTime",mData.getEndTime());
        }

    }

    private void __setRecyclerviewAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mStudyInformationAdapter = new SHZBAdapter(this,mZBData,R.layout.item_zb,this);
        mRecyclerView.setAdapter(mStudyInformationAdapter);
    }


    /**
     * Click handler for the layout's views; the quit dialog and the date dialog's buttons go
     * through onClick instead.
     */
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.add_trip:
                addItems();
                break;
            case R.id.checkbox:
                // The toggle reads mData's flag rather than the CheckBox state, so the image,
                // mData and mRequestMap always flip together: a stored 1 becomes 0 with the
                // unchecked image, and 0 becomes 1.
                if (mData.getIsSms() == 1){
                    mSmsCheck.setButtonDrawable(ContextCompat.getDrawable(this,R.mipmap.meeting_select_false));
                    mRequestMap.put("isSms",0);
                    mData.setIsSms(0);
                }else {
                    mSmsCheck.setButtonDrawable(ContextCompat.getDrawable(this,R.mipmap.meeting_select_true));
                    mRequestMap.put("isSms",1);
                    mData.setIsSms(1);
                }
                break;
            case R.id.m_next:
                __toSubmit();
                break;
            case R.id.rl_leader://带班领导

                // Opens the person picker titled for the leader. On RESULT_OK, the chosen person's
                // SysOrgUserX id replaces leaderId in the working map only, and the name and phone
                // labels are updated; mData keeps its old leader.
                mLeaderBundle.putString("fromTitle","带班领导");
                mLeaderIntent.putExtras(mLeaderBundle);
                mResultBack.startForResult(mLeaderIntent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK){
                            Bundle extras = data.getExtras();
                            if (extras != null){
                                SelectPersonDatas selectData = extras.getParcelable("selectPerson");
                                if (selectData != null){
                                    String name = selectData.getRealName();
                                    String leaderId= selectData.getSysOrgUserX().getId();//id=sysOrgUserX中id
                                    String mobilePhone = selectData.getMobilePhone();

                                    mRequestMap.put("leaderId",leaderId);
                                    mTvLeaderName.setText(name);
                                    mTvLeaderPhone.setText(mobilePhone);
                                }
                            }
                        }
                    }
                });
                break;
            // Both date rows first fetch the server time; the calendar dialog opens only from that
            // request's success callback, with mSelectDateType telling it which endpoint is being
            // edited.
            case R.id.rl_select_begin_time://开始时间
                mSelectDateType = "begin";
                getCurrentTime(view);
                break;
            case R.id.rl_select_endtime://结束时间
                mSelectDateType = "end";
                getCurrentTime(view);
                break;
        }
    }

    /**
     * Adds a blank row at the end. Going from one row to two first turns on the first row's
     * right-hand control so every row then shows it. With 2 rows the new one is labelled (3) and
     * inserted at position 2. Each new row also gets a clone in mZBCloneData.
     */
    public void addItems(){
        int size = mZBData.size();
        if (size == 1){
            ZBPerson firstItem = mZBData.get(0);
            firstItem.setShowRight(true);
            mStudyInformationAdapter.notifyItemChanged(0);
        }

        ZBPerson newItem = new ZBPerson();
        newItem.setTopLeft("值班人  ("+(size + 1)+")  ");

        mZBData.add(newItem);
        try {
            mZBCloneData.add(newItem.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        mStudyInformationAdapter.notifyItemInserted(size);
    }

    /**
     * Handles the quit dialog's buttons and the buttons inside the date and time dialogs, which
     * register this activity as their listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Cancel discards edits by closing the screen; the finish button submits instead.
            case R.id.cancle_tip://取消
                mQuitDialog.dismiss();
                finish();
                break;
            case R.id.finish_tip://完成
                mQuitDialog.dismiss();
                __toSubmit();
                break;
            case R.id.iv_time_behinde:
                mBeginCalendarView.scrollToNext();
                break;
            // When picking an end date, paging back from the month of the start time is blocked.
            // The start time's year is read from characters 0–4 and its month from 5–7, which
            // assumes the "yyyy-MM-dd ..." layout; if they equal the selected year and month, a
            // snackbar is shown instead of scrolling.
            case R.id.iv_time_fore:
                if (mSelectDateType.equals("end")){//选择结束日期
                    String beginTime = mData.getStartTime();
                    if (!TextUtils.isEmpty(beginTime)){
                        String dateStr = beginTime.substring(5,7);
                        int month = Integer.parseInt(dateStr);
                        int year = Integer.parseInt(beginTime.substring(0,4));
                        if (year == mCurrentSelectYear && month == mCurrentSelectMonth){
                            WZPSnackbarUtils. showSnackbar(view,"结束日期不能早于开始日期");
                            return;
                        }else {
                            mBeginCalendarView.scrollToPre();
                        }
                    }else {
                        mBeginCalendarView.scrollToPre();
                    }
                }else {
                    mBeginCalendarView.scrollToPre();
                }
                break;
            // Opens the hour/minute picker, seeded with the endpoint being edited with its dashes
            // turned into slashes, or the "请选择" placeholder when that endpoint is empty.
            case R.id.select_meeting_time:
                String preStr;
                if (mSelectDateType.equals("begin")){//选择开始日期
                    preStr = mData.getStartTime();
                }else {
                    preStr = mData.getEndTime();
                }
                String showStr = TextUtils.isEmpty(preStr)?"请选择":preStr.replace("-","/");
                __showTimeDialog(showStr);
                break;
            case R.id.time_cancle:
                mBeginTimeSelectDialog.dismiss();
                break;
            case R.id.time_entify:

                // Zero-pads the selected month and day, so month 3 and day 7 become "03" and "07",
                // giving "yyyy-MM-dd HH:mm:00" for parsing and comparison.
                String month = mCurrentSelectMonth < 10 ?"0"+mCurrentSelectMonth:""+mCurrentSelectMonth;
                String day = mCurrentSelectDay < 10 ?"0"+mCurrentSelectDay:""+mCurrentSelectDay;
                if (mSelectDateType.equals("begin")){//选择开始日期

                    String timeStr = mCurrentSelectYear+"-"+month+"-"+day+" "+mBeginCurrentTime + ":00";

                    //需要校验
                    //校验：
                    // 当开始时间和结束时间都有值的时候，如果两个时间相等，则时长不能为零
                    // 如果开始时间大于结束时间，则清空结束时间
                    String endTimeStr = mData.getEndTime();
                    // The new start is compared with the stored end: an equal value is rejected
                    // and the dialog stays open; a start after the end is kept and the end is
                    // cleared so the user must pick it again; an earlier start is simply stored.
                    if (!TextUtils.isEmpty(endTimeStr)){
                        long bMill = ZSLDateUtil.parseString2Calendar(timeStr).getTimeInMillis();
                        long eMill = ZSLDateUtil.parseString2Calendar(endTimeStr).getTimeInMillis();
                        if (eMill - bMill == 0){
                            WZPSnackbarUtils.showSnackbar(view,"时长不能为零");
                            return;
                        }else if (eMill - bMill < 0){
                            mData.setStartTime(timeStr);
                            mData.setEndTime("");
                        }else {
                            mData.setStartTime(timeStr);
                        }

                    }else {
                        mData.setStartTime(timeStr);;
                    }
                    // Type 1 updates the labels and the working map but not the baseline, so the
                    // change will trigger the save prompt.
                    __setDateData(1);
                }else {
                    String beginTimeStr = mData.getStartTime(); //需要校验
                    //校验：
                    //把开始时间和结束时间进行对比，如果结束大于开始，则通过，否则提示
                    String timeStr = mCurrentSelectYear+"-"+month+"-"+day+" "+mBeginCurrentTime + ":00";
                    // An end that equals or precedes the start is rejected with a snackbar; with
                    // no start stored, any end is accepted.
                    if (!TextUtils.isEmpty(beginTimeStr)){
                        long bMill = ZSLDateUtil.parseString2Calendar(beginTimeStr).getTimeInMillis();
                        long eMill = ZSLDateUtil.parseString2Calendar(timeStr).getTimeInMillis();
                        if (eMill - bMill <= 0){
                            WZPSnackbarUtils.showSnackbar(view, "结束时间须大于开始时间");
                            return;
                        }
                    }

                    mData.setEndTime(timeStr);

                    __setDateData(1);
                }

                // Only reached by accepted values, because every rejection path returns early and
                // leaves the dialog open for another try.
                mBeginTimeSelectDialog.dismiss();
                break;
            default:
                break;
        }


    }



    /**
     * Prompt text and confirm label for the base class's quit dialog, whose buttons come back
     * through onClick.
     */
    @Override
    public String[] getFinishDialogParams() {
        String[] params = {"是否保存已编辑内容？","保存"};
        return params;
    }

    @Override
    public void leftFinish() {
        toCheckData();
    }


    /**
     * Copies a non-empty remark into the working map before comparing, so an edited remark counts
     * as a change; an emptied box leaves the stored remark in place.
     */
    private void toCheckData() {
        //返回时需要校验是否数据已经被修改了
        //用map对比，看看是否数据被修改了
        String remark = mRemarkEdit.getText().toString();
        if (!TextUtils.isEmpty(remark)){
            mRequestMap.put("remark",remark);
        }
        // Shows the save prompt if either the rows or the maps differ from their baselines;
        // otherwise the screen just closes.
        if (!(mZBData.equals(mZBCloneData) && mRequestMap.equals(mPreMap))){
            showFinishTipDialog();
        }else {
            finish();
        }

    }



    private void __toSubmit() {

        String remark = mRemarkEdit.getText().toString();
        if (!TextUtils.isEmpty(remark)){
            mRequestMap.put("remark",remark);
        }

        // Fills in the fields the server needs beyond the compared ones, and attaches the live row
        // list, so row edits made in the adapter are sent.
        mRequestMap.put("pid",mData.getPid());
        mRequestMap.put("unitId",mData.getUnitId());
        mRequestMap.put("status",mData.getStatus());
        mRequestMap.put("dutySchedulingObjVoList",mZBData);

        String url = "";
        // The endpoint is chosen by mFromResc, set at start from the "menuType" extra.
        if (!mFromResc.equals("修改")){
            url = "switchDutyScheduling";
        }else {
            url = "updateDutyScheduling";
            mRequestMap.put("createTime",mData.getCreateTime());
            mRequestMap.put("createUser",mData.getCreateUser());
        }

        mNetworkService.dutyscheduling(url, mRequestMap, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                // "0000" is the success code checked by both requests here; on success screens are
                // closed through mToFinishAll and an updateDutyScheduling event is posted.
                if (shResponse.getResult().equals("0000")){
                    mToFinishAll.finishActivity(2);
                    WZPEvent event = new WZPEvent(SHAPPConstants.updateDutyScheduling);
                    WZPEventBusUil.sendEvent(event);
                }else {
                    // A failure with an empty or null message is dropped without feedback;
                    // otherwise the message is shown in a snackbar.
                    String msg = shResponse.getMsg();
                    if (msg == null || msg.equals("")){
                        return;
                    }else {
                        WZPSnackbarUtils.showSnackbar(mRecyclerView,msg);
                    }
                }

            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode shOperationCode) {
                String msg = shOperationCode.getReason();
                if (msg == null || msg.equals("")){
                    return;
                }else {
                    WZPSnackbarUtils.showSnackbar(mRecyclerView,msg);
                }
            }
        });




    }






    /**
     * Asks the server for its current time so the default time comes from the server clock. A
     * missing data block or empty value falls back to the device clock, and the string is parsed
     * as milliseconds. If the request fails, the calendar dialog is not shown.
     */
    private void getCurrentTime(View tvSelectTime) {
        mNetworkService.getMsgInfo("getCurrentDate", null, GetCurrentDateResponse.class,true, new SHNetworkService.NetworkServiceListener<GetCurrentDateResponse>() {
            @Override
            public void success(Response<GetCurrentDateResponse> response, GetCurrentDateResponse shResponse) {
                if (shResponse.getResult().equals("0000")){
                    GetCurrentDateResponse.DataBean data = shResponse.getData();
                    if (data == null){
                        mCurrentMill = System.currentTimeMillis();
                    }else {
                        String millStr = data.getCurrentDate();
                        mCurrentMill = millStr == null || millStr.equals("")?System.currentTimeMillis():Long.parseLong(millStr);
                    }
                    __showBeginSelectTimeDialog(tvSelectTime);
                }else {
                    String msg = shResponse.getMsg();
                    if (msg == null || msg.equals("")){
                        return;
                    }else {
                        WZPSnackbarUtils.showSnackbar(tvSelectTime,msg);
                    }
                }
            }

            @Override
            public void falied(Response<GetCurrentDateResponse> response, SHOperationCode shOperationCode) {
                String msg = shOperationCode.getReason();
                if (msg == null || msg.equals("")){
                    return;
                }else {
                    WZPSnackbarUtils.showSnackbar(tvSelectTime,msg);
                }
            }
        });
    }

    //显示开始时间选择框
    private void __showBeginSelectTimeDialog(View tvSelectTime) {

        // Zero in preYear marks "no stored time"; later steps then fall back to the current time
        // and skip scrolling.
        int preYear = 0;
        int preMonth = 0;
        int preDay = 0;
        int preHour = 0;
        int preMin = 0;

        // Earliest selectable day: a fixed floor for start dates, replaced by the start time's day
        // when an end date is picked.
        int minYear = 2016;
        int minMonth = 1;
        int minDay = 1;

        Calendar calendar = null;
        // The start picker opens on the stored start; the end picker opens on the stored end and
        // is bounded below by the start's day.
        if (mSelectDateType.equals("begin")){
            String beginTime = mData.getStartTime();
            //设置日历选中的时间显示
            if (!TextUtils.isEmpty(beginTime)){
                calendar = ZSLDateUtil.parseString2Calendar(beginTime);
                preYear = calendar.get(Calendar.YEAR);
                preMonth = calendar.get(Calendar.MONTH)+1;
                preDay = calendar.get(Calendar.DAY_OF_MONTH);
                preHour = calendar.get(Calendar.HOUR_OF_DAY);
                preMin = calendar.get(Calendar.MINUTE);
            }
        }else {//选择结束时间
            String endTime = mData.getEndTime();
            String beginTime = mData.getStartTime();
            if (!TextUtils.isEmpty(beginTime)){
                calendar = ZSLDateUtil.parseString2Calendar(beginTime);
                minYear = calendar.get(Calendar.YEAR);
                minMonth = calendar.get(Calendar.MONTH)+1;
                minDay = calendar.get(Calendar.DAY_OF_MONTH);
            }

            if (!TextUtils.isEmpty(endTime)){
                calendar = ZSLDateUtil.parseString2Calendar(endTime);
                preYear = calendar.get(Calendar.YEAR);
                preMonth = calendar.get(Calendar.MONTH)+1;
                preDay = calendar.get(Calendar.DAY_OF_MONTH);
                preHour = calendar.get(Calendar.HOUR_OF_DAY);
                preMin = calendar.get(Calendar.MINUTE);
            }
        }

        // The dialog is built once and reused; its buttons route to onClick, and the views are
        // kept in fields because onClick and later opens use them.
        if (mBeginTimeSelectDialog == null){
            mBeginTimeSelectDialog = new SHCenterDialog(R.layout.dialog_select_time,this);

            mBeginCalendarView = mBeginTimeSelectDialog.findViewById(R.id.calendarView);
            mBeginShowTime = mBeginTimeSelectDialog.findViewById(R.id.show_time);
            mTimeFore = mBeginTimeSelectDialog.findViewById(R.id.iv_time_fore);
            mTimeFore.setOnClickListener(this);
            mTimeBehind = mBeginTimeSelectDialog.findViewById(R.id.iv_time_behinde);
            mTimeBehind.setOnClickListener(this);
            mBeginTimeSelectDialog.findViewById(R.id.time_cancle).setOnClickListener(this);
            mEntify = mBeginTimeSelectDialog.findViewById(R.id.time_entify);
            mEntify.setOnClickListener(this);
            mBeginTvCurrentTime = mBeginTimeSelectDialog.findViewById(R.id.select_meeting_time);
            mBeginTvCurrentTime.setOnClickListener(this);

            // Each selection records the year, month and day that the confirm button turns into a
            // timestamp, and updates the month header; a tap outside the range shows a snackbar
            // instead.
            mBeginCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
                    WZPSnackbarUtils.showSnackbar(mBeginCalendarView,"开始日期不能早于今天");
                }

                @Override
                public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                    mCurrentSelectYear = calendar.getYear();
                    mCurrentSelectMonth = calendar.getMonth();
                    mCurrentSelectDay = calendar.getDay();

                    mBeginShowTime.setText(mCurrentSelectMonth + "月 "+calendar.getYear());
                    Log.i("日期", "onCalendarSelect==>"+mCurrentSelectYear+"-"+mCurrentSelectMonth+"-"+mCurrentSelectDay);
                }
            });
        }

        //设置当前时间
        if (preYear == 0){//显示当前时间
            // With no stored time, the clock shows the server time, so 9:05 becomes "09:05", and
            // the header shows that month and year.
            Calendar c = ZSLTools.parseString5Calendar(mCurrentMill);

            int hour = c.get(Calendar.HOUR_OF_DAY);//24小时制
            int min = c.get(Calendar.MINUTE);
            mBeginCurrentTime = (hour < 10 ?"0"+hour:hour ) + ":" + (min < 10 ? "0"+min:min);

            int month = c.get(Calendar.MONTH)+1;
            int year = c.get(Calendar.YEAR);
            mBeginShowTime.setText(month + "月 "+year);

        }else {//显示预定值
            // A stored time is shown as zero-padded hours and minutes, for example 8:30 becomes
            // "08:30".
            String hour = preHour < 10 ?"0"+preHour:""+preHour;
            String min = preMin < 10 ?"0"+preMin:""+preMin;
            mBeginCurrentTime = hour + ":" + min;
        }
        mBeginTvCurrentTime.setText(mBeginCurrentTime);


        Log.i("日期", "pre==>"+preYear+"-"+preMonth+"-"+preDay);
        // Jumps to the stored date and selects it so the dialog opens on the existing value.
        if (preYear != 0){
            mBeginCalendarView.scrollToCalendar(preYear, preMonth, preDay,true);
            mBeginCalendarView.update();
        }

        // The range is reset on every open because its lower bound depends on the current start
        // time.
        mBeginCalendarView.setRange(minYear, minMonth, minDay, 3000, 12, 31);
        mBeginTimeSelectDialog.show();
    }


    /**
     * The hour/minute dialog is built once. Its submit callback replaces mBeginCurrentTime and the
     * clock label, so the next confirm uses the new time. Each open refreshes it with the server
     * time and the text being edited.
     */
    private void __showTimeDialog(String showStr) {
        if (mTimeDialogUtil == null){
            mTimeDialog = new SHCenterDialog(R.layout.dialog_time_select,this);
            mTimeDialogUtil = new SHSelectTimeDialogUtil(this,mTimeDialog);
            mTimeDialogUtil.initView(this, new SHSelectTimeDialogUtil.IDialogClickListener() {
                @Override
                public void onSubmit(String AP, String date) {
                    mBeginCurrentTime = date;
                    mBeginTvCurrentTime.setText(mBeginCurrentTime);
                }
            });
        }
        mTimeDialogUtil.refreshData(mCurrentMill,showStr);
        mTimeDialog.show();

    }
}
