/*
 * Renders the begin-time, end-time and duration rows of an approval form and lets the user pick
 * each time in a calendar dialog. Tapping a row first fetches the server's current time into
 * mCurrentMill, then opens the begin or end dialog. Both dialogs use this class as click listener
 * and tell themselves apart by an "end" view tag. mType, set through setData and hasLeavingType,
 * picks one of three formats for the dialogs and the confirm step: half-day (上午/下午), date-only, or
 * date plus HH:mm. Confirmed values go into the row text views and to an optional
 * TripDateSelectListener, which also receives every duration edit.
 */
package com.torvotra.gwt3.apply.Approval.goOut;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.GetCurrentDateResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.WZPEdittextFilter;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;

public class SHTimeLayout extends RelativeLayout implements View.OnClickListener {

    private Activity mActivity;
    /**
     * Approval type key; every branch below compares against it, so it must be set through setData
     * before hasLeavingType or any row click, otherwise equals/startsWith is called on null.
     */
    private String mType;
    TextView mTvBeginTime;
    TextView mTvEndTime;
    private TextView mBeginShowTime;
    private TextView mEndShowTime;
    private SHCenterDialog mBeginTimeSelectDialog;
    private CalendarView mBeginCalendarView;
    private CalendarView mEndCalendarView;
    TextView mDuration;
    TextView mDurationHint;
    private TextView mBeginTvCurrentTime;
    private TextView mEndTvCurrentTime;
    private SHCenterDialog mEndTimeSelectDialog;
    private int mBeginCurrentSelectYear;
    private int mEndCurrentSelectYear;
    private int mBeginCurrentSelectMonth;
    private int mEndCurrentSelectMonth;
    private int mBeginCurrentSelectDay;
    private int mEndCurrentSelectDay;
    private String mBeginCurrentTime;
    private String mEndCurrentTime;
    /**
     * Chosen half of day for each side; the empty string means not chosen yet, which makes the
     * dialogs fall back to the half containing mCurrentMill.
     */
    private String mBeginAP = "";
    private String mEndAP = "";
    private String mBeginDay;
    private TextView tvCancle;
    private TextView tvEntify;
    private String mBeginTimeStr;
    private String mEndTimeStr;
    /**
     * Tells the shared time-of-day dialog's submit callback which side it is editing; it is set in
     * onClick right before __showTimeDialog.
     */
    private boolean mIsEnd = false;
    private Context mContext;
    public static final String GOOUT = "GOOUT"; //外出
    public static final String OVERTIME = "OVERTIME";//加班
    public static final String TRIP = "TRIP"; //出差
    /**
     * Becomes true on the first hasLeavingType call; until then, types starting with "LEAVING"
     * block both row clicks.
     */
    private boolean mHasLeavingType = false;
    View mView;
    EditText mEtDuration;
    /**
     * Server time in milliseconds from getCurrentTime; the dialogs read it for default half-day,
     * default HH:mm and the header month.
     */
    private long mCurrentMill;
    /**
     * Optional receiver of confirmed begin/end strings and duration text; null means nothing is
     * notified.
     */
    private SHTimeLayout.TripDateSelectListener mTripDateSelectListener;
    private SHSelectTimeDialogUtil mTimeDialogUtil;
    private SHCenterDialog mTimeDialog;
    private SHNetworkService mNetworkService;
    private View mLastLine;

    /**
     * Sets only the context and network service; unlike the attribute-taking constructors it does
     * not call __setConvertView, so no child views are looked up here.
     */
    public SHTimeLayout(Context context) {
        super(context);
        this.mNetworkService = SHNetworkService.getInstance();
        mContext = context;
    }

