/*
 * Shows a full-width filter popup that lists two groups of choices, status and type, in a
 * three-column grid and reports the chosen ids to a listener. After construction, setFilterData
 * must be called to fill the shared mFilterData list and attach the adapter; the status group goes
 * in first, then type entries read from the local database. Until then the grid has no adapter.
 * Tapping an option unchecks every entry of the same group and checks the tapped one, so each
 * group keeps a single selection. Confirm collects the checked id of each group, hands them to
 * FilterSelectListener and closes the popup, while reset rechecks the entries named “全部”; showing
 * and dismissing play animations on the root layout and swap the arrow icon in the caller's
 * ImageView.
 */
package com.torvotra.gwt3.apply.Approval.MyStart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.module.ApplyModel1;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.HouseholdType;
import com.calrodex.library.util.ZSLTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选器
 */

public class SHMineLauncherFilterUtil extends PopupWindow implements View.OnClickListener{

    /**
     * View whose measured height is subtracted when the popup height is computed; nothing else
     * reads it.
     */
    private View mTargetView;
    private Animation mAnimationIn;
    private Animation mAnimationOut;
    private View mPopuWindowView;

    private RelativeLayout mRootView;
    /**
     * Set while the out-animation runs so repeated dismiss calls return early; cleared again when
     * the popup is shown or the animation ends.
     */
    private boolean mIsDismiss=false;
    /**
     * Icon owned by the caller, toggled between the up and down images as the popup opens and
     * closes.
     */
    private ImageView mRightView;
    private Activity mActivity;
    private Context mContext;
    /**
     * Receives the confirmed ids; it is called without a null check, so it has to be set before
     * the confirm button is tapped.
     */
    private FilterSelectListener mListener;
    private RecyclerView mRecyclerView;
    private SHMineLanucherFilterAdapter mAdapter;

