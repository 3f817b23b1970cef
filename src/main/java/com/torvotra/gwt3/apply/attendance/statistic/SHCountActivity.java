/*
 * A screen showing duty statistics for a date range. It first asks the server for the current
 * date, shows that day as the range and loads its statistics. Tapping the date text lets the user
 * pick another range from SHSelectDataActivity. The statistics reply fills six count labels, a bar
 * chart of two counts and a ring pie chart of three shares. Replies count as successful only when
 * their result is "0000"; otherwise, or when the request fails, any returned message is shown in a
 * snackbar.
 */
package com.torvotra.gwt3.apply.attendance.statistic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.statistic.View.BarChartManager;
import com.torvotra.gwt3.apply.attendance.statistic.View.PieChartManagger;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DutyCountPageData;
import com.torvotra.gwt3.networkService.module.DutyCountResponse;
import com.torvotra.gwt3.networkService.module.GetCurrentDateResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 领导值班统计
 */
public class SHCountActivity extends SHBaseActivity {

    /**
     * The chart and label fields are package-private, so that SHCountActivity_ViewBinding, in the
     * same package, can assign them from the layout and clear them on unbind.
     */
    PieChart chart1;

    BarChart chart2;
    TextView mData;
    TextView mYingpaiban;
    TextView mYipaibanDay;
    TextView mPaibanNumber;
    TextView mYitiaoban;
    TextView mYizhiban;
    TextView mWeizhiban;
    private Intent intent;
    /**
     * The most recently picked range, exactly as returned by the picker, before its separators are
     * replaced for display.
     */
    private  String startTime;
    private String  entTime;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"值班统计", ""});
        setContentView(R.layout.activity_count);
    }

    @Override
    protected void initData() {
       getCurrentTime();
    }

    @Override
    public void onClick(View v) {

    }
    private void getCurrentTime(){
        mNetworkService.getMsgInfo("getCurrentDate",null, GetCurrentDateResponse.class, false, new SHNetworkService.NetworkServiceListener<GetCurrentDateResponse>() {
            @Override
            public void success(Response<GetCurrentDateResponse> response, GetCurrentDateResponse shResponse) {
                // The server date arrives as a millisecond count held in a string. When the data
                // block or that string is null or empty, the device clock is used instead; a
                // non-numeric string makes Long.parseLong throw.
                if(shResponse.getResult().equals("0000")){
                    GetCurrentDateResponse.DataBean data=shResponse.getData();
                    long mCurrentMill = 0;
                    if (data==null){
                        mCurrentMill = System.currentTimeMillis();
                    }else {
                        String millStr = data.getCurrentDate();
                        if (millStr == null || millStr.equals("")) {
                            mCurrentMill = System.currentTimeMillis();
                        } else {
                            mCurrentMill = Long.parseLong(millStr);
                        }
                    }
                    // After dashes become slashes, the first 10 characters are shown as both ends
                    // of the range. The whole formatted string is sent as both begin and end, so
                    // the first query uses the same value for both.
                    String str = ZSLDateUtil.format3Str2(mCurrentMill);
                    str=str.replace("-","/");
                    mData.setText(str.substring(0, 10) + " - " +str.substring(0, 10));
                    getData(str,str);
                }else {
                    String msg = shResponse.getMsg();
                    if(msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mData,msg );
                    }
                }
            }

            @Override
            public void falied(Response<GetCurrentDateResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if(msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mData,msg);
                }
            }
        });
    }

    private void getData(String startTime,String entTime){
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("beginTime", startTime);
        map.put("endTime",entTime);
        mNetworkService.dutyscheduling("dutyStatistics", map, DutyCountResponse.class, true, new SHNetworkService.NetworkServiceListener<DutyCountResponse>() {
            @Override
            public void success(Response<DutyCountResponse> response, DutyCountResponse shResponse) {
                if(shResponse.getResult().equals("0000")){
                    DutyCountResponse.DutyNumberItem dutyNumberItem=shResponse.getData();
                    if( dutyNumberItem!=null){
                        DutyCountPageData pageInfo=dutyNumberItem.getPageInfo();
                        if(pageInfo!=null){
                            mYingpaiban.setText(pageInfo.getTypeSetting());
                            mYipaibanDay.setText(pageInfo.getHasDutyDay());
                            mPaibanNumber.setText(pageInfo.getHasDuty());
                            mYitiaoban.setText(pageInfo.getAdjusted());
                            mYizhiban.setText(pageInfo.getDutyOn());
                            mWeizhiban.setText(pageInfo.getWaiting());
                            // The bar chart compares getTypeSetting with getHasDutyDay, and the
                            // pie splits getDutyOn, getAdjusted and getDutyNo. These five values
                            // must be numeric strings, or Float.parseFloat throws. The pie's third
                            // share comes from getDutyNo, while mWeizhiban shows getWaiting.
                            showBarChartAlong(Float.parseFloat(pageInfo.getTypeSetting()),Float.parseFloat(pageInfo.getHasDutyDay()));
                            showRingPieChart(Float.parseFloat(pageInfo.getDutyOn()),Float.parseFloat(pageInfo.getAdjusted()),Float.parseFloat(pageInfo.getDutyNo()));
                        }
                    }
                }else {
                    String msg = shResponse.getMsg();
                    if(msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(chart1,msg );
                    }
                }
            }

            @Override
            public void falied(Response<DutyCountResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if(msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(chart1,msg);
                }
            }
        });
    }

    /**
     * Each slice keeps its raw count as its value, while its label carries the share rounded to
     * two decimals and scaled back to a percent. For counts 3, 1 and 4: 3/8 = 0.375,
     * Math.round(37.5) = 38, giving 0.38, shown as about 38%. When all three counts are 0, each
     * ratio is NaN; Math.round turns NaN into 0, so every label shows 0.0%.
     */
    private void showRingPieChart(float dutyOn,float adjusted,float dutyNo) {
        List<PieEntry> yvals = new ArrayList<PieEntry>();
        //饼状图
        float bdutyOn = Math.round(dutyOn/(dutyOn+adjusted+dutyNo) * 100) / (float)100;
        float badjusted = Math.round(adjusted/(dutyOn+adjusted+dutyNo) * 100) / (float)100;
        float bdutyNo = Math.round(dutyNo/(dutyOn+adjusted+dutyNo) * 100) / (float)100;
        yvals.add(new PieEntry(dutyOn, "已值班（次）    " + bdutyOn * 100 + "%"));
        yvals.add(new PieEntry(adjusted, "已调班（次）    " + badjusted * 100 + "%"));
        yvals.add(new PieEntry(dutyNo, "未值班（次）    " + bdutyNo * 100 + "%"));

        // Colours are listed in the same order as the three entries above.
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#39aaf2"));
        colors.add(Color.parseColor("#FF4081"));
        colors.add(Color.parseColor("#4854f7"));
        PieChartManagger pieChartManagger = new PieChartManagger(chart1);
        pieChartManagger.showRingPieChart(yvals, colors);
    }

    /**
     * Passes the getTypeSetting value first and the getHasDutyDay value second, in that order, to
     * BarChartManager.
     */
    private void showBarChartAlong(Float typeSetting,Float hasDutyDay) {
        BarChartManager barChartManager=new BarChartManager(chart2);
        List<Float> yValues=new ArrayList<>();
        // y坐标的数据
        yValues.add( typeSetting);
        yValues.add(hasDutyDay);
        barChartManager.showBarChart(yValues);
    }


    /**
     * Called by the binding when mData is tapped. It opens SHSelectDataActivity and waits for the
     * result through WZPResultBack. Only RESULT_OK is handled: the startTime and entTime extras
     * are read, and for display the year and month markers become slashes while the day marker is
     * dropped. The query itself is sent with the strings exactly as received.
     */
    public void onClickView() {
        intent=new Intent(this,SHSelectDataActivity.class);
        WZPResultBack mResultBack=new WZPResultBack(this);
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if(resultCode==Activity.RESULT_OK){
                    startTime=data.getStringExtra("startTime");
                    entTime=data.getStringExtra("entTime");
                    String str_start=startTime.replace("年","/").replace("月","/").replace("日","");
                    String str_end=entTime.replace("年","/").replace("月","/").replace("日","");
                    mData.setText(str_start+" - "+str_end);
                    getData(startTime,entTime);
                }
            }
        });
    }
}
