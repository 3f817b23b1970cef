/*
 * Shows a full-width filter panel that drops below a target view, lists filter groups in a
 * four-column grid, and reports the chosen option ids to a listener. The constructor inflates the
 * layout, sizes the window and loads the in and out animations. Then setFilterData (course
 * categories plus fixed status groups) or setThoughtFilter (writing states) appends rows to the
 * shared mFilterData list and builds the adapter. Taps on options go through __updateData, which
 * keeps one choice per group and clears conflicting groups. The confirm button collects one id per
 * group, and dismiss plays the out animation before the window closes.
 */
package com.torvotra.gwt3.apply.education.course.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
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
import com.torvotra.gwt3.apply.education.course.adapter.SHFilterAdapter;
import com.torvotra.gwt3.networkService.module.ApplyModel1;
import com.torvotra.gwt3.networkService.module.TypeData;
import com.calrodex.library.util.ZSLTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows in mFilterData are either group headers (TypeOne, no filter parent) or options (TypeTwo),
 * and options carry the header name as their filter parent. That shared name is how selection and
 * confirmation group them.
 */
public class SHPopuwindow extends PopupWindow implements View.OnClickListener {
    /**
     * Set while the out animation runs, so repeated dismiss calls return early until
     * onAnimationEnd clears it.
     */
    private boolean mIsDismiss = false;
    private FilterSelectListener mListener;
    private SHFilterAdapter mAdapter;
    List<ApplyModel1> mFilterData = new ArrayList<>();
    private RecyclerView mRecyclerView;
    /**
     * Manager mode leaves out the study status group and switches off part of the exclusion rule
     * in __updateData.
     */
    private boolean mIsManager = false;
    private View mPopuWindowView;
    private Context mContext;
    private RelativeLayout mRootView;
    private Animation mAnimationIn;
    private Animation mAnimationOut;
    private View mTargetView;
    private ImageView mRightView;
    private Activity mActivity;

