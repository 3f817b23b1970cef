/*
 * Sets up a base FragmentActivity that installs a shared title-bar layout, tints the status bar,
 * pins the font scale to 1.0 and hosts each subclass's content in that layout's container.
 * onCreate runs a fixed sequence: font and portrait setup, the getStatusBarColor hook, status bar
 * tinting, the base layout, the shared singleton helpers, and then initViews and initData. The
 * title bar is styled from values set by setActivityType when the subclass calls setContentView,
 * and its taps are dispatched by view id to overridable hooks. The activity stays on a shared
 * activity stack, and optionally on EventBus, until onDestroy.
 */
package com.torvotra.gwt3.common.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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

import butterknife.BindView;
import butterknife.BindViews;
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
 * 限制字体大小，不随着系统字体大小变化
 */

public abstract class SHBaseFragmentActivity extends FragmentActivity implements View.OnClickListener {
 /**
  *
  * mAllImageViews 所有图标
  * mAllTextViews  所有文字
  * mBackTv 返回到什么
  * mLeftLin   左边图标+文字
  * mStuatusBarBg  状态栏颜色
  */
  @BindView(R.id.base_top)
  RelativeLayout mTop;
  @BindView(R.id.back_lin)
  LinearLayout mBackLin;
  @BindView(R.id.back_tv)
  TextView mBackTv;
  @BindView(R.id.lin_left)
  LinearLayout mLeftLin;
  @BindView(R.id.textview_left)
  TextView mLeftTv;
  @BindViews({R.id.title,R.id.right_tv})
  List<TextView> mAllTextViews;
  @BindViews({R.id.back,R.id.right_iv})
  List<ImageView> mAllImageViews;
  /**
   * Status bar tint color resource. A getStatusBarColor override must set it, because
   * __initSystemBar reads it right after that hook in onCreate.
   */
  public int mStuatusBarBg = R.color.colorWhite;
  //网络访问处理（包括数据缓存策略）
  public SHNetworkService mNetworkService = null;
  //SP处理
  public ZSLConnectSP mSp=null;
  protected WZPIRefreshHelper mRefreshHelper;
  //Activity上方主标题内容
  private String mTitle;
  //返回到什么
  private String mBackWithText;
  //右边功能按钮文字
  private String mRightText="";
  //右边功能Icon图标
  private int mImageId;
  //返回图标
  private int mBackImage;
  //Activity展现形式
  private int mType=-1;
  //基础版  所有样式
  LinearLayout mViewGroup;
  /**
   * Replaced on every setContentView call; onDestroy unbinds it only when at least one such call
   * happened.
   */
  private Unbinder mButterKnifeBinder;
  //左边文字
  private String mLeftText;
  //图片处理
  public WZPImageLoaderManager mImageUtil=null ;
  public ZSLCacheManager mCacheManager=null;
  /**
   * Shared stack of live activities: this one is pushed in onCreate and removed in onDestroy.
   */
  public SHToFinishAllActivityManager mToFinishAll=SHToFinishAllActivityManager.getInstance();
  /**
   * Order matters here. getStatusBarColor must run before __initSystemBar. The base layout must
   * also be set through super.setContentView, which bypasses the override below, before mViewGroup
   * is looked up and initViews runs.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 限制字体大小，不随着系统字体大小变化
    initFontScale();
    //入栈
    mToFinishAll.pushOneActivity(this);
    //只允许手机竖屏显示
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    //获取状态栏的颜色
    getStatusBarColor();
    //初始化状态栏
    __initSystemBar();
    //对base 赋值
    super.setContentView(R.layout.layout_base);
    //初始化网络请求
    mNetworkService=SHNetworkService.getInstance();
    //设置当前Activity的网路访问参数
    mNetworkService.setParams(this,this.getClass().getName());
    //初始化缓存管理器
    mCacheManager=ZSLCacheManager.getInstance();
    //初始化SP类
    mSp=ZSLConnectSP.getInstance();
    //初始化图片加载器
    mImageUtil=WZPImageLoaderManager.getInstance();
    // Content container inside layout_base; until it is found, the overridden setContentView
    // silently does nothing.
    mViewGroup= (LinearLayout) findViewById(R.id.base_container);
    initViews();//初始化页面
    // isRegisterEventBus is asked again in onDestroy, so an override must return the same answer
    // both times for registration and unregistration to pair up.
    if (isRegisterEventBus()){
      WZPEventBusUil.register(this);
    }
    initData();//初始化实例控件、执行网络请求的方法等
  }

  /**
   * ------------------------子Activityzhao引用的一些方法------------------------
   */
  //获取状态栏颜色
  protected void getStatusBarColor(){

  };
  //初始化页面
  protected abstract void initViews() ;
  //修改标题
  public void changeTitle(String title){
    // Index 0 of mAllTextViews is the title view, per the @BindViews order; this works only after
    // setContentView has bound the views.
    mAllTextViews.get(0).setText(title);
  }
//改变默认样式 type的样式
  public void setActivityType(int type, int backImange,String... args){

    // Only stores values, which reach the screen when setContentView runs __initBase, so call this
    // before setContentView. For example, setActivityType(10003, icon, "Title", "Save") sets the
    // title to "Title" and the right text to "Save". For other types a second string is ignored,
    // and with no strings the title is empty.
    this.mType=type;
    this.mTitle= args.length>0 ? args[0] : "";
    this.mBackImage=backImange;
    if (this.mType==10003){
      this.mRightText= args.length>1 ? args[1] : "";
    }
  }
  //改变默认样式 右方为图标的样式
  public void setActivityType(String title, int ...imange){
    //代表特殊类型
    this.mType=10002;
    // Needs at least two ints, with index 0 the back icon and index 1 the right icon; fewer throws
    // ArrayIndexOutOfBoundsException.
    this.mTitle=title;
    this.mBackImage=imange[0];
    this.mImageId=imange[1];
  }
  //用于网络请求，加载数据
  protected abstract void initData();
  /**
   * Inflates with no parent, so the root's own layout params are dropped and replaced by
   * match-parent params when it is added to the container.
   */
  @Override
  public void setContentView(int layoutResID){
    setContentView(View.inflate(this, layoutResID, null));
  }
  @Override
  public void setContentView(View view) {
    if (mViewGroup ==null){
     return ;
    }
    // Binding happens after the content is added, so the title-bar views are present when
    // ButterKnife looks them up. Each call adds another child rather than replacing earlier
    // content.
    mViewGroup.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    //先在onCreate() 写上super.setContentView(R.layout.layout_base); 在调用  __initBase();
    mButterKnifeBinder= ButterKnife.bind(this);
    //对标题栏样式进行初始化
    __initBase();
  }
  //初始化配置
  private void __initBase(){
    mAllTextViews.get(0).setText(mTitle);
    //对下方的内容进行初始化
    __initTopView();
  }
  //对标题栏下方的内容进行初始化
  private void __initTopView() {
    // Type 10003 shows the right text instead of the right icon. Type 10002 shows the right icon
    // with mImageId instead of the text. Type 10000 hides the back area and the right text. The
    // default -1, and any other value, leave the right-hand views as layout_base defines them.
    ImageView backIv=mAllImageViews.get(0);
    backIv.setImageResource(mBackImage);
    mBackLin.setVisibility(View.VISIBLE);
    switch (mType){
      case 10003:
        mAllImageViews.get(1).setVisibility(View.GONE);
        TextView view=mAllTextViews.get(1);
        view.setVisibility(View.VISIBLE);
        view.setText(mRightText);
        break;
      case  10002:
        ImageView mMoreImage=mAllImageViews.get(1);
        mMoreImage.setVisibility(View.VISIBLE);
        mMoreImage.setImageResource(mImageId);
        mAllTextViews.get(1).setVisibility(View.GONE);
        break;
      case 10000:
        mBackLin.setVisibility(View.GONE);
        mAllTextViews.get(1).setVisibility(View.GONE);
        break;
    }

  }
  public void changTitleColor(int color){
    mAllTextViews.get(0).setTextColor(color);
  }
  public   void changTopBackgroundColor(int id){
    mTop.setBackgroundColor(ContextCompat.getColor(this, id));
  }
  //对点击事件的处理
  public void onViewClicked(View view){
    // Dispatches by view id. For the back area, leftFinish runs before finish, and type 10001 also
    // plays activity_close as the exit animation with no enter animation.
    int i = view.getId();
    if (i == R.id.back_lin) {
      //左上角  表示的返回上一级
      leftFinish();
      finish();
      if (mType==10001){
        overridePendingTransition(0, R.anim.activity_close);
      }
    } else if (i == R.id.right_iv) {
      //右方的功能按钮  针对 type else 部分
      processRightImageViewClick();
    } else if (i == R.id.right_tv) {
      //进入其他页面
      processRightTextViewClick(mAllTextViews.get(1));
    } else if (i == R.id.lin_left) {
      //针对于phone 当前的界面左方的文字
      processLeftTextViewClick(mLeftTv);
    }
  }
  protected void processLeftTextViewClick(TextView view){};
  //右方文字的点击事件
  protected void processRightTextViewClick(TextView view){}
  //右方图标的点击事件
  public void processRightImageViewClick(){};
  //左上角返回事件 子activity推出时候 可以做一些操作
  public void leftFinish(){};
  //跳转页面
  public void enterActivity(Bundle bundl, Class<?> simpleName){
    Intent intent=new Intent(this, simpleName);
    if (bundl!=null){
      intent.putExtras(bundl);
    }
    startActivity(intent);
  }
  //跳转页面 带动画
  public void enterActivityWithAnim(Bundle bundl, Class<?> simpleName){
    // Same as enterActivity, then plays activity_open as the incoming animation, with no exit
    // animation for this activity.
    Intent intent=new Intent(this, simpleName);
    if (bundl!=null){
      intent.putExtras(bundl);
    }
    startActivity(intent);
    overridePendingTransition(R.anim.activity_open,0);
  }
  //改变左上角
  public  void updateLeftTextView(String leftText,String rightText){
    // Swaps the back area for the left text area; the right text changes, but its visibility is
    // left as it was.
    mBackLin.setVisibility(View.GONE);
    mLeftLin.setVisibility(View.VISIBLE);
    mLeftTv.setText(leftText);
    TextView textView = mAllTextViews.get(1);
    textView.setText(rightText);
  }
  //修改所有的文字
  public  void updateAllTextView(String rightText){
    // Reverses the swap made by updateLeftTextView, showing the back area again and hiding the
    // left area.
    mBackLin.setVisibility(View.VISIBLE);
    mLeftLin.setVisibility(View.GONE);
    TextView textView = mAllTextViews.get(1);
    textView.setText(rightText);
  }
  //修改返回文字样式
  public  void updateBackTextView(String Text){
    mBackTv.setText(Text);
  }

