/*
 * Shows a filter panel as a popup window below a target view, offering duty-status choices and a
 * begin/end date-time range, then reports the chosen status to a FilterSelectListener.
 * setFilterData fills mFilterData, and a three-column grid RecyclerView renders it with one
 * checked child per group. Tapping a date row first fetches the server time, then opens a reusable
 * calendar dialog; a second dialog picks the clock time. The begin and end strings are checked
 * against each other before they are stored. Show and dismiss play enter and exit animations, flip
 * the arrow in mRightView, and share the mIsDismiss flag.
 */
package com.torvotra.gwt3.apply.attendance.plan.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.Approval.MyStart.SHMineLanucherFilterAdapter;
import com.torvotra.gwt3.apply.Approval.goOut.SHSelectTimeDialogUtil;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.ApplyModel1;
import com.torvotra.gwt3.networkService.module.GetCurrentDateResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SHMineLauncherFilterPopuwindow extends PopupWindow implements View.OnClickListener{
    private View mTargetView;
    private View mPopuWindowView;
    private RelativeLayout mRootView;
    private Context mContext;
    /**
     * Set while the exit animation runs so repeated dismiss calls return early; cleared again when
     * the animation ends or the popup is shown.
     */
    private boolean mIsDismiss = false;
    private Animation mAnimationIn;
    private Animation mAnimationOut;
    private RecyclerView mRecyclerView;
    private ImageView mRightView;
    private Activity mActivity;
    private FilterSelectListener mListener;
    private SHMineLanucherFilterAdapter mAdapter;
    /**
     * Flat list of group headers (TypeOne) followed by their children (TypeTwo); the adapter and
     * the click handlers read and mutate the same list instance.
     */
    List<ApplyModel1> mFilterData=new ArrayList<>();

    /**
     * Labels paired by index with mTypeId; index 0 "全部" carries id "", which is what the confirm
     * button passes on as the status when that entry stays checked.
     */
    private String[] mTypes = {"全部", "未排班", "已排班","已调班","已值班","未值班"};
    private String[] mTypeId = {"", "0", "1","2","3","4"};



    private SHCenterDialog mTimeDialog;
    private SHSelectTimeDialogUtil mTimeDialogUtil;

    private SHNetworkService mNetworkService;
    /**
     * Server time in milliseconds from getCurrentTime, or the device clock as fallback; seeds the
     * default hour:minute and the time picker.
     */
    private long mCurrentMill;
    private SHCenterDialog mBeginTimeSelectDialog;
    /**
     * The "HH:mm" part appended to whichever date is confirmed, shared by both begin and end
     * selection.
     */
    private String mBeginCurrentTime;
    private CalendarView mBeginCalendarView;
    private TextView mBeginShowTime;
    /**
     * Last date reported by the calendar's select callback; month is 1-based as received from the
     * calendar and used as-is in the date string.
     */
    private int mCurrentSelectYear;
    private int mCurrentSelectMonth;
    private int mCurrentSelectDay;
    private ImageView mTimeFore;
    private ImageView mTimeBehind;
    private TextView mBeginTvCurrentTime;
    private TextView mEntify;
    private TextView mTvBeginTime;
    private TextView mTvEndTime;
    /**
     * Stored as "yyyy/MM/dd HH:mm"; the fixed layout lets the iv_time_fore case read the year at
     * substring(0, 4) and the month at substring(5, 7).
     */
    private String mBeginTimeStr;
    private String mEndTimeStr;
    /**
     * Either "begin" or "end"; set by the row that opened the calendar and read by every dialog
     * button to know which string to update.
     */
    private String mSelectDateType = "begin";
    /**
     * Fields must be assigned before setHeight, because __getPopuHeight measures mTargetView and
     * reads the status bar from mActivity; initView runs last so mRecyclerView exists before
     * setFilterData is called.
     */
    public SHMineLauncherFilterPopuwindow(Context context, View targetView, ImageView rightView, Activity activity){
        mNetworkService = SHNetworkService.getInstance();
        this.mContext = context;
        this.mTargetView = targetView;
        this.mRightView=rightView;
        this.mActivity=activity;

        mPopuWindowView = View.inflate(mContext, R.layout.popuwindow_attendance, null);
        setContentView(mPopuWindowView);
        mPopuWindowView.findViewById(R.id.m_reset).setOnClickListener(this);
        mPopuWindowView.findViewById(R.id.m_entify).setOnClickListener(this);

        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(__getPopuHeight());
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.WindowStyle);
        //设置弹出窗体可点击
        this.setFocusable(true);
        // Together with setFocusable, touches outside the window and the back key route through
        // the overridden dismiss, so the exit animation still plays.
        this.setOutsideTouchable(true);

        //刷新状态
        this.update();

        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(Color.argb(0x7b,0,0,0));
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);


        // Played on mRootView by showAtLocation and showAsDropDown; mAnimationOut is played by
        // dismiss before the window is really closed.
        mAnimationIn = AnimationUtils.loadAnimation(context, R.anim.photo_album_show);

        mAnimationOut = AnimationUtils.loadAnimation(context, R.anim.photo_album_dismiss);

        initView();
    }

    /**
     * Height fills the screen below the target view: screen height minus target height minus 70dp
     * minus status bar; e.g. 1920 - 144 - 210 (70dp at density 3) - 72 = 1494 px.
     */
    private int __getPopuHeight() {
        // measure(0, 0) passes UNSPECIFIED specs so the height is available even before the target
        // has been laid out.
        mTargetView.measure(0, 0);
        /*---目标控件与状态栏的高度*/
        int backWidth = mTargetView.getMeasuredHeight();
        int statusBarHeight = ZSLTools.getStatusBarHeight(mActivity);
        /*---空出来的高度*/
        int topViewHeight = ZSLTools.dip2px(mContext, 70);
        /*--手机的高度*/
        int screenHeight = ZSLTools.getScreenSize(mContext)[1];
        return screenHeight - backWidth - topViewHeight-statusBarHeight;
    }

    /**
     * Appends to mFilterData rather than replacing it, so calling it a second time duplicates
     * every group; it must run after construction because __initAdapter uses mRecyclerView.
     */
    public void setFilterData(){
        /*------------------------------------值班状态------------------------------------*/
         setThoughtFilter();

        /*------------------------------------日期时间段------------------------------------*/
        ApplyModel1 groupItem = new ApplyModel1(ApplyModel1.Type.TypeOne);
        groupItem.setName("日期时间段");
        groupItem.setCircleColor(ContextCompat.getColor(mActivity, R.color.color_38c29d));
        // This header has no child items, so the date range comes only from the rl_start and
        // rl_end rows wired in initView.
        mFilterData.add(groupItem);

        __initAdapter(mFilterData);
    }

    // 设置值班状态的筛选条件
    public void setThoughtFilter(){
        ApplyModel1 groupItem = new ApplyModel1(ApplyModel1.Type.TypeOne);
        groupItem.setCircleColor(ContextCompat.getColor(mActivity, R.color.color_39aaf2));
        groupItem.setName("值班状态");
        mFilterData.add(groupItem);

        for (int i = 0; i < mTypes.length; i++) {
            ApplyModel1 childItem = new ApplyModel1(ApplyModel1.Type.TypeTwo);
            childItem.setName(mTypes[i]);
            if (i == 0) {
                childItem.setChecked(true);
            }
            childItem.setFilterParent("值班状态");
            childItem.setFilterId(mTypeId[i]);
            childItem.setCheckedBackColor(ContextCompat.getColor(mActivity, R.color.color_d7eefc));
            childItem.setUnCheckedBackColor(ContextCompat.getColor(mActivity, R.color.color_f5f5f5));
            childItem.setCheckedTextColor(ContextCompat.getColor(mActivity, R.color.color_39aaf2));
            childItem.setUnCheckedTextColor(ContextCompat.getColor(mActivity, R.color.color_4c4c4c));
            mFilterData.add(childItem);
        }
    }


    private void __initAdapter(final List<ApplyModel1> data){
        // Three columns: a header returns span 3 and takes a full row, while each TypeTwo child
        // takes one cell, so the six status children fill two rows of three.
        GridLayoutManager layoutManager=new GridLayoutManager(mContext, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ApplyModel1 applicationBean = data.get(position);
                if (applicationBean.getType() == ApplyModel1.Type.TypeOne) {
                    /*----占整行 -- 分类标题-----*/
                    return 3;
                }else if (applicationBean.getType() == ApplyModel1.Type.TypeTwo) {
                    /*----占一列 ----*/
                    return 1;
                }
                return 3;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter=new SHMineLanucherFilterAdapter(mContext, data);
        // Only an unchecked item is processed, so tapping the already-checked choice changes
        // nothing and a group can never be left with no selection.
        mAdapter.setOnFilterSelectListener(new SHMineLanucherFilterAdapter.FilterCheckedListener() {
            @Override
            public void checked(int position, ApplyModel1 data) {
                boolean isChecked = data.isChecked();
                if (isChecked == false) {
                    __updateData(data, isChecked, position);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Single-choice within a group: every item sharing the tapped item's filter parent is
     * unchecked, then the tapped one is checked and the whole list is redrawn.
     */
    private void __updateData(ApplyModel1 data, boolean isChecked, int pos) {
        String parentName = data.getFilterParent();
        for (ApplyModel1 mFilterDatum : mFilterData) {
            String parentFilter = mFilterDatum.getFilterParent();
            if (parentName.equals(parentFilter)) {
                mFilterDatum.setChecked(false);
            }
        }
        data.setChecked(!isChecked);
        // data is already the list element at pos, so this set keeps the same object in place.
        mFilterData.set(pos, data);
        mAdapter.notifyDataSetChanged();
    }


    private void initView() {
        mRecyclerView = (RecyclerView) mPopuWindowView.findViewById(R.id.recyclerview);
        mRootView = (RelativeLayout) mPopuWindowView.findViewById(R.id.root_view);
        mTvBeginTime = (TextView) mPopuWindowView.findViewById(R.id.tv_begin_time);
        mTvEndTime = (TextView) mPopuWindowView.findViewById(R.id.tv_end_time);
        // Both date rows go through onClick, which records begin or end in mSelectDateType before
        // fetching the server time.
        mPopuWindowView.findViewById(R.id.rl_end).setOnClickListener(this);
        mPopuWindowView.findViewById(R.id.rl_start).setOnClickListener(this);



    }

    /**
     * Clears the dismiss flag so a later dismiss is not ignored, plays the enter animation and
     * switches the arrow to "up".
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        mIsDismiss = false;
        this.mRootView.startAnimation(this.mAnimationIn);

        modifyTextViewDrawable(0);
    }



    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // If super throws, the exception is only printed and the flag, animation and arrow are
        // left untouched.
        try {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            mIsDismiss = false;
            this.mRootView.startAnimation(this.mAnimationIn);

            modifyTextViewDrawable(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // While an exit animation is in progress, further calls, including the nested one a few
        // lines below, return here without doing anything.
        if (this.mIsDismiss) {
            return;
        }

        modifyTextViewDrawable(1);

        this.mIsDismiss = true;
        this.mRootView.startAnimation(this.mAnimationOut);
        dismiss();
        // A new listener replaces any earlier one on each dismiss; the window only really closes
        // in onAnimationEnd through super.dismiss.
        this.mAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Resetting the flag lets the popup be dismissed again after it is shown next
                // time.
                mIsDismiss = false;
                // 低版本系统上延后关闭弹窗

                if (Build.VERSION.SDK_INT <= 16)
                    dismiss4Pop();
                else
                    SHMineLauncherFilterPopuwindow.super.dismiss();
            }
        });
    }


    /**
     * 通过Handler延后关闭弹窗
     */
    private void dismiss4Pop() {
        // Posting defers super.dismiss to a later message on the current thread's looper, outside
        // the animation callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                SHMineLauncherFilterPopuwindow.super.dismiss();
            }
        });
    }

    /*----------------------------------更改popuwindow显示状态---------------------------------------*/
    private void modifyTextViewDrawable(TextView v, Drawable drawable, int index) {
        // setCompoundDrawables draws by the drawable's own bounds, so they are set to its minimum
        // size first or the icon may not appear; index 0 places it left, 1 on top, 2 right, and
        // any other value at the bottom.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        
        if (index == 0) {
            v.setCompoundDrawables(drawable, null, null, null); // 左边
        } else if (index == 1) {
            v.setCompoundDrawables(null, drawable, null, null); // 上边
        } else if (index == 2) {
            v.setCompoundDrawables(null, null, drawable, null);
        } else {
            v.setCompoundDrawables(null, null, null, drawable);
        }
    }

    /**
     * Type 0, used on show, sets the "up" arrow background; any other value, used on dismiss, sets
     * "down".
     */
    private void modifyTextViewDrawable(int type) {
        if (type == 0) {
            mRightView.setBackgroundResource(R.mipmap.up);
        } else {
            mRightView.setBackgroundResource(R.mipmap.down);
        }
    }
    /*----------------------------------end---------------------------------------*/

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_reset:
                // Reset matches by display name, so every item named "全部" becomes checked and
                // everything else, headers included, is unchecked.
                for (ApplyModel1 mFilterDatum : mFilterData) {
                        if (mFilterDatum.getName().equals("全部")){
                            mFilterDatum.setChecked(true);
                        }else {
                            mFilterDatum.setChecked(false);
                        }
                }
                this.mAdapter.notifyDataSetChanged();
                mBeginTimeStr=null;
                mEndTimeStr=null;
                /*--------------日期控件重置----------------*/
                __setSelectDate();
                break;

            case R.id.m_entify:
                // Both stay "" unless a checked item under the matching parent name is found; the
                // last checked match in list order wins.
                String status = "";
                String type = "";
                for (ApplyModel1 applyModel : mFilterData) {
                    String parentName = applyModel.getFilterParent();

                    if (applyModel.isChecked()) {
                        if (parentName.equals("值班状态")) {
                            status = applyModel.getFilterId();
                        } else if (parentName.equals("类型")) {
                            type = applyModel.getFilterId();
                        }
                    }
                }
                // Receives type first and status second, matching the interface order; the popup
                // then closes with the exit animation.
                mListener.checked(type, status);
                dismiss();
                break;


            // 开始时间
            case R.id.rl_start:
                mSelectDateType="begin";
                getCurrentTime(v);
                break;
            // 结束时间
            case R.id.rl_end:
                mSelectDateType="end";
                getCurrentTime(v);
                break;

            // 当前时间
            case R.id.select_meeting_time:
                // Reopens the time picker with the previous choice for the active field, with "-"
                // turned into "/", or "请选择" when that field is still empty.
                String preStr;
                if (mSelectDateType.equals("begin")) {
                    preStr=mBeginTimeStr;
                }else {
                    preStr=mEndTimeStr;
                }
                __showTimeDialog(TextUtils.isEmpty(preStr)? "请选择":preStr.replace("-","/"));
                break;

            //关闭时间选择器
            case R.id.time_cancle:
                mBeginTimeSelectDialog.dismiss();
                break;

            // 确定
            case R.id.time_entify:
                // Zero-pads to two digits so the string keeps the fixed layout, e.g. month 3
                // becomes "03" while 11 stays "11".
                String month = (mCurrentSelectMonth < 10 ? ("0" + mCurrentSelectMonth) : mCurrentSelectMonth) + "";
                String day = (mCurrentSelectDay < 10 ? ("0" + mCurrentSelectDay) : mCurrentSelectDay) + "";
                if (mSelectDateType.equals("begin")) {
                    String timeStr = mCurrentSelectYear + "/" + month + "/" + day+" "+mBeginCurrentTime;
                    if (!TextUtils.isEmpty(mEndTimeStr)){
                        long bMill = ZSLDateUtil.parseString3Calendar(timeStr).getTimeInMillis();
                        long eMill = ZSLDateUtil.parseString3Calendar(mEndTimeStr).getTimeInMillis();
                        // An identical begin and end is refused and the return leaves the calendar
                        // dialog open; a begin later than the end is accepted and clears the end
                        // instead.
                        if((eMill-bMill)==0){
                            WZPSnackbarUtils.showSnackbar(v,"时长不能为零");
                            return;
                        }else if ((eMill-bMill)<0){
                            mBeginTimeStr=timeStr;
                            mEndTimeStr="";
                        }else {
                            mBeginTimeStr=timeStr;
                        }
                    } else {
                        mBeginTimeStr=timeStr;
                    }
                }else {
                    String timeStr = mCurrentSelectYear + "/" + month + "/" + day+" "+mBeginCurrentTime;
                    if (!TextUtils.isEmpty(mBeginTimeStr)){
                        long bMill = ZSLDateUtil.parseString3Calendar(mBeginTimeStr).getTimeInMillis();
                        long eMill = ZSLDateUtil.parseString3Calendar(timeStr).getTimeInMillis();
                        // The end must be strictly after the begin; when no begin is set, any end
                        // is accepted.
                        if((eMill-bMill)<=0){
                            WZPSnackbarUtils.showSnackbar(v,"结束时间须大于开始时间");
                            return;
                        }
                    }
                    mEndTimeStr=timeStr;
                }
                //给页面控件设置日期值
                __setSelectDate();
                mBeginTimeSelectDialog.dismiss();
                break;

            // When picking the end, paging back is blocked once the selected year and month equal
            // the begin date's, so the view cannot move before the begin month; begin mode pages
            // freely.
            case R.id.iv_time_fore:
                if (mSelectDateType.equals("end")){
                    if (!TextUtils.isEmpty(mBeginTimeStr)){
                        String dateStr = mBeginTimeStr.substring(5, 7);
                        String yearStr = mBeginTimeStr.substring(0, 4);
                        if (Integer.parseInt(yearStr)==mCurrentSelectYear && (Integer.parseInt(dateStr)==mCurrentSelectMonth)){
                            WZPSnackbarUtils.showSnackbar(v,"结束日期不能早于开始日期");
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

            // 往后看
            case R.id.iv_time_behinde:
                    mBeginCalendarView.scrollToNext();
                break;
        }
    }

    /**
     * An empty string shows the grey placeholder text, which __showBeginSelectTimeDialog compares
     * against to tell that nothing has been picked.
     */
    private void __setSelectDate() {
        if (TextUtils.isEmpty(mBeginTimeStr)) {
            mTvBeginTime.setText("请选择起始日期");
            mTvBeginTime.setTextColor(ContextCompat.getColor(mActivity,R.color.color_cccccc));
        }else {
            mTvBeginTime.setText(mBeginTimeStr);
            mTvBeginTime.setTextColor(ContextCompat.getColor(mActivity,R.color.color_1a1a1a));
        }
        if (TextUtils.isEmpty(mEndTimeStr)) {
            mTvEndTime.setText("请选择截止日期");
            mTvEndTime.setTextColor(ContextCompat.getColor(mActivity,R.color.color_cccccc));
        }else {
            mTvEndTime.setText(mEndTimeStr);
            mTvEndTime.setTextColor(ContextCompat.getColor(mActivity,R.color.color_1a1a1a));

        }
    }

    /**
     * Called only from the confirm button with the type id and the duty-status id taken from the
     * checked items.
     */
    public interface FilterSelectListener {
        void checked(String type, String state);
    }

    public void setOnFilterSelectListener(FilterSelectListener listener) {
        mListener = listener;
    }

    /**
     * The calendar opens only after a successful reply with result "0000"; a null body or empty
     * date falls back to System.currentTimeMillis, and any other result or failure only shows a
     * snackbar with the message, if one is present.
     */
    private void getCurrentTime(final View v) {
        mNetworkService.getMsgInfo("getCurrentDate", null, GetCurrentDateResponse.class, false, new SHNetworkService.NetworkServiceListener<GetCurrentDateResponse>() {
            @Override
            public void success(Response<GetCurrentDateResponse> response, GetCurrentDateResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    GetCurrentDateResponse.DataBean data = shResponse.getData();
                    if (data == null) {
                        mCurrentMill = System.currentTimeMillis();
                    } else {
                        String millStr = data.getCurrentDate();
                        // The server date is parsed as a decimal millisecond count.
                        mCurrentMill = (millStr == null || millStr.equals("")) ? System.currentTimeMillis() : Long.parseLong(millStr);
                    }
                    __showBeginSelectTimeDialog(v);
                } else {
                    String msg = shResponse.getMsg();
                    if (msg == null || msg.equals("")) return;
                    WZPSnackbarUtils.showSnackbar(v, msg);
                }

            }

            @Override
            public void falied(Response<GetCurrentDateResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg == null || msg.equals("")) return;
                WZPSnackbarUtils.showSnackbar(v, msg);
            }


        });

    }

    /*----------------------显示默认日期的时间选择器-----------------------*/
    private void __showBeginSelectTimeDialog(View v) {
        // Default lower bound for the calendar range; in end mode it is raised to the begin date
        // so earlier days are out of range.
        int minYear = 2016;
        int minMonth = 1;
        int minDay = 1;
        int preYear = 0;
        int preMonth = 0;
        int preDay = 0;
        int preHour = 0;
        int preMin = 0;



        /**-显示上次选择的时间-*/

        String bd = mTvBeginTime.getText().toString();

        Calendar c;
        if (mSelectDateType.equals("begin")) {
            if (!bd.equals("请选择起始日期") ){
                c = ZSLDateUtil.parseString3Calendar(bd);
                preYear = c.get(Calendar.YEAR);
                preMonth = c.get(Calendar.MONTH) + 1;
                preDay = c.get(Calendar.DATE);
                preHour = c.get(Calendar.HOUR_OF_DAY);
                preMin = c.get(Calendar.MINUTE);

            }
        }else {
            String ed = mTvEndTime.getText().toString();
            // End mode also checks the begin label, turning the begin date into the minimum
            // selectable day.
            if (!bd.equals("请选择起始日期") ){
                c = ZSLDateUtil.parseString3Calendar(bd);
                minYear = c.get(Calendar.YEAR);
                minMonth = c.get(Calendar.MONTH) + 1;
                minDay = c.get(Calendar.DATE);
            }

            if(!ed.equals("请选择截止日期")){
                c = ZSLDateUtil.parseString3Calendar(ed);
                preYear = c.get(Calendar.YEAR);
                preMonth = c.get(Calendar.MONTH) + 1;
                preDay = c.get(Calendar.DATE);
                preHour = c.get(Calendar.HOUR_OF_DAY);
                preMin = c.get(Calendar.MINUTE);
            }
        }

        // The dialog and its listeners are created once and reused, so the calendar keeps its
        // state between openings.
        if (mBeginTimeSelectDialog == null) {
            mBeginTimeSelectDialog = new SHCenterDialog(R.layout.dialog_select_time, mContext);
            mBeginCalendarView = (CalendarView) mBeginTimeSelectDialog.findViewById(R.id.calendarView);
            mBeginShowTime= (TextView) mBeginTimeSelectDialog.findViewById(R.id.show_time);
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
                    // Fired for a day outside the range set by setRange.
                    WZPSnackbarUtils.showSnackbar(mBeginCalendarView,"开始日期不能早于今天");
                }
                @Override
                public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                    mCurrentSelectYear = calendar.getYear();
                    mCurrentSelectMonth = calendar.getMonth();
                    mCurrentSelectDay = calendar.getDay();
                    // Header shows the picked month before the year, e.g. month 3 in that year
                    // reads "3月 " followed by the year.
                    mBeginShowTime.setText(mCurrentSelectMonth+"月 "+calendar.getYear());
                    Log.i("日期", "onCalendarSelect==>"+mCurrentSelectYear + "-" + mCurrentSelectMonth + "-" + mCurrentSelectDay);
                }
            });

        }
        // preYear 0 means no previous pick, so the time defaults to the server time.
        if (preYear==0){
            // Converts mCurrentMill to a Calendar to take the default time and the header month;
            // the calendar position itself is left as it is.
            Calendar calendar = ZSLTools.parseString5Calendar(mCurrentMill);
            int hour = calendar.get(calendar.HOUR_OF_DAY);
            int minute = calendar.get(calendar.MINUTE);
            mBeginCurrentTime=(hour<10? ("0"+hour):hour) + ":" + (minute<10? ("0"+minute):minute);

            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentYear = calendar.get(Calendar.YEAR);
            mBeginShowTime.setText(currentMonth+"月 "+currentYear);
        }else {
            // Restores the earlier pick with two-digit fields, e.g. 9 and 5 become "09:05".
            mBeginCurrentTime=(preHour<10? ("0"+preHour):preHour) + ":" + (preMin<10? ("0"+preMin):preMin);
        }
        mBeginTvCurrentTime.setText(mBeginCurrentTime);
        Log.i("日期", "pre==>"+preYear + "-" + preMonth + "-" + preDay);
        // Scrolls to the earlier pick only when one exists; without one the calendar stays where
        // it is.
        if(preYear!=0){
            mBeginCalendarView.scrollToCalendar(preYear, preMonth, preDay, true);//跳转到指定日期
            mBeginCalendarView.update();
        }

        // The upper bound is fixed at the end of year 3000, so only the lower bound changes
        // between begin and end mode.
        mBeginCalendarView.setRange(minYear, minMonth, minDay, 3000, 12, 31);
        mBeginTimeSelectDialog.show();

    }


    /**
     * Built once and reused; refreshData passes the server time and the earlier choice each time
     * before showing, and onSubmit writes the chosen time into mBeginCurrentTime and the dialog
     * label, ready for the next confirm.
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
        mTimeDialogUtil.refreshData(mCurrentMill, preSelect);
        mTimeDialog.show();

    }
}
