/*
 * Builds a new duty schedule of one or more shifts and posts it to the server. initData creates
 * one shift row, a baseline of clones, and a footer holding the add link, a remark field and an
 * SMS checkbox. __tosubmit checks every shift, turns each one into a map that also carries the
 * shared remark and SMS flag, and sends all the maps in one dutyscheduling request. On success a
 * delayed message to mHandler closes the screen with RESULT_OK. Leaving by back first compares the
 * rows with the baseline.
 */
package com.torvotra.gwt3.apply.attendance.plan;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.plan.adapter.SHAttendanceListAdapter;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AddAttendanceData;
import com.torvotra.gwt3.networkService.module.HrEmpData;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.TripProcessConfBean;
import com.torvotra.gwt3.networkService.module.ZBPerson;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHAttendanceAddPlanActivity extends SHBaseUnProcessV2BackActivity {

    WZPWrapRecyclerView mRecyclerview;
    RTextView toSubmit;

    private SHAttendanceListAdapter mAdapter;

    private TextView mAddView;
    private EditText mEtMeetingContent;

    private WZPResultBack mResultBack;

    private CheckBox mCheckBox;
    private List<HrEmpData> mJiLi = null;
    /**
     * Shift rows bound to the adapter. Each row may carry its own persons list.
     */
    private ArrayList<AddAttendanceData> mPlanList = new ArrayList<>();
    /**
     * Clones of the rows as first created, compared in toCheckData to detect edits.
     */
    private ArrayList<AddAttendanceData> mClonePlanList = new ArrayList<>();
    /**
     * 1 when the SMS checkbox is ticked, 0 otherwise. It is sent as isSms with every shift.
     */
    private int mIsSms = 0;

    /**
     * Any message closes the screen with RESULT_OK. It is posted 1500 ms after the success
     * snackbar so the user can read it first.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {


            super.handleMessage(msg);
            setResult(Activity.RESULT_OK);
            finish();
        }
    };

    private TripProcessConfBean mOriginData;


    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"新增排班"});
        setContentView(R.layout.activity_attendance_add);
    }

    @Override
    protected void initData() {

        mResultBack = new WZPResultBack(this);
        AddAttendanceData bean = new AddAttendanceData();
        bean.setTopLeft("班次 (1) ");
        bean.setShowRight(false);
        mPlanList.add(bean);

        try {
            mClonePlanList.add(bean.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        mAdapter = new SHAttendanceListAdapter(this, this, mPlanList, R.layout.item_attendance_add);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);

        // The footer is added to the wrapping recycler view, not to mPlanList, so mPlanList holds
        // only shift rows.
        View footer_view = View.inflate(this, R.layout.footer_attendance_add, null);
        mAddView = (TextView) footer_view.findViewById(R.id.add_trip);
        mEtMeetingContent= (EditText) footer_view.findViewById(R.id.edit_meeting_content);
        mCheckBox = (CheckBox) footer_view.findViewById(R.id.checkbox);

        // Both footer controls report to this activity's onClick.
        mCheckBox.setOnClickListener(this);
        mAddView.setOnClickListener(this);
        mRecyclerview.addFooterView(footer_view);
    }

    public void addItems() {

        // size becomes the new shift's id and its adapter position, and its title number is one
        // more. With one shift, the new one gets id 1 and title 班次 (2), and the first shift starts
        // showing its right-hand control.
        int size = mPlanList.size();

        if (1 == size) {
            AddAttendanceData bean1 = mPlanList.get(0);
            bean1.setShowRight(true);
            mAdapter.notifyItemChanged(0);
        }

        AddAttendanceData bean = new AddAttendanceData();
        bean.setId(size);
        bean.setTopLeft("班次 (" + (size + 1) + ")  ");
        mPlanList.add(bean);
        mAdapter.notifyItemInserted(size);
        try {
            mClonePlanList.add(bean.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    private void __tosubmit() {
        HashMap<String, Object> requestParams = new HashMap<>();
        String content = mEtMeetingContent.getText().toString();

        List<HashMap<String, Object>> params = new ArrayList<>();

        // Shifts are checked in order. Within a shift, the start time, end time, leader and
        // persons are required in that order. The first gap shows a snackbar naming the shift and
        // returns before any request is made.
        for (AddAttendanceData bean : mPlanList) {
            String bt = bean.getBeginTime();
            String title = bean.getTopLeft();

            if (TextUtils.isEmpty(bt)) {
                WZPSnackbarUtils.showSnackbar(mRecyclerview, "请为" + title + "选择开始时间");
                return;
            }

            String et = bean.getEndTime();
            if (TextUtils.isEmpty(et)) {
                WZPSnackbarUtils.showSnackbar(mRecyclerview, "请为" + title + "选择结束时间");
                return;
            }

            String leader = bean.getLeader();
            if (TextUtils.isEmpty(leader)) {
                WZPSnackbarUtils.showSnackbar(mRecyclerview, "请为" + title + "选择代班领导");
                return;
            }

            List<ZBPerson> personList = bean.getPersons();
            if (null == personList || 0 == personList.size()) {
                WZPSnackbarUtils.showSnackbar(mRecyclerview, "请为" + title + "选择值班人");
                return;
            }

            // One map is built per shift. Slashes in the times become dashes. The remark is added
            // only when it is non-empty, so a blank remark leaves the key out.
            HashMap<String, Object> map = new HashMap<>();
            map.put("isSms", mIsSms);
            map.put("leaderId", bean.getLeaderId());
            map.put("startTime", bt.replace("/","-"));
            map.put("endTime", et.replace("/","-"));
            if (!TextUtils.isEmpty(content)) {
                map.put("remark", content);
            }

            map.put("dutySchedulingObjVoList", personList);
            params.add(map);
        }

        // The body has a single key holding the list of shift maps, all sent in one call.
        requestParams.put("dutySchedulingListVo", params);


        mNetworkService.dutyscheduling("addDutyScheduling", requestParams, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {

                // The stored JIELI selection is cleared on every successful response, whatever its
                // status.
                mSp.removeRSSelectedPerson(SHAttendanceAddPlanActivity.this, "JIELI");

                String status = shResponse.getResult();
                String msg = shResponse.getMsg();
                // "0000" is the code treated as success. Any other code shows the server's
                // message, if there is one, and keeps the screen open.
                if (status.equals("0000")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "新增成功");
                    mHandler.sendEmptyMessageDelayed(12, 1500);
                }else {
                    if (null != msg && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (null != msg && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    public void onCurrentViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_submit:

                __tosubmit();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_trip:
                addItems();
                break;
            case R.id.checkbox:
                // The checkbox drawable is swapped to match the new flag value.
                if (1 == mIsSms) {
                    mCheckBox.setButtonDrawable(ContextCompat.getDrawable(this, R.mipmap.meeting_select_false));
                    mIsSms = 0;
                } else {
                    mCheckBox.setButtonDrawable(ContextCompat.getDrawable(this, R.mipmap.meeting_select_true));
                    mIsSms = 1;
                }
                break;
            case R.id.cancle_tip://不保存并退出

                // Discarding just closes the screen, and no result is set.
                mQuitDialog.dismiss();
                finish();
                break;
            case R.id.finish_tip://保存并退出
                mQuitDialog.dismiss();
                __tosubmit();
                break;
        }
    }

    @Override
    public String[] getFinishDialogParams() {
        String[] params = {"是否保存已编辑内容？", "保存"};
        return params;
    }

    @Override
    public void leftFinish() {
        toCheckData();
    }

    private void toCheckData() {

        // List.equals compares each row with AddAttendanceData.equals. Only a list of the same
        // length whose rows all equal their clones closes without asking.
        if (mPlanList.equals(mClonePlanList)){
            finish();
        }else {
            showFinishTipDialog();
        }
    }
}
