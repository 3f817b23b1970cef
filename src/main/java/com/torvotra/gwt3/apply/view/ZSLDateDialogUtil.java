/*
 * Runs a time-picker dialog with three wheels (上午/下午, hours 00–12, minutes 00–59), preselected
 * from a given time string, and on submit accepts the choice only if it lies at least ten minutes
 * after the server's current time. initView must run first: it builds the item lists, binds the
 * dialog's views and listeners, works out the start indices, then fills the wheels. The wheel
 * listeners keep mCurDayStart, mCurHourStart and mCurMinuteStart in step with the selection.
 * Submit fetches server time into mCurrentMill, then compareTime runs on the UI thread and either
 * shows a snackbar or passes "HH:mm" to the listener and dismisses.
 */
package com.torvotra.gwt3.apply.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.GetCurrentDateResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.loopview.LoopView;
import kankan.wheel.loopview.OnItemSelectedListener;

/**
 * Wraps an existing Dialog whose layout must contain the submit, cancle, loop_day, loop_hour and
 * loop_time views.
 */
public class ZSLDateDialogUtil {
    private Context mContext;
    private Activity mActivity;
    private Dialog mDialog;
    private TextView mSubmit, mCancle;
    private LoopView mLoop_Day, mLoop_Hour, mLoop_Minute;
    private List<String> mDayLists, mHourList, mMinuteList;
    private String mCurDayStart, mCurHourStart, mCurMinuteStart;
    private String mStartDay = "", mStartMinute = "", mStartHour = "";
    /**
     * Positions in mDayLists, mHourList and mMinuteList that the wheels show first; they stay 0
     * when no list entry matches.
     */
    private int mStartDayIndex = 0, mStartMinuteIndex = 0, mStartHourIndex = 0;
    private IDialogClickListener mListener;
    /**
     * Holds the parsed initial time; compareTime takes only its year, month and day as the date of
     * the picked time.
     */
    private Calendar mDeliveCalendar;
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    /**
     * Server time in milliseconds, written by getCurrentTime just before it schedules compareTime.
     */
    private long mCurrentMill;

    public ZSLDateDialogUtil(Context context, Dialog dialog) {
        mContext = context;
        mDialog = dialog;
    }

    /**
     * 初始化view
     *
     * @param currentTime
     * @param activity
     * @param listener
     */
    public void initView(String currentTime, Activity activity, IDialogClickListener listener) {
        mActivity = activity;
        this.mListener = listener;
        //初始化数据
        initData();
        // initData runs before setSelectorItem because the start indices are found by searching
        // its lists, and initViews runs before setListener because the listeners attach to the
        // views it finds.
        initViews();
        setListener();
        Calendar calendar = ZSLTools.parseString2Calendar(currentTime);
        mDeliveCalendar = calendar;
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int start = 0;
        // Splits the day at noon, so 12 stays 上午 as "12时" and 0 becomes "00时"; 15 gives start 3
        // with mStartDayIndex 1 (下午).
        if (hourOfDay <= 12) {
            start = hourOfDay;
            mStartDayIndex = 0;
        } else {
            start = hourOfDay - 12;
            mStartDayIndex = 1;
        }
        // Builds the same text the hour list holds, for example 7 gives "07时", so setSelectorItem
        // can match it by string.
        mStartHour = start < 10 ? "0" + start + "时" : start + "时";
        int minute = calendar.get(Calendar.MINUTE);
        mStartMinute = minute < 10 ? "0" + minute + "分" : minute + "分";
        //设置默认选择的item
        setSelectorItem();
        // Seeds the current choices from the start items, so submitting without scrolling uses the
        // initial time.
        mCurDayStart = mDayLists.get(mStartDayIndex);
        mCurHourStart = mHourList.get(mStartHourIndex);
        mCurMinuteStart = mMinuteList.get(mStartMinuteIndex);
        setData();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        mSubmit = (TextView) mDialog.findViewById(R.id.submit);
        mCancle = (TextView) mDialog.findViewById(R.id.cancle);
        mLoop_Day = (LoopView) mDialog.findViewById(R.id.loop_day);
        mLoop_Hour = (LoopView) mDialog.findViewById(R.id.loop_hour);
        mLoop_Minute = (LoopView) mDialog.findViewById(R.id.loop_time);
    }

