/*
 * Binds a list of editable trip entries to RecyclerView rows and writes the user's edits back into
 * the shared list mData. The adapter and all its listeners find their entry through a row position
 * stored in each view's tag. Text fields and radio groups update their entry as the user types or
 * checks. Begin and end times follow a fixed path: a row tap asks SHNetworkService for the server
 * time, then opens one shared calendar dialog whose buttons route back to onClick, with an
 * optional hour-minute picker. Changes that must redraw a row are posted to a Handler that calls
 * notifyItemChanged 200 ms later.
 */
package com.torvotra.gwt3.apply.Approval.trip;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHDeleteDialogUtil;
import com.torvotra.gwt3.apply.Approval.goOut.SHSelectTimeDialogUtil;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.GetCurrentDateResponse;
import com.torvotra.gwt3.networkService.module.TripListData;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.util.WZPEdittextFilter;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.Calendar;
import java.util.List;

/**
 * Also serves as the click listener for both time rows of each item and for every button of the
 * date dialog, and onClick tells them apart by view id.
 */
public class TripListAdapter extends WZPRecyclerViewCommonAdapter<TripListData> implements View.OnClickListener {
    private Activity mActivity;
    private SHDeleteDialogUtil mDeleteUtil;
    /**
     * One date dialog is shared by all rows and by both begin and end selection. It is built on
     * first use, and the row it edits travels in the tags of its buttons.
     */
    private SHCenterDialog mBeginTimeSelectDialog;
    private CalendarView mBeginCalendarView;
    private TextView mBeginShowTime;
    private TextView mBeginTvCurrentTime;
    private ImageView mTimeFore;
    private ImageView mTimeBehind;
    private TextView mEntify;
    /**
     * Holds the hour and minute as "HH:mm", which confirm joins to the picked date. It is set each
     * time the date dialog opens and replaced by the time picker's result.
     */
    private String mBeginCurrentTime;
    /**
     * Holds the year, month and day last reported by the calendar's select listener, with the
     * month as the calendar gives it. Confirm zero-pads them.
     */
    private int mCurrentSelectYear, mCurrentSelectMonth, mCurrentSelectDay;
    private SHCenterDialog mTimeDialog;
    private SHSelectTimeDialogUtil mTimeDialogUtil;
    /**
     * Holds the milliseconds from the last getCurrentDate call, or the device clock when the
     * server sends none. It seeds the date dialog for a row with no time yet, and it seeds the
     * time picker.
     */
    private long mCurrentMill;

    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    /**
     * Either "begin" or "end", naming which time of the row the open dialog edits. A row tap sets
     * it and the dialog's buttons read it, so it stays fixed until the next row tap.
     */
    private String mSelectDateType = "begin";

    /**
     * The activity is kept apart from the context and used for colour lookups and to set up the
     * time picker.
     */
    public TripListAdapter(Context context, Activity activity, List<TripListData> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mActivity = activity;
    }


