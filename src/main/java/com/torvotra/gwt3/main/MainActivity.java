/*
 * Hosts a four-tab bottom navigation screen whose content area swaps between fragments. onCreate
 * fixes the font scale, status bar and portrait orientation, inflates the layout, lets ButterKnife
 * fill the tab view lists, then adds the first tab's fragment. Taps on the bottom layouts reach
 * bottomViewClick, which lazily creates the chosen fragment and hands off to __changeFragment to
 * hide the old one, show the new one and restyle icons and labels. mCurrentIndex and mSelectIndex
 * carry the tab position between those two calls. The back key needs two presses within three
 * seconds to close every activity held by SHActivityManager.
 */
package com.torvotra.gwt3.main;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.util.SHToFinishAllActivityManager;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.main.fragment.SHAppFragment;
import com.torvotra.gwt3.main.fragment.SHContactFragment;
import com.torvotra.gwt3.main.fragment.SHMessageFragment;
import com.torvotra.gwt3.main.fragment.SHMineFragment;
import com.calrodex.library.base.SHSystemBarTintManager;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MainActivity extends FragmentActivity{

    /**
     * One slot per tab, index 0 to 3 matching ly_first to ly_fourth and the order of the bound
     * view lists; slot 0 is filled in __initData, the others on their first tap.
     */
    private Fragment[] mFragmentArray = new Fragment[4];

    private int mSelectIndex = 0;

    /**
     * Tab whose fragment is shown now; it starts at 0 because __initData shows slot 0.
     */
    private int mCurrentIndex = 0;

     /**
      * Filled by the binding in first-to-fourth order and set to null on unbind; element 0 anchors
      * the exit snackbar.
      */
     List<LinearLayout> mLinerLayout;

     List<ImageView> mImageViews;

     List<TextView> mTextViews;

    private  ZSLConnectSP mSp = ZSLConnectSP.getInstance();

    private Unbinder mButterKnifeBinder;

    private Bundle mBundle = null;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long mPreTime;

    private SHActivityManager mActivityManager = SHActivityManager.getInstance();

    private SHToFinishAllActivityManager mToFinishAll = SHToFinishAllActivityManager.getInstance();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState makes the support fragment manager restore no
        // fragments, so after recreation only the fragment added by __initData is present and
        // mFragmentArray matches the screen.
        super.onCreate(null);
        initFontScale();
        mToFinishAll.pushOneActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        __initSystemBar();
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView and come before __initData, which reads mImageViews
        // and mTextViews.
        mButterKnifeBinder = ButterKnife.bind(this);
        __initData();
        mActivityManager.pushOneActivity(this);
        log();
    }

    /**
     * Adds the first tab with a plain commit and marks its icon selected and its label
     * highlighted, so the bar agrees with mCurrentIndex = 0.
     */
    private void __initData() {

        mFragmentArray[0] = new SHMessageFragment();
        mFragmentArray[0].setArguments(mBundle);
        mImageViews.get(0).setSelected(true);
        mTextViews.get(0).setTextColor(ContextCompat.getColor(this,R.color.color_39aaf2));
        FragmentManager mManager  = getSupportFragmentManager();
        FragmentTransaction mTransaction = mManager.beginTransaction();
        mTransaction.add(R.id.main_content,mFragmentArray[0]);
        mTransaction.show(mFragmentArray[0]);
        mTransaction.commit();
    }

    /**
     * A tap on the tab already shown returns early. Slot 0 needs no creation because __initData
     * filled it. An id outside the four leaves mSelectIndex equal to mCurrentIndex, so
     * __changeFragment changes nothing.
     */
    public void bottomViewClick(View v){

        if (v.getId() == R.id.ly_first) {
            if (mCurrentIndex == 0){
               return;
            } else {
               mSelectIndex = 0;
            }
        }else if (v.getId() == R.id.ly_second) {
            if (mCurrentIndex == 1) {
               return;
            }
            if (mFragmentArray[1] == null) {
               mFragmentArray[1] = new SHAppFragment();
            }
            mSelectIndex = 1;
        }else if (v.getId() == R.id.ly_third) {
            if (mCurrentIndex == 2) {
               return;
            }
            if (mFragmentArray[2] == null) {
               mFragmentArray[2] = new SHContactFragment();
            }
            mSelectIndex = 2;
        }else if (v.getId() == R.id.ly_fourth) {
            if (mCurrentIndex == 3) {
                return;
            }
            if (mFragmentArray[3] == null) {
                mFragmentArray[3] = new SHMineFragment();
            }
            mSelectIndex = 3;

        }
        __changeFragment();

    }

    /**
     * Example: tab 0 shown, tap ly_third; slot 2 was just created, so the transaction hides slot
     * 0, adds and shows slot 2, deselects icon 0, selects icon 2 and swaps the label colours.
     * Returning to tab 0 later only shows slot 0, since it is already added.
     */
    private void __changeFragment() {

        if (mFragmentArray != null && mFragmentArray.length > 0) {
            if (mCurrentIndex != mSelectIndex){

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(mFragmentArray[mCurrentIndex]);
                // Fragments are only hidden, never removed, so each is added to main_content once
                // and keeps its state across tab switches.
                if (mFragmentArray[mSelectIndex] != null && ! mFragmentArray[mSelectIndex].isAdded()){
                    transaction.add(R.id.main_content,mFragmentArray[mSelectIndex]);
                }
                transaction.show(mFragmentArray[mSelectIndex]);
                // Allowing state loss avoids the exception a plain commit throws once the activity
                // state has been saved.
                transaction.commitAllowingStateLoss();

                mImageViews.get(mCurrentIndex).setSelected(false);
                mImageViews.get(mSelectIndex).setSelected(true);

                mTextViews.get(mCurrentIndex).setTextColor(ContextCompat.getColor(this,R.color.color_a1a1a1));
                mTextViews.get(mSelectIndex).setTextColor(ContextCompat.getColor(this,R.color.color_39aaf2));
            }
            // Keeping both indexes equal after each call is what lets the early returns in
            // bottomViewClick skip repeated taps.
            mCurrentIndex = mSelectIndex;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mButterKnifeBinder.unbind();
        mToFinishAll.removeOneActivity(this);
    }

    private void __initSystemBar() {
        SHSystemBarTintManager tintManager = new  SHSystemBarTintManager(this);
        // 4.4版及以上默认开启沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            setTranslucentStatus(true);
            // 激活状态栏设置
            tintManager.setStatusBarTintEnabled(true);
            // 设置一个颜色给系统栏
            tintManager.setStatusBarTintResource(R.color.colorWhite);
        }

        // 使状态栏的字体和图标变为黑色
       getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // MIUI 状态栏模式
        tintManager.MIUISetStatusBarLightMode(getWindow(), false);
        // Flyme 状态栏字体和图标变为黑色
        tintManager.FlymeSetStatusBarLightMode(getWindow(), true);

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent status bit, leaving the window's other flags as they
        // were.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);

    }
    /**
     * Starts cls with bundle as extras when non-null and plays R.anim.activity_open for the
     * incoming screen; 0 means this screen gets no exit animation.
     */
    public void enterActivityWithAnim(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // 设置动画
        overridePendingTransition(R.anim.activity_open, 0);

    }

    //返回键响应
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a first press at 10000 ms with mPreTime 0 gives a gap over 3000, so the hint
        // shows and mPreTime becomes 10000; a press at 12000 ms gives 2000 and closes all
        // activities. Returning true consumes the key, so default back handling never finishes
        // this activity alone.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //需要监听的事件
            if ((System.currentTimeMillis() - mPreTime) > 3000) {
                mPreTime = System.currentTimeMillis();
                WZPSnackbarUtils.showSnackbar(mLinerLayout.get(0),"再按一次退出");
            } else {
                mActivityManager.finishAllActivity();
            }
            return true;
        }

        return  super.onKeyDown(keyCode, event);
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

    /**
     * Forces a font scale of 1 and sets scaledDensity to 1 times density, so sp-sized text ignores
     * the system font size; with density 3.0, scaledDensity becomes 3.0 whatever the user chose.
     */
    private void initFontScale() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale=(float) 1;
        //0.85 小, 1 标准大小, 1.15 大，1.3 超大 ，可以根据自己的需求调整
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getResources().updateConfiguration(configuration, metrics);
    }

    private void log() {
        Log.e("1","\n" +
                "               _ooOoo_\n"+
                "                           o8888888o\n"+
                "                           88\" . \"88\n"+
                "                           (| ^_^ |)\n"+
                "                           O\\  =  /O\n"+
                "                        ____/`---'\\____\n"+
                "                      .'  \\\\|     |    `.\n"+
                "                     /  \\\\|||  :  |||    \\\n"+
                "                    /  _||||| -:- |||||-  \\\n"+
                "                    |   | \\\\\\  -    / |   |\n"+
                "                    | \\_|  ''\\---/''  |   |\n"+
                "                    \\  .-\\__  `-`  ___/-. /\n"+
                "                  ___`. .'  /--.--\\  `. . ___\n"+
                "                .\"\" '<  `.___\\_<|>_/___.'  >'\"\".\n"+
                "              | | :  `- \\`.;`\\ _ /`;.`/ - ` : | |\n"+
                "              \\  \\ `-.   \\_ __\\ /__ _/   .-` /  /\n"+
                "        ========`-.____`-.___\\_____/___.-`____.-'========\n"+
                "                             `=---='\n"+
                "        ^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^\n"+
                "                佛祖保佑                   永无BUG"
        );
    }
}
