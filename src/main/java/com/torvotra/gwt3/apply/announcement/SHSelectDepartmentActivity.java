/*
 * Lets the user pick receiving departments by drilling down an org tree shown as a breadcrumb
 * menu, and keeps the picks from every level in one map that is saved to storage. Each crumb
 * change goes through processClickSpan, whose posted message reaches mHandler. The handler trims
 * the drilled-department stack to match the crumbs, picks the org to show and calls __getChilds,
 * whose response redraws the crumbs and lists that org's children. Row toggles, select-all and the
 * top org row all edit mNewSelected and then save it, and leaving the screen posts the selection
 * count on the event bus. The crumb list starts with two fixed labels, so a size of two means the
 * root level.
 */
package com.torvotra.gwt3.apply.announcement;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.Contacts.util.WZPClickSpan;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.activity.SHChosenActivity;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectDepartMentAdapter_2;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.LoginInfo;
import com.torvotra.gwt3.networkService.module.SelectDepartmentData;
import com.torvotra.gwt3.networkService.module.SelectDepartmentReponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SysGetDepartmentUnderGroupBean;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.module.SysUser;
import com.torvotra.gwt3.networkService.module.YYKitData;
import com.torvotra.gwt3.networkService.util.SHNetworkUtils;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

/**
 * 集团通讯录的选择部门
 */

public class SHSelectDepartmentActivity extends SHBaseUnProcessBackActivity {
    /**
     * Breadcrumb text whose spans are clickable through LinkMovementMethod; it also anchors every
     * snackbar.
     */
    @BindView(R.id.menu)
    TextView mMenu;

    /**
     * Row for the top org itself (mSdup); its selected state mirrors mSdup, and it is shown only
     * at the root level.
     */
    @BindView(R.id.show_current_department)
    TextView mShowCurrentDepartment;
    @BindView(R.id.view_select_gap)
    View mViewSelectGap;
    /**
     * The label text doubles as state: __processSelect reads "全选" or "全不选" to decide whether to
     * select or clear the level.
     */
    @BindView(R.id.tv_select_all)
    TextView mTvSelectAll;
    @BindView(R.id.show_select_num)
    TextView mShowSelectNum;
    @BindView(R.id.search)
    RRelativeLayout search;
    @BindView(R.id.bottom_control)
    LinearLayout mBottomControl;
    @BindView(R.id.department_recyclerview)
    WZPWrapRecyclerView mDepartmentRecyclerview;
    @BindView(R.id.person_recyclerview)
    WZPWrapRecyclerView mPersonRecyclerview;
    @BindView(R.id.activity_title)
    TextView mActivityTitle;

    /**
     * Breadcrumb labels. initData seeds two fixed entries, each drill-down appends a child's name
     * and back removes the last one, so size 2 is the root and size minus 2 is the number of
     * departments drilled into.
     */
    private List<String> mAllClickData = new ArrayList<>();

    private String mTitle = "";
    /**
     * Org whose children are listed; mHandler sets it, and a chosen-department event reuses it to
     * refresh.
     */
    private String mCurrentSelectId = "";

    /**
     * Children of the level now shown, refilled on each fetch response and handed to the adapter
     * as its data list.
     */
    private List<SelectDepartmentUnderGroup> mNextClickSelect = new ArrayList<>();


    //所有选中的集团信息
    private List<SelectDepartmentUnderGroup> mAllDepartmentSelectBean = new ArrayList<>();
    /**
     * Every selection across all levels, keyed by orgId so a department counts once. Its size is
     * the displayed count and the value sent in __setResult; saveSelect persists it and
     * getHasSelected replaces it with the stored copy.
     */
    private HashMap<String, SelectDepartmentUnderGroup> mNewSelected = new HashMap<>();

    /**
     * Built with mHandler, so taps on a crumb post to the same handler that processClickSpan uses.
     */
    private WZPClickSpan mCs;

    /**
     * The top org row followed by the current children; __getTheValuesSize checks it for an
     * all-selected state, and the select-all click treats an empty list as nothing to select.
     */
    private List<SelectDepartmentUnderGroup> mCurrentDepartmentList = new ArrayList<>();
    //当前登录人的orgId
    private String mCurrentUserOrgId;

