/*
 * Shows a full-screen, portrait, swipe-through guide built from the image ids a subclass returns.
 * onCreate sets up the window and inflates the pager layout, then calls setParams so the subclass
 * can change the three public flags, and init applies them. When the pager reports its last page,
 * a preference flag is stored, the subclass's target activity is started with its optional bundle,
 * and this screen finishes.
 */
package com.torvotra.gwt3.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.torvotra.gwt3.R;
import com.calrodex.library.util.ZSLSharedference;
import com.calrodex.library.util.ZSLTools;
import com.dalderio.viewpager.WZPViewpagerAndIndictor;

public abstract class ZSLGuideBaseActivity extends Activity{
    private ZSLSharedference mSp=new ZSLSharedference();

    public boolean mIsSmooth =true;
    public boolean mHasIndictor =true;
    public boolean mIsBackgroundEnter=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before setContentView, because Android rejects a window feature request after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide_2);
        // Runs before init so flags changed here decide the pager mode.
        setParams();
        init();
    }

    protected void init() {
        WZPViewpagerAndIndictor wvai= (WZPViewpagerAndIndictor) findViewById(R.id.viewpager_indictor);
        // mIsSmooth chooses scroll-to-finish; otherwise an enter background is used, guide_5 with
        // parameter 12 unless mIsBackgroundEnter is set.
        if (mIsSmooth){
            wvai.setGuideScrollFinish(this);
        }else{
            if (!mIsBackgroundEnter){
                wvai.setGuideEnterBackground(R.mipmap.guide_5);
                wvai.setGuideEnterParams(12);
            }else {
                wvai.setGuideEnterBackground();
            }
        }

        // getGuideImages is called twice in this method, so it should return the same array length
        // each time.
        wvai.setGuidePages(getGuideImages());
        if (mHasIndictor){
            wvai.setBannerIndictor(getGuideImages().length,R.drawable.banner_selector,10
                    ,10, 15);
            wvai.setBannerParams(15);
        }

        wvai.updateIndictor(mHasIndictor, new WZPViewpagerAndIndictor.UpdateIndictorListener() {
            @Override
            public void lastPage() {
                __startActivity();
            }
        });
    }
    protected abstract void setParams();
    protected abstract int[] getGuideImages();


    private void __startActivity(){
        // Records the isFirst flag in preferences keyed by the app name before the target screen
        // starts.
        mSp.putBoolean(ZSLTools.getAppName(this),"isFirst",true,this);
        Class<?> clazz=getActivity();
        Intent intent=new Intent(this,clazz);
        // getBundle is called twice here; a null result starts the target without extras.
        if (getBundle()!=null){
            intent.putExtras(getBundle());
        }
        startActivity(intent);
        finish();
    }
    protected abstract Class<?> getActivity();
    protected abstract Bundle getBundle();

    @Override
    public Resources getResources() {
        // Resets the configuration to defaults on every call, so the system font scale does not
        // enlarge the guide text.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }
}
