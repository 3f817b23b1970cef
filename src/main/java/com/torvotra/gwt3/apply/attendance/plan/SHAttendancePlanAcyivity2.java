/*
 * Shows a duty-scheduling calendar above a list of days and keeps the two in step. Month changes
 * (in the expanded view) and week changes (in the collapsed view) call getAttendanceList, which
 * records the month in mPreMonth and asks the server for that year and month. A successful
 * response is flattened into mAllData, with a month row before each month's days, and scheduled
 * days are collected in mIndictorMap as calendar markers. Selecting a day scrolls the list to that
 * day. The right drawer holds a legend plus search and export entries. Returning from the add
 * screen, or an update event on the event bus, reloads the selected day's month.
 */
package com.torvotra.gwt3.apply.attendance.plan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHRSUtil;
import com.torvotra.gwt3.apply.attendance.plan.adapter.SHAttendancePlanAdapter;
import com.torvotra.gwt3.apply.attendance.plan.adapter.SHSlideMenuAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DutySchedulingList;
import com.torvotra.gwt3.networkService.module.GetCalendarData;
import com.torvotra.gwt3.networkService.module.GetCalendarResponse;
import com.torvotra.gwt3.networkService.module.SlideMenuBean;
import com.torvotra.gwt3.networkService.module.SysHolidaysBean;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.base.SHSystemBarTintManager;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.WZPTopSmoothScroller;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHAttendancePlanAcyivity2 extends AppCompatActivity implements CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener, View.OnClickListener, CalendarView.OnWeekChangeListener {
    private CalendarLayout mCalendarLayout;
    private CalendarView mCalendarView;
    private TextView mTvShowCal;
    private WZPResultBack mResultBack;
    private DrawerLayout mDrawerLayout;
    private WZPWrapRecyclerView mRecyclerview;
    private WZPWrapRecyclerView mSlideRecyclerview;
    private SHAttendancePlanAdapter mCalendarAdapter;
    private List<SysHolidaysBean> mAllData;
    private LinearLayoutManager mLinerManager;
    private ImageView mBack;
    private ImageView mRightIv;
    private ImageView mAdd;
    //网络请求工程类
    private SHNetworkService mNetWorkservice = SHNetworkService.getInstance();
    /**
     * Shared by every __getDataFromServer call. The same four keys are overwritten each time, so
     * the map only ever holds the latest year and month.
     */
    private HashMap<String, Object> mResuestParams = new HashMap<>();
    /**
     * For each response, maps a year string to the month strings that already have a month row; it
     * is rebuilt from empty on each successful load.
     */
    private HashMap<String, List<String>> mHasMonth = new HashMap<>();
    /**
     * Holds the month last passed to getAttendanceList (0 before any call), which onWeekChange
     * compares against; it is set when a request is sent, not when it succeeds.
     */
    private int mPreMonth = 0; //判断是不是同月

    //记录日历指示器的数据
    private Map<String, Calendar> mIndictorMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendence_plan_2);
        //记录网络请求
        mNetWorkservice.setParams(this,getClass().getName());
        // mAllData must exist before initData, because the adapter is built around this list.
        mAllData = new ArrayList<>();
        // initView must run before initData and __initSlideMenu, because both use the recycler
        // views it looks up.
        initView();
        initData();
        //设置兼容
        __initSystemBar();
        __initSlideMenu();
    }

    /**
     * Builds the drawer rows: type 0 headings, type 1 legend entries whose resc is a colour value,
     * a type 2 row with no text, and type 3 actions whose resc is a drawable id; the last legend
     * entry gets setShowLine(false).
     */
    private void __initSlideMenu() {
        final List<SlideMenuBean> list =new ArrayList<>();
        SlideMenuBean bean=new SlideMenuBean();
        bean.setType(0);
        bean.setTxt("值班提示");
        list.add(bean);

        bean=new SlideMenuBean();
        bean.setType(1);
        bean.setTxt("未排班");
        bean.setResc(ContextCompat.getColor(this,R.color.color_c2c2c2));
        list.add(bean);

        bean=new SlideMenuBean();
        bean.setType(1);
        bean.setTxt("已排班");
        bean.setResc(ContextCompat.getColor(this,R.color.color_39aaf2));
        list.add(bean);

        bean=new SlideMenuBean();
        bean.setType(1);
        bean.setTxt("已调班");
        bean.setResc(ContextCompat.getColor(this,R.color.color_f7ab48));
        list.add(bean);

        bean=new SlideMenuBean();
        bean.setType(1);
        bean.setTxt("已值班");
        bean.setResc(ContextCompat.getColor(this,R.color.color_38c29d));
        list.add(bean);

        bean=new SlideMenuBean();
        bean.setType(1);
        bean.setTxt("未值班");
        bean.setResc(ContextCompat.getColor(this,R.color.color_f74848));
        list.add(bean);

        bean=new SlideMenuBean();
        bean.setType(1);
        bean.setTxt("国家法定节假日");
        bean.setResc(ContextCompat.getColor(this,R.color.color_89d43d));
        bean.setShowLine(false);
        list.add(bean);

        bean=new SlideMenuBean();
        bean.setType(2);
        list.add(bean);

        bean=new SlideMenuBean();
        bean.setType(0);
        bean.setTxt("其他");
        list.add(bean);

        bean=new SlideMenuBean();
        bean.setType(3);
        bean.setTxt("搜索");
        bean.setResc(R.mipmap.course_search);
        list.add(bean);

        bean=new SlideMenuBean();
        bean.setType(3);
        bean.setTxt("导出");
        bean.setResc(R.mipmap.out);
        list.add(bean);
        SHSlideMenuAdapter adapter =new SHSlideMenuAdapter(this,list);
        mSlideRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mSlideRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Clicks are dispatched on the row text, so rows without text do nothing, and only
                // the "导出" and "搜索" rows open screens; changing those strings breaks the dispatch.
                SlideMenuBean menuBena = list.get(pos);
                String msg = menuBena.getTxt();
                if(TextUtils.isEmpty(msg))
                    return;
                if(msg.equals("导出")){
                    Intent intent =new Intent(SHAttendancePlanAcyivity2.this,SHExportActivity.class);
                    startActivity(intent);
                }else if(msg.equals("搜索")){
                    Intent intent =new Intent(SHAttendancePlanAcyivity2.this,SHPlanSearchActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void initView() {
        //日历部分
        mCalendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        mRecyclerview = (WZPWrapRecyclerView) findViewById(R.id.content_recyclerview);
        mSlideRecyclerview = (WZPWrapRecyclerView) findViewById(R.id.slide_recyclerview);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        //标题控件

        mBack = (ImageView) findViewById(R.id.iv_back);
        mRightIv = (ImageView) findViewById(R.id.right_iv);
        mAdd = (ImageView) findViewById(R.id.add_plan);

        // All three calendar callbacks go to this activity; onMonthChange and onWeekChange can
        // both start a load.
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnWeekChangeListener(this);

        mBack.setOnClickListener(this);
        mRightIv.setOnClickListener(this);
        mAdd.setOnClickListener(this);
    }

    private void initData() {
        WZPEventBusUil.register(this);
        // The add button later uses this WZPResultBack to receive the add screen's result.
        mResultBack = new WZPResultBack(this);
        // This header, which holds mTvShowCal, takes the list's first position, which is why
        // onCalendarSelect scrolls to i + 1.
        View v = View.inflate(this, R.layout.layout_attendence_header, null);
        mTvShowCal = (TextView) v.findViewById(R.id.tv_show_cal);

        mCalendarAdapter = new SHAttendancePlanAdapter(this, mAllData);
        mLinerManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(mLinerManager);
        mRecyclerview.setAdapter(mCalendarAdapter);
        mRecyclerview.addHeaderView(v);

        mCalendarAdapter.setOnChildClickListener(new SHAttendancePlanAdapter.ChildItemClickListener() {
            @Override
            public void clickItem(DutySchedulingList itemData) {
                SHLogUtil.i("网络请求","你点击的是"+itemData.toString());
                Intent intent = new Intent(SHAttendancePlanAcyivity2.this,SHPlanDetailActivity.class);
                Bundle b = new Bundle();
                // The clicked schedule is passed as a Parcelable under the key "itemData".
                b.putParcelable("itemData",itemData);
                intent.putExtras(b);
                startActivity(intent);
            }
        });

        __addRecyclerviewScrollListener();
    }

    /**
     * 初始化系统的状态栏
     */
    private void __initSystemBar() {
        SHSystemBarTintManager tintManager = new SHSystemBarTintManager(this);
        // The standard light-status-bar flag is set first, then the vendor-specific calls of
        // SHSystemBarTintManager are made.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        tintManager.MIUISetStatusBarLightMode(getWindow(), false);
        tintManager.FlymeSetStatusBarLightMode(getWindow(), true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.right_iv: {
                if (!mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                } else {
                    mDrawerLayout.closeDrawer(Gravity.RIGHT);
                }
                break;
            }
            case R.id.add_plan: {
                Intent intent = new Intent(this, SHAttendanceAddPlanActivity.class);
                // Whatever resultCode comes back, the month of the calendar's currently selected
                // day is reloaded.
                mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        Calendar calendar = mCalendarView.getSelectedCalendar();
                        //获取当月的数据
                        getAttendanceList(calendar.getYear(), calendar.getMonth());
                    }
                });
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the right drawer first; it leaves the screen only when the drawer is already
        // closed.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 月份切换的回调
     */
    @Override
    public void onMonthChange(int year, int month) {
        Calendar calendar = mCalendarView.getSelectedCalendar();
        // The label follows the selected day rather than the year and month passed in.
        mTvShowCal.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        Log.i("日历", "onMonthChange==>year" + year + "<--->month" + month+"年份选择视图是否打开"+mCalendarLayout.isExpand()+"{}{}{");
        // In the collapsed week view, loading is handled by onWeekChange instead.
        if(mCalendarLayout.isExpand()){
            //月视图拖动时才可以获取数据
            getAttendanceList(year, month);
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /**
     * 点击某天时的回调
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        int currentDay = calendar.getDay();

        mTvShowCal.setText(calendar.getMonth() + "月" + currentDay + "日");
        // Scans for the first entry whose day number equals the selected day. The month is not
        // compared, so when the list holds two months the earlier match wins; if nothing matches,
        // the list does not scroll.
        for (int i = 0; i < mAllData.size(); i++) {
            int day = mAllData.get(i).getDay();
            if (day == currentDay) {
                // The +1 skips the header view added in initData.
                scrollToPosition(i + 1);
                break;
            }
        }
        Log.i("日历", "当前选择的是" + currentDay);
    }

    /**
     * 周视图切换的回调
     * @param weekCalendars 当前视图展示的星期
     */
    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
        Log.i("日历","onWeekChange==>"+weekCalendars.toString()+"年份选择视图是否打开"+mCalendarLayout.isExpand());
        // Only the first and last days of the week are compared to tell whether the week crosses a
        // month.
        if(weekCalendars!=null&&weekCalendars.size()>0){
            Calendar index0=weekCalendars.get(0);
            Calendar lastIndex=weekCalendars.get(weekCalendars.size()-1);
            int m0=index0.getMonth();
            int lm=lastIndex.getMonth();
            //判断是否正在展开 展开的话 就会出现隐藏当前的日视图 加载月视图
            if(!mCalendarLayout.isExpand()){
                //弹出年视图的时候禁止滑动重新请求 不然就看请求之后的数据
                if(m0!=lm){
                    //本周跨月
                    Log.i("日历","onWeekChange==>准备请求m0==>"+m0+"<---lm->"+lm+"<==mPreMonth==>"+mPreMonth);
                    // A week spanning two months: if the first month was the last one loaded, load
                    // the second, otherwise the first. E.g. a week from the 28th of month 4 to the
                    // 4th of month 5 with mPreMonth 4 requests month 5. Each branch takes the
                    // year from the day of the month it requests.
                    if(mPreMonth==m0){
                        getAttendanceList(lastIndex.getYear(),lm);
                    }else{
                        getAttendanceList(index0.getYear(),m0);
                    }
                }else{
                    // For a week inside one month, a request goes out only when that month differs
                    // from mPreMonth. For example, with mPreMonth 4, a week wholly in month 5
                    // requests month 5, and later weeks of month 5 send nothing.
                    if(mPreMonth!=m0){
                        Log.i("日历","onWeekChange=略=>准备请求m0==>"+m0+"<---lm->"+lm+"<==mPreMonth==>"+mPreMonth);
                        //月份变化时才去请求 保证请求的都是这个月
                        getAttendanceList(lastIndex.getYear(),m0);
                    }
                }
            }
        }
    }

    /**
     * Entry point for loads started by the calendar and the add button. It passes null to
     * SHRSUtil.setmZBPersons and stores the month in mPreMonth before fetching, so a failed
     * request still leaves mPreMonth updated.
     */
    public void getAttendanceList(int year, int month) {
    SHRSUtil.setmZBPersons(null);
    mPreMonth = month;
    //查询排班信息
    __getDataFromServer(year, month);
    }

    /**
     * 从服务器获取数据
     *
     * @param year  年
     * @param month 月
     */
    private void __getDataFromServer(int year, int month) {
        // dutymodel "week" and needDutyScheduling "Y" are sent on every call; only year and month
        // vary.
        mResuestParams.put("dutymodel", "week");
        mResuestParams.put("month", month);
        mResuestParams.put("year", year);
        mResuestParams.put("needDutyScheduling", "Y");
        // Only a response with error code 0 and non-null data changes state. A failure shows its
        // reason in a snackbar when the reason is non-empty.
        mNetWorkservice.sysHoliday("getCalendar", mResuestParams, GetCalendarResponse.class,true,new SHNetworkService.NetworkServiceListener<GetCalendarResponse>() {
            @Override
            public void success(Response<GetCalendarResponse> response, GetCalendarResponse getCalendarResponse) {
                int code = getCalendarResponse.getErrorCode();
                if(code == 0){
                    GetCalendarData data = getCalendarResponse.getData();
                    if(data!=null){
                        // mIndictorMap is cleared along with these two.
                        mAllData.clear();
                        mHasMonth.clear();
                        mIndictorMap.clear();
                        List<SysHolidaysBean> sysHolidaysBean = data.getSysHolidaysBean();
                        if(sysHolidaysBean.size()>0){
                            // Flattens the days in server order and inserts a month record (data
                            // type 2) before the first day of each new year and month. Days of
                            // months 4 and 5 become: month 4 row, its days, month 5 row, its days.
                            for(SysHolidaysBean holidaysBean: sysHolidaysBean){
                                int year = holidaysBean.getYear();
                                int month = holidaysBean.getMonth();
                                if(mHasMonth.containsKey(""+year)){
                                    List<String> months = mHasMonth.get("" + year);
                                    if(!months.contains(""+month)){
                                        //该月还没有记录 补上一条月记录
                                        SysHolidaysBean s = new SysHolidaysBean();
                                        s.setYear(year);
                                        s.setMonth(month);
                                        s.setmDataType(2); //该条为月记录
                                        mAllData.add(s);
                                        months.add(""+month);
                                        mHasMonth.put(""+year,months);
                                    }
                                }else{
                                    //该年下还没有记录
                                    SysHolidaysBean s = new SysHolidaysBean();
                                    s.setYear(year);
                                    s.setMonth(month);
                                    s.setmDataType(2); //该条为月记录

                                    mAllData.add(s);
                                    List<String> months = new ArrayList<>();
                                    months.add(""+month);
                                    mHasMonth.put(""+year,months);
                                }
                                //生成天的记录
                                if(holidaysBean.getDutySchedulingList().size()==0){
                                    holidaysBean.setmDataType(0); //该条为日记录
                                }else{
                                    int d = holidaysBean.getDay();
                                    mIndictorMap.put(getSchemeCalendar(year,month,d,0, "").toString(),getSchemeCalendar(year,month,d,0, ""));
                                }
                                //判断是不是法定节假日
                                if(holidaysBean.getIsLegal().equals("1")){
                                    String holidayName = holidaysBean.getHolidayName();
                                    List<DutySchedulingList> list = holidaysBean.getDutySchedulingList();
                                    DutySchedulingList d =new DutySchedulingList();
                                    d.setmDataType(1); //设置是法定节假日
                                    d.setmDataName(holidayName);
                                    list.add(0,d);
                                    holidaysBean.setDutySchedulingList(list);
                                }
                                // A day equal to one already in the list, by SysHolidaysBean's
                                // equals, replaces that entry in place; otherwise it is appended
                                // after its month row.
                                if(mAllData.contains(holidaysBean)){
                                    int index = mAllData.indexOf(holidaysBean);
                                    mAllData.set(index,holidaysBean);
                                }else{
                                    mAllData.add(holidaysBean);
                                }
                            }
                            __setAdapter();

                            //刷新日历指示器
                            mCalendarView.setSchemeDate(mIndictorMap);
                        }
                    }
                }
            }
            @Override
            public void falied(Response<GetCalendarResponse> response, SHOperationCode shOperationCode) {
                String reason = shOperationCode.getReason();
                if(reason!=null&&!reason.equals("")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,reason);
                }
            }
        });
    }

    /**
     * 设置adapter
     */
    private void __setAdapter() {
        // The adapter receives the same list object it was built with and then redraws every row.
        mCalendarAdapter.setData(mAllData);
        mCalendarAdapter.notifyDataSetChanged();
    }

    /**
     * 设置指示器图表数据
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }
    private void scrollToPosition(int index) {
        // Scrolls through the layout manager created in initData, so it only works after initData
        // has run.
        LinearSmoothScroller scroller =new WZPTopSmoothScroller(this);
        scroller.setTargetPosition(index);
        mLinerManager.startSmoothScroll(scroller);
    }
    /* recyclerview的滑动监听 */
    private void __addRecyclerviewScrollListener() {
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            }
        });
    }


    /**
     * 处理事件总线
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(WZPEvent event) {
        if (event!=null){
            // On an updateDutyScheduling event, the selected day's month is refetched through
            // __getDataFromServer directly, bypassing getAttendanceList, so mPreMonth and SHRSUtil
            // stay as they were.
            if(event.getCode() == SHAPPConstants.updateDutyScheduling){
                Calendar calendar = mCalendarView.getSelectedCalendar();
                __getDataFromServer(calendar.getYear(), calendar.getMonth());
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this class's name, the same string given to setParams
        // in onCreate, and then drops the event bus registration made in initData.
        OkGo.getInstance().cancelTag(getClass().getName());
        WZPEventBusUil.unregister(this);
    }
}