    /**
     * Every view and animation the other methods use is prepared here, so a data setter must only
     * be called after construction.
     */
    public SHPopuwindow(Context context, View targetView, ImageView rightView, Activity activity) {
        mContext = context;
        this.mTargetView = targetView;
        this.mRightView = rightView;
        this.mActivity = activity;
        mPopuWindowView = View.inflate(context, R.layout.popuwindow_search_course, null);
        setContentView(mPopuWindowView);
        mPopuWindowView.findViewById(R.id.m_reset).setOnClickListener(this);
        mPopuWindowView.findViewById(R.id.m_entify).setOnClickListener(this);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        int popuHeight = __getPopuHeight();
        setHeight(popuHeight);
        setAnimationStyle(R.style.WindowStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A black with alpha 123 out of 255 dims the screen area the popup covers.
        ColorDrawable dw = new ColorDrawable(Color.argb(123, 0, 0, 0));
        setBackgroundDrawable(dw);
        mAnimationIn = AnimationUtils.loadAnimation(context, R.anim.photo_album_show);
        mAnimationOut = AnimationUtils.loadAnimation(context, R.anim.photo_album_dismiss);
        initView();
    }

    /**
     * Fills the space below the target view, the status bar and a fixed 70dp top area; for
     * example, a 1920px screen, a 120px target, 210px for 70dp at density 3 and a 72px status bar
     * give 1920 - 120 - 210 - 72 = 1518px.
     */
    private int __getPopuHeight() {
        // Measuring with zero specs (UNSPECIFIED) gives the target a measured height even before
        // it has been laid out.
        mTargetView.measure(0, 0);
        int backWidth = mTargetView.getMeasuredHeight();
        int statusBarHeight = ZSLTools.getStatusBarHeight(mActivity);
        int topViewHeight = ZSLTools.dip2px(mContext, 70);
        int[] screenSize = ZSLTools.getScreenSize(mContext);
        int screenHeight = screenSize[1];
        int instanceHeight = screenHeight - backWidth - topViewHeight - statusBarHeight;
        return instanceHeight;
    }

    /**
     * Each call appends to mFilterData and never clears it, so a second call duplicates every
     * group.
     */
    public void setFilterData(ArrayList<TypeData> filterData, boolean isManager) {
        this.mIsManager = isManager;
        ApplyModel1 am1 = new ApplyModel1(ApplyModel1.Type.TypeOne);
        am1.setName("课程类别");
        mFilterData.add(am1);
        for (TypeData filterData1 : filterData) {
            ApplyModel1 am2 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
            am2.setName(filterData1.getTypeName());
            am2.setFilterParent("课程类别");
            // The numeric category id is turned into a string because the listener passes all ids
            // as strings.
            am2.setFilterId(filterData1.getCtypeId() + "");
            mFilterData.add(am2);
        }
        __initData(isManager);
    }

    /**
     * Writing state options get no filter parent, so they share the null parent with every header
     * and still form one single-choice group in __updateData.
     */
    public void setThoughtFilter() {
        ApplyModel1 am1 = new ApplyModel1(ApplyModel1.Type.TypeOne);
        am1.setName("撰写状态");
        mFilterData.add(am1);

        ApplyModel1 am2 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        am2.setName("待撰写");
        am2.setFilterId("0");
        mFilterData.add(am2);

        ApplyModel1 am3 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        am3.setName("未提交");
        am3.setFilterId("1");
        mFilterData.add(am3);

        ApplyModel1 am4 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        am4.setName("已提交");
        am4.setFilterId("2");
        mFilterData.add(am4);

        __initAdapter(mFilterData);
    }

    /**
     * The study status group is only added for non-managers. The list then ends with the "已下架"
     * option, which __updateData checks by taking the last element.
     */
    private void __initData(boolean isManager) {
        if (!isManager) {
            ApplyModel1 am11 = new ApplyModel1(ApplyModel1.Type.TypeOne);
            am11.setName("学习状态");
            mFilterData.add(am11);
            ApplyModel1 am12 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
            am12.setName("未学习");
            am12.setFilterId("0");
            am12.setFilterParent("学习状态");
            mFilterData.add(am12);
            ApplyModel1 am13 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
            am13.setName("学习中");
            am13.setFilterId("1");
            am13.setFilterParent("学习状态");
            mFilterData.add(am13);
            ApplyModel1 am14 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
            am14.setName("已学完");
            am14.setFilterId("2");
            am14.setFilterParent("学习状态");
            mFilterData.add(am14);
        }
        ApplyModel1 am15 = new ApplyModel1(ApplyModel1.Type.TypeOne);
        am15.setName("开课状态");
        mFilterData.add(am15);
        ApplyModel1 am16 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        am16.setName("未开课");
        am16.setFilterId("0");
        am16.setFilterParent("开课状态");
        mFilterData.add(am16);
        ApplyModel1 am17 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        am17.setName("开课中");
        am17.setFilterId("1");
        am17.setFilterParent("开课状态");
        mFilterData.add(am17);
        ApplyModel1 am18 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        am18.setName("已结课");
        am18.setFilterId("2");
        am18.setFilterParent("开课状态");
        mFilterData.add(am18);

        ApplyModel1 am19 = new ApplyModel1(ApplyModel1.Type.TypeOne);
        am19.setName("课程状态");
        mFilterData.add(am19);
        ApplyModel1 am20 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        am20.setName("已上架");
        am20.setFilterId("3");
        am20.setFilterParent("课程状态");
        mFilterData.add(am20);
        ApplyModel1 am21 = new ApplyModel1(ApplyModel1.Type.TypeTwo);
        am21.setName("已下架");
        am21.setFilterId("4");
        am21.setFilterParent("课程状态");
        mFilterData.add(am21);
        __initAdapter(mFilterData);
    }

    private void __initAdapter(final List<ApplyModel1> data) {
        // With four spans, a header that takes all four spans fills its own row, and options that
        // take one span each sit four to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ApplyModel1 applicationBean = data.get(position);
                if (applicationBean.getType() == ApplyModel1.Type.TypeOne) {
                    return 4;
                } else if (applicationBean.getType() == ApplyModel1.Type.TypeTwo) {
                    return 1;
                }
                // Any row type other than the two known ones takes a full row as well.
                return 4;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new SHFilterAdapter(mContext, data);
        mAdapter.setOnFilterSelectListener(new SHFilterAdapter.FilterCheckedListener() {
            @Override
            public void checked(int position, ApplyModel1 data) {
                boolean isChecked = data.isChecked();
                __updateData(data, isChecked, position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Turns the option at pos on or off: every row in the same group is cleared first, then the
     * tapped row gets the opposite of its earlier state. Tapping a selected option leaves its
     * group empty, and tapping another option moves the choice there.
     */
    private void __updateData(ApplyModel1 data, boolean isChecked, int pos) {
        String parentName = data.getFilterParent();
        for (ApplyModel1 mFilterDatum : mFilterData) {
            String pn = mFilterDatum.getFilterParent();
            // Compares parents in a null-safe way, so options that have no parent count as one
            // group.
            if (parentName == null ? pn == null : parentName.equals(pn)) {
                mFilterDatum.setChecked(false);
            }
            // 学习状态与“未开课”“已结课”互斥
            if (!mIsManager && (
                    ("学习状态".equals(parentName) && mFilterDatum.getName().equals("未开课")) ||
                    (data.getName().equals("未开课") && "学习状态".equals(pn))
            ) ||
                    ("学习状态".equals(parentName) && mFilterDatum.getName().equals("已结课")) ||
                    (data.getName().equals("已结课") && "学习状态".equals(pn))) {
                mFilterDatum.setChecked(false);
            }
            // 选择已下架时，取消学习状态和开课状态的选择
            if (data.getName().equals("已下架") && ("学习状态".equals(pn) || "开课状态".equals(pn))) {
                mFilterDatum.setChecked(false);
            }
            // 选择学习状态或开课状态时，若最后一项（已下架）已选中则取消
            if ("学习状态".equals(parentName) || "开课状态".equals(parentName)) {
                List<ApplyModel1> mFilterData1 = this.mFilterData;
                if (mFilterData1.get(mFilterData1.size() - 1).isChecked()) {
                    mFilterData1.get(mFilterData1.size() - 1).setChecked(false);
                }

            }
        }
        // This runs after the loop so that the group-wide clearing does not undo the new state of
        // the tapped row.
        data.setChecked(!isChecked);
        mFilterData.set(pos, data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Called at the end of the constructor; __initAdapter relies on mRecyclerView being set here.
     */
    private void initView() {
        mRecyclerView = (RecyclerView) mPopuWindowView.findViewById(R.id.recyclerview);
        mRootView = (RelativeLayout) mPopuWindowView.findViewById(R.id.root_view);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        mIsDismiss = false;
        mRootView.startAnimation(mAnimationIn);
        // Index 0 shows the up arrow on the external image view while the panel is open.
        modifyTextViewDrawable(0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // An exception from showing the window is printed, and then neither the dismiss flag, the
        // animation nor the arrow icon is changed.
        try {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            mIsDismiss = false;
            mRootView.startAnimation(mAnimationIn);
            modifyTextViewDrawable(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Returns at once while an out animation is still in progress, so it only restarts after
        // onAnimationEnd resets the flag.
        if (mIsDismiss) {
            return;
        }
        // The arrow goes back to pointing down as soon as closing starts, before the animation
        // ends.
        modifyTextViewDrawable(1);
        mIsDismiss = true;
        mRootView.startAnimation(mAnimationOut);
        dismiss();
        mAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The real window dismissal happens only here, when the out animation has ended.
                mIsDismiss = false;
                // On API 16 and below the dismissal is posted through a Handler, not called
                // directly inside the animation callback.
                if (Build.VERSION.SDK_INT <= 16) {
                    dismiss4Pop();
                } else {
                    SHPopuwindow.super.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void dismiss4Pop() {
        // The Handler is bound to the looper of the calling thread, so the posted dismissal runs
        // on that thread after the current callback returns.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                SHPopuwindow.super.dismiss();
            }
        });
    }

    /**
     * Index 0 places the drawable on the left, 1 on top, 2 on the right, and any other value at
     * the bottom.
     */
    private void modifyTextViewDrawable(TextView v, Drawable drawable, int index) {
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (index == 0) {
            v.setCompoundDrawables(drawable, null, null, null);
        } else if (index == 1) {
            v.setCompoundDrawables(null, drawable, null, null);
        } else if (index == 2) {
            v.setCompoundDrawables(null, null, drawable, null);
        } else {
            v.setCompoundDrawables(null, null, null, drawable);
        }
    }

    /**
     * Type 0 shows the up arrow; any other value shows the down arrow.
     */
    private void modifyTextViewDrawable(int type) {
        if (type == 0) {
            mRightView.setBackgroundResource(R.mipmap.up);
        } else {
            mRightView.setBackgroundResource(R.mipmap.down);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.m_reset:
                // Reset clears every row, headers included, and only refreshes the grid; it
                // neither notifies the listener nor closes the window.
                for (ApplyModel1 model : mFilterData) {
                    model.setChecked(false);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.m_entify:
                // A group with no selection reports an empty string. If a group somehow has more
                // than one checked row, the last one in list order wins.
                String ctypeId = "";  // 课程类别Id
                String studyStatus = ""; // 学习状态
                String courseStatus = ""; // 课程状态
                String startCourseStatus = ""; // 开课状态
                for (ApplyModel1 ApplyModel11 : mFilterData) {
                    String parentName = ApplyModel11.getFilterParent();
                    if (ApplyModel11.isChecked()) {
                        if (parentName.equals("课程类别")) {
                            ctypeId = ApplyModel11.getFilterId();
                        } else if (parentName.equals("学习状态")) {
                            studyStatus = ApplyModel11.getFilterId();
                        } else if (parentName.equals("课程状态")) {
                            courseStatus = ApplyModel11.getFilterId();
                        } else {
                            startCourseStatus = ApplyModel11.getFilterId();
                        }
                    }
                }

                // setOnFilterSelectListener must be called before confirm is tapped, because
                // mListener is used here without a null check.
                mListener.checked(ctypeId, studyStatus, courseStatus, startCourseStatus);
                dismiss();
                break;
        }
    }

    public void setOnFilterSelectListener(FilterSelectListener listener) {
        mListener = listener;
    }

    /**
     * Receives one filter id per group as a string, or an empty string when nothing in that group
     * was chosen.
     */
    public interface FilterSelectListener {
        void checked(String ctypeId, String studyStatus, String courseStatus, String startCourseStatus);
    }
}