    public SHTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mNetworkService = SHNetworkService.getInstance();
        mContext = context;
        __setConvertView();
    }

    public SHTimeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mNetworkService = SHNetworkService.getInstance();
        mContext = context;
        __setConvertView();
    }

    public SHTimeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mNetworkService = SHNetworkService.getInstance();
        mContext = context;
        __setConvertView();
    }

    /**
     * Inflates the approval layout into this view, caches the row and duration views, and wires
     * both row containers to onClick. The duration listener must be added after mEtDuration is
     * found.
     */
    private void __setConvertView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_approval, this, true);

        mTvBeginTime = (TextView) view.findViewById(R.id.tv_begin_time);
        mTvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
        mDuration = (TextView) view.findViewById(R.id.duration);
        mDurationHint = (TextView) view.findViewById(R.id.duration_hint);
        mEtDuration = (EditText) view.findViewById(R.id.et_duration);
        mLastLine = view.findViewById(R.id.last_line);
        view.findViewById(R.id.rl_select_begin_time).setOnClickListener(this);
        view.findViewById(R.id.rl_select_endtime).setOnClickListener(this);

        __addTimeDurationListener();
    }

    /**
     * Must run before user interaction: stores the type that selects the time format and the
     * activity used by the end dialog and the time-of-day dialog.
     */
    public void setData(String type, Activity activity) {
        this.mType = type;
        this.mActivity = activity;
    }

    /**
     * Marks that a leaving type was chosen. When the type differs from the current one, both rows
     * go back to the grey 请选择 placeholder, because a time in the old type's format may not fit the
     * new one. The same type leaves the rows untouched.
     */
    public void hasLeavingType(String type) {
        this.mHasLeavingType = true;
        if (mType.equals(type)) {
            return;
        } else {
            this.mType = type;
            mTvBeginTime.setText("请选择");
            mTvBeginTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            mTvEndTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            mTvEndTime.setText("请选择");
        }
    }

    /**
     * Opens the begin calendar dialog, building it only once and reusing it afterwards. Each
     * opening re-syncs the calendar with the shown begin text and picks which time control to show
     * from mType.
     */
    private void __showBeginSelectTimeDialog() {
        if (mBeginTimeSelectDialog == null) {
            mBeginTimeSelectDialog = new SHCenterDialog(R.layout.dialog_select_time, mContext);
            mBeginCalendarView = (CalendarView) mBeginTimeSelectDialog.findViewById(R.id.calendarView);
            mBeginShowTime = (TextView) mBeginTimeSelectDialog.findViewById(R.id.show_time);
            mBeginTimeSelectDialog.findViewById(R.id.iv_time_fore).setOnClickListener(this);
            mBeginTimeSelectDialog.findViewById(R.id.iv_time_behinde).setOnClickListener(this);
            mBeginTimeSelectDialog.findViewById(R.id.time_cancle).setOnClickListener(this);
            mBeginTimeSelectDialog.findViewById(R.id.time_entify).setOnClickListener(this);
            mBeginTvCurrentTime = (TextView) mBeginTimeSelectDialog.findViewById(R.id.select_meeting_time);
            mBeginTvCurrentTime.setOnClickListener(this);
            // Selecting a day stores year, month and day in the begin fields that the confirm step
            // in onClick reads; the library month is used as-is, unlike java.util.Calendar values
            // below, which get +1.
            mBeginCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(Calendar calendar) {
                    WZPSnackbarUtils.showSnackbar(mBeginCalendarView, "开始日期不能早于今天");
                }

                @Override
                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                    mBeginCurrentSelectYear = calendar.getYear();
                    mBeginCurrentSelectMonth = calendar.getMonth();
                    mBeginCurrentSelectDay = calendar.getDay();
                    mBeginShowTime.setText(mBeginCurrentSelectMonth + "月 " + calendar.getYear());
                }
            });
        }

        /*当再次选择时间的时候,需要获取和更新日历选择*/
        String beginTime = mTvBeginTime.getText().toString();

        //解析当前选择的时间,对日历初始化
        if (!TextUtils.isEmpty(beginTime) && !beginTime.equals("请选择")) {
            // Parses the shown begin text so the calendar scrolls back to the earlier choice and
            // the earlier HH:mm is kept; the placeholder and empty text are skipped because they
            // cannot be parsed.
            java.util.Calendar c = ZSLDateUtil.parseString3Calendar(beginTime);
            int mon = c.get(java.util.Calendar.MONTH) + 1;
            int year = c.get(java.util.Calendar.YEAR);
            int day = c.get(java.util.Calendar.DAY_OF_MONTH);
            int hour = c.get(java.util.Calendar.HOUR_OF_DAY);
            int minute = c.get(java.util.Calendar.MINUTE);
            // Zero-pads hour and minute to two digits, e.g. hour 9 and minute 5 give "09:05", hour
            // 14 and minute 30 give "14:30".
            mBeginCurrentTime = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
            mBeginCalendarView.scrollToCalendar(year, mon, day);
        }
        // Made visible first because a date-only type may have hidden it on an earlier opening of
        // this reused dialog.
        mBeginTvCurrentTime.setVisibility(VISIBLE);
        /*
        1.外出,加班等类型适用[上午] [下午],默认显示当前时间所在的[上午] [下午]
		2.选择具体时间的类型,未选择过时默认显示当前时间
		3.将时间设置为TextView文字
		 */
        java.util.Calendar calendar = ZSLTools.parseString5Calendar(mCurrentMill);
        // Half-day types show 上午/下午. AM_PM 0 maps to 上午 and 1 to 下午, so a server time of 14:00
        // defaults to 下午. A half chosen earlier is kept, because the default applies only while
        // mBeginAP is empty.
        if (mType.equals(GOOUT) || mType.equals(SHAPPConstants.mLeavingTypeIndex[1]) || mType.equals(OVERTIME)) {
            if (mBeginAP.equals("")) {
                int am_pm = calendar.get(java.util.Calendar.AM_PM);
                mBeginAP = am_pm == 0 ? "上午" : "下午";
            }
            mBeginTvCurrentTime.setText(mBeginAP);
        } else if (mType.equals(SHAPPConstants.mLeavingTypeIndex[3]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[5])
                || mType.equals(SHAPPConstants.mLeavingTypeIndex[6])
                || mType.equals(SHAPPConstants.mLeavingTypeIndex[7])
                || mType.equals(TRIP)) {
            // Date-only types hide the time control, so only the calendar day counts.
            mBeginTvCurrentTime.setVisibility(GONE);
        } else {
            // Types with a clock time default to the server's HH:mm when nothing was parsed yet or
            // the row still shows the placeholder.
            if (mBeginCurrentTime == null || mTvBeginTime.getText().toString().equals("请选择")) {
                int hour = calendar.get(java.util.Calendar.HOUR_OF_DAY);
                int minute = calendar.get(java.util.Calendar.MINUTE);
                mBeginCurrentTime = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
            }
            mBeginTvCurrentTime.setText(mBeginCurrentTime);
        }
        // Calendar.MONTH is zero-based, so January becomes 1 for the "M月 yyyy" header.
        int currentMonth = calendar.get(java.util.Calendar.MONTH) + 1;
        int currentYear = calendar.get(java.util.Calendar.YEAR);
        mBeginShowTime.setText(currentMonth + "月 " + currentYear);
        // Begin dates may run from 2016-01-01 to 3000-12-31; the out-of-range callback above fires
        // outside that range.
        mBeginCalendarView.setRange(2016, 1, 1, 3000, 12, 31);
        mBeginTimeSelectDialog.show();
    }

    /**
     * Opens the end calendar dialog, built once like the begin one but from mActivity. Its buttons
     * carry the "end" tag, and its selectable range starts at the begin date.
     */
    private void __showEndSelectTimeDialog() {
        if (mEndTimeSelectDialog == null) {
            mEndTimeSelectDialog = new SHCenterDialog(R.layout.dialog_select_time, mActivity);
            mEndCalendarView = (CalendarView) mEndTimeSelectDialog.findViewById(R.id.calendarView);
            mEndShowTime = (TextView) mEndTimeSelectDialog.findViewById(R.id.show_time);
            ImageView iv_time_fore = (ImageView) mEndTimeSelectDialog.findViewById(R.id.iv_time_fore);
            // The "end" tag lets the shared onClick tell these arrows from the untagged
            // begin-dialog arrows, which share the same ids.
            iv_time_fore.setTag("end");
            iv_time_fore.setOnClickListener(this);
            ImageView iv_time_behinde = (ImageView) mEndTimeSelectDialog.findViewById(R.id.iv_time_behinde);
            iv_time_behinde.setTag("end");
            iv_time_behinde.setOnClickListener(this);
            tvCancle = (TextView) mEndTimeSelectDialog.findViewById(R.id.time_cancle);
            tvCancle.setOnClickListener(this);
            tvEntify = (TextView) mEndTimeSelectDialog.findViewById(R.id.time_entify);
            tvEntify.setOnClickListener(this);

            mEndTvCurrentTime = (TextView) mEndTimeSelectDialog.findViewById(R.id.select_meeting_time);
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

        /*当再次选择结束时间的时候,需要获取和更新日历选择*/
        String endTime = mTvEndTime.getText().toString();

        //解析当前选择的时间,对日历初始化
        if (!TextUtils.isEmpty(endTime) && !endTime.equals("请选择")) {
            java.util.Calendar c = ZSLDateUtil.parseString3Calendar(endTime);
            int mon = c.get(java.util.Calendar.MONTH) + 1;
            int year = c.get(java.util.Calendar.YEAR);
            int day = c.get(java.util.Calendar.DAY_OF_MONTH);
            int hour = c.get(java.util.Calendar.HOUR_OF_DAY);
            int minute = c.get(java.util.Calendar.MINUTE);
            mEndCurrentTime = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
            mEndCalendarView.scrollToCalendar(year, mon, day);
        }
        // Re-tagged on every opening; the confirm and cancel branches in onClick depend on this
        // tag to act on the end side.
        tvCancle.setTag("end");
        tvEntify.setTag("end");

        /*
        1.外出,加班等类型适用[上午] [下午],默认显示当前时间所在的[上午] [下午]
		2.选择具体时间的类型,未选择过时默认显示当前时间
		3.将时间设置为TextView文字
		 */
        mEndTvCurrentTime.setVisibility(VISIBLE);
        java.util.Calendar calendar = ZSLTools.parseString5Calendar(mCurrentMill);
        if (mType.equals(GOOUT) || mType.equals(SHAPPConstants.mLeavingTypeIndex[1]) || mType.equals(OVERTIME)) {
            // Same half-day default as the begin dialog: an unset end half takes the half of
            // mCurrentMill.
            if (mEndAP.equals("")) {
                int am_pm = calendar.get(java.util.Calendar.AM_PM);
                mEndAP = am_pm == 0 ? "上午" : "下午";
            }
            mEndTvCurrentTime.setText(mEndAP);
        } else if (mType.equals(SHAPPConstants.mLeavingTypeIndex[3]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[5])
                || mType.equals(SHAPPConstants.mLeavingTypeIndex[6])
                || mType.equals(SHAPPConstants.mLeavingTypeIndex[7])
                || mType.equals(TRIP)) {
            mEndTvCurrentTime.setVisibility(GONE);
        } else {
            if (mEndCurrentTime == null || mTvEndTime.getText().toString().equals("请选择")) {
                int hour = calendar.get(java.util.Calendar.HOUR_OF_DAY);
                int minute = calendar.get(java.util.Calendar.MINUTE);
                mEndCurrentTime = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
            }
            mEndTvCurrentTime.setText(mEndCurrentTime);
        }
        int currentMonth = calendar.get(java.util.Calendar.MONTH) + 1;
        int currentYear = calendar.get(java.util.Calendar.YEAR);
        mEndShowTime.setText(currentMonth + "月 " + currentYear);

        // Begin year 0 means no begin date has been stored in the fields yet, e.g. when the begin
        // text came from setBeginTime. The begin fields and mBeginTimeStr are then rebuilt from
        // the shown begin text, which onClick has already checked is not the placeholder.
        if (mBeginCurrentSelectYear == 0) {
            String beginTime = mTvBeginTime.getText().toString();
            java.util.Calendar c = ZSLDateUtil.parseString3Calendar(beginTime);
            mBeginCurrentSelectMonth = c.get(java.util.Calendar.MONTH) + 1;
            mBeginCurrentSelectYear = c.get(java.util.Calendar.YEAR);
            mBeginCurrentSelectDay = c.get(java.util.Calendar.DAY_OF_MONTH);
            int hour = c.get(java.util.Calendar.HOUR_OF_DAY);
            int minute = c.get(java.util.Calendar.MINUTE);
            mBeginCurrentTime = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
            mBeginTimeStr = mBeginCurrentSelectYear + "/" + mBeginCurrentSelectMonth + "/" + mBeginCurrentSelectDay + " " + mBeginCurrentTime;
        }
        // The begin date is the lower bound, so tapping an earlier day triggers
        // onCalendarOutOfRange and its snackbar instead of a selection.
        mEndCalendarView.setRange(mBeginCurrentSelectYear, mBeginCurrentSelectMonth,
                mBeginCurrentSelectDay, 3000, 12, 31);
        mEndTimeSelectDialog.show();
    }

    /**
     * Handles both row taps and every control inside the two calendar dialogs; for shared ids the
     * view tag "end" selects the end dialog and a null tag the begin dialog.
     */
    @Override
    public void onClick(View v) {
        String tag;
        switch (v.getId()) {
            case R.id.rl_select_begin_time:
                // Leave types need a leaving type chosen first, since hasLeavingType sets the
                // format; mDuration is only the anchor for the snackbar.
                if (mType.startsWith("LEAVING") && !mHasLeavingType) {
                    WZPSnackbarUtils.showSnackbar(mDuration, "请先选择请假类型");
                    return;
                }
                String s = mTvBeginTime.getText().toString();
                SHLogUtil.i("开发者", "===>" + s);
                // Neither dialog opens directly: it opens from the success callback of
                // getCurrentTime, once mCurrentMill holds the server time.
                getCurrentTime(mDuration, "begin");
                break;
            case R.id.rl_select_endtime:

                if (mType.startsWith("LEAVING") && !mHasLeavingType) {
                    WZPSnackbarUtils.showSnackbar(mDuration, "请先选择请假类型");
                    return;
                }

                // The end dialog needs a begin value, because its range and the end checks depend
                // on it.
                String beginTime = mTvBeginTime.getText().toString();
                if (beginTime.equals("请选择")) {
                    WZPSnackbarUtils.showSnackbar(v, "请先选择开始时间");
                    return;
                }
                String q = mTvEndTime.getText().toString();
                SHLogUtil.i("开发者", "===>" + q);
                getCurrentTime(mDuration, "end");
                break;
            case R.id.time_entify:
                tag = (String) v.getTag();
                if (tag != null && tag.equals("end")) {
                    // Zero-pads month and day for the stored string, e.g. month 3 becomes "03" and
                    // month 12 stays "12".
                    String endMon = mEndCurrentSelectMonth < 10 ? "0" + mEndCurrentSelectMonth : mEndCurrentSelectMonth + "";
                    String endDay = mEndCurrentSelectDay < 10 ? "0" + mEndCurrentSelectDay : mEndCurrentSelectDay + "";
                    // For half-day types the same-day check below compares the selected year,
                    // month and day of begin and end. It rejects a morning end after an
                    // afternoon begin.
                    mEndTimeStr = "";
                    /*如果是外出,加班,适用[yyyy/MM/dd+[上下午]]*/

                    if (mType.equals(GOOUT) || mType.equals(SHAPPConstants.mLeavingTypeIndex[1]) || mType.equals(OVERTIME)) {
                        //同一天开始为下午时,结束不能为上午
                        if (mBeginCurrentSelectYear == mEndCurrentSelectYear && mBeginCurrentSelectMonth == mEndCurrentSelectMonth
                                && mBeginCurrentSelectDay == mEndCurrentSelectDay && mBeginAP.equals("下午")
                                && mEndAP.equals("上午")) {
                            WZPSnackbarUtils.showSnackbar(v, "结束时间不能小于开始时间");
                            return;
                        }
                        // Half-day result has the form yyyy/MM/dd followed by a space and 上午 or
                        // 下午.
                        mEndTimeStr = mEndCurrentSelectYear + "/" + endMon + "/" + endDay + " " + mEndAP;
                    } else if (mType.equals(SHAPPConstants.mLeavingTypeIndex[3]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[5])
                            || mType.equals(SHAPPConstants.mLeavingTypeIndex[6])
                            || mType.equals(SHAPPConstants.mLeavingTypeIndex[7])
                            || mType.equals(TRIP)) {
                        //按日期选择的类型, 格式为yyyy/MM/dd
                        mEndTimeStr = mEndCurrentSelectYear + "/" + endMon + "/" + endDay;
                    } else {
                        //如果选的是具体时间,结束时间不能小于开始时间
                        mEndTimeStr = mEndCurrentSelectYear + "/" + endMon + "/" + endDay + " " + mEndCurrentTime;
                        // Both strings are parsed to milliseconds; mBeginTimeStr comes from the
                        // begin confirm or from the rebuild in __showEndSelectTimeDialog.
                        long bMill = ZSLTools.parseString2Calendar(mBeginTimeStr).getTimeInMillis();
                        long eMill = ZSLTools.parseString2Calendar(mEndTimeStr).getTimeInMillis();
                        // On the same day, begin 09:00 and end 08:30 give -1,800,000 ms and are
                        // rejected; equal times give 0 and are rejected as a zero duration. Either
                        // way the dialog stays open.
                        if (eMill - bMill == 0) {
                            WZPSnackbarUtils.showSnackbar(v, "时长不能为零");
                            return;
                        }
                        if (eMill - bMill < 0) {
                            WZPSnackbarUtils.showSnackbar(v, "结束时间不能小于开始时间");
                            return;
                        }
                    }
                    // The listener is told before the row text changes; the dialog closes only
                    // after a valid end value is stored.
                    if (mTripDateSelectListener != null) {
                        mTripDateSelectListener.getEndTime(mEndTimeStr);
                    }
                    mTvEndTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_4c4c4c));
                    mTvEndTime.setText(mEndTimeStr);
                    mEndTimeSelectDialog.dismiss();
                } else {
                    // Builds the begin string in the same three formats as the end branch, but
                    // with its own rules for conflicts with the end.
                    String beginMon = mBeginCurrentSelectMonth < 10 ? "0" + mBeginCurrentSelectMonth : mBeginCurrentSelectMonth + "";
                    mBeginDay = mBeginCurrentSelectDay < 10 ? "0" + mBeginCurrentSelectDay : mBeginCurrentSelectDay + "";
                    /*如果是外出,加班,适用[yyyy/MM/dd+[上下午]]*/
                    if (mType.equals(GOOUT) || mType.equals(SHAPPConstants.mLeavingTypeIndex[1]) || mType.equals(OVERTIME)) {
                        mBeginTimeStr = mBeginCurrentSelectYear + "/" + beginMon + "/" + mBeginDay + " " + mBeginAP;
                    } else if (mType.equals(SHAPPConstants.mLeavingTypeIndex[3]) ||
                            mType.equals(SHAPPConstants.mLeavingTypeIndex[5]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[6])
                            || mType.equals(SHAPPConstants.mLeavingTypeIndex[7])
                            || mType.equals(TRIP)
                            ) {
                        //按日期选择的类型, 格式为yyyy/MM/dd
                        mBeginTimeStr = mBeginCurrentSelectYear + "/" + beginMon + "/" + mBeginDay;
                    } else {
                        //如果选的是具体时间,开始时间不能大于结束时间
                        mBeginTimeStr = mBeginCurrentSelectYear + "/" + beginMon + "/" + mBeginDay + " " + mBeginCurrentTime;
                        // mEndTimeStr is null until an end is first confirmed, so the conflict
                        // check only runs after that. A later begin only clears the end row text,
                        // and the begin is still accepted.
                        if (mEndTimeStr != null) {
                            long bMill = ZSLTools.parseString2Calendar(mBeginTimeStr).getTimeInMillis();
                            long eMill = ZSLTools.parseString2Calendar(mEndTimeStr).getTimeInMillis();
                            if (eMill - bMill == 0) {
                                WZPSnackbarUtils.showSnackbar(v, "时长不能为零");
                                return;
                            }
                            if (eMill - bMill < 0) {
                                mTvEndTime.setText("请选择");
                            }
                        }
                    }

                    // Written before the date comparison below, so the begin row updates even when
                    // the end row is cleared.
                    mTvBeginTime.setText(mBeginTimeStr);
                    mTvBeginTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_4c4c4c));

                    /*如果选择的开始时间大于了结束时间,需要将结束时间置为请选择*/
                    if (mBeginCurrentSelectYear > mEndCurrentSelectYear
                            || (mBeginCurrentSelectYear == mEndCurrentSelectYear && (mBeginCurrentSelectMonth > mEndCurrentSelectMonth
                            || (mBeginCurrentSelectMonth == mEndCurrentSelectMonth && mBeginCurrentSelectDay > mEndCurrentSelectDay)))) {
                        // Compares year, then month, then day against the last day picked in the
                        // end calendar; those end fields stay 0 until one is picked, so while none
                        // is, any begin date clears the end text to the placeholder.
                        mTvEndTime.setText("请选择");
                    }
                    // The listener gets the new begin string even when the end was cleared; it is
                    // not sent a cleared end.
                    if (mTripDateSelectListener != null) {
                        mTripDateSelectListener.getBeginTime(mBeginTimeStr);
                    }
                    mBeginTimeSelectDialog.dismiss();
                }
                break;

            case R.id.time_cancle://取消
                // Cancel only closes the dialog; the selected fields keep their values for the
                // next opening.
                tag = (String) v.getTag();
                if (tag != null && tag.equals("end")) {
                    mEndTimeSelectDialog.dismiss();
                } else {
                    mBeginTimeSelectDialog.dismiss();
                }
                break;
            case R.id.iv_time_fore:
                tag = (String) v.getTag();
                // The check compares the end's selected year and month with the begin's, so once
                // the selected end day falls in the begin month, scrolling back is refused.
                if (tag != null && tag.equals("end")) {
                    //当月不能返回上月
                    if (mEndCurrentSelectYear == mBeginCurrentSelectYear && mEndCurrentSelectMonth == mBeginCurrentSelectMonth) {
                        // Reached while the end calendar shows the begin month of the begin year.
                        WZPSnackbarUtils.showSnackbar(v, "结束日期不能早于开始日期");
                        return;
                    }
                    mEndCalendarView.scrollToPre();
                } else {
                    mBeginCalendarView.scrollToPre();
                }
                break;
            case R.id.iv_time_behinde:
                tag = (String) v.getTag();
                // Scrolling forward has no limit here beyond the calendar range.
                if (tag != null && tag.equals("end")) {
                    mEndCalendarView.scrollToNext();
                } else {
                    mBeginCalendarView.scrollToNext();
                }
                break;
            // The time control opens the shared time-of-day dialog; mIsEnd is set first so the
            // submit callback writes the right side.
            case R.id.select_meeting_time:
                tag = (String) v.getTag();
                /*如果是外出,加班,需要选择显示 上下午时间*/
                if (mType.equals(GOOUT) || mType.equals(SHAPPConstants.mLeavingTypeIndex[1]) || mType.equals(OVERTIME)) {
                    // Half-day types pass the current half, or 上午 when none is set yet.
                    if (tag != null && tag.equals("end")) {
                        mIsEnd = true;
                        __showTimeDialog(!mEndAP.equals("") ? mEndAP : "上午");
                    } else {
                        mIsEnd = false;
                        __showTimeDialog(!mBeginAP.equals("") ? mBeginAP : "上午");
                    }

                } else if (mType.equals(SHAPPConstants.mLeavingTypeIndex[0]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[2])
                        || mType.equals(SHAPPConstants.mLeavingTypeIndex[4])) {
                    // For these leave types the whole row text, date included, is passed as the
                    // initial value; other types fall through without a dialog.
                    if (tag != null && tag.equals("end")) {
                        mIsEnd = true;
                        __showTimeDialog(mTvEndTime.getText().toString());
                    } else {
                        mIsEnd = false;
                        __showTimeDialog(mTvBeginTime.getText().toString());
                    }
                }
                break;
        }
    }


    /**
     * Shows the time-of-day dialog, building it and its helper once. Because the submit callback
     * is created only once, it reads mType and mIsEnd when it fires, not when it was built.
     */
    private void __showTimeDialog(String s) {
        if (mTimeDialogUtil == null) {
            mTimeDialog = new SHCenterDialog(R.layout.dialog_time_select, mContext);
            mTimeDialogUtil = new SHSelectTimeDialogUtil(mContext, mTimeDialog);
            mTimeDialogUtil.initView(mActivity, new SHSelectTimeDialogUtil.IDialogClickListener() {
                @Override
                public void onSubmit(String s, String selectTime) {
                    // Half-day types store the chosen half; the listed leave types store the
                    // returned HH:mm. Both update the label in the open calendar dialog, and only
                    // the calendar confirm writes the row.
                    if (mType.equals(GOOUT) || mType.equals(SHAPPConstants.mLeavingTypeIndex[1]) || mType.equals(OVERTIME)) {
                        if (mIsEnd) {
                            mEndAP = s;
                            mEndTvCurrentTime.setText(mEndAP);
                        } else {
                            mBeginAP = s;
                            mBeginTvCurrentTime.setText(mBeginAP);
                        }
                    } else if (mType.equals(SHAPPConstants.mLeavingTypeIndex[0]) || mType.equals(SHAPPConstants.mLeavingTypeIndex[2])
                            || mType.equals(SHAPPConstants.mLeavingTypeIndex[4])) {
                        if (mIsEnd) {
                            mEndCurrentTime = selectTime;
                            mEndTvCurrentTime.setText(selectTime);
                        } else {
                            mBeginCurrentTime = selectTime;
                            mBeginTvCurrentTime.setText(selectTime);
                        }
                    }
                }
            });
        }
        /*如果是外出,加班,适用[上下午]*/
        if (mType.equals(GOOUT) || mType.equals(SHAPPConstants.mLeavingTypeIndex[1]) || mType.equals(OVERTIME)) {
            // Restricts the helper to 上午/下午 for half-day types; when editing the end, the begin
            // half is passed in, otherwise an empty string.
            mTimeDialogUtil.isOnlyAp(true);
            if (mIsEnd) {
                mTimeDialogUtil.setBeginAp(mBeginAP);
            } else {
                mTimeDialogUtil.setBeginAp("");
            }
        } else {
            mTimeDialogUtil.isOnlyAp(false);
        }
        // Refreshes the picker on every opening with the server time and the initial value s,
        // because the helper is reused.
        mTimeDialogUtil.refreshData(mCurrentMill, s);
        mTimeDialog.show();
    }

    /**
     * Asks the server for the current date, then opens the dialog named by tag ("begin", otherwise
     * the end one). On failure, or a result other than "0000", it shows the message if one is
     * present and no dialog opens.
     */
    private void getCurrentTime(final View v, final String tag) {
        mNetworkService.getMsgInfo("getCurrentDate", null,
                GetCurrentDateResponse.class, false,
                new SHNetworkService.NetworkServiceListener<GetCurrentDateResponse>() {
                    @Override
                    public void success(Response<GetCurrentDateResponse> response, GetCurrentDateResponse shResponse) {
                        if (shResponse.getResult().equals("0000")) { //请求成功
                            GetCurrentDateResponse.DataBean data = shResponse.getData();
                            if (data == null) {
                                // Missing data falls back to the device clock, so the dialog still
                                // opens.
                                mCurrentMill = System.currentTimeMillis();
                            } else {
                                String millStr = data.getCurrentDate();
                                // currentDate is read as epoch milliseconds; null or empty also
                                // falls back to the device clock, while non-numeric text makes
                                // Long.parseLong throw a NumberFormatException.
                                mCurrentMill = millStr == null || millStr.equals("")? System.currentTimeMillis() : Long.parseLong(millStr);
                            }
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
                    public void falied(Response<GetCurrentDateResponse> response, SHOperationCode error) {
                        String msg = error.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(v, msg);
                        }
                    }
                });
    }


    /**
     * 添加监听
     */
    private void __addTimeDurationListener() {
        // Input passes through WZPEdittextFilter, then every change forwards the full text to the
        // listener, including the empty string after the field is cleared.
        mEtDuration.setFilters(new InputFilter[]{new WZPEdittextFilter()});
        mEtDuration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String durationTime = s.toString();
                if (mTripDateSelectListener != null) {
                    mTripDateSelectListener.getDuration(durationTime);
                }
            }
        });
    }

    /**
     * 注册回调方法
     *
     * @param listener
     */
    public void setTripDateSelectListener(TripDateSelectListener listener) {
        // Replaces any earlier listener; null stops all notifications.
        mTripDateSelectListener = listener;
    }

    /**
     * Callbacks with the formatted begin and end strings after a confirm, and the raw duration
     * text after every edit.
     */
    public interface TripDateSelectListener {
        void getBeginTime(String beginTime);

        void getEndTime(String endTime);

        void getDuration(String duration);
    }

    /**
     * Sets the row directly, without the calendar or the selected-date fields; the end dialog
     * later parses this text when the begin fields are still 0.
     */
    public void setBeginTime(String beginTime) {
        mTvBeginTime.setText(beginTime);
        mTvBeginTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_4c4c4c));
    }

    public void setEndTime(String endTime) {
        mTvEndTime.setText(endTime);
        mTvEndTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_4c4c4c));
    }

    public void setDuration(String endTime) {
        mEtDuration.setText(endTime);
        mEtDuration.setTextColor(ContextCompat.getColor(mContext, R.color.color_4c4c4c));
    }

    /**
     * Changes only the hint label, not the duration field.
     */
    public void setDurationHint(String endTime) {
        mDurationHint.setText(endTime);
    }

    //getData
    public String getEndTime() {
        // Returns the shown text, which is the placeholder 请选择 when nothing valid is selected;
        // callers must check for it.
        return mTvEndTime.getText().toString();
    }

    //getData
    public String getStartTime() {
        return mTvBeginTime.getText().toString();
    }

    //getData
    public String getDuration() {
        return mEtDuration.getText().toString();
    }

    /**
     * Hides the bottom divider of the layout, for example when this view is the last block of a
     * form.
     */
    public void setGoneLastLine() {
        mLastLine.setVisibility(GONE);
    }
}
