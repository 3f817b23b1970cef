/*
 * Shows the duty-schedule export screen: it sets a back button with the titles "值班安排表" and "导出",
 * then inflates activity_export, and it neither loads data nor handles clicks.
 */
package com.torvotra.gwt3.apply.attendance.plan;

import android.view.View;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;

public class SHExportActivity extends SHBaseActivity {


    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[]{
                "值班安排表","导出"
        });
        setContentView(R.layout.activity_export);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
