/*
 * Screen shown when a scan fails: it sets a back icon and an error title, then loads its layout,
 * with no data or click handling.
 */
package com.torvotra.gwt3.common.zbarUtil;

import android.view.View;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;

public class SHScanErrorActivity extends SHBaseActivity {
    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[]{"抱歉，出错了",""});
        setContentView(R.layout.activity_scan_error);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void finish() {
        // Every way of closing this screen reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }
}
