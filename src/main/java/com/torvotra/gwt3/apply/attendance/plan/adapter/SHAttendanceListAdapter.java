/*
 * Binds a list of attendance shift rows (AddAttendanceData) to a RecyclerView and lets the user
 * edit each row's begin time, end time, staff and leader in place. A single onClick handles both
 * the row views and the date dialog's buttons, and it tells rows apart by the adapter position
 * stored as each view's tag. Tapping a time row first fetches the server time in getCurrentTime,
 * whose callback opens the shared date dialog; confirming writes a "year/MM/dd HH:mm" string back
 * into the row. mSelectDateType, the mCurrentSelect* date fields and mBeginCurrentTime are shared
 * across these steps, so the begin or end type must be set before the fetch and a date picked
 * before confirming. Edited rows are redrawn through a delayed Handler message rather than at
 * once.
 */
package com.torvotra.gwt3.apply.attendance.plan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHDeleteDialogUtil;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHRSUtil;
import com.torvotra.gwt3.apply.Approval.goOut.SHSelectTimeDialogUtil;
import com.torvotra.gwt3.apply.attendance.plan.SHAddPersonActivity;
import com.torvotra.gwt3.apply.attendance.plan.SHAttendanceSelectPersonActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AddAttendanceData;
import com.torvotra.gwt3.networkService.module.GetCurrentDateResponse;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.ZBPerson;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.Calendar;
import java.util.List;

/**
 * Rows live in the inherited mData and are looked up by the positions that convert stores in view
 * tags.
 */
