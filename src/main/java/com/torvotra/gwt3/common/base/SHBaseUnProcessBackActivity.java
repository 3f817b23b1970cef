/*
 * Base screen that wraps each subclass layout in a shared page with a top bar, fixes font scale
 * and portrait orientation, and wires shared singletons, analytics and an optional event bus.
 * onCreate installs the base layout, then calls initViews, where a subclass calls setActivityType
 * and then setContentView. That override nests the subclass layout in the container, binds the bar
 * views and applies the chosen bar style, so setActivityType must come first. Bar clicks return
 * through onViewClicked to empty hooks that subclasses override. onDestroy undoes the binding, the
 * event bus registration and the entry in the shared activity stack.
 */
package com.torvotra.gwt3.common.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.util.SHToFinishAllActivityManager;
import com.torvotra.gwt3.common.util.ZSLCacheManager;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.calrodex.library.base.SHSystemBarTintManager;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.refresh.refreshHelper.WZPIRefreshHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Clicks reach this class only through onViewClicked, which the binder calls; onClick from
 * View.OnClickListener is left to the subclasses, as the class is abstract.
 */
public abstract class SHBaseUnProcessBackActivity extends Activity implements View.OnClickListener {
    //默认通知栏背景颜色
    public int mStuatusBarBg = R.color.colorWhite;
    RelativeLayout mTop;
    private Unbinder mButterKnifeBinder;

    public SHNetworkService mNetworkService = null;
    public ZSLConnectSP mSp = null;
    protected WZPIRefreshHelper mRefreshHelper;
    //用于子布局加入的容器
    LinearLayout mViewGroup;
    //默认标题
    private String mTitle;
    //默认右边文字
    private String mRightText = "";
    //Activity类型
    private int mType = -1;
    private String mBackWithText;
    //所有的TextView控件
    List<TextView> mAllTextViews;
    //所有的ImageView控件
    List<ImageView> mAllImageViews;
    LinearLayout mBackLin;
    TextView mBackTv;
    LinearLayout mLeftLin;
    TextView mLeftTv;
    public WZPImageLoaderManager mImageUtil = null;
    public ZSLCacheManager mCacheManager = null;
    private String mLeftText;
    private int mImageId;//图片
    private int mBackImage;
    private SHToFinishAllActivityManager mToFinishAll = SHToFinishAllActivityManager.getInstance();//在这里加上是为了销毁Activity


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the other setup so that text sizes are computed with a font scale of 1.
        initFontScale();

