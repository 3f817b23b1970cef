/*
 * Base fragment: onCreateView fetches the shared singletons, points the network service at the
 * host activity and binds the view that initView returns. onActivityCreated then registers
 * EventBus and sets up downloads when the subclass asks for them, and calls initData. Visibility
 * comes in through three paths (onResume, onHiddenChanged and setUserVisibleHint), and each routes
 * into __firstVisible, so the first-visible hook fires once, whichever path shows the fragment
 * first. Requests tagged with the host activity's class name are cancelled in onDestroy.
 */
package com.torvotra.gwt3.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.refresh.refreshHelper.WZPIRefreshHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.networkService.SHNetworkService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments, in the form of SHBaseActivity: it binds the view that initView
 * gives, then runs initData. Fragments are shown and hidden by their activity, so
 * onFragmentFirstVisible runs the first time the fragment is visible, and __zslOnResume each time
 * it is shown again.
 */
public abstract class SHBaseFragment extends Fragment implements View.OnClickListener {

    public Activity mActivity;
    public SHNetworkService mNetworkService;
    public ZSLConnectSP mSp;
    public WZPImageLoaderManager mImageUtil;
    public OkDownload mOkDownLoad;
    protected WZPIRefreshHelper mRefreshHelper;

    private Unbinder mButterKnifeBinder;
    private boolean mIsFirstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; mActivity supplies the network tag
        // and the intents.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mNetworkService = SHNetworkService.getInstance();
        // The tag is the activity's class name, not the fragment's, so the cancelTag in onDestroy
        // covers every request tagged with the host's name, not only this fragment's.
        mNetworkService.setParams(mActivity, mActivity.getClass().getName());
        mSp = ZSLConnectSP.getInstance();
        mImageUtil = WZPImageLoaderManager.getInstance();
        View view = initView(inflater, container, savedInstanceState);
        // Binding to the returned view lets ButterKnife find ids inside the fragment's layout. It
        // is undone in onDestroyView, because the view can be rebuilt while the fragment lives on.
        mButterKnifeBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isRegisterEventBus()) {
            WZPEventBusUil.register(this);
        }
        if (isToDownLoad()) {
            initOKGoDownLoad();
        }
        initData();
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * Runs once, the first time the fragment is visible.
     */
    protected void onFragmentFirstVisible() {
    }

    /**
     * Runs each time the hidden fragment is shown again.
     */
    protected void __zslOnResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mNetworkService.setParams(mActivity, mActivity.getClass().getName());
        // Both checks are needed: a fragment hidden with hide() and an off-screen ViewPager page
        // both still receive onResume.
        if (!isHidden() && getUserVisibleHint()) {
            __firstVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mNetworkService.setParams(mActivity, mActivity.getClass().getName());
            // Before the first visible moment this goes to the first-visible hook instead, so a
            // fragment first shown by show() does not get both hooks.
            if (mIsFirstVisible) {
                __firstVisible();
            } else {
                __zslOnResume();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager can set the hint before the fragment is resumed; in that case onResume makes
        // the call later, so the hook still runs once.
        if (isVisibleToUser && isResumed()) {
            __firstVisible();
        }
    }

    private void __firstVisible() {
        // The flag is cleared before the hook runs, so a visibility change made from inside the
        // hook cannot fire it again.
        if (mIsFirstVisible) {
            mIsFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    public void enterActivity(Bundle bundle, Class<?> targetActivity) {
        Intent intent = new Intent(mActivity, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 是否需要给okdowload进行初始化
     */
    public boolean isToDownLoad() {
        return false;
    }

    public void initOKGoDownLoad() {
        mOkDownLoad = OkDownload.getInstance();
        // Downloads go to a folder under the external storage root, and the downloader's thread
        // pool gets three core threads.
        mOkDownLoad.setFolder(Environment.getExternalStorageDirectory().getPath() + "/公务通/");
        mOkDownLoad.getThreadPool().setCorePoolSize(3);
    }

    /**
     * 是否注册EventBus,默认不注册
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
    public void onDestroyView() {
        super.onDestroyView();
        mButterKnifeBinder.unbind();
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(mActivity.getClass().getName());
        if (isRegisterEventBus()) {
            WZPEventBusUil.unregister(this);
        }
        super.onDestroy();
    }
}