public class SHAttendanceListAdapter extends WZPRecyclerViewCommonAdapter<AddAttendanceData> implements View.OnClickListener {
    /**
     * Created on the first delete tap and reused after that, so its listener must work from the
     * index it is handed and not from whichever row was tapped first.
     */
    private SHDeleteDialogUtil mDeleteUtil;
    private SHNetworkService mNetworkService;
    /**
     * Server time in milliseconds from the last getCurrentTime call, or the device clock when the
     * server sent none; it seeds the default time in both dialogs.
     */
    private long mCurrentMill;
    /**
     * One date dialog serves begin and end picking for every row; it is built once in
     * __showBeginSelectTimeDialog.
     */
    private SHCenterDialog mBeginTimeSelectDialog;
    private SHCenterDialog mTimeDialog;
    private TextView mBeginShowTime;
    private ImageView mTimeFore;
    private ImageView mTimeBehind;
    private TextView mEntify;
    private CalendarView mBeginCalendarView;
    /**
     * 格式: 12:24
     */
    private String mBeginCurrentTime;
    /**
     * 显示所选的时分
     */
    private TextView mBeginTvCurrentTime;
    private Activity mActivity;
    /**
     * These intents and the bundle are built once and reused for every row; the leader bundle is
     * refilled on each tap.
     */
    private Intent mPersonIntent;
    private Bundle mLeaderBundle;
    private Intent mLeaderIntent;
    private WZPResultBack mResultBack;
    /**
     * Either "begin" or "end". The row tap sets it before the server time is fetched, and the date
     * dialog, the time button and the confirm button read it to decide which field to read or
     * write.
     */
    private String mSelectDateType = "begin";//确认的是哪个时间
    /**
     * Created lazily, together with mTimeDialog, in __showTimeDialog.
     */
    private SHSelectTimeDialogUtil mTimeDialogUtil;
    //延迟刷新对应条目用
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the row index, so one message refreshes one row; the no-argument
            // Handler constructor binds to the Looper of the thread that creates the adapter.
            int pos = msg.what;
            notifyItemChanged(pos);
        }
    };
    /**
     * The last date reported by the calendar's select listener, with the month used as the
     * listener gives it; the confirm button builds the time string from these three fields.
     */
    private int mCurrentSelectYear;
    private int mCurrentSelectMonth;
    private int mCurrentSelectDay;

    public SHAttendanceListAdapter(Context context, Activity activity, List<AddAttendanceData> tripListAdapters, int layoutId) {
        super(context, tripListAdapters, layoutId);
        mNetworkService = SHNetworkService.getInstance();
        mActivity = activity;
        mResultBack = new WZPResultBack(mActivity);
        mPersonIntent = new Intent(mActivity, SHAddPersonActivity.class);
        mLeaderIntent = new Intent(mActivity, SHAttendanceSelectPersonActivity.class);
        mLeaderBundle = new Bundle();
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, AddAttendanceData gwtBean, int position) {
        /**以下三行设置item间底线上下对齐用*/
        View lastLine = vh.getView(R.id.last_line);
        // Only the last row shows last_line. Both branches are needed because recycled holders
        // keep the previous row's visibility.
        if (position != mData.size() - 1) {
            lastLine.setVisibility(View.GONE);
        } else {
            lastLine.setVisibility(View.VISIBLE);
        }
        //开始时间的点击事件
        RelativeLayout beginRl = vh.getView(R.id.rl_select_begin_time);
        // Each clickable view carries its position as a tag, because onClick is shared by all rows
        // and reads the row back from that tag.
        beginRl.setTag(position);
        beginRl.setOnClickListener(this);
        //结束时间
        RelativeLayout endTimeRl = vh.getView(R.id.rl_select_endtime);
        endTimeRl.setTag(position);
        endTimeRl.setOnClickListener(this);
        //添加的人员
        RelativeLayout addPerson = vh.getView(R.id.rl_person);
        addPerson.setTag(position);
        addPerson.setOnClickListener(this);
        //开始时间
        String bt = gwtBean.getBeginTime();
        TextView tvBegin = vh.getView(R.id.tv_begin_time);
        // Empty values show grey placeholder text and filled values show dark text; the color is
        // set in both branches so a recycled view cannot keep another row's color.
        if (!TextUtils.isEmpty(bt)) {
            tvBegin.setTextColor(ContextCompat.getColor(mActivity, R.color.color_4c4c4c));
            tvBegin.setText(bt);
        } else {
            tvBegin.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999));
            tvBegin.setText("请选择");
        }
        //结束时间
        String et = gwtBean.getEndTime();
        TextView tvEnd = vh.getView(R.id.tv_end_time);
        if (!TextUtils.isEmpty(et)) {
            tvEnd.setTextColor(ContextCompat.getColor(mActivity, R.color.color_4c4c4c));
            tvEnd.setText(et);
        } else {
            tvEnd.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999));
            tvEnd.setText("请选择");
        }
        //带班领导名字
        TextView tvLeaderName = vh.getView(R.id.tv_leader_selected);
        String leaderName = gwtBean.getLeader();
        if (!TextUtils.isEmpty(leaderName)) {
            tvLeaderName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_4c4c4c));
            tvLeaderName.setText(leaderName);
        } else {
            tvLeaderName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999));
            tvLeaderName.setText("请选择");
        }
        //左上角班次信息
        vh.setText(R.id.xc_l, gwtBean.getTopLeft());
        //联系电话
        TextView phone = vh.getView(R.id.et_phone);
        //选择带班领导的点击事件
        RelativeLayout rlLeader = vh.getView(R.id.rl_leader);
        rlLeader.setTag(position);
        rlLeader.setOnClickListener(this);
        // The phone field shows the leader phone that the leader picker in onClick writes to the
        // row.
        String leaderPhone = gwtBean.getLeader_phone();
        if (!TextUtils.isEmpty(leaderPhone)) {
            phone.setTextColor(ContextCompat.getColor(mActivity, R.color.color_4c4c4c));
            phone.setText(leaderPhone);
        } else {
            phone.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999));
            phone.setText("请选择");
        }
        //删除班次按钮
        TextView deleteTv = vh.getView(R.id.xc_delete);
        deleteTv.setTag(position);
        deleteTv.setOnClickListener(this);
        // The delete button hides when showRight is false, which deleteItem sets on the only
        // remaining row.
        if (!gwtBean.isShowRight()) {
            deleteTv.setVisibility(View.GONE);
        } else {
            deleteTv.setVisibility(View.VISIBLE);
        }
        //显示添加的人员名字
        TextView showPersonTv = vh.getView(R.id.tv_show_person);
        List<ZBPerson> personList = gwtBean.getPersons();
        // A null or empty list shows the placeholder. Otherwise only the first name is shown, with
        // 等人 appended when there are more; for example, three persons show the first name followed
        // by 等人.
        if (personList == null || personList.size() == 0) {
            showPersonTv.setText("请选择");
            showPersonTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999));
        } else {
            showPersonTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_4c4c4c));
            int size = personList.size();
            String name = personList.get(0).getName();
            if (size == 1) {
                showPersonTv.setText(name);
            } else {
                showPersonTv.setText(name + "等人");
            }
        }
    }
    /**
     * 获取当前服务器时间
     */
    private void getCurrentTime(final View v) {
        // Every begin or end tap asks the server for the current date. The dialog opens only from
        // the success path, so a failed call or a non-success result leaves it closed and at most
        // shows a message.
        mNetworkService.getMsgInfo("getCurrentDate", null, GetCurrentDateResponse.class, false, new SHNetworkService.NetworkServiceListener<GetCurrentDateResponse>() {
            @Override
            public void success(Response<GetCurrentDateResponse> response, GetCurrentDateResponse shResponse) {
                // Only a result of "0000" counts as success here.
                if (shResponse.getResult().equals("0000")) {
                    GetCurrentDateResponse.DataBean data = shResponse.getData();
                    if (data == null) {
                        mCurrentMill = System.currentTimeMillis();
                    } else {
                        String millStr = data.getCurrentDate();
                        // A missing or empty value falls back to the device clock; any other value
                        // is parsed by Long.parseLong as a decimal millisecond count.
                        mCurrentMill = millStr == null || millStr.equals("") ? System.currentTimeMillis() : Long.parseLong(millStr);
                    }
                    // v still carries the row's position tag, which the dialog method reads.
                    __showBeginSelectTimeDialog(v);
                } else {
                    // A non-success result shows the server's message, if there is one, and opens
                    // no dialog.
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
     * 显示开始或结束时间选择弹窗 格式:2016/10/06 10:10
     */
    private void __showBeginSelectTimeDialog(View v) {
        // Lower bound of the selectable range. It keeps these defaults unless an end time is being
        // picked for a row that already has a begin time.
        int minYear = 2016, minMonth = 1, minDay = 1;
        // preYear 0 marks that the row has no earlier value for the field being edited.
        int preYear = 0, preMonth = 0, preDay = 0, preHour = 0, preMin = 0;
        int pos = (int) v.getTag();
        AddAttendanceData itemData = mData.get(pos);
        Calendar c;
        // In begin mode, the row's current begin time pre-selects the dialog.
        if (mSelectDateType.equals("begin")) {
            String bd = itemData.getBeginTime();
            if (!TextUtils.isEmpty(bd)) {
                c = ZSLDateUtil.parseString3Calendar(bd);
                preYear = c.get(Calendar.YEAR);
                // java.util.Calendar months start at 0, so +1 gives the 1-based month; for
                // example, MONTH 2 becomes 3.
                preMonth = c.get(Calendar.MONTH) + 1;
                preDay = c.get(Calendar.DAY_OF_MONTH);
                preHour = c.get(Calendar.HOUR_OF_DAY);
                preMin = c.get(Calendar.MINUTE);
            }
        } else {
            String ed = itemData.getEndTime();
            String bd = itemData.getBeginTime();
            // In end mode, the begin date becomes the range start so that earlier days fall
            // outside the range, and any existing end time pre-selects the dialog.
            if (!TextUtils.isEmpty(bd)) {
                c = ZSLDateUtil.parseString3Calendar(bd);
                minYear = c.get(Calendar.YEAR);
                minMonth = c.get(Calendar.MONTH) + 1;
                minDay = c.get(Calendar.DAY_OF_MONTH);
            }
            if (!TextUtils.isEmpty(ed)) {
                c = ZSLDateUtil.parseString3Calendar(ed);
                preYear = c.get(Calendar.YEAR);
                preMonth = c.get(Calendar.MONTH) + 1;
                preDay = c.get(Calendar.DAY_OF_MONTH);
                preHour = c.get(Calendar.HOUR_OF_DAY);
                preMin = c.get(Calendar.MINUTE);
            }
        }
        // The dialog and its listeners are built only once; later calls just reset the tags, texts
        // and range.
        if (mBeginTimeSelectDialog == null) {
            mBeginTimeSelectDialog = new SHCenterDialog(R.layout.dialog_select_time, mContext);
            //日历控件
            mBeginCalendarView = (CalendarView) mBeginTimeSelectDialog.findViewById(R.id.calendarView);
            //切换月份 显示月份与年份
            mBeginShowTime = (TextView) mBeginTimeSelectDialog.findViewById(R.id.show_time);
            //月份切换：向左滚动
            mTimeFore = (ImageView) mBeginTimeSelectDialog.findViewById(R.id.iv_time_fore);
            mTimeFore.setOnClickListener(this);
            //月份切换：向右滚动
            mTimeBehind = (ImageView) mBeginTimeSelectDialog.findViewById(R.id.iv_time_behinde);
            mTimeBehind.setOnClickListener(this);
            //取消按钮
            mBeginTimeSelectDialog.findViewById(R.id.time_cancle).setOnClickListener(this);
            //确定
            mEntify = (TextView) mBeginTimeSelectDialog.findViewById(R.id.time_entify);
            mEntify.setOnClickListener(this);
            //显示当前的时间
            mBeginTvCurrentTime = (TextView) mBeginTimeSelectDialog.findViewById(R.id.select_meeting_time);
            mBeginTvCurrentTime.setOnClickListener(this);
            mBeginCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
                    // Fires when a day outside the bounds set by setRange is tapped, which in end
                    // mode means a day before the begin date.
                    WZPSnackbarUtils.showSnackbar(mBeginCalendarView,"开始日期不能早于今天");
                }

                @Override
                public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                    // These fields are the only source of the date that the confirm button writes.
                    mCurrentSelectYear = calendar.getYear();
                    mCurrentSelectMonth = calendar.getMonth();
                    mCurrentSelectDay = calendar.getDay();
                    // For example, month 3 shows as "3月 " followed by the year.
                    mBeginShowTime.setText(mCurrentSelectMonth + "月 " + calendar.getYear());
                    Log.i("日期", "onCalendarSelect==>" + mCurrentSelectYear + "-" + mCurrentSelectMonth + "-" + mCurrentSelectDay);
                }
            });
        }

        // The shared dialog's buttons are re-tagged with this row on every opening, so onClick
        // writes to the row that opened the dialog.
        mEntify.setTag(pos);
        mTimeFore.setTag(pos);
        mTimeBehind.setTag(pos);
        mBeginTvCurrentTime.setTag(pos);
        // preYear == 0 is the "no previous time" test, and then the server's current time is used.
        // Only this branch updates the month
        // label.
        if (preYear == 0) {
            Calendar calendar = ZSLTools.parseString5Calendar(mCurrentMill);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // The time is zero-padded; for example, hour 9 and minute 5 give "09:05".
            mBeginCurrentTime = (hour < 10 ? ("0" + hour) : hour) + ":" + (minute < 10 ? ("0" + minute) : minute);
            //显示日期初始时间
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentYear = calendar.get(Calendar.YEAR);
            mBeginShowTime.setText(currentMonth + "月 " + currentYear);
        } else {
            // Otherwise the row's earlier hour and minute are reused in the same padded form.
            mBeginCurrentTime = (preHour < 10 ? ("0" + preHour) : preHour) + ":" + (preMin < 10 ? "0" + preMin : preMin);
        }
        mBeginTvCurrentTime.setText(mBeginCurrentTime);
        Log.i("日期", "pre==>" + preYear + "-" + preMonth + "-" + preDay);
        // Moves the calendar to the earlier date; with no earlier date the calendar is left where
        // it was.
        if (preYear != 0) {
            mBeginCalendarView.scrollToCalendar(preYear, preMonth, preDay, true);
            mBeginCalendarView.update();
        }
        // The range is set on every opening because its lower bound depends on the row and on the
        // mode.
        mBeginCalendarView.setRange(minYear, minMonth, minDay, 3000, 12, 31);
        mBeginTimeSelectDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Row views and the date dialog's buttons all land here; row handlers read the position
        // from v's tag.
        switch (v.getId()) {
            case R.id.xc_delete:
                int pos5 = (int) v.getTag();
                if (pos5 != mData.size()) {
                    if (mDeleteUtil == null) {
                        // The listener is created only once, so it must use the index it is called
                        // with rather than pos5.
                        mDeleteUtil = new SHDeleteDialogUtil(mContext, "删除", new SHDeleteDialogUtil.DeleteListener() {
                            @Override
                            public void deleteItem(int pos) {
                                AddAttendanceData data = mData.remove(pos);
                                // Rows after the deleted one are relabelled once it is removed.
                                // Row i gets "(i + 1)", its 1-based number.
                                for (int i = pos; i < mData.size(); i++) {
                                    mData.get(i).setTopLeft("班次  (" + (i + 1) + ")");
                                }
                                // With only one row left, this flag makes convert hide that row's
                                // delete button.
                                if (mData.size() == 1) {
                                    mData.get(0).setShowRight(false);
                                }
                                // A full refresh is used because every later row's label and
                                // position tag shift.
                                notifyDataSetChanged();
                            }
                        });
                    }
                    // The prompt names the row by its label, for example 确定删除班次  (2)?
                    String tipStr = "确定删除" + mData.get(pos5).getTopLeft() + "?";
                    mDeleteUtil.show(tipStr, pos5);
                }
                break;
            case R.id.time_cancle:
                // Cancel closes the dialog without touching the row; the picked date fields keep
                // their values.
                mBeginTimeSelectDialog.dismiss();
                break;
            case R.id.rl_person:
                int pos = (int) v.getTag();
                //选择人员
                mResultBack.startForResult(mPersonIntent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            List<ZBPerson> persons = SHRSUtil.getmZBPersons();
                            mData.get(pos).setPersons(persons);
                            Message s = new Message();
                            s.what = pos;
                            // The row is redrawn through mHandler 200 ms later instead of
                            // immediately.
                            mHandler.sendMessageDelayed(s, 200);
                        }
                    }
                });
                break;
            case R.id.rl_leader:
                int pos4 = (int) v.getTag();
                //选择带班领导
                mLeaderBundle.putString("fromTitle", "带班领导");
                mLeaderIntent.putExtras(mLeaderBundle);
                mResultBack.startForResult(mLeaderIntent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // A result with no extras, or with no "selectPerson" parcelable, leaves
                        // the row unchanged.
                        if (resultCode == Activity.RESULT_OK) {
                            Bundle b = data.getExtras();
                            if (b != null) {
                                SelectPersonDatas selectData = b.getParcelable("selectPerson");
                                if (selectData != null) {
                                    String name = selectData.getRealName();
                                    // The chosen person's name, id and mobile phone become the
                                    // row's leader fields.
                                    String leaderId = selectData.getSysOrgUserX().getId();
                                    String mobilePhone = selectData.getMobilePhone();
                                    AddAttendanceData bean = mData.get(pos4);
                                    bean.setLeader(name);
                                    bean.setLeaderId(leaderId);
                                    bean.setLeader_phone(mobilePhone);
                                    Message s = new Message();
                                    s.what = pos4;
                                    mHandler.sendMessageDelayed(s, 200);
                                }
                            }
                        }
                    }
                });
                break;
            case R.id.iv_time_behinde:
                //向右滑动
                mBeginCalendarView.scrollToNext();
                break;
            case R.id.iv_time_fore:
                //向左滑动
                if (mSelectDateType.equals("end")) {
                    int pos2 = (int) v.getTag();
                    AddAttendanceData itemData = mData.get(pos2);
                    String beginTime = itemData.getBeginTime();
                    if (!TextUtils.isEmpty(beginTime)) {
                        // The begin string is read by position, with the year in chars 0-3 and the
                        // month in chars 5-6; for example, "YYYY/03/07 09:05" gives month 3.
                        String dateStr = beginTime.substring(5, 7);
                        int tempMonth = Integer.parseInt(dateStr);
                        int tempYear = Integer.parseInt(beginTime.substring(0, 4));
                        if (tempYear == mCurrentSelectYear && tempMonth == mCurrentSelectMonth) {
                            WZPSnackbarUtils.showSnackbar(v, "结束日期不能早于开始日期");
                            return;
                        }
                        mBeginCalendarView.scrollToPre();
                        break;
                    }
                }
                // Begin mode, and end mode with no begin time, both scroll back without a check.
                mBeginCalendarView.scrollToPre();
                break;
            case R.id.select_meeting_time:
                int pos3 = (int) v.getTag();
                String preStr;
                // The time picker is pre-filled from the field being edited, with "-" replaced by
                // "/"; an empty field passes the placeholder instead.
                if (mSelectDateType.equals("begin")) {
                    preStr = mData.get(pos3).getBeginTime();
                } else {
                    preStr = mData.get(pos3).getEndTime();
                }
                __showTimeDialog(TextUtils.isEmpty(preStr) ? "请选择" : preStr.replace("-", "/"));
                break;
            case R.id.time_entify:
                int pos2 = (int) v.getTag();
                // Month and day are zero-padded so the string keeps the layout that the
                // back-scroll check parses by position; for example, month 3 and day 7 become "03"
                // and "07".
                String month = "" + ((mCurrentSelectMonth < 10) ? ("0" + mCurrentSelectMonth) : mCurrentSelectMonth);
                String day = "" + ((mCurrentSelectDay < 10) ? ("0" + mCurrentSelectDay) : mCurrentSelectDay);
                AddAttendanceData itemData = mData.get(pos2);
                if (mSelectDateType.equals("begin")) {
                    /**开始时间*/
                    String timeStr = mCurrentSelectYear + "/" + month + "/" + day + " " + mBeginCurrentTime;
                    String endTimeStr = itemData.getEndTime();
                    // When an end time is set, an equal instant is rejected and the dialog stays
                    // open. An end before the new begin is cleared rather than rejected, and any
                    // other end is kept.
                    if (!TextUtils.isEmpty(endTimeStr)) {
                        Calendar bC = ZSLDateUtil.parseString3Calendar(timeStr);
                        long bMill = bC.getTimeInMillis();
                        Calendar eC = ZSLDateUtil.parseString3Calendar(endTimeStr);
                        long eMill = eC.getTimeInMillis();
                        if ((eMill - bMill) == 0) {
                            WZPSnackbarUtils.showSnackbar(v, "时长不能为零");
                            return;
                        }
                        if ((eMill - bMill) < 0) {
                            itemData.setBeginTime(timeStr);
                            itemData.setEndTime("");
                        } else {
                            itemData.setBeginTime(timeStr);
                        }
                    } else {
                        itemData.setBeginTime(timeStr);
                    }
                    // The row redraw is deferred by 200 ms through mHandler.
                    Message s = new Message();
                    s.what = pos2;
                    mHandler.sendMessageDelayed(s, 200);
                } else {
                    String beginTimeStr = itemData.getBeginTime();
                    String timeStr = mCurrentSelectYear + "/" + month + "/" + day + " " + mBeginCurrentTime;
                    /**结束时间*/
                    if (!TextUtils.isEmpty(beginTimeStr)) {
                        // An end that is not strictly after the begin is rejected and the dialog
                        // stays open; with no begin time, any end is accepted.
                        Calendar bC = ZSLDateUtil.parseString3Calendar(beginTimeStr);
                        long bMill = bC.getTimeInMillis();
                        Calendar eC = ZSLDateUtil.parseString3Calendar(timeStr);
                        long eMill = eC.getTimeInMillis();
                        if ((eMill - bMill) <= 0) {
                            WZPSnackbarUtils.showSnackbar(v, "结束时间须大于开始时间");
                            return;
                        }
                    }
                    itemData.setEndTime(timeStr);
                    Message s = new Message();
                    s.what = pos2;
                    mHandler.sendMessageDelayed(s, 200);
                }
                // This is reached only after a value was stored, because both rejection paths
                // return first.
                mBeginTimeSelectDialog.dismiss();
                break;
            case R.id.rl_select_begin_time:
                //开始时间
                mSelectDateType = "begin";
                // The type is set before the fetch because the dialog opened from the fetch's
                // callback reads it.
                getCurrentTime(v);
                break;
            case R.id.rl_select_endtime:
                //结束时间
                mSelectDateType = "end";
                getCurrentTime(v);
                break;

        }
    }

    /**
     * Opens the hour-minute picker, which is built only once. Its submit overwrites
     * mBeginCurrentTime and the date dialog's time label, and the confirm button later combines
     * that time with the picked date.
     */
    private void __showTimeDialog(String preSelect) {
        if (mTimeDialogUtil == null) {
            mTimeDialog = new SHCenterDialog(R.layout.dialog_time_select, mContext);
            mTimeDialogUtil = new SHSelectTimeDialogUtil(mContext, mTimeDialog);
            mTimeDialogUtil.initView(mActivity, new SHSelectTimeDialogUtil.IDialogClickListener() {
                @Override
                public void onSubmit(String AP, String date) {
                    mBeginCurrentTime = date;
                    mBeginTvCurrentTime.setText(date);
                }
            });
        }
        // Each opening reloads the picker with the latest server time and with the prior value or
        // the placeholder.
        mTimeDialogUtil.refreshData(mCurrentMill, preSelect);
        mTimeDialog.show();
    }
}
