/*
 * Lets the user pick a start date and an end date, each through a bottom-sheet date dialog, and
 * hands both back to the calling screen as text. Tapping a field opens the dialog, and its submit
 * callback writes the chosen date into that field. The right-hand title text then checks that both
 * fields are filled before returning RESULT_OK with both values.
 */
package com.torvotra.gwt3.apply.attendance.statistic;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.view.ZSLAnyDateDialogUtil;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;

import java.util.Date;

public class SHSelectDataActivity extends SHBaseActivity {
    /**
     * Kept from initData so the done handler can put the dates on the same intent that started
     * this screen, which returns with any extras it already carried.
     */
    private Intent intent;
    TextView mStartTime,mEndTime;
    private ZSLAnyDateDialogUtil mDateUtil = null;

    @Override
    protected void initViews() {
         setActivityType(10003,R.mipmap.back,new String[]{"选择日期","完成"});
        setContentView(R.layout.activity_select_time);
    }

    @Override
    protected void initData() {
        intent = getIntent();
    }


    @Override
    public void onClick(View v) {

    }
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.m_start_time:
                __showSelectTimeDialog(mStartTime,2,"开始日期");
                break;
            case R.id.m_end_time:
                __showSelectTimeDialog(mEndTime,2,"结束日期");
                break;
        }
    }

    @Override
    protected void processRightTextViewClick(TextView textView) {
            // Only the title text "完成" triggers the check. The start field is tested first, so
            // when both are empty only the start warning appears.
            if (textView.getText().toString().equals("完成")){
                if (mStartTime.getText().toString()==null||mStartTime.getText().toString().equals("")){
                    WZPSnackbarUtils.showSnackbar(mStartTime,"开始时间不能为空！");
                }else if (mEndTime.getText().toString()==null||mEndTime.getText().toString().equals("")){
                    WZPSnackbarUtils.showSnackbar(mEndTime,"结束时间不能为空！");
                }else {
                    intent.putExtra("startTime",mStartTime.getText().toString());
                    // The end date goes under the key "entTime", and the caller has to read it
                    // back under that key.
                    intent.putExtra("entTime",mEndTime.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }

            }
    }

    /**
     * The parameter shadows the mStartTime field, so the callback fills whichever view was passed
     * in, including the end field. Each tap builds a new dialog and helper, replacing the previous
     * mDateUtil.
     */
    private void __showSelectTimeDialog(final TextView mStartTime, int dateType, String text){
        SHBottomDialog bottomDialog = new SHBottomDialog(R.layout.dialog_time_select_bottom,SHSelectDataActivity.this,R.style.BottomDialogSyle);
        mDateUtil = new ZSLAnyDateDialogUtil(SHSelectDataActivity.this, bottomDialog, dateType, new ZSLAnyDateDialogUtil.IDialogClickListener() {
            @Override
            public void onSubmit(int type, String dateStr) {
                mStartTime.setText(dateStr);
            }
        });
        // 未选择过日期时默认显示今天
        String todayDate = mStartTime.getText().toString();
        // A field that already holds a date reopens the dialog at that value.
        if (todayDate == null || todayDate.equals("")){
            todayDate = ZSLTools.format5Calendar(new Date());
        }
        mDateUtil.initView(todayDate,0,text);
    }
}
