/*
 * Runs a wheel-picker dialog for a time of day, chosen either as 上午/下午 alone or as half-day, hour
 * and minute. The caller passes in an inflated Dialog and calls isOnlyAp before initView; initView
 * builds the lists, finds the wheels and attaches listeners, and refreshData then presets the
 * wheels. Wheel listeners keep the current half-day, hour and minute strings up to date. Submit
 * reports them through IDialogClickListener.onSubmit, either as the half-day alone or as a 24-hour
 * "HH:mm" string.
 */
package com.torvotra.gwt3.apply.Approval.goOut;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.ZSLTools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.loopview.LoopView;
import kankan.wheel.loopview.OnItemSelectedListener;

/**
 * 类描述:Dialog选择时间
 * 1,选择上下午
 * 2,选择时
 * 3,选择分
 */
public class SHSelectTimeDialogUtil {
    private Context mContext;
    /**
     * 上下午标志
     */
    private boolean mIsOnlyAP;


    /**
     * 界面Dialog
     */
    private Dialog mDialog;
    private Activity mActivity;

    private LoopView mLoop_Day, mLoop_Minute, mLoop_Hour;
    private List<String> mDayLists, mMinuteList, mHourList;
    //提交开始时间
    private TextView mSubmit, mCancle;

    private IDialogClickListener mListener;
    /**
     * Current choices as wheel item strings such as 下午, 03时 and 05分, which __compareTime parses on
     * submit.
     */
    private String mCurDayStart, mCurHourStart, mCurMinuteStart;
    private String mStartMinute = "", mStartHour = "";
    private String mBeginAP;
    /**
     * Wheel start positions; the hour and minute ones keep their previous value if no item
     * matches.
     */
    private int mStartDayIndex = 0, mStartMinuteIndex = 0, mStartHourIndex = 0;
    /**
     * 当前的系统时间
     */
    private long mCurrentMill;

    private SHNetworkService mNetworkService = SHNetworkService.getInstance();

    public SHSelectTimeDialogUtil(Context context, Dialog dialog) {
        this.mContext = context;
        this.mDialog = dialog;
    }

    /**
     * 设置是否只有上下午的标志
     */
    public void isOnlyAp(boolean isOnlyAP) {
        this.mIsOnlyAP = isOnlyAP;
    }

    /**
     * 设置之前选中的上下午
     */
    public void setBeginAp(String preAP) {
        this.mBeginAP = preAP;
    }

    /**
     * The dialog must already have its content set, since initViews looks the wheels up in
     * mDialog. refreshData relies on the lists and views created here, so it must come after this
     * call.
     */
    public void initView(Activity activity, IDialogClickListener listener) {
        this.mActivity = activity;
        this.mListener = listener;
        initData();
        initViews();
        setListener();
    }

    /**
     * 刷新界面显示的时间
     *
     * @param currentTime 当前的系统时间，用于刷新HH:mm
     * @param preSelect   如果有界面默认选中的时间，HH:mm或者上下午
     */
    public void refreshData(long currentTime, String preSelect) {

        // In half-day mode, preSelect 上午 selects index 0 and any other string selects 下午.
        if (mIsOnlyAP) {
            mLoop_Hour.setVisibility(View.GONE);
            mLoop_Minute.setVisibility(View.GONE);

            if (preSelect.equals("上午"))
                mStartDayIndex = 0;
            else
                mStartDayIndex = 1;

            mCurDayStart = preSelect;
        }

        if (!mIsOnlyAP) {
            Calendar calendar;
            // The placeholder 请选择 means nothing was chosen yet, so the current time is shown; any
            // other value is parsed as the earlier choice.
            if (preSelect.equals("请选择")) {
                calendar = ZSLTools.parseString5Calendar(currentTime);
            } else
                calendar = ZSLDateUtil.parseString3Calendar(preSelect);

            int h = calendar.get(Calendar.HOUR_OF_DAY);
            // Hours up to 12 stay on 上午, with noon kept as 12时; hours 13 to 23 become 下午 1 to 11.
            // For 15:05 this gives 下午 03时 05分, and for 00:30 it gives 上午 00时 30分.
            if (h <= 12)
                mStartDayIndex = 0;
            else {
                h = h - 12;
                mStartDayIndex = 1;
            }
            mStartHour = ((h < 10) ? ("0" + h) : h) + "时";
            int m = calendar.get(Calendar.MINUTE);
            mStartMinute = ((m < 10) ? ("0" + m) : m) + "分";

            // The indexes have to be found before the current strings are read from the lists
            // below.
            __setSelectorItem();
            mCurDayStart = mDayLists.get(mStartDayIndex);
            mCurHourStart = mHourList.get(mStartHourIndex);
            mCurMinuteStart = mMinuteList.get(mStartMinuteIndex);
        }

        __setData();
    }

