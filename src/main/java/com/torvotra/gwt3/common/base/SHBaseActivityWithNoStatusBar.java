/*
 * Base activity with no title bar: onCreate registers the activity with the shared finish-all
 * manager, locks portrait and points the shared network service at this class, then calls
 * initViews, an optional EventBus registration and initData, in that order. Subclasses call
 * setContentView inside initViews, and that call also binds their ButterKnife fields. onDestroy
 * undoes each step: it unbinds the views, cancels OkGo requests tagged with the class name,
 * unregisters and removes the activity from the manager.
 */
package com.torvotra.gwt3.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.lzy.okgo.OkGo;
import com.torvotra.gwt3.common.util.SHToFinishAllActivityManager;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The form of SHBaseActivity for full screens that have no title bar and leave the status bar
 * as it is: the layout is the whole content view.
 */
public abstract class SHBaseActivityWithNoStatusBar extends Activity implements View.OnClickListener {

    public SHNetworkService mNetworkService = null;
    public ZSLConnectSP mSp = null;
    public SHToFinishAllActivityManager mToFinishAll = SHToFinishAllActivityManager.getInstance();
    private Unbinder mButterKnifeBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mToFinishAll.pushOneActivity(this);
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before any content is set, so it runs ahead of initViews,
        // where setContentView is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mNetworkService = SHNetworkService.getInstance();
        // The class name given here is the same tag that onDestroy cancels.
        mNetworkService.setParams(this, getClass().getName());
        mSp = ZSLConnectSP.getInstance();
        initViews();
        if (isRegisterEventBus()) {
            WZPEventBusUil.register(this);
        }
        initData();
    }

    protected abstract void initData();

    protected abstract void initViews();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding here makes subclass fields usable right after their setContentView call in
        // initViews.
        mButterKnifeBinder = ButterKnife.bind(this);
    }

    public void enterActivity(Bundle bundle, Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Return true to receive events in receiveEvent. The same answer decides both register and
     * unregister, so it must not change over the activity's life.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(WZPEvent event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    protected void receiveEvent(WZPEvent event) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Set again on resume because the service is a shared singleton that other screens point
        // at themselves in their own onCreate and onResume.
        mNetworkService.setParams(this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        mButterKnifeBinder.unbind();
        OkGo.getInstance().cancelTag(getClass().getName());
        if (isRegisterEventBus()) {
            WZPEventBusUil.unregister(this);
        }
        mToFinishAll.removeOneActivity(this);
        super.onDestroy();
    }
}
