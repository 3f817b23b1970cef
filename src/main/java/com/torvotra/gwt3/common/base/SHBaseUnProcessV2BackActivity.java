/*
 * Provides a base screen that wraps each subclass layout in a shared shell with a configurable top
 * bar, a tinted status bar and back handling. onCreate pushes the activity onto a finish-all
 * stack, sets up the system bars, inflates the shell, fetches shared singletons, then calls
 * initViews and initData. Subclasses call setActivityType before setContentView, because
 * setContentView binds the top-bar views and at once applies mType, mTitle and the image ids.
 * Top-bar clicks arrive through onProcessViewClicked and fan out to overridable hooks. onDestroy
 * undoes this setup: it cancels tagged requests, unbinds views, unregisters event handling and
 * leaves the stack.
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
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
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
import com.calrodex.library.view.SHCenterDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SHBaseUnProcessV2BackActivity extends Activity implements View.OnClickListener,XExecutor.OnAllTaskEndListener {
    /**
     * Status bar tint colour resource; a subclass can change it in getStatusBarColor, which
     * onCreate runs before the tint is applied.
     */
    public int mStuatusBarBg=R.color.colorWhite;
    public SHNetworkService mNetworkService=null;
    public ZSLConnectSP mSp=null;
    private String mRightText="";
    private Unbinder unbinder;
    protected WZPIRefreshHelper mRefreshHelper;

    /**
     * Top-bar layout code, -1 until a setActivityType overload runs; -1 and any value the switch
     * in __initTopView does not list leave the right-side views as the layout inflates them.
     */
    private int mType=-1;
    private int mBackImage;
    private String mTitle;
    private String mBackWithText;
    RelativeLayout mTop;
    LinearLayout mBackLin;
    TextView mBackTv;
    LinearLayout mLeftLin;
    TextView mLeftTv;
    private String mLeftText;
    private int mImageId;

    /**
     * Filled by the view binding: index 0 is the title, index 1 the right-hand text view.
     */
    List<TextView> mAllTextViews;
    /**
     * Filled by the view binding: index 0 is the back arrow, index 1 the right-hand image.
     */
    List<ImageView> mAllImageViews;

    public SHCenterDialog mQuitDialog;
    public WZPImageLoaderManager mImageUtil=null;
    public ZSLCacheManager mCacheManager=null;
    public SHToFinishAllActivityManager mToFinishAll=SHToFinishAllActivityManager.getInstance();
    LinearLayout mViewGroup;

    public OkDownload mOkDownLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mToFinishAll.pushOneActivity(this);

        // The portrait lock is skipped only when running on API 26; every other version is forced
        // to portrait.
        if (Build.VERSION.SDK_INT!=Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Runs before __initSystemBar so an override can change mStuatusBarBg in time for the
        // tint.
        getStatusBarColor();
        __initSystemBar();
        // Calls the superclass directly, because this class's own setContentView overloads insert
        // into the shell container instead of replacing the content.
        super.setContentView(R.layout.layout_base);
        mNetworkService=SHNetworkService.getInstance();
        // Tags this screen's network calls with the class name; onDestroy cancels by that same
        // tag, and onResume sets it again.
        mNetworkService.setParams(this,getClass().getName());
        mCacheManager=ZSLCacheManager.getInstance();
        mSp=ZSLConnectSP.getInstance();
        mImageUtil=WZPImageLoaderManager.getInstance();

        // Must be found before initViews, since setContentView silently does nothing while
        // mViewGroup is null.
        mViewGroup= (LinearLayout) findViewById(R.id.base_container);
        initViews();
       // Registration depends on isRegisterEventBus, which onDestroy checks again to unregister,
       // so an override should return the same value every time.
       if (isRegisterEventBus()){ WZPEventBusUil.register(this);}
        initData();
        if (isToDownLoad()){
            initOKGoDownLoad();
        }
    }
    protected abstract void initViews();
    protected abstract void initData();
    protected void getStatusBarColor(){};

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(WZPEvent wzpEvent) {
        if (wzpEvent != null) {
            receiveEvent(wzpEvent);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(WZPEvent wzpEvent) {
        if (wzpEvent != null) {
            receiveStickyEvent(wzpEvent);
        }
    }

    protected void receiveEvent(WZPEvent wzpEvent) {}
    protected void receiveStickyEvent(WZPEvent wzpEvent) {}
    protected boolean isRegisterEventBus(){
        return false;
    }

    /**
     * Works only after setContentView has bound the views; before that mAllTextViews is null.
     */
    public  void changeTitle(String changeTitle){
        mAllTextViews.get(0).setText(changeTitle);
    }

    /**
     * Example: setActivityType(10003, backId, "Orders", "Edit") stores the title Orders and the
     * right text Edit; with any other type the second string is ignored, and with no strings the
     * title becomes empty.
     */
    public void setActivityType(int type,int backImage,String... obj){
        mType=type;
        mTitle=obj.length>0?obj[0]:"";
        mBackImage=backImage;

        if (mType==10003) {
            mRightText=obj.length>1?obj[1]:"";
        }
    }
    /**
     * Sets type 10002; image must hold at least two ids, the back icon and then the right icon, or
     * the indexing throws.
     */
    public void setActivityType(String title,int... image){
        mType=10002;
        mTitle=title;
        mBackImage=image[0];
        mImageId=image[1];
    }
    /**
     * Sets type 10004, with both right text and right icon; image needs at least two ids, the back
     * icon first.
     */
    public void setActivityType(String title,String rightText,int ... image){
        mType=10004;
        mTitle=title;
        mRightText=rightText;
        mBackImage=image[0];
        mImageId=image[1];
    }
    /**
     * Changes only the type; the title and icons keep any earlier values.
     */
    public void setActivityType(int type){
        mType=type;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates without a parent and hands off to the View overload, so both paths end in the
        // same container insertion.
        View contentView=View.inflate(this,layoutResID,null);
        setContentView(contentView);
    }

    @Override
    public void setContentView(View view) {
        // Until onCreate has located the shell container, the view is dropped and nothing is
        // bound.
        if (mViewGroup==null){
            return;
        }
        mViewGroup.addView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        // Binds after the child is attached, so lookups from the window's decor view find both the
        // shell and the inserted layout; onDestroy releases the returned Unbinder.
        unbinder=ButterKnife.bind(this);
        __initBase();
    }
    private void __initBase(){
        // mTitle is still null when only setActivityType(int) was called.
        mAllTextViews.get(0).setText(mTitle);
        __initTopView();
    }
    private void __initTopView(){
        ImageView back=mAllImageViews.get(0);
        // The back icon and back row are set up for every type, including 10000, where the whole
        // bar is then hidden.
        back.setImageResource(mBackImage);
        mBackLin.setVisibility(View.VISIBLE);
        // 10000: 隐藏顶部栏; 10002: 右侧图片; 10003: 右侧文字; 10004: 右侧图片和文字
        switch (mType){
            case 10000:
                mTop.setVisibility(View.GONE);
                break;
            case 10002:
                ImageView image=mAllImageViews.get(1);
                image.setVisibility(View.VISIBLE);
                image.setImageResource(mImageId);
                mAllTextViews.get(1).setVisibility(View.GONE);
                break;
            case 10003:

                mAllImageViews.get(1).setVisibility(View.GONE);
                TextView textview=mAllTextViews.get(1);
                textview.setVisibility(View.VISIBLE);
                textview.setText(mRightText);
                break;
            case 10004:
                ImageView rightIv=mAllImageViews.get(1);
                rightIv.setVisibility(View.VISIBLE);
                rightIv.setImageResource(mImageId);
                mAllImageViews.get(1).setVisibility(View.VISIBLE);
                TextView rightView=mAllTextViews.get(1);
                rightView.setVisibility(View.VISIBLE);
                rightView.setText(mRightText);
                break;
        }
    }
    public void changTitleColor(int color){
        mAllTextViews.get(0).setTextColor(color);
    }

    public void changTopBackgroundColor(int color){
        // Takes a colour resource id, not a colour value, unlike changTitleColor, which takes the
        // colour itself.
        mTop.setBackgroundColor(ContextCompat.getColor(this,color));
    }

    public void setRightViewGone(){
        mAllTextViews.get(1).setVisibility(View.GONE);
    }

    /**
     * Click target for the four top-bar views wired in the view binding; each id is routed to one
     * overridable hook.
     */
    public void onProcessViewClicked(View view){
        int i=view.getId();
        if (i == R.id.back_lin) {
            leftFinish();
        } else if (i == R.id.right_iv) {
            processRightImageViewClick();
        } else if (i == R.id.right_tv) {
            processRightTextViewClick(mAllTextViews.get(1));
        } else if (i == R.id.lin_left) {
            processLeftTextViewClick(mLeftTv);
        }
    }
    /**
     * Returns the dialog heading text at index 0 and the confirm button text at index 1; override
     * to supply both.
     */
    public String[] getFinishDialogParams(){
        String[] ss={"提示",""};
        return ss;
    }
    protected void processLeftTextViewClick(TextView leftTv){}
    /**
     * Shared exit hook for the back row and the hardware back key; the base does nothing here, so
     * subclasses decide whether and how to finish.
     */
    public void leftFinish(){
    }
    public void showFinishTipDialog(){
        String[] ss=getFinishDialogParams();
        // Built once and cached: the params are read on every call but applied only on the first,
        // so later results of getFinishDialogParams do not reach an existing dialog.
        if (mQuitDialog==null){
            mQuitDialog=new SHCenterDialog(R.layout.dialog_tip,this);
            TextView cancle= (TextView) mQuitDialog.findViewById(R.id.cancle_tip);
            TextView entify= (TextView) mQuitDialog.findViewById(R.id.finish_tip);
            TextView hyperlink= (TextView) mQuitDialog.findViewById(R.id.edit_add_group_name);
            hyperlink.setText(ss[0]);
            // Both buttons report to this activity's onClick, which the concrete subclass
            // implements.
            cancle.setOnClickListener(this);
            mQuitDialog.setCancelable(true);
            mQuitDialog.setCanceledOnTouchOutside(true);
            entify.setOnClickListener(this);
            entify.setText(ss[1]);
        }
        mQuitDialog.show();
    }

    protected void processRightTextViewClick(TextView tv){}

    public void processRightImageViewClick(){}

    public void enterActivity(Bundle bundle, Class<?> className){
        Intent intent=new Intent(this,className);
        if (bundle!=null){
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void enterActivityWithAnim(Bundle bundle, Class<?> className){
        Intent intent=new Intent(this,className);
        if (bundle!=null){
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // A zero exit animation keeps the outgoing screen still while the new one plays
        // activity_open.
        overridePendingTransition(R.anim.activity_open,0);
    }

    /**
     * Swaps the back row for the left text row and reuses index 1 of mAllTextViews as the right
     * text.
     */
    public void updateLeftTextView(String leftTextLeft,String rightTextRight){
        mBackLin.setVisibility(View.GONE);
        mLeftLin.setVisibility(View.VISIBLE);
        mLeftTv.setText(leftTextLeft);
        TextView  tv=mAllTextViews.get(1);
        tv.setText(rightTextRight);
    }
    /**
     * Restores the back row, hides the left row, and sets only the right text.
     */
    public void updateAllTextView(String rightTextRight){
        mBackLin.setVisibility(View.VISIBLE);
        mLeftLin.setVisibility(View.GONE);
        TextView  tv=mAllTextViews.get(1);
        tv.setText(rightTextRight);
    }

    public void updateBackTextView(String backTextView){
        if (mBackTv!=null) {
            mBackTv.setText(backTextView);
        }
    }

    /**
     * 设置自定义沉浸式通知栏颜色
     */
    private void __initSystemBar()
    {
        SHSystemBarTintManager tintManager = new SHSystemBarTintManager(this);
        // Translucent status and the tint apply only on KitKat and later; below that, only the
        // light-icon calls run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            setTranslucentStatus(true);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(mStuatusBarBg);//通知栏所需颜色
        }
        /**
         * 通知栏使用深色图标
         * */
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Vendor-specific light-mode calls from the tint manager, one with false and one with
        // true.
        tintManager.MIUISetStatusBarLightMode(getWindow(),false);
        tintManager.FlymeSetStatusBarLightMode(getWindow(),true);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on)
    {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit and leaves the other window flags as they
        // were; the window sees the change once setAttributes runs.
        if (on)
        {
            winParams.flags |= bits;
        } else
        {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this class name, the same tag passed to setParams in
        // onCreate and onResume.
        OkGo.getInstance().cancelTag(getClass().getName());
        // Null unless isToDownLoad returned true; in that case the listener added in
        // initOKGoDownLoad is removed so the shared downloader stops calling this activity.
        if (mOkDownLoad!=null){ mOkDownLoad.removeOnAllTaskEndListener(this);}
        unbinder.unbind();
        if (isRegisterEventBus()){ WZPEventBusUil.unregister(this);}
        // Drops this activity from the finish-all stack it joined in onCreate.
        mToFinishAll.removeOneActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from another screen, requests again carry this screen and its tag.
        mNetworkService.setParams(this, getClass().getName());
        // Paired with MobclickAgent.onPause in onPause, so the analytics session follows the
        // screen's visibility.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * Subclasses return true to have onCreate configure downloads after initData.
     */
    public boolean isToDownLoad(){
        return false;
    }
    public void initOKGoDownLoad(){
        // OkDownload.getInstance returns a process-wide instance, so the folder and pool size set
        // here apply to every user of it, not just this screen.
        mOkDownLoad = OkDownload.getInstance();
        String path = Environment.getExternalStorageDirectory().getPath() +"/公务通/";
        mOkDownLoad.setFolder(path); /*设置下载存储的文件夹*/
        // At most three downloads run at the same time in the shared pool.
        mOkDownLoad.getThreadPool().setCorePoolSize(3);/*同时下载的任务数*/
        mOkDownLoad.addOnAllTaskEndListener(this);
    }
    @Override
    public void onAllTaskEnd() {
    }

    @Override
    public Resources getResources() {
        // Resets the configuration to defaults on every call, so values such as fontScale return
        // to 1 and the user's system font size does not scale this screen's text.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to leftFinish, so the default finish never runs from
        // this method.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            leftFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