    private void initViews() {
        mSubmit = mDialog.findViewById(R.id.submit);
        mCancle = mDialog.findViewById(R.id.cancle);
        mLoop_Day =  mDialog.findViewById(R.id.loop_day);
        mLoop_Hour =  mDialog.findViewById(R.id.loop_hour);
        mLoop_Minute =  mDialog.findViewById(R.id.loop_time);

    }

    private void setListener() {
        mLoop_Hour.setListener(sHloopListener);
        mLoop_Minute.setListener(sMloopListener);
        mLoop_Day.setListener(sDloopListener);

        mSubmit.setOnClickListener(clickListener);
        mCancle.setOnClickListener(clickListener);
    }

    private void __setData() {
        mLoop_Day.setNotLoop();
        mLoop_Day.setPercent(false);// 用滑动百分比来快的滑动item
        mLoop_Day.setFirst(false);
        mLoop_Day.setItems(mDayLists);
        mLoop_Day.setInitPosition(mStartDayIndex);
        mLoop_Day.setTextSize(15);

        if (!mIsOnlyAP) {
            __updateStartMonthList();
        }
    }

    private void __updateStartMonthList() {
        mLoop_Hour.setNotLoop();
        mLoop_Hour.setPercent(false);// 用滑动百分比来快的滑动item
        mLoop_Hour.setFirst(false);
        mLoop_Hour.setItems(mHourList);
        mLoop_Hour.setInitPosition(mStartHourIndex);
        mLoop_Hour.setTextSize(15);

        __updateStartDayList();
    }

    private void __updateStartDayList() {
        mLoop_Minute.setNotLoop();
        mLoop_Minute.setPercent(false);// 用滑动百分比来快的滑动item
        mLoop_Minute.setFirst(false);
        mLoop_Minute.setItems(mMinuteList);
        mLoop_Minute.setInitPosition(mStartMinuteIndex);
        mLoop_Minute.setTextSize(15);
    }


    private void __compareTime(View v) {
        // mCurHourStart, mCurMinuteStart and mCurDayStart are set by refreshData and the wheel listeners. 下午
        // adds 12, and 下午 12时 becomes 0. For example, 下午 03时 05分 gives "15:05".
        String h = mCurHourStart.split("时")[0];
        int ph = Integer.parseInt(h);
        if (mCurDayStart.equals("下午")) {
            if (ph + 12 == 24)
                ph = 0;
            else
                ph = ph + 12;
        }
        String m = mCurMinuteStart.split("分")[0];

        if (mListener != null)
            mListener.onSubmit("", (ph < 10 ? ("0" + ph) : ph) + ":" + m);
        mDialog.dismiss();
    }


    private void initData() {
        mDayLists = new ArrayList<>();
        mMinuteList = new ArrayList<>();
        mHourList = new ArrayList<>();

        mDayLists.add("上午");
        mDayLists.add("下午");

        if (mIsOnlyAP)
            return;

        // Hours run from 00时 to 12时, thirteen items, which covers the 0 to 12 range refreshData
        // produces.
        for (int i = 0; i < 13; i++) {
            if (i < 10)
                mHourList.add("0" + i + "时");
            else
                mHourList.add(i + "时");
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10)
                mMinuteList.add("0" + i + "分");
            else
                mMinuteList.add(i + "分");
        }
    }


    /**
     * 点击监听
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            switch (viewId) {
                case R.id.cancle:
                    mDialog.dismiss();
                    break;
                case R.id.submit:
                    // In half-day mode only 上午 or 下午 is reported, and the time string is empty.
                    if (mIsOnlyAP) {
                        if (mListener != null)
                            mListener.onSubmit(mCurDayStart, "");
                        mDialog.dismiss();
                        return;
                    }

                    __compareTime(v);
                    break;
            }
        }
    };

    /**
     * Each wheel listener stores the string at the chosen index, so submit uses the last item
     * settled on each wheel, or the preset from refreshData for a wheel left untouched.
     */
    private OnItemSelectedListener sDloopListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index, View view) {
            //上下午
            mCurDayStart = mDayLists.get(index);
        }
    };
    private OnItemSelectedListener sHloopListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index, View view) {
            //小时
            mCurHourStart = mHourList.get(index);
        }
    };
    private OnItemSelectedListener sMloopListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index, View view) {
            //分钟
            mCurMinuteStart = mMinuteList.get(index);
        }
    };

    /**
     * 刷新界面默认的时间
     */
    private void __setSelectorItem() {
        // Searches for the item equal to the preset string. refreshData only produces hours 0 to
        // 12 and minutes 0 to 59, and all of them are in the lists, so a match is always found.
        for (int i = 0; i < mHourList.size(); i++) {
            if (mStartHour.equals(mHourList.get(i))) {
                mStartHourIndex = i;
            }
        }
        for (int i = 0; i < mMinuteList.size(); i++) {
            if (mStartMinute.equals(mMinuteList.get(i))) {
                mStartMinuteIndex = i;
            }
        }
    }

    public interface IDialogClickListener {
        /**
         * 提交
         *
         * @param ap  上下午
         * @param hms 时分
         */
        public abstract void onSubmit(String ap, String hms);
    }


}
