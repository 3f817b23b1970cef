/*
 * Shows the new-version introduction screen; its right title text "立即更新" starts a version check
 * through the shared SHAppVersionUpdateUtil singleton. The results of the storage read/write
 * permission request, keyed by SHAPPConstants.SD_READ_WRITE, arrive through the three annotated
 * private methods. Each method hands its outcome (success, cancel or denial) back to the same
 * util, which carries the update flow.
 */
package com.torvotra.gwt3.mine;

import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.main.util.SHAppVersionUpdateUtil;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;

public class SHNewVersionActivity extends SHBaseActivity
{

    private SHAppVersionUpdateUtil mAppVersionUtil = SHAppVersionUpdateUtil.getInstance();

    @Override
    protected void initViews()
    {
        setActivityType(10003, R.mipmap.back, new String[]{"新版本功能介绍", "立即更新"});
        setContentView(R.layout.activity_new_version);
    }

    @Override
    protected void initData()
    {

    }

    @Override
    public void onClick(View view)
    {

    }

    @Override
    protected void processRightTextViewClick(TextView view)
    {
        // Passes false, the base class's mOkDownLoad and the tapped title view to the util.
        mAppVersionUtil.getVersion(SHNewVersionActivity.this, false, mOkDownLoad, view);
    }

    /**
     * On a granted permission, the download starts.
     */
    @WZPPermissionSuccess(requestCode =SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFile()
    {
       mAppVersionUtil.toDownLoad();
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileCancled()
    {
        mAppVersionUtil.toCancle();
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.SD_READ_WRITE)
    private void toBrowseFileDenied(WZPDeniedBean bean)
    {
        // A null denial bean is ignored, so toDenied is only called with a bean.
        if(bean==null)
        {
            return;
        }
        mAppVersionUtil.toDenied(bean);
    }

}