    /**
     * 设置item滑动监听
     * 确定和取消按钮
     */
    private void setListener() {
        mLoop_Day.setListener(sDloopListener);
        mLoop_Hour.setListener(sHloopListener);
        mLoop_Minute.setListener(sMloopListener);
        mSubmit.setOnClickListener(clickListener);
        mCancle.setOnClickListener(clickListener);
    }

    /**
     * 设置初始化数据
     */
    private void setData() {
        // The day wheel has only two items and does not wrap; setData then chains to
        // updateHourLoop and updateMinuteLoop, so all three wheels are filled.
        mLoop_Day.setNotLoop();
        //设置控置为不跟随总数量变化而变化
        mLoop_Day.setPercent(false);
        mLoop_Day.setFirst(false);
        mLoop_Day.setItems(mDayLists);
        mLoop_Day.setInitPosition(mStartDayIndex);
        mLoop_Day.setTextSize(15);
        updateHourLoop();
    }

    /**
     * 更新小时
     */
    private void updateHourLoop() {
        mLoop_Hour.setNotLoop();
        //设置控置为不跟随总数量变化而变化
        mLoop_Hour.setPercent(false);
        mLoop_Hour.setFirst(false);
        mLoop_Hour.setItems(mHourList);
        mLoop_Hour.setInitPosition(mStartHourIndex);
        mLoop_Hour.setTextSize(15);
        updateMinuteLoop();
    }

    /**
     * 更新分钟
     */
    private void updateMinuteLoop() {
        mLoop_Minute.setNotLoop();
        //设置控置为不跟随总数量变化而变化
        mLoop_Minute.setPercent(false);
        mLoop_Minute.setFirst(false);
        mLoop_Minute.setItems(mMinuteList);
        mLoop_Minute.setInitPosition(mStartMinuteIndex);
        mLoop_Minute.setTextSize(15);
    }