    public SHMineLauncherFilterUtil(Context context, View view, ImageView rightView, Activity activity) {
        this.mContext=context;
        this.mTargetView=view;
        this.mRightView=rightView;
        this.mActivity=activity;
        // The inflated layout must contain m_reset, m_entify, recyclerview and root_view, which
        // are looked up here and in initView.
        mPopuWindowView=View.inflate(context, R.layout.popuwindow_search_course,null);
        setContentView(mPopuWindowView);
        mPopuWindowView.findViewById(R.id.m_reset).setOnClickListener(this);
        mPopuWindowView.findViewById(R.id.m_entify).setOnClickListener(this);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is computed once, here, from the current screen and target view, and is not
        // recalculated for later shows.
        setHeight(__getPopuHeight());
        setAnimationStyle(R.style.WindowStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Translucent black background with alpha 123 of 255, dimming the area the popup covers.
        setBackgroundDrawable(new ColorDrawable(Color.argb(123,0,0,0)));

        mAnimationIn= AnimationUtils.loadAnimation(context, R.anim.photo_album_show);
        mAnimationOut= AnimationUtils.loadAnimation(context, R.anim.photo_album_dismiss);
        // initView has to run before any show or setFilterData call, since those use mRootView and
        // mRecyclerView.
        initView();
    }

    private int __getPopuHeight() {
        //拿到该View的高度(由于弹出窗一开始时不会显示，所以View.getHeight是获取不到的)
        mTargetView.measure(0,0);
        int backWidth= mTargetView.getMeasuredHeight();
        int statusBarHeight= ZSLTools.getStatusBarHeight(mActivity);
        //底部高度打算直接写死了
        int topViewHeight=ZSLTools.dip2px(mContext,70);
        int[]size=ZSLTools.getScreenSize(mContext);
        // Example: if the second screen-size element is 1920, the target measures 150, the 70-dip
        // value comes to 210 and the status bar is 72, the popup gets 1920-150-210-72 = 1488
        // pixels; note that backWidth holds a height.
        return size[1]-backWidth-topViewHeight-statusBarHeight;
    }


    /**
     * 过滤器数据源
     */
    List<ApplyModel1> mFilterData =new ArrayList<>();
    //状态
    private String[] mTypes ={"全部","审批完成","审批中","已撤回"};
    /**
     * Ids paired by index with the labels in mTypes, so the two arrays must keep the same length;
     * setThoughtFilter reads mTypeId[i] for each mTypes[i].
     */
    private String[] mTypeId={"","0","1","2"};
    /**
     * Appends to mFilterData rather than replacing it, then builds the adapter over that same
     * list; the status group is added first, so it appears above the type group.
     */
    public void setFilterData(){
        setThoughtFilter();
        DaoSession mDaoSession = ((SHGWTApplication) mActivity.getApplication()).getDaoSession();
        // Loads the dictionary row stored under key 0; each element of getPERSONNEL_APPROVAL
        // becomes one type option after the fixed “全部” entry.
        DictList mDictData = mDaoSession.load(DictList.class, 0L);
        List<HouseholdType> householdTypes = mDictData.getPERSONNEL_APPROVAL();
        ApplyModel1 am1=new ApplyModel1(ApplyModel1.Type.TypeOne);
        am1.setName("类型");
        am1.setCircleColor(ContextCompat.getColor(mActivity,R.color.color_38c29d));
        mFilterData.add(am1);

        ApplyModel1 am2=new ApplyModel1(ApplyModel1.Type.TypeTwo);
        am2.setName("全部");
        // This entry starts checked so the type group already has a selection before the user
        // touches it.
        am2.setChecked(true);
        am2.setFilterParent("类型");
        am2.setCheckedBackColor(ContextCompat.getColor(mActivity,R.color.color_d7f3eb));
        am2.setUnCheckedBackColor(ContextCompat.getColor(mActivity,R.color.color_f5f5f5));
        am2.setCheckedTextColor(ContextCompat.getColor(mActivity,R.color.color_38c29d));
        am2.setUnCheckedTextColor(ContextCompat.getColor(mActivity,R.color.color_4c4c4c));
        am2.setFilterId("");
        mFilterData.add(am2);

        for (HouseholdType filterDatum : householdTypes) {
            ApplyModel1 am=new ApplyModel1(ApplyModel1.Type.TypeTwo);
            am.setName(filterDatum.getItemName());
            am.setFilterParent("类型");
            am.setCheckedBackColor(ContextCompat.getColor(mActivity,R.color.color_d7f3eb));
            am.setUnCheckedBackColor(ContextCompat.getColor(mActivity,R.color.color_f5f5f5));
            am.setCheckedTextColor(ContextCompat.getColor(mActivity,R.color.color_38c29d));
            am.setUnCheckedTextColor(ContextCompat.getColor(mActivity,R.color.color_4c4c4c));
            // The database entry's item name is what the user sees, and its item value is the id
            // reported on confirm.
            am.setFilterId(filterDatum.getItemValue());
            mFilterData.add(am);
        }
        // Passing mFilterData itself means later setChecked calls on its entries show up in the
        // grid after notifyDataSetChanged.
        __initAdapter(mFilterData);
    }

    /**
     * Adds the status header and one option per mTypes label, the first checked by default; with
     * four labels this is five entries.
     */
    public void setThoughtFilter(){
        //这是分类类型
        ApplyModel1 am1=new ApplyModel1(ApplyModel1.Type.TypeOne);
        am1.setCircleColor(ContextCompat.getColor(mActivity,R.color.color_39aaf2));
        am1.setName("状态");
        mFilterData.add(am1);

        ApplyModel1 am;
        for (int i=0;i<mTypes.length;i++){
            am=new ApplyModel1(ApplyModel1.Type.TypeTwo);
            am.setName(mTypes[i]);
            if (i==0){
                am.setChecked(true);
            }
            am.setFilterParent("状态");
            am.setFilterId(mTypeId[i]);
            am.setCheckedBackColor(ContextCompat.getColor(mActivity,R.color.color_d7eefc));
            am.setUnCheckedBackColor(ContextCompat.getColor(mActivity,R.color.color_f5f5f5));
            am.setCheckedTextColor(ContextCompat.getColor(mActivity,R.color.color_39aaf2));
            am.setUnCheckedTextColor(ContextCompat.getColor(mActivity,R.color.color_4c4c4c));
            mFilterData.add(am);
        }
    }

    /**
     * 初始化分类类型的适配器
     * @param data
     */
    private void __initAdapter(List<ApplyModel1> data) {
        // Three columns per row; the span lookup below decides how many columns each entry takes.
        GridLayoutManager layoutManager=new GridLayoutManager(mContext,3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //确定Item在每一行的列数，如果是Title，就占用3个Item布局，如果是List的内容，那么就只占用1个Item的布局
                ApplyModel1 applicationBean=data.get(position);
                // Example: a header followed by four status options lays out as the header alone
                // on one row, then three options, then the fourth option on its own row.
                if(applicationBean.getType()== ApplyModel1.Type.TypeOne ){
                    return 3;
                }
                else if(applicationBean.getType()== ApplyModel1.Type.TypeTwo){
                    return 1;
                }
                // Any other entry type also takes a full row.
                return 3;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter=new SHMineLanucherFilterAdapter(mContext,data);
        mAdapter.setOnFilterSelectListener(new SHMineLanucherFilterAdapter.FilterCheckedListener() {
            @Override
            public void checked(int position, ApplyModel1 data) {
                // Only an unchecked option leads to an update, so tapping the option that is
                // already selected does not clear it.
                boolean isChecked=data.isChecked();
                if (!isChecked){
                    __updateData(data,isChecked,position);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 更新数据
     * @param data
     * @param isChecked
     * @param pos
     */
    private void __updateData(ApplyModel1 data, boolean isChecked, int pos) {
        // Every entry carrying the same group name is unchecked first, so after this call the
        // tapped option is the only checked one in its group.
        String parentName=data.getFilterParent();
        String pn;
        for (ApplyModel1 mFilterDatum : mFilterData) {
            pn=mFilterDatum.getFilterParent();
            if (parentName.equals(pn)){
                mFilterDatum.setChecked(false);
            }
        }
        // isChecked is false whenever this is reached from the adapter callback, so this line
        // checks the tapped entry.
        data.setChecked(!isChecked);
        // Stores the entry back at the adapter position, then redraws the whole grid.
        mFilterData.set(pos,data);
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        mRecyclerView=mPopuWindowView.findViewById(R.id.recyclerview);
        mRootView= mPopuWindowView.findViewById(R.id.root_view);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Clears the dismissing flag so the next dismiss runs, plays the in-animation and switches
        // the arrow to the up image.
        super.showAtLocation(parent, gravity, x, y);
        mIsDismiss=false;
        mRootView.startAnimation(mAnimationIn);
        modifyTextViewDrawable(0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Any exception from showing is printed and swallowed; in that case the flag, animation
        // and icon are left as they were.
        try {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            mIsDismiss = false;
            mRootView.startAnimation(mAnimationIn);
            modifyTextViewDrawable(0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Guards against repeated calls while the out-animation is still running.
        if(mIsDismiss){
            return;
        }
        else {
            modifyTextViewDrawable(1);
            mIsDismiss = true;
            mRootView.startAnimation(mAnimationOut);
            // Returns at once because mIsDismiss was set just above; the window actually closes in
            // onAnimationEnd.
            dismiss();
            mAnimationOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The flag is cleared before the real dismissal so the popup can be dismissed
                    // again after it is next shown.
                    mIsDismiss = false;
                    // On JELLY_BEAN and older, the platform dismissal is posted to the current
                    // thread's looper instead of running inside the animation callback.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN){
                        dismiss4Pop();
                    }else {
                        SHMineLauncherFilterUtil.super.dismiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    private void dismiss4Pop(){
        // Handler() binds to the looper of the calling thread, here the thread delivering the
        // animation callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                SHMineLauncherFilterUtil.super.dismiss();
            }
        });
    }

    /**
     * 设置TextView 的左右Drawable
     * @param v
     * @param drawable
     * @param index 0 -->左边，1-->上边，2-->右边，3-->下边
     */
    private void modifyTextViewDrawable(TextView v, Drawable drawable, int index) {
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //画在左边
        if(index==0){
            v.setCompoundDrawables(drawable, null, null, null);
        }
        //画在上边
        else if(index==1){
            v.setCompoundDrawables(null, drawable, null, null);
        }
        //画在右边
        else if(index==2){
            v.setCompoundDrawables(null, null, drawable, null);
        }
        //画在下边
        else{
            // Any index other than 0, 1 or 2 places the drawable below the text.
            v.setCompoundDrawables(null, null, null, drawable);
        }
    }

    private void modifyTextViewDrawable(int type){
        // 0 is passed when the popup opens and shows the up arrow; any other value shows the down
        // arrow.
        if(type==0){
            mRightView.setBackgroundResource(R.mipmap.up);
        }
        else {
            mRightView.setBackgroundResource(R.mipmap.down);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.m_entify:
                //确定
                String type="",status="";
                String parentName;
                for (ApplyModel1 item : mFilterData) {
                    parentName=item.getFilterParent();
                    if (item.isChecked()){
                        if (parentName.equals("状态")){//状态
                            status=item.getFilterId();
                        }
                        else if(parentName.equals("类型")){//类型
                            type=item.getFilterId();
                        }
                    }
                }
                // The listener receives the type id first, then the status id.
                mListener.checked(type,status);
                // Closing goes through the animated dismiss above.
                dismiss();
                break;
            case R.id.m_reset:
                //重置
                for (ApplyModel1 mFilterDatum : mFilterData) {
                    // Matches by display name, so the first option of both groups is rechecked and
                    // every other entry, headers included, is unchecked; a database type named
                    // “全部” would be checked as well.
                    if (mFilterDatum.getName().equals("全部")){
                        mFilterDatum.setChecked(true);
                    }
                    else {
                        mFilterDatum.setChecked(false);
                    }
                }
                // Only the data is reset here; the listener is not called until confirm.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    public void setOnFilterSelectListener(FilterSelectListener listener){
        this.mListener=listener;
    }

    /**
     * Callback for the confirm button, carrying the selected type id and status id.
     */
    public interface FilterSelectListener{
        void checked(String type,String status);
    }
}