    private SHActivityManager mActivityManager = SHActivityManager.getInstance();

    private SHSelectDepartMentAdapter_2 mPersonAdapter;
    /**
     * Last crumb payload from mHandler; __setYYKitMenu reads its span, so a handler message must
     * arrive before the first fetch response.
     */
    private YYKitData mYd;

    /**
     * Runs on the thread that built the activity, so span results that processClickSpan posts from
     * a worker thread reach the views here. Every crumb change ends in this handler, which brings
     * the department stack in line with the crumbs and then reloads the children of the level now
     * shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mYd = (YYKitData) msg.obj;
            // Example: with crumbs [选择接收部门, 本部门, A, B] and stack [A, B], back removes B, so
            // totalSize is 3; the loop removes index 1, leaving stack [A], and A's children are
            // fetched.
            int totalSize = mAllClickData.size();
            int selectDeanLength = mAllDepartmentSelectBean.size();
            // A single crumb means the root level was left, so the result is sent and the screen
            // closes.
            if (totalSize == 1) {
                __setResult();
                finish();
            } else {
                // The stack must hold totalSize - 2 departments, one for each crumb beyond the two
                // fixed ones, so extra entries are dropped from the end.
                if (selectDeanLength > (totalSize - 2)) {
                    for (int i = selectDeanLength - 1; i >= totalSize - 2; i--) {
                        mAllDepartmentSelectBean.remove(i);
                    }
                    if (mAllDepartmentSelectBean.size() > 0) {
                        mCurrentSelectId =
                                mAllDepartmentSelectBean.get(mAllDepartmentSelectBean.size() - 1).getOrgId();
                    } else {
                        // With no drilled department, the top org from the login data is listed.
                        mCurrentSelectId = mOrgIdOfCurrentPerson;
                    }

                } else {
                    // After a drill-down the stack already holds the new department, so its last
                    // entry is shown without trimming.
                    if (mAllDepartmentSelectBean.size() > 0) {
                        mCurrentSelectId = mAllDepartmentSelectBean.get(mAllDepartmentSelectBean.size() - 1).getOrgId();
                    } else {
                        mCurrentSelectId = mOrgIdOfCurrentPerson;
                    }
                }

                __getChilds(mCurrentSelectId);
            }
        }
    };
    private SelectDepartmentUnderGroup mSdup;
    private String mOrgIdOfCurrentPerson;
    private String mOrgNameOfCurrentPerson;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * On MENU_CHOSEN_DEPARTMENY the stored selection may have changed, so the map and count are
     * reloaded from storage and the current level is refetched so its flags follow; other codes do
     * nothing.
     */
    @Override
    protected void receiveEvent(WZPEvent event) {
        switch (event.getCode()) {
            case SHAPPConstants.MENU_CHOSEN_DEPARTMENY:
                getHasSelected();
                __getChilds(mCurrentSelectId);
            default:

        }

    }

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"", "提交"});
        setContentView(R.layout.activity_contact_mine_department);
        search.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

        // __getCurrentDepartment runs first so that mSdup and the top org label exist before any
        // list or toggle uses them.
        __getCurrentDepartment();
        mShowCurrentDepartment.setVisibility(View.VISIBLE);
        // Registered with the shared activity manager here and removed again in onDestroy.
        mActivityManager.pushOneActivity(this);
        mActivityTitle.setVisibility(View.GONE);
        mBottomControl.setVisibility(View.VISIBLE);
        mPersonRecyclerview.setVisibility(View.GONE);
        mTvSelectAll.setVisibility(View.VISIBLE);
        mViewSelectGap.setVisibility(View.VISIBLE);

        // The two fixed crumbs are added only when the login data carries a SysOrgUserX; the id
        // kept is the top org id from the login data.
        LoginData ld = mSp.getUserInfo(SHSelectDepartmentActivity.this);
        LoginInfo li = ld.getLoginInfo();
        if (li != null) {
            SysUser su = li.getSysUser();
            if (su != null) {
                SysOrgUserX soux = su.getSysOrgUserX();
                if (soux != null) {
                    mOrgIdOfCurrentPerson = ld.getTopOrgId();
                    mOrgNameOfCurrentPerson = soux.getOrgName();
                    mAllClickData.add("选择接收部门");
                    mAllClickData.add("本部门");
                    mActivityTitle.setText("本部门");

                }
            }
        }


        // __initMenu draws the crumbs and, through mHandler, starts the first child fetch;
        // getHasSelected loads the saved selection and count.
        __initMenu();
        getHasSelected();
    }

    /**
     * 获取当前部门信息
     */
    private void __getCurrentDepartment() {
        // Builds mSdup as a selectable entry for the top org from the stored login data; only its
        // name and id are set here, and __updateFrequentData later sets its selected flag from
        // mNewSelected.
        LoginData ld = mSp.getUserInfo(SHSelectDepartmentActivity.this);
        LoginInfo li = ld.getLoginInfo();
        SysUser sy = li.getSysUser();
        sy.getSysOrgUserX();
        mCurrentUserOrgId = ld.getTopOrgId();
        String orgName = ld.getTopOrgName();
        if (orgName != null) {
            mShowCurrentDepartment.setText(orgName);
        }
        mSdup = new SelectDepartmentUnderGroup();
        mSdup.setOrgAllName(orgName);
        mSdup.setOrgId(mCurrentUserOrgId);

    }

    /**
     * 设置当前部门的recyclerview
     */
    private void __setDepartmentRecyclerview(List<SelectDepartmentUnderGroup> personList) {
        // __getChilds clears this list just before calling, so it is rebuilt with mSdup at index 0
        // followed by the new children.
        mCurrentDepartmentList.add(mSdup);
        mCurrentDepartmentList.addAll(personList);
        if (mPersonAdapter == null) {
            // The adapter is created and bound only once; later loads swap its data and refresh
            // it.
            mPersonAdapter = new SHSelectDepartMentAdapter_2(this, personList, R.layout.item_select_department,
                    new SHSelectDepartMentAdapter_2.DepartmentMenuListener() {
                        @Override
                        public void select(SelectDepartmentUnderGroup selectData) {
                            // Toggles the row in the map, refreshes the rows and count, then
                            // persists so that storage matches the map.
                            __updateSelectAllView(selectData);
                            mPersonAdapter.notifyDataSetChanged();
                            mShowSelectNum.setText("已选择：" + __getSelectSize() + "个");
                            saveSelect();
                        }

                        @Override
                        public void getChilds(SelectDepartmentUnderGroup selectData) {
                            // childNum arrives as text, and null or empty counts as zero; only a
                            // department with children is pushed onto crumbs and stack, so a leaf
                            // can be selected but not opened.
                            String childNum = selectData.getChildNum();
                            int childCount = 0;
                            if (childNum != null && !childNum.equals("")) {
                                childCount = Integer.parseInt(childNum);
                            }
                            if (childCount > 0) {
                                String msg = selectData.getOrgName();
                                mAllClickData.add(msg);
                                mAllDepartmentSelectBean.add(selectData);
                                // Crumb and stack are pushed together, so the handler finds the
                                // stack already at totalSize - 2 and loads this department's
                                // children.
                                processClickSpan(mAllClickData);
                            }


                        }

                    });
            mDepartmentRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mDepartmentRecyclerview.setAdapter(mPersonAdapter);
        } else {
            mPersonAdapter.setData(personList);
            mPersonAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Click handler for the top org row, the count label and the select-all label.
     */
    public void processCurrentView(View view) {
        switch (view.getId()) {
            case R.id.show_current_department:
                // Toggling the top org changes whether the level counts as fully selected, so the
                // label is refreshed.
                if (!mSdup.isSelect()) {
                    mSdup.setSelect(true);
                    mNewSelected.put(mSdup.getOrgId(), mSdup);
                    mShowCurrentDepartment.setSelected(true);
                } else {
                    mSdup.setSelect(false);
                    mNewSelected.remove(mSdup.getOrgId());
                    mShowCurrentDepartment.setSelected(false);
                }
                __updateFrequentSelectText(mNextClickSelect);
                saveSelect();
                mShowSelectNum.setText("已选择：" + __getSelectSize() + "个");
                break;
            case R.id.show_select_num:
                // Reloads from storage before opening the chosen list, so the count check uses the
                // saved data.
                int size = getHasSelected();
                if (size > 0) {
                    Bundle bun = new Bundle();
                    bun.putString("title", "已选部门");
                    enterActivity(bun, SHChosenActivity.class);
                } else {
                    WZPSnackbarUtils.showSnackbar(mMenu, "请选择部门");
                }

                break;
            case R.id.tv_select_all:
                // This list holds mSdup once any load has succeeded, so it is empty only before
                // the first successful fetch.
                int currentDepartmentSize = mCurrentDepartmentList.size();
                if (currentDepartmentSize == 0) {
                    WZPSnackbarUtils.showSnackbar(mMenu, "没有可选部门");
                } else {
                    __processSelect();
                    mShowSelectNum.setText("已选择：" + __getSelectSize() + "个");
                    saveSelect();
                }

                break;
        }
    }

    /**
     * Asks the SysOrg service for the child list of the given org; on success it redraws the
     * crumbs first, then syncs the selection flags and shows the children.
     */
    private void __getChilds(String selectOrgId) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("selectOrgId", selectOrgId);
        mNetworkService.SysOrg("getChildList", map, SelectDepartmentReponse.class, new SHNetworkService.NetworkServiceListener<SelectDepartmentReponse>() {
            @Override
            public void success(Response<SelectDepartmentReponse> response, SelectDepartmentReponse selectDepartmentReponse) {
                String status = selectDepartmentReponse.getResult();
                // The crumbs are redrawn and mNextClickSelect is cleared for any result, before
                // the status is checked.
                __setYYKitMenu();
                mNextClickSelect.clear();
                // "0000" is the success result; for any other result the server message is shown
                // when it is non-empty.
                if (status.equals("0000")) {

                    SelectDepartmentData data = selectDepartmentReponse.getData();
                    if (data != null) {
                        SysGetDepartmentUnderGroupBean sdp = data.getSysOrgPageBean();
                        if (sdp != null) {
                            List<SelectDepartmentUnderGroup> datasList = sdp.getDatas();

                            mNextClickSelect.addAll(datasList);
                            mCurrentDepartmentList.clear();
                            // __updateFrequentData returns the list it was given, so the adapter
                            // works on mNextClickSelect directly.
                            __setDepartmentRecyclerview(__updateFrequentData(mNextClickSelect));
                        }

                    }
                } else {
                    String msg = selectDepartmentReponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mMenu, msg);
                    }

                }

            }

            @Override
            public void falied(Response<SelectDepartmentReponse> response, SHOperationCode code) {
                // Network failures show their reason text when it is non-empty.
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mMenu, msg);
                }

            }
        });

    }


    private void __initMenu() {
        // The span builder gets the link color and mHandler; the transparent highlight hides the
        // tint when a link is pressed.
        mCs = new WZPClickSpan(ContextCompat.getColor(SHSelectDepartmentActivity.this, R.color.color_39aaf2), mHandler);
        mMenu.setMovementMethod(LinkMovementMethod.getInstance());
        mMenu.setHighlightColor(getResources().getColor(android.R.color.transparent));
        processClickSpan(mAllClickData);
    }

    /**
     * 在主线程生成 yykit的menu，再交给 mHandler 处理
     */
    private void processClickSpan(final List<String> msg) {
        // The span is built before the thread starts; the worker only wraps it with the crumb list
        // and posts it, so the handler runs later on the activity's thread, not inside this call.
        final SpannableStringBuilder result = mCs.getClickSpan(msg, -100);
        new Thread() {
            @Override
            public void run() {
                Message message = new Message();
                YYKitData yd = new YYKitData();
                yd.setData(mAllClickData);
                yd.setParams(result);
                message.obj = yd;
                mHandler.sendMessage(message);
            }
        }.start();
    }

    private void __setYYKitMenu() {
        // Greys the text after the last "/", stopping one character before the end; with no "/"
        // the range starts at 0.
        SpannableStringBuilder result = mYd.getParams();
        int lastIndex = result.toString().lastIndexOf("/");
        result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(SHSelectDepartmentActivity.this, R.color.color_999)), lastIndex + 1, result.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mMenu.setText(result);
        int totalSize = mAllClickData.size();
        mActivityTitle.setText(mAllClickData.get(totalSize - 1));
        changeTitle(mAllClickData.get(totalSize - 1));
        // The top org row is offered only at the root level, where the crumb count is 2.
        if (totalSize == 2) {
            mShowCurrentDepartment.setVisibility(View.VISIBLE);
        } else {
            mShowCurrentDepartment.setVisibility(View.GONE);
        }

    }

    @Override
    public void leftFinish() {

        // At the root, back posts the result and closes; at a deeper level it pops one crumb and
        // the handler reloads the parent level.
        if (mAllClickData.size() == 2) {
            __setResult();
            finish();
        } else {
            __removeClickSpan();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and handled the same way as the toolbar back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAllClickData.size() == 2) {
                __setResult();
                finish();
            } else {
                __removeClickSpan();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void __removeClickSpan() {
        int size = mAllClickData.size();
        // Never pops the two fixed crumbs; at the root, back closes the screen instead.
        if (size > 2) {
            mAllClickData.remove(size - 1);
            processClickSpan(mAllClickData);
        }
    }

    /**
     * 获取已经选择的部门数量
     */
    private int getHasSelected() {
        // When storage has a map, it replaces the in-memory map and the label is updated; when
        // nothing is stored, both are kept and 0 is returned.
        HashMap<String, SelectDepartmentUnderGroup> selected = mSp.getNewSelectedDepartment(SHSelectDepartmentActivity.this);
        if (selected != null) {
            mNewSelected = selected;
            int size = mNewSelected.size();
            int num = size;
            mShowSelectNum.setText("已选择：" + num + "个");
            return num;
        } else {
            return 0;
        }

    }


    /**
     * 更新部门单个数据里的选中数据
     */
    private List<SelectDepartmentUnderGroup> __updateFrequentData(List<SelectDepartmentUnderGroup> nextClickSelect) {
        // Copies selection flags from the map onto freshly fetched children, matched by orgId;
        // children absent from the map keep the flag they arrived with. The top org row is set
        // first because __updateFrequentSelectText reads it.
        if (mNewSelected.size() > 0) {
            if (mNewSelected.containsKey(mCurrentUserOrgId)) {
                mSdup.setSelect(true);
                mShowCurrentDepartment.setSelected(true);
            } else {
                mSdup.setSelect(false);
                mShowCurrentDepartment.setSelected(false);
            }
            for (SelectDepartmentUnderGroup personDatas : nextClickSelect) {
                String groupId = personDatas.getOrgId();
                if (mNewSelected.containsKey(groupId)) {
                    SelectDepartmentUnderGroup selectedBean = mNewSelected.get(groupId);
                    boolean isSelect = selectedBean.isSelect();
                    personDatas.setSelect(isSelect);
                }
            }
            __updateFrequentSelectText(nextClickSelect);

            return nextClickSelect;
        } else {
            // With nothing selected, the top org row and the select-all label are reset.
            mSdup.setSelect(false);
            mShowCurrentDepartment.setSelected(false);
            mTvSelectAll.setText("全选");
            mTvSelectAll.setSelected(false);
        }
        return nextClickSelect;
    }

    /**
     * 根据集合的选中状态更新全选View的text
     */
    private void __updateFrequentSelectText(List<SelectDepartmentUnderGroup> nextClickSelect) {
        // The label ends as "全不选" only when the top org row and every child are selected. Any
        // unselected child, or a selected child while the row is unselected, breaks out with "全选".
        // An empty list leaves selectChange false, which gives "全不选".
        boolean selectChange = false;
        for (SelectDepartmentUnderGroup selectDepartmentUnderGroup : nextClickSelect) {
            boolean isSelect = selectDepartmentUnderGroup.isSelect();
            if (isSelect) {
                if (mShowCurrentDepartment.isSelected()) {
                    continue;
                }
                selectChange = true;
                break;
            } else {
                selectChange = true;
                break;
            }
        }
        if (selectChange) {
            mTvSelectAll.setText("全选");
            mTvSelectAll.setSelected(false);
        } else {
            mTvSelectAll.setText("全不选");
            mTvSelectAll.setSelected(true);
        }
    }

    /**
     * 切换部门的选中状态并更新全选View
     */
    private void __updateSelectAllView(SelectDepartmentUnderGroup selectData) {
        // Toggles the bean and keeps the map in step: it adds the bean by orgId on select and
        // removes it on deselect.
        if (!selectData.isSelect()) {
            selectData.setSelect(true);
            mNewSelected.put(selectData.getOrgId(), selectData);

        } else {
            selectData.setSelect(false);
            mNewSelected.remove(selectData.getOrgId());
        }
        // The label flips to "全不选" only when every row, the top org included, is selected.
        boolean selectChange = __getTheValuesSize();
        if (selectChange) {
            mTvSelectAll.setText("全不选");
            mTvSelectAll.setSelected(true);
        } else {
            mTvSelectAll.setText("全选");
            mTvSelectAll.setSelected(false);
        }
    }

    /**
     * 当前列表和本部门是否全部选中
     */
    private boolean __getTheValuesSize() {
        // Counts the selected entries of mCurrentDepartmentList, which already includes mSdup, and
        // also requires mSdup itself. Example: the top org plus 3 children, all selected, gives 4
        // of 4 and true.
        int num = 0;
        for (SelectDepartmentUnderGroup mCurrentPerson : mCurrentDepartmentList) {
            if (mCurrentPerson.isSelect()) {
                num++;
            }
        }
        return num == mCurrentDepartmentList.size() && mSdup.isSelect();
    }

    private int __getSelectSize() {

        int result = 0;
        int size = mNewSelected.size();
        result = size;
        return result;
    }

    /**
     * 全选或全不选部门
     */
    private List<String> __processSelect() {
        // The current label decides the direction: "全选" selects every child on this level and adds
        // it to the map, and any other text clears them. Entries from other levels stay in the
        // map.
        String selectMsg = mTvSelectAll.getText().toString();

        for (SelectDepartmentUnderGroup testSelectDepartment : mNextClickSelect) {
            if (selectMsg.equals("全选")) {
                if (!testSelectDepartment.isSelect()) {
                    testSelectDepartment.setSelect(true);
                }
                mNewSelected.put(testSelectDepartment.getOrgId(), testSelectDepartment);

            } else {
                if (testSelectDepartment.isSelect()) {
                    testSelectDepartment.setSelect(false);
                }
                mNewSelected.remove(testSelectDepartment.getOrgId());
            }
        }

        // The top org row is included in select-all only at the root level.
        if (mAllClickData.size() == 2) {

            if (selectMsg.equals("全选")) {
                if (!mSdup.isSelect()) {
                    mSdup.setSelect(true);
                    mNewSelected.put(mSdup.getOrgId(), mSdup);
                    mShowCurrentDepartment.setSelected(true);

                }
            } else {
                if (mSdup.isSelect()) {
                    mSdup.setSelect(false);
                    mNewSelected.remove(mSdup.getOrgId());
                    mShowCurrentDepartment.setSelected(false);
                }
            }
        }

        // The label is flipped after the loop, because the loop and the root branch both read its
        // old text.
        if (mTvSelectAll.getText().equals("全选")) {
            mTvSelectAll.setText("全不选");
            mTvSelectAll.setSelected(true);
        } else {
            mTvSelectAll.setText("全选");
            mTvSelectAll.setSelected(false);
        }
        mPersonAdapter.notifyDataSetChanged();
        // Always returns null; the caller ignores the return value.
        return null;
    }

    /**
     * 保存已选部门
     */
    private void saveSelect() {
        // The whole map is stored as JSON and replaces the previously saved selection.
        String selectJson = SHNetworkUtils.toJson(mNewSelected);
        mSp.setSelectedDepartment(selectJson, SHSelectDepartmentActivity.this);
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        // Submit checks the stored selection rather than only the in-memory map, and needs at
        // least one department.
        int selectSize = getHasSelected();
        if (selectSize == 0) {
            WZPSnackbarUtils.showSnackbar(mMenu, "请选择部门");
        } else {
            __setResult();
            finish();
        }
    }

    private void __setResult() {
        // The event carries only the number of selected departments; the picks themselves stay in
        // storage through saveSelect.
        WZPEvent<Integer> event = new WZPEvent<>(SHAPPConstants.SELECT_DEPARTMENT,
                __getSelectSize());
        WZPEventBusUil.sendEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityManager.removeOneActivity(this);
    }
}