  /**
   * The tint manager is created on every version, but the status bar changes apply only on API 19
   * and above.
   */
  private void __initSystemBar(){
    //4.4及以上版本开启
    //创建状态栏的管理实例
    SHSystemBarTintManager tintManager = new SHSystemBarTintManager(this);
    //设置状态栏颜色
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      setTranslucentStatus(true);
      // 激活状态栏设置
      tintManager.setStatusBarTintEnabled(true);
      tintManager.setStatusBarTintResource(mStuatusBarBg);
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      tintManager.MIUISetStatusBarLightMode(getWindow(),false);
      tintManager.FlymeSetStatusBarLightMode(getWindow(),true);
    }
  }


  /**
   * Flags changed on the attributes object take effect only when setAttributes writes them back to
   * the window.
   */
  private void setTranslucentStatus(boolean on) {
    Window win = getWindow();
    WindowManager.LayoutParams winParams = win.getAttributes();
    final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    if (on) {
      winParams.flags |= bits;
    } else {
      winParams.flags &= ~bits;
    }
    win.setAttributes(winParams);
  }


  /**
   * Cancels OkGo requests tagged with this class's name, the same string passed to the network
   * service in onCreate. The binder check covers activities that never called setContentView.
   */
  @Override
  protected void onDestroy()    {
    super.onDestroy();
    //在Activity结束时取消所有的网络请求
    OkGo.getInstance().cancelTag(this.getClass().getName());
    if (mButterKnifeBinder != null) {
      mButterKnifeBinder.unbind();
    }
    if (isRegisterEventBus()){
      WZPEventBusUil.unregister(this);
    }
    mToFinishAll.removeOneActivity(this);
  }
  //是否注册EventBus
  protected boolean isRegisterEventBus(){
    return false;
  }
  /**
   * EventBus also delivers ordinary posts to sticky subscribers, so while registered, both
   * handlers run for each WZPEvent. The sticky flag only adds delivery of the most recent sticky
   * event at registration time.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBusCome(WZPEvent wzpEvent){
    if (wzpEvent==null){
      return;
    }
    receiveEvent(wzpEvent);
  }
  @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
  public void onStickyEventBusCome(WZPEvent wzpEvent){
    if (wzpEvent==null){
      return;
    }
    receiveStickyEvent(wzpEvent);
  }
  /**
   * Default no-op hooks; they are only ever handed non-null events.
   */
  protected void  receiveEvent(WZPEvent wzpEvent){

  }
  protected void  receiveStickyEvent(WZPEvent wzpEvent){

  }


  /**
   * Paired onResume and onPause calls let the MobclickAgent analytics agent track each foreground
   * session of this activity.
   */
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
   * Runs on every call. It applies a fresh default Configuration, whose font scale is 1.0, to the
   * resources, so the user's system font size never applies.
   */
  @Override
  public Resources getResources() {
    Resources res = super.getResources();
    Configuration config = new Configuration();
    config.setToDefaults();
    res.updateConfiguration(config, res.getDisplayMetrics());
    return res;
  }


  //限制字体大小，不随着系统字体大小变化
  private void initFontScale() {
    // getResources has already reset the configuration here. Setting scaledDensity equal to
    // density then makes sp sizes match dp: with density 3.0, 14sp renders as 42px whatever the
    // system font size.
    android.content.res.Configuration configuration =  getResources().getConfiguration();
    configuration.fontScale = (float) 1;
    DisplayMetrics metrics =   new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    metrics.scaledDensity = configuration.fontScale * metrics.density;
    getResources().updateConfiguration(configuration, metrics);
  }

}
