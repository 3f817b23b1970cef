package com.torvotra.gwt3.mine;

import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;

public class SHVersionGWTActivity extends SHBaseActivity {

    TextView mVersionMsg;
    TextView mVersionCopy;

    @Override
    protected void initViews() {
        // Title bar takes the back icon and a two-entry label array whose second entry is left
        // empty.
        setActivityType(10003, R.mipmap.back, new String[]{"版权信息", ""});
        setContentView(R.layout.activity_version);
    }

    @Override
    protected void initData() {
        mVersionMsg.setText("电子政务办&示例科技  联合出品");
    }

    @Override
    public void onClick(View v) {

    }
}