        mToFinishAll.pushOneActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This hook runs before __initSystemBar so that an override can set mStuatusBarBg in time.
        getStatusBarColor();
        __initSystemBar();
        // Calls the superclass directly, because the override below would look for mViewGroup,
        // which is still null here, and return without doing anything.
        super.setContentView(R.layout.layout_base);
        mNetworkService = SHNetworkService.getInstance();
        mNetworkService.setParams(this, this.getClass().getName());
        mCacheManager = ZSLCacheManager.getInstance();
        mSp = ZSLConnectSP.getInstance();
        mImageUtil = WZPImageLoaderManager.getInstance();
        mViewGroup = (LinearLayout) findViewById(R.id.base_container);
        // Subclasses set the bar style and call setContentView here; the bar views are bound only
        // then, so the bar methods below throw if they are called earlier.
        initViews();
        // Registration comes after the views exist and before initData; isRegisterEventBus must
        // give the same answer in onDestroy so that the unregister matches.
        if (isRegisterEventBus()) {
            WZPEventBusUil.register(this);
        }
        initData();
    }

    /**
     * 获取状态栏颜色
     */
    protected void getStatusBarColor() {
    }

    /**
     * 更改标题
     *
     * @param title
     */
    public void changeTitle(String title) {
        // Index 0 of mAllTextViews is the title view; the list is null until setContentView has
        // bound the views.
        mAllTextViews.get(0).setText(title);
    }

    /**
     * 设置Activity的类型
     * param[0]为标题，类型为10003时param[1]为右边文字
     *
     * @param type
     */
    public void setActivityType(int type, int backImage, String... param) {
        mType = type;
        // Empty varargs give an empty title; e.g. setActivityType(10003, icon, "Orders", "Edit")
        // sets the title Orders and the right text Edit, while with type 10001 the second string
        // is ignored.
        mTitle = param.length > 0 ? param[0] : "";
        mBackImage = backImage;
        if (mType == 10003) {
            mRightText = param.length > 1 ? param[1] : "";
        }
    }

    /**
     * 设置标题、返回图片及右边图片，ids[0]为返回图片，ids[1]为右边图片
     *
     * @param title
     * @param ids
     */
    public void setActivityType(String title, int... ids) {
        // ids must hold at least two entries, back image then right image, or the array access
        // throws; type 10002 shows the right image and hides the right text.
        this.mType = 10002;
        this.mTitle = title;
        mBackImage = ids[0];
        mImageId = ids[1];
    }

    /**
     * 设置返回图片及右边按钮图片及右边文字
     *
     * @param title
     * @param rightString
     * @param ids
     */
    public void setActivityType(String title, String rightString, int... ids) {
        // Same two-entry rule for ids; type 10004 shows both the right image and the right text.
        this.mType = 10004;
        this.mTitle = title;
        mRightText = rightString;
        mBackImage = ids[0];
        mImageId = ids[1];
    }

    /**
     * 用于设置一些特定的状态
     *
     * @param type
     */
    public void setActivityType(int type) {
        // Only the type changes; the title and images keep any earlier values.
        this.mType = type;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The view is inflated without a parent, so its root layout params are dropped and
        // replaced by MATCH_PARENT in the next method.
        setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // Before onCreate has found the container, the view is dropped without any error.
        if (mViewGroup == null) return;
        mViewGroup.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Binding must follow addView so that annotated views inside the new content can be found,
        // and must precede __initBase, which reads the bound bar views.
        mButterKnifeBinder = ButterKnife.bind(this);
        __initBase();
    }

    /**
     * 初始化标题及顶部布局
     */
    private void __initBase() {
        mAllTextViews.get(0).setText(mTitle);
        __initTopView();

    }

    /**
     * The back image is set and its container shown for every type; e.g. type 10003 hides the
     * right image and shows mRightText in the right text view.
     */
    private void __initTopView() {
        ImageView imageView = mAllImageViews.get(0);
        imageView.setImageResource(mBackImage);
        mBackLin.setVisibility(View.VISIBLE);
        // Any type other than the four cases, the default -1 included, leaves the top bar and its
        // right views as the layout defines them.
        switch (mType) {
            case 10000:
                //隐藏顶部布局
                mTop.setVisibility(View.GONE);
                break;
            case 10002:
                ImageView mRightIv = mAllImageViews.get(1);
                mRightIv.setVisibility(View.VISIBLE);
                mRightIv.setImageResource(mImageId);
                mAllTextViews.get(1).setVisibility(View.GONE);
                break;
            case 10003:
                //设置右边图片隐藏
                mAllImageViews.get(1).setVisibility(View.GONE);
                //设置右边文字显示
                TextView mRightTv = mAllTextViews.get(1);
                mRightTv.setVisibility(View.VISIBLE);
                mRightTv.setText(mRightText);
                break;
            case 10004:
                //显示图片
                mRightIv = mAllImageViews.get(1);
                mRightIv.setVisibility(View.VISIBLE);
                mRightIv.setImageResource(mImageId);
                mAllImageViews.get(1).setVisibility(View.VISIBLE);
                //显示文字
                mRightTv = mAllTextViews.get(1);
                mRightTv.setVisibility(View.VISIBLE);
                mRightTv.setText(mRightText);
                break;
        }

    }

    /**
     * 用于设置标题的颜色
     *
     * @param color
     */
    public void changTitleColor(@ColorInt int color) {
        mAllTextViews.get(0).setTextColor(color);
    }

    /**
     * 修改顶部背景颜色
     *
     * @param color
     */
    public void changTopBackgroundColor(@ColorRes int color) {
        // Takes a color resource id and resolves it here, unlike changTitleColor, which takes an
        // already resolved color value.
        mTop.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    /**
     * Called by the binder's listeners for the four clickable bar views; each branch forwards to
     * an overridable hook, so back_lin does nothing unless leftFinish is overridden.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_lin:
                leftFinish();
                break;
            case R.id.right_iv:
                processRightImageViewClick();
                break;
            case R.id.right_tv:
                // Passes the right text view, which is index 1 of mAllTextViews.
                processRightTextViewClick(mAllTextViews.get(1));
                break;
            case R.id.lin_left:
                processLeftTextViewClick(mLeftTv);
                break;

        }
    }

    /**
     * 处理左边文字的点击事件
     *
     * @param textView
     */
    protected void processLeftTextViewClick(TextView textView) {

    }

    /**
     * 左侧返回按钮逻辑处理
     */
    public void leftFinish() {

    }

    /**
     * 处理右侧文字的点击事件，用于自己扩展添加数据
     *
     * @param textView
     */
    protected void processRightTextViewClick(TextView textView) {

    }

    /**
     * 处理右侧图片的点击事件，用于自己扩展添加逻辑
     */
    public void processRightImageViewClick() {
    }

    /**
     * 跳转Activity，可携带参数
     *
     * @param targetActivity
     */
    public void enterActivity(Bundle params, Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        // A null bundle starts the target with no extras.
        if (params != null) {
            intent.putExtras(params);
        }
        startActivity(intent);
    }

    /**
     * 跳转Activity，可携带参数，并且有跳转动画
     *
     * @param targetActivity
     */
    public void enterActivityWithAnim(Bundle params, Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        if (params != null) {
            intent.putExtras(params);
        }

        startActivity(intent);
        // Must follow startActivity to take effect; activity_open animates the incoming screen,
        // and 0 gives no exit animation for this one.
        overridePendingTransition(R.anim.activity_open, 0);
    }

    /**
     * 更换左边条目
     *
     * @param left
     */
    public void updateLeftTextView(String left, String right) {
        // Swaps the back container for the left text container; the second argument goes to the
        // right text view, not to the title.
        mBackLin.setVisibility(View.GONE);
        mLeftLin.setVisibility(View.VISIBLE);
        mLeftTv.setText(left);
        TextView tv = mAllTextViews.get(1);
        tv.setText(right);
    }

    /**
     * 更换所有的条目，也就是刷新条目
     *
     * @param left
     */
    public void updateAllTextView(String left) {
        // Undoes the swap made by updateLeftTextView; the string is written to the right text view
        // at index 1.
        mBackLin.setVisibility(View.VISIBLE);
        mLeftLin.setVisibility(View.GONE);
        TextView tv = mAllTextViews.get(1);
        tv.setText(left);

    }

    public void updateBackTextView(String text) {
        // mBackTv is bound in setContentView, so before that the call is ignored.
        if (mBackTv != null)
            mBackTv.setText(text);
    }

    /**
     * 抽象方法，用于子类初始化数据
     */

    protected abstract void initData();

    /**
     * 抽象方法，用于子类初始化UI
     */

    protected abstract void initViews();


    /**
     * 初始化沉浸式、状态栏
     */
    private void __initSystemBar() {
        SHSystemBarTintManager tintManager = new SHSystemBarTintManager(this);
        // The translucent status bar and the tint view apply only from API 19 on; below that the
        // status bar keeps the theme's look.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(mStuatusBarBg);
        }
        //状态栏浅色模式（深色字体）
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        //解决状态栏字体变色问题
        tintManager.MIUISetStatusBarLightMode(getWindow(), false);
        tintManager.FlymeSetStatusBarLightMode(getWindow(), true);
    }


    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit and keeps the other window flags; the
        // change takes effect through setAttributes.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this class name in onCreate and onResume.
        OkGo.getInstance().cancelTag(this.getClass().getName());
        // Clears the bar view fields and their click listeners; this relies on setContentView
        // having run, since that is where the binder is created.
        mButterKnifeBinder.unbind();
        if (isRegisterEventBus()) {
            WZPEventBusUil.unregister(this);
        }
        // Removes this screen from the shared stack that onCreate pushed it onto.
        mToFinishAll.removeOneActivity(this);
    }

    /**
     * 判断是否需要监听事件
     *
     * @return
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

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(WZPEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    /**
     * 子类处理接受的事件
     *
     * @param event
     */
    protected void receiveEvent(WZPEvent event) {
    }

    protected void receiveStickyEvent(WZPEvent event) {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Back from another screen, requests again carry this screen and its tag.
        mNetworkService.setParams(this, getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * 解决Android手机设置字体大小，导致界面异常的问题
     *
     * @return
     */
    @Override
    public Resources getResources() {
        // Every call resets the shared Resources to a default Configuration, so fontScale goes
        // back to 1.0 whatever the system font size is.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    /**
     * 设置默认的预留字体大小
     */
    private void initFontScale() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Makes scaledDensity equal to density, so sp sizes render like dp: with a density of 3.0,
        // 14sp becomes 42px at any system font setting.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getResources().updateConfiguration(configuration, metrics);
    }
}