    /**
     * Runs for each bound row. Views are recycled, so every listener reads its row from a tag set
     * here to the current position rather than from a captured position. An empty begin or end
     * time shows the grey placeholder 请选择, and a set one shows in dark text.
     */
    @Override
    protected void convert(WZPRecyclerViewHolder vh, TripListData s, int position) {

        RelativeLayout rl_begin_time = (RelativeLayout) vh.getView(R.id.rl_select_begin_time);
        rl_begin_time.setTag(position);
        rl_begin_time.setOnClickListener(this);

        RelativeLayout rl_selece_end_time= (RelativeLayout) vh.getView(R.id.rl_select_endtime);
        rl_selece_end_time.setTag(position);
        rl_selece_end_time.setOnClickListener(this);
        String bt = s.getBeginTime();

        TextView bTime = (TextView) vh.getView(R.id.tv_begin_time);
        EditText duration= (EditText) vh.getView(R.id.et_duration);
        __setDuration(position,duration);
        if (!TextUtils.isEmpty(bt)) {
            bTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_4c4c4c));
            bTime.setText(bt);
        } else {
            bTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999));
            bTime.setText("请选择");
        }
        String et = s.getEndTime();
        TextView eTime = (TextView) vh.getView(R.id.tv_end_time);
        if (!TextUtils.isEmpty(et)) {
            eTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_4c4c4c));
            eTime.setText(et);
        } else {
            eTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999));
            eTime.setText("请选择");
        }
        __setTripType(position,vh,s);
        __setCity(position,vh,s);

        // Sets the row label, e.g. 行程(2), which delete renumbers.
        vh.setText(R.id.xc_l, s.getTopLeft());
        TextView deleteTv = (TextView) vh.getView(R.id.xc_delete);
        deleteTv.setTag(position);
        // The delete link shows only when the entry's showRight flag is set. Once a delete leaves
        // a single row, that flag is cleared, so the last row shows no delete link.
        if (!s.isShowRight()) {
            deleteTv.setVisibility(View.GONE);
        } else {
            deleteTv.setVisibility(View.VISIBLE);
        }
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows after the deleted one are relabelled to their 1-based index after removal.
                // For example, with four rows and index 1 deleted, rows 2 and 3 become "行程(2)" and
                // "行程(3)". This runs once the deletion is confirmed.
                final int pos = (int) v.getTag();
                // A tag equal to the list size matches no entry, so the tap does nothing.
                if (pos == mData.size()) {

                } else {
                    // The confirm dialog is built once and reused. Its listener uses only the
                    // index handed to deleteItem, so reuse does not tie it to an old row.
                    if (mDeleteUtil == null) {
                        mDeleteUtil = new SHDeleteDialogUtil(mContext, "删除", new SHDeleteDialogUtil.DeleteListener() {
                            @Override
                            public void deleteItem(int pos) {
                                // notifyDataSetChanged below rebinds every row, which also resets
                                // the position tags after the shift.
                                TripListData data = mData.remove(pos);
                                for (int i = pos; i < mData.size(); i++) {
                                    mData.get(i).setTopLeft("行程(" + (i + 1) + ")");
                                }
                                if (mData.size() == 1) {
                                    mData.get(0).setShowRight(false);
                                }
                                notifyDataSetChanged();
                            }
                        });
                    }
                    // The prompt names the row by its current label, e.g. 确定删除行程(2)?, and the row
                    // index goes with it to the dialog.
                    String tipStr = "确定删除" + mData.get(pos).getTopLeft() + "?";
                    mDeleteUtil.show(tipStr, pos);
                }
            }
        });

    }

    private void __setTripType(int position, WZPRecyclerViewHolder vh,TripListData data) {
        RadioButton aircraft = (RadioButton) vh.getView(R.id.aircraft);
        RadioButton train = (RadioButton) vh.getView(R.id.train);
        RadioButton car = (RadioButton) vh.getView(R.id.car);
        RadioButton other = (RadioButton) vh.getView(R.id.other);
        RadioButton single = (RadioButton) vh.getView(R.id.single);
        RadioButton wf = (RadioButton) vh.getView(R.id.wf);

        RadioGroup rg1 = (RadioGroup) vh.getView(R.id.rg1);
        RadioGroup rg2 = (RadioGroup) vh.getView(R.id.rg2);
        rg1.setTag(position);
        rg2.setTag(position);
        // Listeners are cleared before the buttons are set from data, so these setChecked calls do
        // not write back into the entry or post a refresh. The listeners are attached again
        // afterwards.
        rg1.setOnCheckedChangeListener(null);
        rg2.setOnCheckedChangeListener(null);

        // Transport codes are "1" aircraft, "2" train, "3" car and "4" other. Any other value
        // checks nothing here.
        String transpotionType=data.getTranspotionType();
        if (transpotionType.equals("1")) {
            aircraft.setChecked(true);
        } else if (transpotionType.equals("2")) {
            train.setChecked(true);
        } else if (transpotionType.equals("3")) {
            car.setChecked(true);
        } else if (transpotionType.equals("4")) {
            other.setChecked(true);
        }

        // The trip kind "1" checks single and "2" checks wf.
        String wfType=data.getWfType();
        if (wfType.equals("1")) {
            single.setChecked(true);
        } else if (wfType.equals("2")) {
            wf.setChecked(true);
        }

        __setRBCheckListener(rg1);
        __setRBCheckListener(rg2);

        final EditText et_other= (EditText) vh.getView(R.id.et_input_other);
        et_other.setTag(position);
        // The free-text box shows only for transport "other", filled from the entry.
        if(other.isChecked()){
            et_other.setVisibility(View.VISIBLE);
            et_other.setText(data.getOther());
        }else{
            et_other.setVisibility(View.GONE);
        }
        __setOther(position,et_other);

    }

    private void __setRBCheckListener(RadioGroup rb) {
        rb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The row comes from the group's tag. Each transport change posts a delayed
                // refresh of that row, so convert shows or hides the other box. Trip kind changes
                // only update the data.
                int pos= (int) group.getTag();
                if (checkedId == R.id.aircraft) {
                    mData.get(pos).setTranspotionType("1");
                    Message s=new Message();
                    s.what=pos;
                    mHandler.sendMessageDelayed(s,200);
                } else if (checkedId == R.id.train) {
                    mData.get(pos).setTranspotionType("2");
                    Message s=new Message();
                    s.what=pos;
                    mHandler.sendMessageDelayed(s,200);
                } else if (checkedId == R.id.car) {
                    mData.get(pos).setTranspotionType("3");
                    Message s=new Message();
                    s.what=pos;
                    mHandler.sendMessageDelayed(s,200);
                } else if (checkedId == R.id.other) {
                    // Picking other also clears any earlier free text before the row redraws.
                    TripListData tld=mData.get(pos);
                    tld.setTranspotionType("4");
                    tld.setOther("");
                    Message s=new Message();
                    s.what=pos;
                    mHandler.sendMessageDelayed(s,200);
                }else if(checkedId==R.id.single){
                    mData.get(pos).setWfType("1");
                }else if(checkedId==R.id.wf){

                    mData.get(pos).setWfType("2");
                }
            }
        });
    }

    /**
     * Bound to the looper of the thread that creates the adapter. msg.what carries the row
     * position, and only that row is rebound.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int pos=msg.what;
            notifyItemChanged(pos);
        }
    };

    private void __setCity(int position, WZPRecyclerViewHolder vh,TripListData data) {

        EditText etB= (EditText) vh.getView(R.id.et_b_city);
        EditText etE = (EditText) vh.getView(R.id.et_e_city);

        String bCity=data.getBeginCity();
        String eCity=data.getEndCity();

        etB.setTag(position);
        etE.setTag(position);

        etB.setText(bCity);
        etE.setText(eCity);

        // Watchers are attached when a field gains focus and removed when it loses focus. As a
        // result, text set during binding on an unfocused field is not written back into the
        // entry.
        TextWatcher bTextWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is stored as an empty string.
                int pos= (int) etB.getTag();
                if(TextUtils.isEmpty(editable.toString())){
                    mData.get(pos).setBeginCity("");
                }else{
                    mData.get(pos).setBeginCity(editable.toString());
                }
            }
        };
        etB.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    etB.addTextChangedListener(bTextWatcher);
                }else{
                    etB.removeTextChangedListener(bTextWatcher);
                }
            }
        });

        TextWatcher eTextWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the begin field's tag. Both city fields of a row get the same position, so
                // it names the same entry.
                int pos= (int) etB.getTag();
                if(TextUtils.isEmpty(editable.toString())){
                    mData.get(pos).setEndCity("");
                }else{
                    mData.get(pos).setEndCity(editable.toString());
                }
            }
        };
        etE.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    etE.addTextChangedListener(eTextWatcher);
                }else{
                    etE.removeTextChangedListener(eTextWatcher);
                }
            }
        });
    }
    /**
     * Follows the same focus-scoped watcher pattern as the city fields, storing the free text for
     * transport other.
     */
    private void __setOther(int position, EditText etOther){
        etOther.setTag(position);
        TextWatcher bTextWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int pos= (int) etOther.getTag();
                if(TextUtils.isEmpty(editable.toString())){
                    mData.get(pos).setOther("");
                }else{
                    mData.get(pos).setOther(editable.toString());
                }
            }
        };
        etOther.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    etOther.addTextChangedListener(bTextWatcher);
                }else{
                    etOther.removeTextChangedListener(bTextWatcher);
                }

            }
        });
    }
    /**
     * Fills the duration box from the entry, or empties it when unset. WZPEdittextFilter is set as
     * its only input filter.
     */
    private void __setDuration(int position,EditText etOther){
        etOther.setTag(position);
        String duration=mData.get(position).getDuration();
        etOther.setFilters(new InputFilter[]{new WZPEdittextFilter()});
        if(!TextUtils.isEmpty(duration)){
            etOther.setText(duration);
        }else{
            etOther.setText("");
        }
        TextWatcher bTextWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int pos= (int) etOther.getTag();
                if(TextUtils.isEmpty(editable.toString())){
                    mData.get(pos).setDuration("");
                }else{
                    mData.get(pos).setDuration(editable.toString());
                }
                // After each edit, an event tagged TRIP_DURATION goes out on the event bus so code
                // outside the adapter can react to the new value.
                WZPEvent event=new WZPEvent<>(SHAPPConstants.TRIP_DURATION);
                WZPEventBusUil.sendEvent(event);
            }
        };
        etOther.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    etOther.addTextChangedListener(bTextWatcher);
                }else{
                    etOther.removeTextChangedListener(bTextWatcher);
                }

            }
        });
    }

    /**
     * Called for each begin or end row tap. The dialog opens only when the server returns result
     * 0000. On another result or a failed request, a non-empty message is shown in a snackbar and
     * nothing opens.
     */
    private void getCurrentTime(final View v) {
        mNetworkService.getMsgInfo("getCurrentDate", null, GetCurrentDateResponse.class, false, new SHNetworkService.NetworkServiceListener<GetCurrentDateResponse>() {
            @Override
            public void success(Response<GetCurrentDateResponse> response, GetCurrentDateResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    GetCurrentDateResponse.DataBean data = shResponse.getData();
                    if (data == null) {
                        // Missing data or an empty date falls back to the device clock. Otherwise
                        // the string is parsed as a millisecond count.
                        mCurrentMill = System.currentTimeMillis();
                    } else {
                        String millStr = data.getCurrentDate();
                        if (millStr == null || millStr.equals("")) {
                            mCurrentMill = System.currentTimeMillis();
                        } else {
                            mCurrentMill = Long.parseLong(millStr);
                        }
                    }
                    // The tapped row view is passed on so its tag gives the row.
                    __showBeginSelectTimeDialog(v);
                }else{
                    String msg = shResponse.getMsg();
                    if (msg == null || msg.equals("")) {
                    } else {
                        WZPSnackbarUtils.showSnackbar(v,msg);
                    }
                }
            }

            @Override
            public void falied(Response<GetCurrentDateResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg == null || msg.equals("")) {
                } else {
                    WZPSnackbarUtils.showSnackbar(v,msg);
                }
            }
        });
    }

    /**
     * Works out a preselected date and an earliest allowed date, then shows the shared dialog.
     * Begin mode preselects the saved begin time. End mode preselects the saved end time and makes
     * the begin date the earliest allowed. Without a begin time the earliest date stays 1 January
     * 2016.
     */
    private void __showBeginSelectTimeDialog(View v) {
        int pos = (int) v.getTag();
        int preYear = 0, preMonth = 0, preDay = 0, preHour = 0, preMin = 0;
        Calendar c;
        int minYear = 2016, minMonth = 1, minDay = 1;
        TripListData c_data = mData.get(pos);
        if (mSelectDateType.equals("begin")) {
            String bd = c_data.getBeginTime();
            if (!TextUtils.isEmpty(bd)) {
                c = ZSLDateUtil.parseString3Calendar(bd);
                preYear = c.get(Calendar.YEAR);
                // Calendar months start at 0, so 1 is added; MONTH 2 becomes 3 for March.
                preMonth = c.get(Calendar.MONTH) + 1;
                preDay = c.get(Calendar.DAY_OF_MONTH);
                preHour = c.get(Calendar.HOUR_OF_DAY);
                preMin = c.get(Calendar.MINUTE);
            }
        } else {
            String ed = c_data.getEndTime();
            String bd = c_data.getBeginTime();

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
        // Built on first use only. All its buttons route to onClick, and the select listener
        // records the picked day in the mCurrentSelect fields that confirm reads.
        if (mBeginTimeSelectDialog == null) {
            mBeginTimeSelectDialog = new SHCenterDialog(R.layout.dialog_select_time, mContext);
            mBeginCalendarView = (CalendarView) mBeginTimeSelectDialog.findViewById(R.id.calendarView);
            mBeginShowTime = (TextView) mBeginTimeSelectDialog.findViewById(R.id.show_time);
            mTimeFore = (ImageView) mBeginTimeSelectDialog.findViewById(R.id.iv_time_fore);
            mTimeFore.setOnClickListener(this);
            mTimeBehind = (ImageView) mBeginTimeSelectDialog.findViewById(R.id.iv_time_behinde);
            mTimeBehind.setOnClickListener(this);
            mBeginTimeSelectDialog.findViewById(R.id.time_cancle).setOnClickListener(this);
            mEntify = (TextView) mBeginTimeSelectDialog.findViewById(R.id.time_entify);
            mEntify.setOnClickListener(this);
            mBeginTvCurrentTime = (TextView) mBeginTimeSelectDialog.findViewById(R.id.select_meeting_time);
            mBeginTvCurrentTime.setOnClickListener(this);
            mBeginCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
                    WZPSnackbarUtils.showSnackbar(mBeginCalendarView, "开始日期不能早于今天");
                }

                @Override
                public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                    mCurrentSelectYear = calendar.getYear();
                    mCurrentSelectMonth = calendar.getMonth();
                    mCurrentSelectDay = calendar.getDay();
                    // The header follows the picked month, e.g. 3月 2019.
                    mBeginShowTime.setText(mCurrentSelectMonth + "月" + " " + calendar.getYear());
                    Log.i("日期", "onCalendarSelect==>" + mCurrentSelectYear + "-" + mCurrentSelectMonth + "-" + mCurrentSelectDay);
                }
            });
        }

        // Tags are reset on each show because the dialog is shared and has to know which row it
        // now edits.
        mEntify.setTag(pos);
        mTimeFore.setTag(pos);
        mTimeBehind.setTag(pos);
        mBeginTvCurrentTime.setTag(pos);
        // A preYear of 0 means "no previous time", so the server clock time is used. Only in this
        // branch is the header set to the server month, e.g. "3月 2019".
        if (preYear == 0) {
            Calendar calendar = ZSLTools.parseString5Calendar(mCurrentMill);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            String h = hour < 10 ? "0" + hour : hour + "";
            String min = minute < 10 ? "0" + minute : minute + "";
            mBeginCurrentTime = h + ":" + min;

            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentYear = calendar.get(Calendar.YEAR);
            mBeginShowTime.setText(currentMonth + "月" + " " + currentYear);
        } else {
            // Zero-pads hour and minute, so 9 and 5 give "09:05".
            mBeginCurrentTime = (preHour < 10 ? "0" + preHour : preHour) + ":" + (preMin < 10 ? "0" + preMin : preMin);
        }
        mBeginTvCurrentTime.setText(mBeginCurrentTime);
        Log.i("日期", "pre==>" + preYear + "-" + preMonth + "-" + preDay);
        // Only a saved time scrolls the calendar to its date; otherwise the calendar is not
        // scrolled here.
        if (preYear != 0) {
            mBeginCalendarView.scrollToCalendar(preYear, preMonth, preDay, true);
            mBeginCalendarView.update();
        }
        // The range is reset on every show, so an earliest date from an end selection does not
        // carry over into a later begin selection.
        mBeginCalendarView.setRange(minYear, minMonth, minDay, 3000, 12, 31);

        mBeginTimeSelectDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both row taps set the mode first, then wait for the server time before the dialog
            // opens.
            case R.id.rl_select_begin_time:
                mSelectDateType = "begin";

                getCurrentTime(v);
                break;
            case R.id.rl_select_endtime:
                mSelectDateType = "end";

                getCurrentTime(v);
                break;
            case R.id.iv_time_behinde:
                mBeginCalendarView.scrollToNext();
                break;
            case R.id.iv_time_fore:
                // Begin selection, and end selection on a row with no begin time, go back with no
                // limit.
                int pos = (int) v.getTag();
                if (mSelectDateType.equals("end")) {
                    TripListData c_data = mData.get(pos);

                    String beginTime = c_data.getBeginTime();
                    if (!TextUtils.isEmpty(beginTime)) {
                        // This assumes the begin time is stored as "yyyy/MM/dd HH:mm", so chars
                        // 5-7 are the month. For example, "2019/03/05 08:30" gives "03", which is
                        // 3. Year and month are compared, and going back is blocked
                        // when the shown month equals it.
                        String dateStr = beginTime.substring(5, 7);
                        String yearStr = beginTime.substring(0, 4);
                        if (Integer.parseInt(yearStr) == mCurrentSelectYear && Integer.parseInt(dateStr) == mCurrentSelectMonth) {
                            WZPSnackbarUtils.showSnackbar(v, "结束日期不能早于开始日期");
                        } else {
                            mBeginCalendarView.scrollToPre();
                        }
                    } else {
                        mBeginCalendarView.scrollToPre();
                    }
                } else {
                    mBeginCalendarView.scrollToPre();
                }
                break;
            case R.id.time_entify:
                pos = (int) v.getTag();
                // Builds "yyyy/MM/dd HH:mm" from the picked day and mBeginCurrentTime, so 2019, 3,
                // 5 and "08:30" give "2019/03/05 08:30".
                String month = "" + (mCurrentSelectMonth < 10 ? "0" + mCurrentSelectMonth : mCurrentSelectMonth);
                String day = "" + (mCurrentSelectDay < 10 ? "0" + mCurrentSelectDay : mCurrentSelectDay);
                TripListData trip_data=mData.get(pos);
                if (mSelectDateType.equals("begin")) {
                    String timeStr = mCurrentSelectYear + "/" + month + "/" + day
                            + " " + mBeginCurrentTime;
                    String endTimeStr = trip_data.getEndTime();
                    // With an end time set, an equal time is refused and the dialog stays open. A
                    // begin after the end saves the begin and clears the end, so begin 10:00
                    // against end 09:00 keeps 10:00 and empties the end. Otherwise only the begin
                    // is saved.
                    if (!TextUtils.isEmpty(endTimeStr)) {
                        long bMill = ZSLDateUtil.parseString3Calendar(timeStr).getTimeInMillis();
                        long eMill = ZSLDateUtil.parseString3Calendar(endTimeStr).getTimeInMillis();
                        if(eMill-bMill==0){
                            WZPSnackbarUtils.showSnackbar(v,"时长不能为零");
                            return;
                        }else if(eMill-bMill<0){
                            trip_data.setBeginTime(timeStr);
                            trip_data.setEndTime("");
                        }else{
                            trip_data.setBeginTime(timeStr);
                        }
                    }else{
                        trip_data.setBeginTime(timeStr);
                    }
                    // The row redraw is posted rather than run here, and reaches notifyItemChanged
                    // 200 ms later.
                    Message s=new Message();
                    s.what=pos;
                    mHandler.sendMessageDelayed(s,200);

                } else {

                    String bTimeStr = mData.get(pos).getBeginTime();
                    String timeStr = mCurrentSelectYear + "/" + month + "/" + day
                            + " " + mBeginCurrentTime;
                    // An end at or before the saved begin time is refused with a snackbar and the
                    // dialog stays open. With no begin time, any end is accepted.
                    if (!TextUtils.isEmpty(bTimeStr)) {
                        long bMill = ZSLDateUtil.parseString3Calendar(bTimeStr).getTimeInMillis();
                        long eMill = ZSLDateUtil.parseString3Calendar(timeStr).getTimeInMillis();
                        if(eMill-bMill<=0){
                            WZPSnackbarUtils.showSnackbar(v,"结束时间不能小于开始时间");
                            return;
                        }
                    }
                    trip_data.setEndTime(timeStr);

                    Message s=new Message();
                    s.what=pos;
                    mHandler.sendMessageDelayed(s,200);
                }
                // Reached only after a time was saved.
                mBeginTimeSelectDialog.dismiss();
                break;
            case R.id.time_cancle:
                mBeginTimeSelectDialog.dismiss();
                break;
            // Opens the time picker seeded with the row's saved begin or end time, with dashes
            // turned to slashes, or with the placeholder 请选择 when none is set.
            case R.id.select_meeting_time:
                pos = (int) v.getTag();
                String pre;
                if (mSelectDateType.equals("begin")) {
                    pre = mData.get(pos).getBeginTime();
                } else {
                    pre = mData.get(pos).getEndTime();
                }
                __showTimeDialog(TextUtils.isEmpty(pre) ? "请选择" : pre.replace("-", "/"));
                break;
        }
    }

    /**
     * 选择开始时间或者结束时间
     */
    private void __showTimeDialog(String preSelect) {
        // The picker and its dialog are created once; later calls only refresh them.
        if (mTimeDialogUtil == null) {
            mTimeDialog = new SHCenterDialog(R.layout.dialog_time_select, mContext);
            mTimeDialogUtil = new SHSelectTimeDialogUtil(mContext, mTimeDialog);
            mTimeDialogUtil.initView(mActivity, new SHSelectTimeDialogUtil.IDialogClickListener() {
                @Override
                public void onSubmit(String AP, String date) {
                    // The picked time replaces mBeginCurrentTime and the label in the date dialog,
                    // and confirm uses it when building the timestamp.
                    mBeginCurrentTime = date;
                    mBeginTvCurrentTime.setText(mBeginCurrentTime);
                }

            });
        }
        // Each open reseeds the picker with the last server time and the previous selection.
        mTimeDialogUtil.refreshData(mCurrentMill, preSelect);
        mTimeDialog.show();

    }

}
