/*
 * AppCompat base activity for screens with their own toolbar: onCreate runs super first, then
 * registers with the finish-all manager, locks portrait and points the shared network service at
 * this class name. It then calls initViews, an optional EventBus registration and initData, in
 * that order. setContentView binds ButterKnife fields, so initViews must set the layout before
 * touching them. onDestroy cancels OkGo requests tagged with the class name, unbinds, unregisters
 * and leaves the manager, all after super.onDestroy.
 */
package com.torvotra.gwt3.common.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.lzy.okgo.OkGo;
import com.torvotra.gwt3.common.util.SHToFinishAllActivityManager;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The form of SHBaseFragmentActivity for screens that draw their own bar (a support Toolbar) and
 * leave the status bar as it is: the layout is the whole content view.
 */
public abstract class SHBaseFragmentActivityWithNoStatusBar extends AppCompatActivity implements View.OnClickListener {

    public SHNetworkService mNetworkService = null;
    public SHToFinishAllActivityManager mToFinishAll = SHToFinishAllActivityManager.getInstance();
    private Unbinder mButterKnifeBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AppCompatActivity installs its delegate in super.onCreate, which must run before
        // setContentView is called in initViews.
        super.onCreate(savedInstanceState);
        mToFinishAll.pushOneActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mNetworkService = SHNetworkService.getInstance();
        mNetworkService.setParams(this, getClass().getName());
        initViews();
        if (isRegisterEventBus()) {
            WZPEventBusUil.register(this);
        }
        initData();
    }

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * The title-bar style of the other bases. These screens draw their own Toolbar, so there is no
     * base bar to set.
     */
    public void setActivityType(int type, int backImage, String... args) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mButterKnifeBinder = ButterKnife.bind(this);
    }

    public void enterActivity(Bundle bundle, Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Return true to have onEventBusCome forward events to receiveEvent. onCreate and onDestroy
     * both check this, so the answer must stay the same.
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
        // Set again on each resume because the service is a shared singleton that other screens
        // point at themselves.
        mNetworkService.setParams(this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tag matches the class name that onCreate and onResume pass to setParams.
        OkGo.getInstance().cancelTag(getClass().getName());
        mButterKnifeBinder.unbind();
        if (isRegisterEventBus()) {
            WZPEventBusUil.unregister(this);
        }
        mToFinishAll.removeOneActivity(this);
    }
}
