/*
 * Lets the user pick the begin and end of an approval request on two calendar dialogs, each with
 * either a half-day (上午 for morning, 下午 for afternoon) label, a clock time or no time at all,
 * depending on mType. A tap on either row first asks the server for the current time, stores it in
 * mCurrentMill, and only then opens the matching dialog, so every default comes from server time
 * rather than the device clock. Confirming a dialog checks the choice and writes the formatted
 * text into mTvBeginTime or mTvEndTime. The begin must be confirmed before the end, because the
 * end calendar's earliest selectable day is the confirmed begin date. A third, shared dialog edits
 * the half-day or clock time, and mIsEnd tells it which side to write back to.
 */
package com.torvotra.gwt3.apply.Approval.goOut;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.GetCurrentDateResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;

/**
 * One instance serves the go-out, overtime and leave forms. Its onClick handles the controls of
 * both calendar dialogs: the end dialog's controls carry the tag "end" and the begin dialog's
 * carry none, which is how the shared ids are told apart.
 */
public class SHTimeFragment extends SHBaseFragment {
    TextView mTvBeginTime;
    TextView mTvEndTime;
    TextView mDuration;
    private CalendarView mBeginCalendarView, mEndCalendarView;
    private TextView mBeginShowTime, mEndShowTime, mBeginTvCurrentTime, mEndTvCurrentTime;
    private SHSelectTimeDialogUtil mTimeDialogUtil;
    private SHCenterDialog mBeginTimeSelectDialog, mEndTimeSelectDialog, mTimeDialog;
    View mView;
    public static final String GOOUT = "GOOUT";
    public static final String OVERTIME = "OVERTIME";//加班
    /**
     * Selects one of three modes throughout. GOOUT, OVERTIME and mLeavingTypeIndex[1] use
     * half-days, indexes 3, 5, 6 and 7 use bare dates, and any other value uses an HH:mm time. The
     * value starts from the "comeFrom" argument and is replaced by hasLeavingType.
     */
    private String mType;
    /**
     * Server time in epoch milliseconds, refreshed before every calendar dialog opens and passed
     * to the time dialog as well.
     */
    private long mCurrentMill;

    /**
     * The type is stored under "comeFrom", and initData reads it back into mType.
     */
    public static SHTimeFragment newInstance(String type) {
        SHTimeFragment fragment = new SHTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("comeFrom", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_approval, null);
        return mView;
    }

