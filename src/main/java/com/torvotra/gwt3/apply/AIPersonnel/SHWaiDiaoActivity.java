/*
 * Collects an outward transfer (外调) for one employee and sends it to the server. The employee name
 * and id arrive in the intent extras. The target department is either picked from a search screen
 * that supplies an id or typed in by hand, and isSelectOrEdit chooses which input is shown,
 * checked and sent. Start and end dates come from one shared date dialog whose listener reads
 * mCurrentSelectType to know which field it fills; it keeps the end after the start and writes the
 * years/months/days span into mNumberDay. Submitting checks the fields in a fixed order and posts
 * them in one request, and leaving with any field filled asks whether to save.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.view.ZSLAnyDateDialogUtil;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.TimeIntervalUtils;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.ZSLTimeBetweenUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;

import java.util.Date;
import java.util.HashMap;

public class SHWaiDiaoActivity extends SHBaseUnProcessV2BackActivity {


    TextView mWaidiaoName;
    TextView mDiaoruBumen;
    EditText mDiaoruBumen1;
    EditText mDiaoruZhiwu;
    TextView mStartTime;
    TextView mEndTime;
    EditText mNumberDay;
    EditText mWaidiaoShiyou;
    RTextView mNext;
    LinearLayout mTextBumen;
    ImageView mShoushu;
    LinearLayout mEditBumen;
    private Bundle bundle;
    /**
     * Set from getIntent() in initData, but replaced by the picker intent when the department
     * search opens. __postHrEmpData passes whichever intent is current back with the result.
     */
    private Intent intent;
    private String name;
    /**
     * Employee id from the extras, sent as empId; it stays 0 when no extras are present.
     */
    private long id;
    /**
     * Department id returned by the search screen; it is only sent in select mode.
     */
    private long mailDept;
    /**
     * Built on first use and then reused for both date fields.
     */
    private ZSLAnyDateDialogUtil mDateUtil = null;
    private int mCurrentSelectType;// 1 时间选择开始时间  2 时间选择结束时间

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"外调", ""});
        setContentView(R.layout.activity_waidiao);

    }

    @Override
    protected void initData() {

        intent = getIntent();
        bundle = intent.getExtras();

        if (bundle != null) {
            name = bundle.getString("name");
            id = bundle.getLong("id");
            mWaidiaoName.setText(name);
        }
        // These visibilities match the starting value of isSelectOrEdit, true: the picker row is
        // shown and the manual field is hidden.
        mTextBumen.setVisibility(View.VISIBLE);
        mEditBumen.setVisibility(View.GONE);
    }

    /**
     * True means the department comes from the search screen, through mDiaoruBumen and mailDept;
     * false means it is typed into mDiaoruBumen1. The m_shoushu switch flips it.
     */
    private boolean isSelectOrEdit = true;


    @Override
    public String[] getFinishDialogParams() {
        String[] params = {"是否保存已编辑内容", "保存"};

        return params;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.cancle_tip://取消

                // Discarding closes the screen without sending anything.
                mQuitDialog.dismiss();
                finish();
                break;

            case R.id.finish_tip://保存
                // Saving runs the normal submit, so the screen stays open if a field is empty or
                // the request fails.
                mQuitDialog.dismiss();
                toSubmit();
                break;
        }
    }


    @Override
    public void leftFinish() {
        toChackData();

    }

    public void toChackData() {

        // A non-empty value in department, post, either date, duration or reason triggers the save
        // prompt; only when all are empty does the screen close at once. The department checked
        // here is the picked one, not the manual input.
        String mDiaoruBumenTalk = mDiaoruBumen.getText().toString();
        if (mDiaoruBumenTalk == null || mDiaoruBumenTalk.equals("")) {
            String mDiaoruZhiwuTalk = mDiaoruZhiwu.getText().toString();
            if (mDiaoruZhiwuTalk == null || mDiaoruZhiwuTalk.equals("")) {
                String mStartTimeTalk = mStartTime.getText().toString();
                if (mStartTimeTalk == null || mStartTimeTalk.equals("")) {
                    String mEndTimeTalk = mEndTime.getText().toString();
                    if (mEndTimeTalk == null || mEndTimeTalk.equals("")) {
                        String mNumberDayTalk = mNumberDay.getText().toString();
                        if (mNumberDayTalk == null || mNumberDayTalk.equals("")) {
                            String mWaidiaoShiyouTalk = mWaidiaoShiyou.getText().toString();
                            if (mWaidiaoShiyouTalk == null || mWaidiaoShiyouTalk.equals("")) {
                                finish();
                            } else {
                                showFinishTipDialog();
                            }
                        } else {
                            showFinishTipDialog();
                        }
                    } else {
                        showFinishTipDialog();
                    }
                } else {
                    showFinishTipDialog();
                }
            } else {
                showFinishTipDialog();
            }
        } else {
            showFinishTipDialog();
        }
    }

    public void toSubmit() {

        // Checks run in the order name, department, post, start, end, duration, and only the first
        // empty one is reported. The reason field is not required.
        String mWaidiaoNameTalk = mWaidiaoName.getText().toString();
        if (mWaidiaoNameTalk != null && !mWaidiaoNameTalk.equals("")) {
            // The department is read from the input that matches the current mode; the remaining
            // checks are the same in both branches.
            if (isSelectOrEdit) {
                String mDiaoruBumenTalk = mDiaoruBumen.getText().toString();
                if (mDiaoruBumenTalk != null && !mDiaoruBumenTalk.equals("")) {
                    String mDiaoruZhiwuTalk = mDiaoruZhiwu.getText().toString();
                    if (mDiaoruZhiwuTalk != null && !mDiaoruZhiwuTalk.equals("")) {
                        String mStartTimeTalk = mStartTime.getText().toString();
                        if (mStartTimeTalk != null && !mStartTimeTalk.equals("")) {
                            String mEndTimeTalk = mEndTime.getText().toString();
                            if (mEndTimeTalk != null && !mEndTimeTalk.equals("")) {
                                String mNumberDayTalk = mNumberDay.getText().toString();
                                if (mNumberDayTalk != null && !mNumberDayTalk.equals("")) {
                                    __postHrEmpData();

                                } else {
                                    WZPSnackbarUtils.showSnackbar(mWaidiaoName, "时长不能为空");
                                }
                            } else {
                                WZPSnackbarUtils.showSnackbar(mWaidiaoName, "结束时间不能为空");
                            }
                        } else {
                            WZPSnackbarUtils.showSnackbar(mWaidiaoName, "开始时间不能为空");
                        }
                    } else {
                        WZPSnackbarUtils.showSnackbar(mWaidiaoName, "调入职务不能为空");
                    }
                } else {
                    WZPSnackbarUtils.showSnackbar(mWaidiaoName, "调入部门不能为空");
                }
            } else {
                String mDiaoruBumenTalk1 = mDiaoruBumen1.getText().toString();
                if (mDiaoruBumenTalk1 != null && !mDiaoruBumenTalk1.equals("")) {
                    String mDiaoruZhiwuTalk = mDiaoruZhiwu.getText().toString();
                    if (mDiaoruZhiwuTalk != null && !mDiaoruZhiwuTalk.equals("")) {
                        String mStartTimeTalk = mStartTime.getText().toString();
                        if (mStartTimeTalk != null && !mStartTimeTalk.equals("")) {
                            String mEndTimeTalk = mEndTime.getText().toString();
                            if (mEndTimeTalk != null && !mEndTimeTalk.equals("")) {
                                String mNumberDayTalk = mNumberDay.getText().toString();
                                if (mNumberDayTalk != null && !mNumberDayTalk.equals("")) {
                                    __postHrEmpData();

                                } else {
                                    WZPSnackbarUtils.showSnackbar(mWaidiaoName, "时长不能为空");
                                }
                            } else {
                                WZPSnackbarUtils.showSnackbar(mWaidiaoName, "结束时间不能为空");
                            }
                        } else {
                            WZPSnackbarUtils.showSnackbar(mWaidiaoName, "开始时间不能为空");
                        }
                    } else {
                        WZPSnackbarUtils.showSnackbar(mWaidiaoName, "调入职务不能为空");
                    }
                } else {
                    WZPSnackbarUtils.showSnackbar(mWaidiaoName, "调入部门不能为空");
                }
            }

        } else {
            WZPSnackbarUtils.showSnackbar(mWaidiaoName, "外调人员不能为空");
        }

    }


    private void __postHrEmpData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("empId", id);
        // Select mode sends the picked id. Manual mode sends an empty string as inOrgId and the
        // typed name under inOrgName.
        if (isSelectOrEdit) {
            map.put("inOrgId", mailDept);
            map.put("inOrgIdName", "");

        } else {
            map.put("inOrgId", "");
            map.put("inOrgName", mDiaoruBumen1.getText().toString());
        }
        String bd = mStartTime.getText().toString();
        // Both dates are converted from the display format by ZSLDateUtil.style2Style1 before
        // sending.
        map.put("beginDate", ZSLDateUtil.style2Style1(bd));
        String ed = mEndTime.getText().toString();
        map.put("endDate", ZSLDateUtil.style2Style1(ed));
        // The day count is computed from the two dates, not read from mNumberDay, which holds a
        // years/months/days text. Adding 1 counts both the first and the last day: if daysBetween
        // returns 2, days is 3.
        map.put("days",ZSLTimeBetweenUtil.daysBetween(ZSLDateUtil.parse2Date(bd), ZSLDateUtil.parse2Date(ed))+1);
        map.put("reson", mWaidiaoShiyou.getText().toString());
        map.put("post", mDiaoruZhiwu.getText().toString());
        mNetworkService.addTransferPosition("addTransferPosition", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse data) {

                // Result 0000 hands RESULT_OK and the current intent back and leaves the screen.
                // Any other result shows the server message when it is non-empty.
                if (data.getResult().equals("0000")) {
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                } else {
                    String msg = data.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mWaidiaoName, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mWaidiaoName, msg);
                }
            }
        });
    }


    public void onClickView(View view) {

        switch (view.getId()) {
            case R.id.m_next://提交
                toSubmit();
                break;

            case R.id.m_diaoru_bumen://调入部门
                intent = new Intent(SHWaiDiaoActivity.this, SHSearchGroupNameActivity.class);
                Bundle bundle = new Bundle();
                // The search screen is opened with flag N, and its result comes to this callback
                // instead of onActivityResult.
                bundle.putString("flag", "N");
                WZPResultBack mResultBack = new WZPResultBack(this);
                intent.putExtras(bundle);
                mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            mDiaoruBumen.setText(data.getStringExtra("groupName"));
                            // groupID comes back as a string and is parsed to a long; a
                            // non-numeric value throws NumberFormatException. A cancelled search
                            // leaves the previous department and id unchanged.
                            mailDept = Long.parseLong(data.getStringExtra("groupID"));

                        }
                    }
                });
                break;

            case R.id.m_shoushu://手输开关

                // Each tap flips the mode and swaps which department row is visible; the switch
                // icon shows on for manual entry.
                if (isSelectOrEdit) {
                    isSelectOrEdit = false;
                    mTextBumen.setVisibility(View.GONE);
                    mEditBumen.setVisibility(View.VISIBLE);
                    mShoushu.setBackgroundResource(R.mipmap.bule_on);
                } else {
                    isSelectOrEdit = true;
                    mTextBumen.setVisibility(View.VISIBLE);
                    mEditBumen.setVisibility(View.GONE);
                    mShoushu.setBackgroundResource(R.mipmap.off);
                }
                break;

            case R.id.m_start_time://开始时间

                // The type is set before the dialog opens because the shared listener reads it on
                // submit to decide which field the chosen date fills.
                mCurrentSelectType = 1;
                __showSelectTimeDialog(mStartTime, 2, "开始时间");
                break;

            case R.id.m_end_time://结束时间

                mCurrentSelectType = 2;
                __showSelectTimeDialog(mEndTime, 2, "结束时间");
                break;
        }

    }

    private void __showSelectTimeDialog(TextView view, int type, String name) {
        // The listener and the type argument are fixed when the dialog util is first built. Later
        // calls only supply the initial text and the title.
        if (mDateUtil == null) {
            SHBottomDialog timeDialog = new SHBottomDialog(R.layout.dialog_time_select_bottom, this, R.style.BottomDialogSyle);
            mDateUtil = new ZSLAnyDateDialogUtil(this, timeDialog, type, new ZSLAnyDateDialogUtil.IDialogClickListener() {
                @Override
                public void onSubmit(int position, String date) {

                    //1.当前是起始时间

                    // 2.结束时间若大于起始时间   更新 合同时长
                    if (mCurrentSelectType == 1) {
                        // Changing the start date: without an end date the start is stored alone;
                        // otherwise the new start is compared with the existing end.
                        String endTime = mEndTime.getText().toString();

                        //0.如果结束时间为空
                        if (endTime == null || endTime.equals("")) {
                            mStartTime.setText(date);
                            return;
                        }
                        //1.当前是起始时间
                        Date startDate = ZSLTools.parseString6Calendar(date);
                        //2.结束时间
                        Date endDate = ZSLTools.parseString6Calendar(endTime);
                        // endTimeMillis holds the start date's millis and startTimeMillis the
                        // end's, so between is end minus start. It is positive only when the end
                        // is later.
                        long endTimeMillis = startDate.getTime();
                        long startTimeMillis = endDate.getTime();
                        //3.计算开始和结束时间区间
                        long between = startTimeMillis - endTimeMillis;
                        //4.如果结束时间不大于起始时间，清空结束时间和时长
                        if (between <= 0) {
                            // A new start on or after the end clears the end date and the
                            // duration, so the end must be picked again.
                            mEndTime.setText("");
                            mNumberDay.setText("");
                            mStartTime.setText(date);
                        } else {//5.正常赋予
                            mStartTime.setText(date);
                            // Index 0 is written as years, 1 as months and 2 as days, and zero
                            // parts are left out. For example, {1, 0, 5} gives 1年5天 and {0, 2, 0}
                            // gives 2月.
                            int[] timeInternalArray1 = TimeIntervalUtils.getTimeIntervalArray(endDate, startDate, "");
                            StringBuilder builder1 = new StringBuilder();
                            if (timeInternalArray1[0] != 0) {
                                builder1.append(timeInternalArray1[0] + "年");
                            }
                            if (timeInternalArray1[1] != 0) {
                                builder1.append(timeInternalArray1[1] + "月");
                            }
                            if (timeInternalArray1[2] != 0) {
                                builder1.append(timeInternalArray1[2] + "天");
                            }
                            mNumberDay.setText(builder1.toString());

                        }
                    }

                    // 2.当前是结束时间
                    // 3.起始时间若小于等于结束时间   更新 合同时长
                    if (mCurrentSelectType == 2) {
                        //1.起始时间
                        String startTime = mStartTime.getText().toString();
                        // With no start date chosen yet, the end date is only stored, as the start
                        // branch does without an end date.
                        if (startTime.equals("")) {
                            mEndTime.setText(date);
                            return;
                        }
                        Date startDate = ZSLTools.parseString6Calendar(startTime);
                        //2.当前是结束时间
                        Date endDate = ZSLTools.parseString6Calendar(date);
                        // As in the start branch, between is the end minus the start, despite the
                        // variable names.
                        long endTimeMillis = startDate.getTime();
                        long startTimeMillis = endDate.getTime();
                        //3.计算开始和结束时间区间
                        long between = startTimeMillis - endTimeMillis;
                        //4.如果结束时间小于起始时间，提示
                        if (between <= 0) {
                            // An end date on or before the start date is rejected. The previous end
                            // date and duration stay unchanged.
                            WZPSnackbarUtils.showSnackbar(mWaidiaoName, "到期日必须大于起始日");
                        } else {//5.正常赋予
                            // Only a later end date is stored, and the duration text is rebuilt
                            // the same way as for a new start.
                            mEndTime.setText(date);
                            int[] timeInternalArray1 = TimeIntervalUtils.getTimeIntervalArray(endDate, startDate, "");
                            StringBuilder builder1 = new StringBuilder();
                            if (timeInternalArray1[0] != 0) {
                                builder1.append(timeInternalArray1[0] + "年");
                            }
                            if (timeInternalArray1[1] != 0) {
                                builder1.append(timeInternalArray1[1] + "月");
                            }
                            if (timeInternalArray1[2] != 0) {
                                builder1.append(timeInternalArray1[2] + "天");
                            }
                            mNumberDay.setText(builder1.toString());
                        }
                    }
                }
            });

        }

        // The dialog opens on the field's current date, or on today's date when the field is
        // empty.
        String text = view.getText().toString();
        if (text == null || text.equals("")) {
            text = ZSLTools.format5Calendar(new Date());
        }
        mDateUtil.initView(text, 0, name);

    }


}
