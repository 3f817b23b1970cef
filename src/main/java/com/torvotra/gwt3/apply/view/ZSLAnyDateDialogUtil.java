package com.torvotra.gwt3.apply.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.calrodex.library.util.ZSLTools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kankan.wheel.loopview.LoopView;
import kankan.wheel.loopview.OnItemSelectedListener;

/**
 * 底部选择任意日期 (年 / 月 / 日) 的对话框, in the form of ZSLDateDialogUtil. Unlike that one it
 * takes any date, past or future, and hands it on as "yyyy年MM月dd日" (the form that
 * ZSLTools.format5Calendar writes and parseString6Calendar reads), together with the position
 * that the caller passed to initView.
 * The dialog's three wheels loop_day, loop_hour and loop_time hold the year, month and day.
 */
public class ZSLAnyDateDialogUtil {
    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;

    private Dialog mDialog;
    private TextView mSubmit, mCancle, mTitle;
    private LoopView mLoop_Year, mLoop_Month, mLoop_Day;
    private List<String> mYearList, mMonthList, mDayList;
    private int mYearIndex, mMonthIndex, mDayIndex;
    /** 调用者的列表位置, 提交时原样返回 */
    private int mPosition;
    private IDialogClickListener mListener;

    /**
     * @param type every caller passes 2, a whole date (year, month and day), the only form this
     *             dialog picks
     */
    public ZSLAnyDateDialogUtil(Context context, Dialog dialog, int type, IDialogClickListener listener) {
        mDialog = dialog;
        mListener = listener;
        mSubmit = (TextView) mDialog.findViewById(R.id.submit);
        mCancle = (TextView) mDialog.findViewById(R.id.cancle);
        mTitle = (TextView) mDialog.findViewById(R.id.title);
        mLoop_Year = (LoopView) mDialog.findViewById(R.id.loop_day);
        mLoop_Month = (LoopView) mDialog.findViewById(R.id.loop_hour);
        mLoop_Day = (LoopView) mDialog.findViewById(R.id.loop_time);
        mSubmit.setOnClickListener(clickListener);
        mCancle.setOnClickListener(clickListener);
        mLoop_Year.setListener(sYearListener);
        mLoop_Month.setListener(sMonthListener);
        mLoop_Day.setListener(sDayListener);
        mYearList = new ArrayList<String>();
        for (int i = FIRST_YEAR; i <= LAST_YEAR; i++) {
            mYearList.add(i + "年");
        }
        mMonthList = new ArrayList<String>();
        for (int i = 1; i <= 12; i++) {
            mMonthList.add((i < 10 ? "0" + i : "" + i) + "月");
        }
    }

    /**
     * Shows the dialog on the given date.
     *
     * @param date     "yyyy年MM月dd日"; today when it does not parse
     * @param position returned unchanged in onSubmit
     * @param title    对话框标题
     */
    public void initView(String date, int position, String title) {
        mPosition = position;
        if (mTitle != null) {
            mTitle.setText(title);
        }
        Date parsed = ZSLTools.parseString6Calendar(date);
        Calendar calendar = Calendar.getInstance();
        if (parsed != null) {
            calendar.setTime(parsed);
        }
        int year = Math.min(Math.max(calendar.get(Calendar.YEAR), FIRST_YEAR), LAST_YEAR);
        mYearIndex = year - FIRST_YEAR;
        mMonthIndex = calendar.get(Calendar.MONTH);
        mDayIndex = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        __setLoop(mLoop_Year, mYearList, mYearIndex);
        __setLoop(mLoop_Month, mMonthList, mMonthIndex);
        __updateDayLoop();
        mDialog.show();
    }

    private void __setLoop(LoopView loop, List<String> items, int index) {
        loop.setNotLoop();
        //设置控置为不跟随总数量变化而变化
        loop.setPercent(false);
        loop.setFirst(false);
        loop.setItems(items);
        loop.setInitPosition(index);
        loop.setTextSize(15);
    }

    /**
     * 按所选年月重建日: a day past the month's end moves to its last day.
     */
    private void __updateDayLoop() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(FIRST_YEAR + mYearIndex, mMonthIndex, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDayList = new ArrayList<String>();
        for (int i = 1; i <= days; i++) {
            mDayList.add((i < 10 ? "0" + i : "" + i) + "日");
        }
        mDayIndex = Math.min(mDayIndex, days - 1);
        __setLoop(mLoop_Day, mDayList, mDayIndex);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancle:
                    mDialog.dismiss();
                    break;
                case R.id.submit:
                    if (mListener != null) {
                        mListener.onSubmit(mPosition, mYearList.get(mYearIndex) + mMonthList.get(mMonthIndex) + mDayList.get(mDayIndex));
                    }
                    mDialog.dismiss();
                    break;
            }
        }
    };

    private OnItemSelectedListener sYearListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index, View view) {
            mYearIndex = index;
            __updateDayLoop();
        }
    };

    private OnItemSelectedListener sMonthListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index, View view) {
            mMonthIndex = index;
            __updateDayLoop();
        }
    };

    private OnItemSelectedListener sDayListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index, View view) {
            mDayIndex = index;
        }
    };

    /**
     * 对话框的提交事件
     */
    public interface IDialogClickListener {
        /**
         * @param position the position passed to initView
         * @param date     "yyyy年MM月dd日"
         */
        void onSubmit(int position, String date);
    }
}