    @Override
    protected void initData() {
        // With no arguments mType stays null, and every later mType.equals call depends on it
        // having been set.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mType = mBundle.getString("comeFrom");
        }
    }

    /**
     * The date currently highlighted in the begin calendar, updated on every selection whether or
     * not it is confirmed.
     */
    private int mBeginCurrentSelectYear, mBeginCurrentSelectMonth, mBeginCurrentSelectDay;
    /**
     * The begin date as of the last confirm. It bounds the end calendar's range and the paging
     * check in onClick.
     */
    private int mBeginConfirmYear, mBeginConfirmMonth, mBeginConfirmDay;
    /**
     * The date highlighted in the end calendar. Month and day are 1-based, as the calendar library
     * reports them.
     */
    private int mEndCurrentSelectYear, mEndCurrentSelectMonth, mEndCurrentSelectDay;
    /**
     * mBeginTimeStr and mEndTimeStr hold the confirmed display strings. mBeginCurrentTime and
     * mEndCurrentTime hold HH:mm picks. mBeginDay is the two-digit begin day, set on begin confirm
     * and read on end confirm.
     */
    private String mBeginTimeStr, mEndTimeStr, mBeginCurrentTime, mEndCurrentTime, mBeginDay;
    /**
     * An empty string means no half-day has been chosen yet. The dialog then fills in the half-day
     * of the server time.
     */
    private String mBeginAP = "", mEndAP = "";
    /**
     * Set just before __showTimeDialog so its single submit callback knows whether to update the
     * begin or the end side.
     */
    private boolean mIsEnd = false;

    /**
     * Both rows go through getCurrentTime, so a dialog opens only after the server answers with a
     * success code.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_begin_time:
                // Types starting with "LEAVING" need hasLeavingType to have been called first. The
                // snackbar asks the user to choose the leave type first.
                if (mType.startsWith("LEAVING") && !mHasLeavingType) {
                    WZPSnackbarUtils.showSnackbar(mDuration, "请先选择请假类型");
                    return;
                }
                getCurrentTime(mDuration, "begin");
                break;
            case R.id.rl_select_endtime:
                if (mType.startsWith("LEAVING") && !mHasLeavingType) {
                    WZPSnackbarUtils.showSnackbar(mDuration, "请先选择请假类型");
                    return;
                }
                // The end can be picked only after the begin field no longer shows the "请选择"
                // (please select) placeholder.
                if (mTvBeginTime.getText().toString().equals("请选择")) {
                    WZPSnackbarUtils.showSnackbar(view, "请先选择开始时间");
                    return;
                }
                getCurrentTime(mDuration, "end");
                break;
        }
    }

    /**
     * The dialog and its listeners are built once and reused. Each later call only refreshes the
     * time label, the header and the range.
     */
    private void __showBeginSelectTimeDialog() {
        if (mBeginTimeSelectDialog == null) {
            mBeginTimeSelectDialog = new SHCenterDialog(R.layout.dialog_select_time, mActivity);
            mBeginCalendarView = (CalendarView) mBeginTimeSelectDialog.findViewById(R.id.calendarView);
            mBeginShowTime = (TextView) mBeginTimeSelectDialog.findViewById(R.id.show_time);
            mBeginTimeSelectDialog.findViewById(R.id.iv_time_fore).setOnClickListener(this);
            mBeginTimeSelectDialog.findViewById(R.id.iv_time_behinde).setOnClickListener(this);
            mBeginTimeSelectDialog.findViewById(R.id.time_cancle).setOnClickListener(this);
            mBeginTimeSelectDialog.findViewById(R.id.time_entify).setOnClickListener(this);
            mBeginTvCurrentTime = mBeginTimeSelectDialog.findViewById(R.id.select_meeting_time);
            mBeginTvCurrentTime.setOnClickListener(this);
            mBeginCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(Calendar calendar) {
                    WZPSnackbarUtils.showSnackbar(mBeginCalendarView, "开始日期不能早于今天");

                }

                @Override
                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                    // The selection is kept only in the mBeginCurrentSelect fields. The text field
                    // is not touched until the confirm button is pressed.
                    mBeginCurrentSelectYear = calendar.getYear();
                    mBeginCurrentSelectMonth = calendar.getMonth();
                    mBeginCurrentSelectDay = calendar.getDay();
                    mBeginShowTime.setText(mBeginCurrentSelectMonth + "月 " + calendar.getYear());
                }
            });
        }
        mBeginTvCurrentTime.setVisibility(View.VISIBLE);
        // The calendar is built from the server time fetched just before, and it supplies every
        // default shown below.
        java.util.Calendar mCalendar = ZSLTools.parseString5Calendar(mCurrentMill);
        if (mType.equals(GOOUT) || mType.equals(SHAPPConstants.mLeavingTypeIndex[1]) || mType.equals(OVERTIME)) {
            // The half-day is defaulted only once. From AM_PM, 0 gives 上午 and 1 gives 下午, and a
            // later pick made in the time dialog survives reopening.
            if (mBeginAP.equals("")) {
                int ap = mCalendar.get(java.util.Calendar.AM_PM);
                mBeginAP = (ap == 0) ? "上午" : "下午";
            }
            mBeginTvCurrentTime.setText(mBeginAP);
        } else if (mType.equals(SHAPPConstants.mLeavingTypeIndex[3]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[5]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[6]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[7])) {
            mBeginTvCurrentTime.setVisibility(View.GONE);
        } else {
            // The clock time is reset to the server's when nothing has been picked yet or when the
            // begin field was reset to the placeholder, for example by hasLeavingType.
            if (mBeginCurrentTime == null || mTvBeginTime.getText().toString().equals("请选择")) {
                int hour = mCalendar.get(java.util.Calendar.HOUR_OF_DAY);//时间
                int minute = mCalendar.get(java.util.Calendar.MINUTE);
                // The time is zero-padded by hand. For example, hour 9 and minute 5 give "09:05",
                // and hour 14 and minute 30 give "14:30".
                mBeginCurrentTime = (hour < 10 ? ("0" + hour) : hour) + ":" + ((minute < 10) ? "0" + minute : minute);

            }
            mBeginTvCurrentTime.setText(mBeginCurrentTime);
        }
        // java.util.Calendar months are 0-based, so 1 is added. The header then reads like "3月
        // 2024" only in the sense of month followed by year, matching the format used in
        // onCalendarSelect.
        int month = mCalendar.get(java.util.Calendar.MONTH) + 1;
        int year = mCalendar.get(java.util.Calendar.YEAR);
        mBeginShowTime.setText(month + "月 " + year);
        // The library takes 1-based months here, so (3000, 12, 31) is the last day of year 3000.
        mBeginCalendarView.setRange(2016, 1, 1, 3000, 12, 31);
        mBeginTimeSelectDialog.show();
    }

    /**
     * Mirrors the begin dialog, but every control gets the "end" tag so that onClick routes it to
     * the end state.
     */
    private void __showEndSelectTimeDialog() {
        if (mEndTimeSelectDialog == null) {
            mEndTimeSelectDialog = new SHCenterDialog(R.layout.dialog_select_time, mActivity);
            mEndCalendarView = (CalendarView) mEndTimeSelectDialog.findViewById(R.id.calendarView);
            mEndShowTime = (TextView) mEndTimeSelectDialog.findViewById(R.id.show_time);
            ImageView foreIV = mEndTimeSelectDialog.findViewById(R.id.iv_time_fore);
            foreIV.setTag("end");
            foreIV.setOnClickListener(this);
            ImageView behindeIV = mEndTimeSelectDialog.findViewById(R.id.iv_time_behinde);
            behindeIV.setTag("end");
            behindeIV.setOnClickListener(this);
            TextView tvCancle = mEndTimeSelectDialog.findViewById(R.id.time_cancle);
            tvCancle.setTag("end");
            tvCancle.setOnClickListener(this);
            TextView tvEntify = mEndTimeSelectDialog.findViewById(R.id.time_entify);
            tvEntify.setTag("end");
            tvEntify.setOnClickListener(this);
            mEndTvCurrentTime = mEndTimeSelectDialog.findViewById(R.id.select_meeting_time);//时间
            mEndTvCurrentTime.setTag("end");
            mEndTvCurrentTime.setOnClickListener(this);
            mEndCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(Calendar calendar) {
                    WZPSnackbarUtils.showSnackbar(mEndCalendarView, "结束日期不能早于开始日期");
                }

                @Override
                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                    mEndCurrentSelectYear = calendar.getYear();
                    mEndCurrentSelectMonth = calendar.getMonth();
                    mEndCurrentSelectDay = calendar.getDay();
                    mEndShowTime.setText(mEndCurrentSelectMonth + "月 " + calendar.getYear());
                }
            });
        }
        mEndTvCurrentTime.setVisibility(View.VISIBLE);
        java.util.Calendar mCalendar = ZSLTools.parseString5Calendar(mCurrentMill);
        // The same three-mode split as the begin dialog, but it uses the end-side fields.
        if (mType.equals(GOOUT) || mType.equals(SHAPPConstants.mLeavingTypeIndex[1]) || mType.equals(OVERTIME)) {
            if (mEndAP.equals("")) {
                int ap = mCalendar.get(java.util.Calendar.AM_PM);
                mEndAP = (ap == 0) ? "上午" : "下午";
            }
            mEndTvCurrentTime.setText(mEndAP);
        } else if (mType.equals(SHAPPConstants.mLeavingTypeIndex[3]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[5]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[6]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[7])) {
            mEndTvCurrentTime.setVisibility(View.GONE);
        } else {
            // The end time is defaulted to the server's when nothing has been picked yet or when
            // the end field shows the placeholder.
            if (mEndCurrentTime == null || mTvEndTime.getText().toString().equals("请选择")) {
                int hour = mCalendar.get(java.util.Calendar.HOUR_OF_DAY);//时间
                int minute = mCalendar.get(java.util.Calendar.MINUTE);
                mEndCurrentTime = (hour < 10 ? ("0" + hour) : hour) + ":" + ((minute < 10) ? "0" + minute : minute);
            }
            mEndTvCurrentTime.setText(mEndCurrentTime);
        }
        int month = mCalendar.get(java.util.Calendar.MONTH) + 1;
        int year = mCalendar.get(java.util.Calendar.YEAR);
        mEndShowTime.setText(month + "月 " + year);
        // Days before the last confirmed begin date fall out of range and trigger
        // onCalendarOutOfRange instead of a selection.
        mEndCalendarView.setRange(mBeginConfirmYear, mBeginConfirmMonth, mBeginConfirmDay, 3000, 12, 31);//结束日期不早于开始日期
        mEndTimeSelectDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The tag is null for the begin dialog's controls, so every tag check below falls through
        // to the begin branch.
        String tag = (String) v.getTag();
        switch (v.getId()) {
            case R.id.iv_time_fore:
                if (tag != null && tag.equals("end")) {
                    // When the end and begin fall in the same month of the same year, paging back
                    // from the end calendar is refused. This stops it showing a month that lies
                    // before the range start.
                    if (mEndCurrentSelectYear == mBeginConfirmYear && mEndCurrentSelectMonth == mBeginConfirmMonth) {
                        WZPSnackbarUtils.showSnackbar(v, "结束日期不能早于开始日期");
                        return;
                    }
                    mEndCalendarView.scrollToPre();
                } else {
                    // Paging back in the begin calendar is not limited here. Only setRange bounds
                    // it.
                    mBeginCalendarView.scrollToPre();
                }
                break;
            case R.id.iv_time_behinde:
                if (tag != null && tag.equals("end")) {
                    mEndCalendarView.scrollToNext();
                } else {
                    mBeginCalendarView.scrollToNext();
                }

                break;
            // Opens the shared time dialog for the side whose label was tapped, preselecting the
            // current half-day, or 上午 if none has been chosen.
            case R.id.select_meeting_time:
                if (mType.equals(GOOUT) || mType.equals(SHAPPConstants.mLeavingTypeIndex[1]) || mType.equals(OVERTIME)) {
                    if (tag != null && tag.equals("end")) {
                        mIsEnd = true;
                        String ap = mEndAP.equals("") ? "上午" : mEndAP;
                        __showTimeDialog(ap);
                    } else {
                        mIsEnd = false;
                        String ap = mBeginAP.equals("") ? "上午" : mBeginAP;
                        __showTimeDialog(ap);
                    }
                } else if (mType.equals(SHAPPConstants.mLeavingTypeIndex[0]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[2]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[4])) {
                    if (tag != null && tag.equals("end")) {
                        mIsEnd = true;
                        // The preselection passed here is the whole text of the main-form end
                        // field, not only its time part.
                        __showTimeDialog(mTvEndTime.getText().toString());
                    } else {
                        mIsEnd = false;
                        __showTimeDialog(mTvBeginTime.getText().toString());
                    }
                }
                break;
            // Cancel only closes the dialog. The highlighted date stays in the mCurrentSelect
            // fields, but the text fields and confirmed values are unchanged.
            case R.id.time_cancle:
                if (tag != null && tag.equals("end")) {
                    mEndTimeSelectDialog.dismiss();
                } else {
                    mBeginTimeSelectDialog.dismiss();
                }
                break;
            case R.id.time_entify:
                if (tag != null && tag.equals("end")) {
                    // The month and day are padded to two digits. For example, month 3 and day 7
                    // become "03" and "07".
                    String mEndMonth = mEndCurrentSelectMonth < 10 ? ("0" + mEndCurrentSelectMonth) + "" : mEndCurrentSelectMonth + "";
                    String mEndDay = mEndCurrentSelectDay < 10 ? ("0" + mEndCurrentSelectDay) + "" : mEndCurrentSelectDay + "";
                    mEndTimeStr = "";
                    if (mType.equals(GOOUT) || mType.equals(SHAPPConstants.mLeavingTypeIndex[1]) || mType.equals(OVERTIME)) {
                        // In half-day mode the only rejected case is the same day with the begin
                        // in the afternoon and the end in the morning. A morning begin with a
                        // morning end on the same day is accepted. The days are compared as
                        // integers after parsing mBeginDay.
                        if (!(mBeginConfirmYear == mEndCurrentSelectYear && mBeginConfirmMonth == mEndCurrentSelectMonth
                                && Integer.parseInt(mBeginDay) == Integer.parseInt(mEndDay) && mBeginAP.equals("下午") && mEndAP.equals("上午"))) {
                            mEndTimeStr = mEndCurrentSelectYear + "/" + mEndMonth + "/" + mEndDay + " " + mEndAP;
                        } else {
                            WZPSnackbarUtils.showSnackbar(v, "结束时间不能小于开始时间");
                            return;
                        }
                    } else if (mType.equals(SHAPPConstants.mLeavingTypeIndex[3]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[5]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[6]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[7])) {
                        mEndTimeStr = mEndCurrentSelectYear + "/" + mEndMonth + "/" + mEndDay;
                    } else {
                        // The end string ends in the picked HH:mm time. Both strings are parsed
                        // and compared in milliseconds, so a zero difference is reported as a zero
                        // duration and a negative one as an end earlier than the begin.
                        mEndTimeStr = mEndCurrentSelectYear + "/" + mEndMonth + "/" + mEndDay + " " + mEndCurrentTime;
                        long begin = ZSLTools.parseString2Calendar(mBeginTimeStr).getTimeInMillis();
                        long end = ZSLTools.parseString2Calendar(mEndTimeStr).getTimeInMillis();
                        if (end - begin == 0) {
                            WZPSnackbarUtils.showSnackbar(v, "时长不能为零");
                            return;
                        } else if (end - begin < 0) {
                            WZPSnackbarUtils.showSnackbar(v, "结束时间不能小于开始时间");
                            return;
                        }
                    }
                    // The field is switched to the dark text color only after validation has
                    // passed. Rejected cases return early and leave the field and the dialog as
                    // they were.
                    mTvEndTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_4c4c4c));
                    mTvEndTime.setText(mEndTimeStr);
                    mEndTimeSelectDialog.dismiss();
                } else {
                    // mBeginDay is stored in a field rather than a local, because the end confirm
                    // compares it in half-day mode.
                    String mBeginMonth = mBeginCurrentSelectMonth < 10 ? ("0" + mBeginCurrentSelectMonth) + "" : mBeginCurrentSelectMonth + "";
                    mBeginDay = mBeginCurrentSelectDay < 10 ? ("0" + mBeginCurrentSelectDay) + "" : mBeginCurrentSelectDay + "";
                    if (mType.equals(GOOUT) || mType.equals(SHAPPConstants.mLeavingTypeIndex[1]) || mType.equals(OVERTIME)) {
                        mBeginTimeStr = mBeginCurrentSelectYear + "/" + mBeginMonth + "/" + mBeginDay + " " + mBeginAP;
                    } else if (mType.equals(SHAPPConstants.mLeavingTypeIndex[3]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[5]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[6]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[7])) {
                        mBeginTimeStr = mBeginCurrentSelectYear + "/" + mBeginMonth + "/" + mBeginDay;
                    } else {
                        mBeginTimeStr = mBeginCurrentSelectYear + "/" + mBeginMonth + "/" + mBeginDay + " " + mBeginCurrentTime;
                        // The comparison runs only when an end string exists. mEndTimeStr is set
                        // to null by hasLeavingType and is still null before the first end
                        // confirm.
                        if (mEndTimeStr != null) {
                            long begin = ZSLTools.parseString2Calendar(mBeginTimeStr).getTimeInMillis();
                            long end = ZSLTools.parseString2Calendar(mEndTimeStr).getTimeInMillis();
                            if (end - begin == 0) {
                                WZPSnackbarUtils.showSnackbar(v, "时长不能为零");
                                return;
                            } else if (end - begin < 0) {
                                WZPSnackbarUtils.showSnackbar(v, "结束时间不能小于开始时间");
                                return;
                            }
                        }
                    }
                    mTvBeginTime.setText(mBeginTimeStr);
                    mTvBeginTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_4c4c4c));
                    // The confirmed date is copied here, so the next time the end dialog opens,
                    // its range starts at this day.
                    mBeginConfirmYear = mBeginCurrentSelectYear;
                    mBeginConfirmMonth = mBeginCurrentSelectMonth;
                    mBeginConfirmDay = mBeginCurrentSelectDay;
                    // 开始日期晚于结束日期时清空结束时间
                    if (mBeginCurrentSelectYear > mEndCurrentSelectYear
                            || (mBeginCurrentSelectYear == mEndCurrentSelectYear && (mBeginCurrentSelectMonth > mEndCurrentSelectMonth
                            || (mBeginCurrentSelectMonth == mEndCurrentSelectMonth && mBeginCurrentSelectDay > mEndCurrentSelectDay)))) {
                        // The end date is compared year first, then month, then day, against the
                        // end calendar's last highlighted date. When the new begin date is later,
                        // only the end field's text is reset to the placeholder.
                        mTvEndTime.setText("请选择");
                    }
                    mBeginTimeSelectDialog.dismiss();
                }
                break;
        }
    }

    /**
     * A single dialog and helper are created on first use and shared by both sides. The submit
     * listener reads mType and mIsEnd at submit time, so it stays correct after the type changes.
     */
    private void __showTimeDialog(String preSelect) {
        if (mTimeDialogUtil == null) {
            mTimeDialog = new SHCenterDialog(R.layout.dialog_time_select, mActivity);
            mTimeDialogUtil = new SHSelectTimeDialogUtil(mActivity, mTimeDialog);
            mTimeDialogUtil.initView(mActivity, new SHSelectTimeDialogUtil.IDialogClickListener() {
                @Override
                public void onSubmit(String AP, String date) {

                    // In half-day mode the submit stores only the half-day, and in clock mode only
                    // the HH:mm value. Each goes to the side selected by mIsEnd and updates that
                    // dialog's label.
                    if (mType.equals(GOOUT) || mType.equals(SHAPPConstants.mLeavingTypeIndex[1]) || mType.equals(OVERTIME)) {
                        if (mIsEnd) {
                            mEndAP = AP;
                            mEndTvCurrentTime.setText(mEndAP);
                        } else {
                            mBeginAP = AP;
                            mBeginTvCurrentTime.setText(mBeginAP);
                        }

                    } else if (mType.equals(SHAPPConstants.mLeavingTypeIndex[0]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[2]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[4])) {
                        if (mIsEnd) {
                            mEndCurrentTime = date;
                            mEndTvCurrentTime.setText(date);
                        } else {
                            mBeginCurrentTime = date;
                            mBeginTvCurrentTime.setText(date);
                        }
                    }
                }
            });
        }
        // When the end is being edited, the begin's half-day is passed to the helper. When the
        // begin is being edited, an empty string is passed instead.
        if (mType.equals(GOOUT) || mType.equals(SHAPPConstants.mLeavingTypeIndex[1]) || mType.equals(OVERTIME)) {
            mTimeDialogUtil.isOnlyAp(true);
            if (mIsEnd)
                mTimeDialogUtil.setBeginAp(mBeginAP);
            else
                mTimeDialogUtil.setBeginAp("");
        } else {
            mTimeDialogUtil.isOnlyAp(false);
        }

        // The helper is refreshed with the server time and the preselection before each show.
        mTimeDialogUtil.refreshData(mCurrentMill, preSelect);
        mTimeDialog.show();
    }


    //获取服务器端当前时间
    private void getCurrentTime(View v, final String tag) {
        // Asks for "getCurrentDate" without parameters. The dialog named by tag opens only on a
        // success response, so a failed request leaves both dialogs closed.
        mNetworkService.getMsgInfo(
                "getCurrentDate",
                null,
                GetCurrentDateResponse.class,
                false, new SHNetworkService.NetworkServiceListener<GetCurrentDateResponse>() {
                    @Override
                    public void success(Response<GetCurrentDateResponse> response, GetCurrentDateResponse shResponse) {
                        // Only the result code "0000" counts as success. Any other code shows the
                        // server message, if it is not empty, on the view passed in.
                        if (shResponse.getResult().equals("0000")) {
                            GetCurrentDateResponse.DataBean data = shResponse.getData();
                            if (data == null) {
                                mCurrentMill = System.currentTimeMillis();
                            } else {
                                String currentMill = data.getCurrentDate();
                                // The date arrives as a string of epoch milliseconds. When data is
                                // missing, or the string is null or empty, the device clock is
                                // used instead. Any other non-numeric text would make
                                // Long.parseLong throw.
                                mCurrentMill = currentMill == null || currentMill.equals("") ? System.currentTimeMillis() : Long.parseLong(currentMill);
                            }
                            // Any tag other than "begin" opens the end dialog.
                            if (tag.equals("begin")) {
                                __showBeginSelectTimeDialog();
                            } else {
                                __showEndSelectTimeDialog();
                            }
                        } else {
                            String msg = shResponse.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(v, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<GetCurrentDateResponse> response, SHOperationCode shOperationCode) {
                        // On a transport failure the operation code's reason is shown if it is not
                        // empty, and no dialog opens.
                        String msg = shOperationCode.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(v, msg);
                        }
                    }
                });
    }

    /**
     * Gates both rows for types starting with "LEAVING". Once set, it is never cleared.
     */
    private boolean mHasLeavingType = false;//判断请假类型是否被选择过

    /**
     * Called with the chosen leave type. Choosing the same type again only sets the flag. A
     * different type replaces mType and clears the earlier choices.
     */
    public void hasLeavingType(String type) {
        mHasLeavingType = true;
        // Both fields go back to the grey placeholder, so the dialogs re-default their times from
        // the server time the next time they open.
        if (!mType.equals(type)) {
            mType = type;
            mTvBeginTime.setText("请选择");
            mTvBeginTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999));
            mTvEndTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999));
            mTvEndTime.setText("请选择");
            mDuration.setText("");
            // Clearing the end string stops the next begin confirm from comparing against an end
            // chosen under the old type.
            mEndTimeStr = null;
        }

    }


}
