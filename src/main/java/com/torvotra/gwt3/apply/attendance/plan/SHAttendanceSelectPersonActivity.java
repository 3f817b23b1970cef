/*
 * Lets the user drill down through an organisation's departments and pick one person, then returns
 * that person to the caller. Navigation is kept in two parallel stacks: mAllClickData holds
 * breadcrumb labels starting with the incoming title, and mAllDepartmentSelectBean holds the
 * departments entered, normally one entry shorter. Each move, whether a department tap or going
 * back, rebuilds the breadcrumb in processClickSpan, which hands it to mHandler. The handler picks
 * the org id to show and calls __getPensons, whose success calls __getChilds, whose success
 * redraws the breadcrumb and the department list. Picking a person sets RESULT_OK with that person
 * in the intent extras and finishes.
 */
package com.torvotra.gwt3.apply.attendance.plan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.Contacts.util.WZPClickSpan;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHRSUtil;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectPersonAdapter;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectPersonDepartmentAdapter;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.LoginInfo;
import com.torvotra.gwt3.networkService.module.SelectDepartmentData;
import com.torvotra.gwt3.networkService.module.SelectDepartmentReponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SelectPersonData;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SelectPersonResponse;
import com.torvotra.gwt3.networkService.module.SysGetDepartmentUnderGroupBean;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.module.SysUser;
import com.torvotra.gwt3.networkService.module.SysUserPageBean;
import com.torvotra.gwt3.networkService.module.YYKitData;
import com.torvotra.gwt3.networkService.module.ZBPerson;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SHAttendanceSelectPersonActivity extends SHBaseUnProcessBackActivity {


    TextView mShowSelectNum;
    TextView mSelectAll;
    TextView mMenu;
    WZPWrapRecyclerView mRvPerson;
    WZPWrapRecyclerView mRvDepartment;
    NestedScrollView mNestedScrollView;
    RelativeLayout mRlFrequentPerson;
    RRelativeLayout search;
    LinearLayout mLineBottom;
    TextView searchTxt;

    private String mOrgIdOfCurrentPerson;
    private WZPClickSpan mCs;
    private SHSelectPersonDepartmentAdapter mDepartmentAdapter;
    /**
     * Breadcrumb labels; index 0 is the title from the extras, so a size of 1 means the top level,
     * where back closes the screen.
     */
    private List<String> mAllClickData = new ArrayList<>();
    /**
     * Departments entered so far, pushed and popped together with mAllClickData; the last entry
     * gives the org id to load, and when it is empty the starting org id is used.
     */
    private List<SelectDepartmentUnderGroup> mAllDepartmentSelectBean = new ArrayList<>();
    /**
     * Child departments currently listed; the department adapter is built over this same list, so
     * it is refilled in place rather than replaced.
     */
    private List<SelectDepartmentUnderGroup> mNextClickSelect = new ArrayList<>();
    private Bundle mBundle;
    private String mTitle;
    private SHSelectPersonAdapter mAdapter;
    /**
     * People currently listed, refilled in place for the same reason.
     */
    private List<SelectPersonDatas> mNextPersonSelect = new ArrayList<>();
    /**
     * The launching intent is reused as the result, so the extras it came with go back along with
     * the choice.
     */
    private Intent mIntent;//传回选中的人员
    /**
     * People left out of the list by __updateData; read once from SHRSUtil in initData.
     */
    private List<ZBPerson> mPreData;

    /**
     * Org id whose people and child departments were last requested.
     */
    private String mCurrentSelectId = "";
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    /**
     * Last payload from mHandler; __setYYKitMenu reads the breadcrumb text from it, and the
     * handler sets it before starting the load that ends in that call.
     */
    private YYKitData mYd;
    View mView;
    View mGap;


    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"选择接收人", ""});
        setContentView(R.layout.activity_select_person);

    }

    @Override
    protected void initData() {
        mPreData = SHRSUtil.getmZBPersons();
        // The bottom bar and select-all are hidden because tapping a person returns at once, so
        // only one person is picked.
        mLineBottom.setVisibility(View.GONE);
        mSelectAll.setVisibility(View.GONE);
        mGap.setVisibility(View.GONE);
        mView.setVisibility(View.VISIBLE);
        searchTxt.setHint("请输入姓名/手机号码/部门名称");

        // Registered here and removed again in onDestroy.
        mActivityManager.pushOneActivity(this);

        // Nested scrolling and focus are turned off on both lists so that an enclosing scroll
        // container does the scrolling and the lists do not take focus.
        mRvDepartment.setFocusable(false);
        mRvDepartment.setNestedScrollingEnabled(false);
        mRvPerson.setFocusable(false);
        mRvPerson.setNestedScrollingEnabled(false);

        mIntent = getIntent();
        mBundle = mIntent.getExtras();
        if (mBundle != null) {
            mTitle = mBundle.getString("fromTitle");
            // The title becomes the root breadcrumb entry.
            mAllClickData.add(mTitle);
            changeTitle(mTitle);
            // For this title the starting org is the user's top org from the stored login data; it
            // is set only when login info, user and org-user record are all present, otherwise it
            // stays null.
            if (mTitle.equals("带班领导")) {
                LoginData ld = mSp.getUserInfo(SHAttendanceSelectPersonActivity.this);
                LoginInfo li = ld.getLoginInfo();
                if (li != null) {
                    SysUser su = li.getSysUser();
                    if (su != null) {
                        SysOrgUserX soux = su.getSysOrgUserX();
                        if (soux != null) {
                            mOrgIdOfCurrentPerson = ld.getTopOrgId();
                        }
                    }
                }
            } else {
                // Any other title starts at the org id passed in the extras.
                mOrgIdOfCurrentPerson = mBundle.getString("orgId");
            }
            // Starts the first load: the breadcrumb is built and the handler then loads the
            // starting org.
            __initMenu();
        }

        // The handler runs on this same thread, so the first payload is handled only after
        // initData returns and these adapters exist before any reply fills them.
        __initDepartmentRecyclerviewAdapter();
        __initRecyclerviewAdapter();
    }


    //显示部门，人员列表
    private void __initMenu() {
        // The span is handed back through mHandler from a worker thread, so nothing is started
        // once the screen is closing.
        if (SHAttendanceSelectPersonActivity.this.isFinishing()) {
            return;
        }
        //获取spannable对象
        mCs = new WZPClickSpan(ContextCompat.getColor(SHAttendanceSelectPersonActivity.this, R.color.color_39aaf2), mHandler);
        //为menu添加可点击的属性
        mMenu.setMovementMethod(LinkMovementMethod.getInstance());
        //前提是移除默认的覆盖背景颜色
        mMenu.setHighlightColor(getResources().getColor(android.R.color.transparent));

        // The last breadcrumb entry is the click target; at start it is the title.
        processClickSpan(mAllClickData, mAllClickData.get(mAllClickData.size() - 1));
    }

    /**
     * Trims the department stack to one less than the breadcrumb size and loads the deepest
     * remaining department. Example: labels [title, A, B] with stack [A, B, C] drops C and loads
     * B's org id; with labels [title] the stack empties and the starting org id is used. An empty
     * breadcrumb closes the screen instead.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            YYKitData yd = (YYKitData) msg.obj;
            int totalSize = SHAttendanceSelectPersonActivity.this.mAllClickData.size();
            if (totalSize == 0) {
                finish();
                return;
            }
            SHAttendanceSelectPersonActivity.this.mYd = yd;
            int selectDeanLength = mAllDepartmentSelectBean.size();
            if (selectDeanLength > totalSize - 1) {
                for (int i = selectDeanLength - 1; i >= totalSize - 1; i--) {
                    mAllDepartmentSelectBean.remove(i);
                }
                if (mAllDepartmentSelectBean.size() > 0) {
                    mCurrentSelectId = mAllDepartmentSelectBean.get(mAllDepartmentSelectBean.size() - 1).getOrgId();
                } else {
                    mCurrentSelectId = mOrgIdOfCurrentPerson;
                }
            } else {
                if (mAllDepartmentSelectBean.size() > 0) {
                    mCurrentSelectId = mAllDepartmentSelectBean.get(mAllDepartmentSelectBean.size() - 1).getOrgId();
                } else {
                    mCurrentSelectId = mOrgIdOfCurrentPerson;
                }
            }
            // People are loaded first; the department list and the breadcrumb text follow in its
            // success callback.
            __getPensons(mCurrentSelectId, false);
        }
    };

    /**
     * Shows the breadcrumb from mYd and sets the title to the deepest level. Text after the last
     * "/ " is grayed up to, but not including, the final character; if there is no "/ ",
     * lastIndexOf gives -1 and the gray starts at index 0.
     */
    private void __setYYKitMenu() {
        SpannableStringBuilder result = mYd.getParams();
        int lastIndex = result.toString().lastIndexOf("/ ");
        result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_999)), lastIndex + 1, result.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mMenu.setText(result);

        int totalSize = mAllClickData.size();
        // At the top level the fixed title is shown and the breadcrumb is hidden, since it would
        // hold only the title.
        if (totalSize == 1) {
            changeTitle("选择接收人");
            mMenu.setVisibility(View.GONE);
        } else {
            mMenu.setVisibility(View.VISIBLE);
            changeTitle(mAllClickData.get(totalSize - 1));
        }
    }

    /**
     * Builds the clickable breadcrumb on the main thread, which alone changes the breadcrumb, and
     * posts the result to mHandler, which triggers the reload.
     */
    private void processClickSpan(final List<String> msg, final String clickTarget) {
        final SpannableStringBuilder result = mCs.getClickSpan(msg, -100);
        //刷新
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                YYKitData yd = new YYKitData();
                yd.setData(mAllClickData);
                yd.setParams(result);
                yd.setClickTarget(clickTarget);
                msg.obj = yd;
                mHandler.sendMessage(msg);
            }
        }.start();
    }

    /*
    获取数据
     */
    private void __getChilds(String selectOrgId) {
        // Requests all child departments of selectOrgId in one page (page 1, size 100000). It is
        // called only after a successful people load, so the breadcrumb is redrawn only once both
        // requests for a level succeed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("selectOrgId", selectOrgId);
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        mNetworkService.SysOrg("getChildList", map, SelectDepartmentReponse.class, new SHNetworkService.NetworkServiceListener<SelectDepartmentReponse>() {
            @Override
            public void success(Response<SelectDepartmentReponse> response, SelectDepartmentReponse selectDepartmentReponse) {
                // Result "0000" is treated as success; anything else shows the server message if
                // it has one.
                if (selectDepartmentReponse.getResult().equals("0000")) {
                    // The breadcrumb is redrawn even when the reply holds no department data.
                    __setYYKitMenu();
                    SelectDepartmentData data = selectDepartmentReponse.getData();
                    if (data != null) {
                        SysGetDepartmentUnderGroupBean sdp = data.getSysOrgPageBean();
                        if (sdp != null) {
                            List<SelectDepartmentUnderGroup> datasList = sdp.getDatas();
                            // A reply without a page bean skips this and leaves the previous
                            // level's departments listed.
                            mNextClickSelect.clear();
                            mNextClickSelect.addAll(datasList);
                            mDepartmentAdapter.setData(mNextClickSelect);
                            mDepartmentAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    String msg = selectDepartmentReponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRvDepartment, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SelectDepartmentReponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRvDepartment, msg);
                }
            }
        });

    }

    /**
     * Loads all people of selectOrgId in one page and, on success, chains __getChilds for the same
     * org; isShow is passed straight to the network service.
     */
    private void __getPensons(final String selectOrgId, boolean isShow) {
        // Select-all is disabled here and again on failure; it is also hidden in initData.
        mSelectAll.setEnabled(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orgId", selectOrgId);
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        mNetworkService.sysuser("getAllByOrgIdUserMobile", map, SelectPersonResponse.class, isShow, new SHNetworkService.NetworkServiceListener<SelectPersonResponse>() {
            @Override
            public void success(Response<SelectPersonResponse> response, SelectPersonResponse selectDepartmentReponse) {
                if (selectDepartmentReponse.getResult().equals("0000")) {
                    // Nothing more is done once the screen is closing, which also skips the
                    // department request.
                    if (!isFinishing()) {
                        __getChilds(selectOrgId);
                        SelectPersonData data = selectDepartmentReponse.getData();
                        if (data != null) {
                            SysUserPageBean sdp = data.getSysUserPageBean();
                            if (sdp != null) {
                                List<SelectPersonDatas> datasList = sdp.getDatas();
                                mNextPersonSelect.clear();
                                // For every title except this one, people already in mPreData are
                                // removed first.
                                if (!mTitle.equals("带班领导")) {
                                    mNextPersonSelect.addAll(__updateData(datasList));
                                } else {
                                    mNextPersonSelect.addAll(datasList);
                                }
                                mAdapter.setData(mNextPersonSelect);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    String msg = selectDepartmentReponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRvPerson, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SelectPersonResponse> response, SHOperationCode code) {
                mSelectAll.setEnabled(false);
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRvPerson, msg);
                }
            }
        });
    }

    /**
     * Removes, in place, every person whose org-user id equals a user id in mPreData and returns
     * the same list. Example: incoming ids [u1, u2, u3] with mPreData holding u2 leaves [u1, u3].
     * With no mPreData the list comes back unchanged.
     */
    private List<SelectPersonDatas> __updateData(List<SelectPersonDatas> datasList) {
        if (mPreData == null) {
            return datasList;
        }
        Iterator<SelectPersonDatas> iterator = datasList.iterator();
        while (iterator.hasNext()) {
            SelectPersonDatas spd = iterator.next();
            String userId = spd.getSysOrgUserX().getUserId();

            for (ZBPerson mPreDatum : mPreData) {
                String personId = mPreDatum.getUserId();
                if (userId.equals(personId)) {
                    // Removing through the iterator keeps the outer loop valid while the list
                    // shrinks.
                    iterator.remove();
                }
            }
        }
        return datasList;
    }

    private void __initDepartmentRecyclerviewAdapter() {
        mDepartmentAdapter = new SHSelectPersonDepartmentAdapter(SHAttendanceSelectPersonActivity.this, mNextClickSelect, R.layout.item_select_department);
        mRvDepartment.setLayoutManager(new LinearLayoutManager(SHAttendanceSelectPersonActivity.this));
        mRvDepartment.setAdapter(mDepartmentAdapter);
        mDepartmentAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap goes one level down: the department's name goes onto the breadcrumb and
                // the department onto the stack together, keeping the stack one shorter than the
                // breadcrumb.
                SelectDepartmentUnderGroup selectData = mNextClickSelect.get(position);
                String msg = selectData.getOrgName();
                SHAttendanceSelectPersonActivity.this.mAllClickData.add(msg);
                mAllDepartmentSelectBean.add(selectData);
                processClickSpan(mAllClickData, msg);
            }
        });
    }

    private void __initRecyclerviewAdapter() {
        if (mAdapter == null) {
            mAdapter = new SHSelectPersonAdapter(SHAttendanceSelectPersonActivity.this, mNextPersonSelect,
                    R.layout.item_select_person, new SHSelectPersonAdapter.PersonMenuListener() {
                @Override
                public void select(SelectPersonDatas selectData, int position) {
                    // The chosen person is added to the extras the screen was opened with and
                    // returned to the caller.
                    mBundle.putParcelable("selectPerson", selectData);
                    mIntent.putExtras(mBundle);
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
            });
        }
        mAdapter.setAttendance();//设置考勤样式
        // Change animations are turned off so that notifyDataSetChanged refreshes rows without
        // running them.
        mAdapter.setHasStableIds(true);
        RecyclerView.ItemAnimator animator = mRvPerson.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mRvPerson.setLayoutManager(new LinearLayoutManager(SHAttendanceSelectPersonActivity.this));
        mRvPerson.setAdapter(mAdapter);
    }

    @Override
    public void leftFinish() {
        // At the top level back closes the screen; deeper down it goes up one level.
        if (mAllClickData.size() == 1) {
            SHAttendanceSelectPersonActivity.this.finish();
        } else {
            __removeClickSpan();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled like the toolbar back and is consumed, so the base class does
        // not receive it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAllClickData.size() == 1) {
                SHAttendanceSelectPersonActivity.this.finish();
            } else
                __removeClickSpan();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pops one level from both stacks and rebuilds the breadcrumb, which makes mHandler reload the
     * parent level. Example: [title, A, B] becomes [title, A], and A's org id is loaded.
     */
    private void __removeClickSpan() {
        int size = mAllClickData.size();
        if (size > 1) {
            mAllClickData.remove(size - 1);
            if (mAllDepartmentSelectBean.size() > 0)
                mAllDepartmentSelectBean.remove(mAllDepartmentSelectBean.size() - 1);
            processClickSpan(mAllClickData, mAllClickData.get(mAllClickData.size() - 1));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityManager.removeOneActivity(this);
    }

    /**
     * Clicks through this overload do nothing; the search view is wired to the no-argument
     * onClick.
     */
    @Override
    public void onClick(View v) {
    }

    public void onClick() {
        // Opens the search screen with the same extras this screen received.
        enterActivity(mBundle, SHAttendanceSearchPeopleActivity.class);
    }


}
