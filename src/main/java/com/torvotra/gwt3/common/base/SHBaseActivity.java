/*
 * Base screen for the app's activities. It fixes orientation, font scale and status-bar styling,
 * wraps each subclass layout in a shared container under a title bar, and holds shared service
 * singletons. onCreate registers the activity with the finish-all manager, sets the base layout
 * and fetches the services. It then calls initViews, where a subclass calls setContentView, and
 * afterwards initData. Title-bar style comes from mType and the values given to setActivityType;
 * these must be set before setContentView, because that call applies them. Bar clicks go through
 * onViewClicked to overridable hooks, and onDestroy undoes each registration.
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
import android.os.Environment;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;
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

public abstract class SHBaseActivity extends Activity implements View.OnClickListener, XExecutor.OnAllTaskEndListener {

    @BindView(R.id.base_container)
    LinearLayout mViewGroup;
    @BindView(R.id.back_tv)
    TextView mBackTv;
    @BindView(R.id.back_lin)
    LinearLayout mBackLin;
    @BindView(R.id.lin_left)
    LinearLayout mLeftLin;
    @BindView(R.id.tv_left)
    TextView mLeftTv;
    @BindView(R.id.top_layout)
    RelativeLayout mTop;
    private String mLeftText;

    /**
     * Status-bar tint color. A subclass can change it in getStatusBarColor, which onCreate calls
     * before __initSystemBar reads it.
     */
    public int mStuatusBarBg = R.color.colorWhite;
    /**
     * 标题
     */
    private String mTitle;
    /**
     * 标题栏中右边文字
     */
    private String mRightText = "";
    /**
     * 标题栏中右边图片
     */
    private int mImageId;
    /**
     * Back-button image id. Every setActivityType overload sets it except setActivityType(int),
     * and __initTopView applies it.
     */
    private int mBackImage;
    private String mBackWithText;
    /**
     * activity的类型(标题样式类型)
     */
    private int mType = -1;

    /* 网络请求工具类 */
    public SHNetworkService mNetworkService = null;
    public ZSLConnectSP mSp = null;
    /**
     * 滚动 刷新的帮助类
     */
    protected WZPIRefreshHelper mRefreshHelper;
    /**
     * Only assigned by initOKGoDownLoad, so it is null unless isToDownLoad returns true.
     */
    public OkDownload mOkDownLoad;

    /**
     * 图片加载工具类
     */
    public WZPImageLoaderManager mImageUtil = null;
    /**
     * 缓存工具类
     */
    public ZSLCacheManager mCacheManager = null;

    private Unbinder mButterKnifeBinder;

    /**
     * Obtained at field initialization so onCreate can push this activity before anything else.
     */
    public SHToFinishAllActivityManager mToFinishAll = SHToFinishAllActivityManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pushed before super.onCreate; onDestroy removes it again.
        mToFinishAll.pushOneActivity(this);
        super.onCreate(savedInstanceState);
        //设置字体不跟随系统字体大小变化
        initFontScale();
        //屏幕竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        /* 设置状态栏颜色初始化 */
        getStatusBarColor();
        __initSystemBar();
        // The base layout is set through super so the overridden setContentView, which nests views
        // in the container, is not triggered.
        super.setContentView(R.layout.layout_base);

        mNetworkService = SHNetworkService.getInstance();
        // initData's requests carry this screen and its tag, not the screen that started it.
        mNetworkService.setParams(this, getClass().getName());
        mCacheManager = ZSLCacheManager.getInstance();
        mSp = ZSLConnectSP.getInstance();
        mImageUtil = WZPImageLoaderManager.getInstance();
        // Must be found before initViews, because the overridden setContentView silently does
        // nothing while this is null.
        mViewGroup = (LinearLayout) findViewById(R.id.base_container);
        initViews();

        if (isRegisterEventBus()) {
            WZPEventBusUil.register(this);
        }
        //初始化数据
        initData();
        // Download setup follows initData. It is gated by the same hook that onDestroy checks
        // before removing the listener.
        if (isToDownLoad()) {
            initOKGoDownLoad();
        }
    }

    /**
     * 获取标题栏颜色
     */
    protected void getStatusBarColor() {

    }

    protected abstract void initData();

    protected abstract void initViews();

    /**
     * 动态改变标题
     * @param title
     */
    public void changeTitle(String title) {
        // Throughout this class, index 0 of mAllTextViews is the title view and index 1 is the
        // right-hand text.
        mAllTextViews.get(0).setText(title);
    }

    /**
     * 设置标题栏样式
     * @param type       类型
     * @param drawableID 后退按钮的图片
     * @param args       标题和右边文字
     */
    public void setActivityType(int type, @DrawableRes int drawableID, String... args) {
        mType = type;
        // With no extra strings the title is empty. The second string is kept as right text only
        // for type 10003.
        mTitle = args.length > 0 ? args[0] : "";
        mBackImage = drawableID;

        if (mType == 10003) {
            mRightText = args.length > 1 ? args[1] : "";
        }
    }

    /**
     * 添加右边图片
     * @param arg
     * @param drawableID
     */
    public void setActivityType(String arg, @DrawableRes int... drawableID) {
        mType = 10002;
        mTitle = arg;
        // Needs at least two ids, otherwise this throws: index 0 is the back image and index 1 the
        // right image.
        mBackImage = drawableID[0];
        mImageId = drawableID[1];
    }

    /**
     * 右边图片 右边文字
     * @param arg
     * @param rightText
     * @param drawableID
     */
    public void setActivityType(String arg, String rightText, @DrawableRes int... drawableID) {
        // Type 10004 shows both the right image and the right text.
        mType = 10004;
        mTitle = arg;
        mRightText = rightText;
        mBackImage = drawableID[0];
        mImageId = drawableID[1];
    }

    public void setActivityType(int type) {
        mType = type;
    }

    /**
     * 重新设置contentView,是立即执行的，不用在injView等里面写了
     * @param layoutResID
     */
    @Override
    public void setContentView(int layoutResID) {

        // Inflated without a parent, so the layout's root params are replaced by the match-parent
        // params set below.
        setContentView(View.inflate(this, layoutResID, null));
    }

    /**
     * 重新设置contentView
     * @param view
     */
    @Override
    public void setContentView(View view) {
        if (null == mViewGroup)
            return;
        // Each call appends another child to the container rather than replacing the previous one.
        mViewGroup.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Binding runs here, after the subclass view is in place, so annotated ids inside it can
        // be found.
        mButterKnifeBinder = ButterKnife.bind(this);
        // Applies the title and bar style, so mTitle, mType and the image ids must already be set.
        __initBase();
    }

    /**
     * 基础属性设置, 过程 : 根据传入的参数, 设置前后图标, 以及标题
     */
    private void __initBase() {
        /** 设置 中间标题 */
        mAllTextViews.get(0).setText(mTitle);
        /** 设置 顶部 */
        __initTopView();
    }

    /** 保存了所有的文字控件 */
    List<TextView> mAllTextViews;
    /** 保存了所有的图片资源 */
    List<ImageView> mAllImageViews;

    /**
     * 设置是前后图标 并 添加文字
     */
    private void __initTopView() {
        /** 设置返回图标 */
        ImageView back = mAllImageViews.get(0);
        // The back image is set for every type, including 10000, which hides the whole top bar.
        back.setImageResource(mBackImage);

        mBackLin.setVisibility(View.VISIBLE);

        // 10000 hides the bar, 10002 shows only the right image, 10003 only the right text, and
        // 10004 both. Any other type, including -1 and 10001, shows just the back button.
        switch (mType) {
            case 10000:
                mTop.setVisibility(View.GONE);
                break;
            case 10002:
                ImageView iv = mAllImageViews.get(1);
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(mImageId);
                mAllTextViews.get(1).setVisibility(View.GONE);
                break;
            case 10003:
                /* 显示右边文字 */
                mAllImageViews.get(1).setVisibility(View.GONE);
                TextView tv = mAllTextViews.get(1);
                tv.setVisibility(View.VISIBLE);
                tv.setText(mRightText);
                break;
            case 10004:
                ImageView rightIv = mAllImageViews.get(1);
                rightIv.setVisibility(View.VISIBLE);
                rightIv.setImageResource(mImageId);
                mAllImageViews.get(1).setVisibility(View.VISIBLE);
                TextView rightTv = mAllTextViews.get(1);
                rightTv.setVisibility(View.VISIBLE);
                rightTv.setText(mRightText);
                break;
            default:
                break;
        }
    }

    /**
     * 动态改变 顶部标题颜色
     * @param color
     */
    public void changTitleColor(int color) {
        mAllTextViews.get(0).setTextColor(color);
    }

    /**
     * 动态改变 顶部背景颜色
     * @param color
     */
    public void changTopBackgroundColor(@ColorRes int color) {
        mTop.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    /**
     * 针对不同的组件分发事件的地方, 通过实现 processRightImageViewClick()和 processRightTextViewClick()实现后退&右边点击事件 不需要在覆写onClick
     * @param v
     */
    @OnClick({R.id.back_lin, R.id.right_tv, R.id.right_iv, R.id.lin_left})
    public void onViewClicked(View v) {
        // Back first runs the leftFinish hook and then finishes. Type 10001 also plays the close
        // animation, with no enter animation.
        int i = v.getId();
        if (i == R.id.back_lin) {
            leftFinish();
            finish();
            if (mType == 10001)
                overridePendingTransition(0, R.anim.activity_close);
        } else if (i == R.id.right_iv) {
            processRightImageViewClick(v);
        } else if (i == R.id.right_tv) {
            // The right-text hook receives the text view from mAllTextViews, not the clicked view
            // itself.
            processRightTextViewClick(mAllTextViews.get(1));
        } else if (i == R.id.lin_left) {
            processLeftTextViewClick(mLeftTv);
        }
    }

    /**
     * 当左侧点击时暂执行的方法(子类不用重写onclick,和上面的方法,也有关闭父类的功能)
     * @param v 返回的左侧文字控件
     */
    protected void processLeftTextViewClick(TextView v) {

    }

    /**
     * 对后退点击事件的一个监听
     * 如果需要在后退键点击的时候实现不一样的功能,可以重写本方法
     */
    public void leftFinish() {
    }


    /**
     * 当右侧文字处理完点击事件后暂执行的方法(子类不用重写onclick,和上面的方法,也有关闭父类的功能)
     * @param view 返回的右侧文字控件
     */
    protected void processRightTextViewClick(TextView view) {
    }

    /**
     * 右方图片的点击事件实现后，并结束父Activity的功能
     * @param view
     */
    public void processRightImageViewClick(View view) {
    }


    /**
     * 简易的跳转方法
     * @param bundle
     * @param targetActivity
     */
    public void enterActivity(Bundle bundle, Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void enterActivityWithAnim(Bundle bundle, Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Plays only the open animation, and the leaving screen gets none. It pairs with the close
        // animation used for type 10001.
        overridePendingTransition(R.anim.activity_open, 0);
    }

    /**
     * 显示左侧文字和右边文字
     * @param txt
     */
    public void updateLeftTextView(String txt, String rightTxt) {
        // Swaps the back button for the left text block and sets the right text; updateAllTextView
        // reverses the swap.
        mBackLin.setVisibility(View.GONE);
        mLeftLin.setVisibility(View.VISIBLE);
        mLeftTv.setText(txt);
        TextView tv = mAllTextViews.get(1);
        tv.setText(rightTxt);
    }

    /**
     * 显示后退键并设置右边文字
     * @param txt
     */
    public void updateAllTextView(String txt) {
        mBackLin.setVisibility(View.VISIBLE);
        mLeftLin.setVisibility(View.GONE);
        TextView tv = mAllTextViews.get(1);
        tv.setText(txt);
    }

    public void changBackToGone() {
        mBackLin.setVisibility(View.GONE);
    }

    public void updateBackTextView(String txt) {
        mBackTv.setText(txt);
    }

    /**
     * 自定义状态栏颜色
     */
    private void __initSystemBar() {
        SHSystemBarTintManager tintManager = new SHSystemBarTintManager(this);
        // Translucent status and tint are applied only on API 19 and up; the light-status-bar flag
        // below is set on every version.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(mStuatusBarBg);
        }
        //设置状态栏字体为黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Two vendor-specific light-mode calls follow, the first passing false and the second
        // true.
        tintManager.MIUISetStatusBarLightMode(getWindow(), false);
        tintManager.FlymeSetStatusBarLightMode(getWindow(), true);
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets the translucent-status bit, and AND with its complement clears it, leaving
            // every other window flag unchanged.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: unbind views, cancel requests tagged with this class name,
        // undo the event-bus and download registrations, then drop this activity from the manager.
        mButterKnifeBinder.unbind();
        // Uses the same class-name tag passed to setParams, so requests still pending for this
        // screen are cancelled.
        OkGo.getInstance().cancelTag(getClass().getName());

        // Must match the register call in onCreate; both consult the same hook.
        if (isRegisterEventBus()) {
            WZPEventBusUil.unregister(this);
        }

        if (isToDownLoad()) {
            mOkDownLoad.removeOnAllTaskEndListener(this);
        }
        mToFinishAll.removeOneActivity(this);
        super.onDestroy();
    }

    /**
     * 是否注册EventBus,默认不注册
     * @return
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(WZPEvent event) {
        // Both subscribers forward non-null events to overridable hooks. The sticky one also
        // receives the latest sticky event posted before registration.
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(WZPEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    /**
     * 接收到分发到事件
     * @param event
     */
    protected void receiveEvent(WZPEvent event) {

    }

    /**
     * 接受到分发的粘性事件
     * @param event
     */
    protected void receiveStickyEvent(WZPEvent event) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Sets the network params again on each resume, so requests made after returning here use
        // this screen and its tag.
        mNetworkService.setParams(this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 初始化下载引擎
     */
    public void initOKGoDownLoad() {
        mOkDownLoad = OkDownload.getInstance();
        // Downloads go to a fixed folder under the external storage root.
        final String path = Environment.getExternalStorageDirectory().getPath() + "/公务通/";
        mOkDownLoad.setFolder(path);
        /* 最大同时下载数量设置 */
        mOkDownLoad.getThreadPool().setCorePoolSize(3);
        mOkDownLoad.addOnAllTaskEndListener(this);
    }

    /**
     * 所有任务下载完成时的回调
     */
    @Override
    public void onAllTaskEnd() {

    }

    /**
     * 是否需要给okdowload进行初始化
     * @return
     */
    public boolean isToDownLoad() {
        return false;
    }

    /**
     * 功能：适配系统字体大小
     * 注意：这个方法最好放在Base的Activity，否则会被重写
     * @return
     */
    @Override
    public Resources getResources() {
        // Each call resets the shared configuration to defaults, so system font scaling never
        // reaches the views. This runs on every getResources call, including those inside
        // initFontScale.
        Resources res = super.getResources();
        //防止系统字体影响的代码
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
    /**
     * 功能：字体不跟随系统字体大小变化
     */
    private void initFontScale() {
        Configuration configuration = getResources().getConfiguration();
        // With fontScale 1 the scaled density equals the screen density, so sp sizes render like
        // dp. For example, density 3.0 gives scaledDensity 3.0.
        configuration.fontScale = (float) 1;  //0.85 小,1 中等,1.15 大,1.3 超大
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getResources().updateConfiguration(configuration, metrics);
    }


}