    private void getCurrentTime(View v) {
        // Asks the server for its current date; the view v is kept only to anchor snackbars.
        mNetworkService.getMsgInfo("getCurrentDate", null, GetCurrentDateResponse.class, false, new SHNetworkService.NetworkServiceListener<GetCurrentDateResponse>() {
            @Override
            public void success(Response<GetCurrentDateResponse> response, GetCurrentDateResponse shResponse) {
                // Only result "0000" counts as success; null data or an empty date falls back to
                // the device clock, and a non-numeric date makes Long.parseLong throw
                // NumberFormatException.
                if (shResponse.getResult().equals("0000")) {
                    //成功
                    GetCurrentDateResponse.DataBean data = shResponse.getData();
                    if (data==null){
                        mCurrentMill = System.currentTimeMillis();
                    }else {
                        String millStr = data.getCurrentDate();
                        if (millStr==null||millStr.equals("")){
                            mCurrentMill = System.currentTimeMillis();
                        }else {
                            mCurrentMill = Long.parseLong(millStr);
                        }
                    }

                    // compareTime shows snackbars and dismisses the dialog, so it is posted to the
                    // UI thread.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            compareTime(v);
                        }
                    });
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(v, msg);
                    }
                }
            }

            @Override
            public void falied(Response<GetCurrentDateResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(v, msg);
                }
            }
        });
    }

    /**
     * 比较时间
     *
     * @param v
     */
    private void compareTime(View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();

        int year = mDeliveCalendar.get(Calendar.YEAR);
        int month = mDeliveCalendar.get(Calendar.MONTH);
        month = month + 1;
        int day = mDeliveCalendar.get(Calendar.DAY_OF_MONTH);

        // mCurDayStart, mCurHourStart and mCurMinuteStart start at the preselected items in
        // initView and are then updated by the wheel selection listeners.
        String rep = mCurHourStart.split("时")[0];
        int hour = Integer.parseInt(rep);
        // 下午 adds 12, so "03时" becomes 15, while 下午 "12时" gives 24 and wraps to 0 on the same
        // date, which is earlier in that day than any other choice.
        if (mCurDayStart.equals("下午")) {
            hour = hour + 12;
            hour = hour == 24 ? 0 : hour;
        }

        String mins = mCurMinuteStart.split("分")[0];
        int min = Integer.parseInt(mins);

        // month was raised by one above and is lowered again here, giving the zero-based Calendar
        // month; seconds are 0 and clear() zeroed the milliseconds.
        calendar.set(year, month - 1, day, hour, min, 0);
        long timeInMillis = calendar.getTimeInMillis();
        long milldp = timeInMillis - mCurrentMill;

        //大于10分钟才有效
        int reference = 10 * 60 * 1000;
        // Anything under 600000 ms ahead fails, for example 9 minutes ahead gives 540000, and past
        // times give a negative difference.
        if (milldp < reference) {
            WZPSnackbarUtils.showSnackbar(v, "时间不能小于当前时间后10分钟");
        } else {
            if (mListener != null) {
                // Emits a 24-hour string built from the computed hour and the raw minute text, for
                // example hour 15 and "05" give "15:05", and hour 7 gives "07:05".
                mListener.onSubmit((hour < 10 ? "0" + hour : hour) + ":" + mins);
            }
            mDialog.dismiss();
        }
    }

    /**
     * 公共控件点击事件逻辑
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cancel closes at once; submit defers everything to the server-time check.
            switch (v.getId()) {
                case R.id.cancle:
                    mDialog.dismiss();
                    break;
                case R.id.submit:
                    //获取服务器当前时间后比较
                    getCurrentTime(v);
                    break;
            }
        }
    };

    /**
     * DAY
     */
    private OnItemSelectedListener sDloopListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index, View view) {
            // Keeps the chosen half-day text for compareTime, which tests it against "下午".
            mCurDayStart = mDayLists.get(index);
        }
    };

    /**
     * HOUR
     */
    private OnItemSelectedListener sHloopListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index, View view) {
            // Stores the label text, not the index, which compareTime parses later.
            mCurHourStart = mHourList.get(index);
        }
    };

    /**
     * MINUTE
     */
    private OnItemSelectedListener sMloopListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index, View view) {
            // The stored label such as "05分" yields the minute text that onSubmit passes on.
            mCurMinuteStart = mMinuteList.get(index);
        }
    };

    /**
     * 初始化时分数据源
     */
    private void initData() {
        mDayLists = new ArrayList<String>();
        mMinuteList = new ArrayList<String>();
        mHourList = new ArrayList<String>();
        mDayLists.add("上午");
        mDayLists.add("下午");
        // Thirteen entries, "00时" to "12时", so both 0 and 12 can be selected in either half of the
        // day.
        for (int i = 0; i < 13; i++) {
            if (i < 10) {
                mHourList.add("0" + i + "时");
            } else {
                mHourList.add(i + "时");
            }
        }
        // Sixty entries with a two-digit prefix, "00分" to "59分".
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                mMinuteList.add("0" + i + "分");
            } else {
                mMinuteList.add(i + "分");
            }
        }
    }

    /**
     * 设置默认选择
     */
    private void setSelectorItem() {
        //设置小时默认选择
        for (int i = 0; i < mHourList.size(); i++) {
            // Compares the label text with mStartHour; without a match the index keeps its
            // previous value.
            String rep = mHourList.get(i);
            if (mStartHour.equals(rep)) {
                mStartHourIndex = i;
            }
        }
        //设置分钟默认选择
        for (int i = 0; i < mMinuteList.size(); i++) {
            String mins = mMinuteList.get(i);
            // Every minute from 0 to 59 has an entry, so the initial minute is found.
            if (mStartMinute.equals(mins)) {
                mStartMinuteIndex = i;
            }
        }
    }

    /**
     * 对话框的公共点击事件
     */
    public interface IDialogClickListener {
        /**
         * 提交事件
         *
         * @param msg
         */
        void onSubmit(String msg);
    }
}
