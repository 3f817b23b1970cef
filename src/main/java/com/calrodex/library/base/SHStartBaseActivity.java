/*
 * Splash screen base: onCreate sets a portrait, untitled, fullscreen window, loads activity_start,
 * reads the stored isFirst flag into mIsFirst and then calls the subclass's init().
 * enterMainActivity, which a subclass can call from init, waits a delay and then opens the guide
 * or the target activity according to that flag, closing the splash. The back key does nothing in
 * the meantime.
 */
package com.calrodex.library.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calrodex.library.R;
import com.calrodex.library.util.ZSLSharedference;
import com.calrodex.library.util.ZSLTools;

public abstract class SHStartBaseActivity extends Activity {
    //启动页图片
    public ImageView mStartImage;
    //记着退出的时候储存
    public  boolean mIsFirst = true;
    //本地存储工具类
    public ZSLSharedference mSp = new ZSLSharedference();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //拿掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        mStartImage  = (ImageView)findViewById(R.id.image);
        //获取本地信息 不是第一次启动
        mIsFirst = mSp.getBoolean(ZSLTools.getAppName(this),"isFirst",false,this);
        init();
    }

    /**
     * 带参
     * @param time
     * @param bundle
     */
    public void enterMainActivity(int time , final Bundle bundle,
                                  final Class<?> targetActivity,
                                  final Class<?> guildeActivity) {
        Intent intent;
        if (!mIsFirst) {
            //第一次进
            intent = new Intent(this,guildeActivity);
        }else {
            intent = new Intent(this,targetActivity);
        }
        final Intent finalIntent = intent;
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread during init.
        Handler handler = new Handler();
        //延迟time毫秒后执行
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //携带数据
                if (bundle != null) {
                    // Extras are attached only when the delay ends; a null bundle starts the
                    // activity without extras.
                    finalIntent.putExtras(bundle);
                }
                //跳转页面
                startActivity(finalIntent);
                //结束当前页面
                finish();
            }
        },time);
    }

    /**
     * 分为闪屏页是否为第一次运行
     */
    protected  abstract  void init();

    /**
     * 禁用系统的返回键
     */
    @Override
    public void onBackPressed() {
        //拦截返回操作
    }
}
