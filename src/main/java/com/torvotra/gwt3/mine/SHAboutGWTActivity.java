package com.torvotra.gwt3.mine;

import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.calrodex.library.util.ZSLTools;

/**
 * 关于: the app's name and version, with the entries to what is new in the latest version
 * (SHNewVersionActivity, which also starts the update) and to the copyright (SHVersionGWTActivity).
 */
public class SHAboutGWTActivity extends SHBaseActivity {

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"关于", ""});
        setContentView(R.layout.activity_about_gwt);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.m_about_version)).setText(ZSLTools.getAppName(this) + " V" + ZSLTools.getAppVersion(this));
        findViewById(R.id.m_about_new_version).setOnClickListener(this);
        findViewById(R.id.m_about_copyright).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_about_new_version:
                enterActivity(null, SHNewVersionActivity.class);
                break;
            case R.id.m_about_copyright:
                enterActivity(null, SHVersionGWTActivity.class);
                break;
        }
    }
}
