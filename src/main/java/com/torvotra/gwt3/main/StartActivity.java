/*
 * Runs the launch screen and decides where to go next. With no stored user it heads straight to
 * SHLoginActivity; otherwise it starts an auto-login and races it against a 6000 ms timeout posted
 * to mHandler. mIsOutTime records whether the timeout fired, and each login callback removes the
 * pending timeout only if it has not. Every route ends in __startActivity, which defers the launch
 * through the base class.
 */
package com.torvotra.gwt3.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lzy.okgo.OkGo;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.personInfo.SHLoginActivity;
import com.torvotra.gwt3.personInfo.util.SHNetworkLocalCache;
import com.calrodex.library.base.SHStartBaseActivity;
import com.calrodex.library.util.ZSLSharedference;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.logger.SHLogUtil;
import com.umeng.analytics.MobclickAgent;

public class StartActivity extends SHStartBaseActivity {


    public ZSLConnectSP mCSp = ZSLConnectSP.getInstance();

    public ZSLSharedference mSp = new ZSLSharedference();

    /**
     * Set only by the timeout runnable and read by both login callbacks.
     */
    private boolean mIsOutTime = false;

    private Runnable mRunable;

    /**
     * Message code 5000 is the delayed close request posted by loginFail.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 5000) {
                finish();
            }
        }
    };

    @Override
    protected void init() {
        // Stores "isFirst" as true in the preferences named after the app each time the splash
        // runs.
        mSp.putBoolean(ZSLTools.getAppName(StartActivity.this),"isFirst",true,this);
        mStartImage.setImageResource(R.mipmap.start);
        final LoginData loginData = mCSp.getUserInfo(StartActivity.this);
        // On timeout the stored user and password are cleared and requests tagged "auto" are
        // cancelled before the login screen opens; both branches open that same screen.
        mRunable = new Runnable() {
            @Override
            public void run() {
                if (!mIsOutTime){
                    mIsOutTime = true;
                    mCSp.removeUser(StartActivity.this);
                    mCSp.removePwd(StartActivity.this);
                    OkGo.getInstance().cancelTag("auto");
                    SHLogUtil.i("网络请求","超市");
                    if (loginData  == null){
                        SHLogUtil.i("网络请求","222222222222");
                        __startActivity(null,SHLoginActivity.class);
                    }else {
                        SHLogUtil.i("网络请求","3333333333333");
                        __startActivity(null,SHLoginActivity.class);
                    }
                }
            }
        };
        // Posted before auto-login starts so the 6000 ms window covers the whole request.
        mHandler.postDelayed(mRunable,6000);
        if (loginData == null) {
            __startActivity(null,SHLoginActivity.class);
            SHLogUtil.i("网络请求","44444444444");
        } else {
            SHNetworkLocalCache.autologin(StartActivity.this, new SHNetworkLocalCache.LoginListener() {
                @Override
                public void getLoginResponse(LoginData loginData) {
                    // If the timeout already fired this still starts MainActivity; the flag only
                    // decides whether there is a pending runnable to remove.
                    if (!mIsOutTime){
                        mHandler.removeCallbacks(mRunable);
                    }
                    SHLogUtil.i("网络请求","5555555555555");
                    __startActivity(null,MainActivity.class);
                }

                @Override
                public void loginFail(int status, String msg) {
                    if (!mIsOutTime){
                        mHandler.removeCallbacks(mRunable);
                        // Closes the splash 1500 ms later; when msg is empty nothing is started
                        // below, so this delayed finish is what ends the screen.
                        mHandler.sendEmptyMessageDelayed(5000,1500);
                    }
                    SHLogUtil.i("网络请求","66666666666666");
                    if (!msg.equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("error",msg);
                        __startActivity(bundle,SHLoginActivity.class);
                    }

                }
            });
        }
    }

    /**
     * 延迟启动Activity
     * @param bundle 传递的参数
     * @param cls 需要跳转的页面
     */
    private  void __startActivity(Bundle bundle, Class cls) {
        //延迟600毫秒启动
        enterMainActivity(600,bundle,cls,SHLoginActivity.class);

    }

    @Override
    protected void onDestroy() {
        // Cancelling the tagged requests and the timeout keeps neither from launching a screen
        // after the activity is gone.
        OkGo.getInstance().cancelTag("auto");
        mHandler.removeCallbacks(mRunable);
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
