/*
 * Lets the user pick notice-receiving departments by drilling down an org tree. It keeps a
 * breadcrumb of names (mAllClickData) next to the beans that were drilled into (mAllSelectBean).
 * Startup, drilling in and going back each go through processClickSpan, which builds the clickable
 * crumb span and posts it to mHandler. The handler then either finishes the screen or starts the
 * loader for the current level, and the loader renders the crumb and refills mNextClickSelect, the
 * row list shared with the adapter. Checked departments live in mNewSelected keyed by org id, are
 * merged onto each newly loaded level and are saved after each change so getHasSelected can read
 * them back.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.Contacts.util.WZPClickSpan;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectDepartMentAdapter_2;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SelectDepartmentData;
import com.torvotra.gwt3.networkService.module.SelectDepartmentDatas;
import com.torvotra.gwt3.networkService.module.SelectDepartmentReponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SelectPersonData;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SelectPersonResponse;
import com.torvotra.gwt3.networkService.module.SysGetDepartmentUnderGroupBean;
import com.torvotra.gwt3.networkService.module.SysUserPageBean;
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
import java.util.Iterator;
import java.util.List;

import butterknife.Bind;
import butterknife.OnClick;

/**
 * Driven by the base activity's hooks (initViews, initData, leftFinish, processRightTextViewClick,
 * receiveEvent); mNetworkService and mSp used below are inherited, not declared here.
 */
public class SHSelectDeparetmentActivity2_2 extends SHBaseUnProcessBackActivity {

    @Bind(R.id.show_select_num)
    TextView mShowSelectNum;
    /**
     * Shows the rows of the current level, with a header holding the crumb menu and the select-all
     * toggle.
     */
    @Bind(R.id.recyclerview)
    WZPWrapRecyclerView mRecyclerview;
    /**
     * Read only as a gate: getAllDepartmentUnderGroup sends no request while this is null.
     */
    private SelectDepartmentDatas mGroupBean;
    /**
     * The value "-1" makes the top level load by domain instead of by group.
     */
    private String mGroupId;
    private String mDomainId;
    private SHSelectDepartMentAdapter_2 mAdapter;
    /**
     * Rows of the level on screen; the adapter holds this same list, so the loaders clear and
     * refill it in place rather than replacing it.
     */
    private List<SelectDepartmentUnderGroup> mNextClickSelect = new ArrayList<>();
    private WZPClickSpan mCs;
    private TextView mMenu;
    /**
     * Breadcrumb names, seeded from the caller's "topSelect". Size 3 means the top level of groups
     * is shown, size 2 means leaving, and each drill-in adds one.
     */
    private List<String> mAllClickData = new ArrayList<>();
    /**
     * Beans drilled into, kept at mAllClickData.size() - 3 entries so the last one is the org
     * whose children are shown.
     */
    private List<SelectDepartmentUnderGroup> mAllSelectBean = new ArrayList<>();
    /**
     * Payload of the last handled message; setMenu reads its span once a level has loaded.
     */
    private YYKitData mYd;
    private TextView mSelectAll;
    /**
     * Checked departments across all levels keyed by org id; getHasSelected can swap in the stored
     * map, so other code must not hold on to the old instance.
     */
    private HashMap<String,SelectDepartmentUnderGroup> mNewSelected = new HashMap<>();
    /**
     * Org whose children are fetched next; "-1" when no bean has been drilled into.
     */
    private String mCurrentSelectId = "";
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();

    @Override
    protected void initViews() {
        // Sets up the title bar with a back icon, the title "选择接收部门" and the right-hand text "提交";
        // the 10003 type is passed through as given.
        setActivityType(10003, R.mipmap.back, "选择接收部门", "提交");
        setContentView(R.layout.activity_select_department_2);

    }

    /**
     * When this equals "7", the loaders add it as a request parameter.
     */
    private String mReceiveNoticeType;

    @Override
    protected void initData() {
        // Registers with the shared activity manager; onDestroy removes it again.
        mActivityManager.pushOneActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Replaces the empty default list, so the crumb starts with whatever names the caller
            // passed.
            mAllClickData = bundle.getStringArrayList("topSelect");
            mGroupBean = (SelectDepartmentDatas) bundle.getParcelable("currentGroup");
            mGroupId = bundle.getString("groupId");
            // Until a bean is drilled into, the current id is the group itself.
            mCurrentSelectId = mGroupId;
            mDomainId = bundle.getString("domainId");
            mReceiveNoticeType = getIntent().getExtras().getString("receiveNoticeType");
        }
        /**初始化adapter*/
        __initRecyclerviewAdapter();
        /**初始化菜单*/
        __initMenu();
        /**初始话顶部菜单选中的人数*/
        getHasSelected();
    }

    /**
     * 初始化recyclerviewAdapter
     */
    private void __initRecyclerviewAdapter() {
        // The adapter gets mNextClickSelect itself, and its two callbacks cover the checkbox
        // (select) and drilling in (getChilds).
        mAdapter = new SHSelectDepartMentAdapter_2(this, mNextClickSelect, R.layout.item_select_department, new SHSelectDepartMentAdapter_2.DepartmentMenuListener() {
            @Override
            public void select(SelectDepartmentUnderGroup selectData) {
                // receNum is the receiver count as text; null or "" counts as 0, so only rows with
                // receivers can be toggled.
                String receNum = selectData.getReceNum();
                int idSize = 0;
                if (receNum != null && !receNum.equals("")) {
                    idSize = Integer.parseInt(receNum);
                }
                if (idSize > 0) {
                    __updateSelectAllView(selectData);
                    mAdapter.notifyDataSetChanged();
                    mShowSelectNum.setText("已选择：" + __getSelectSize() + "个");
                    // Each toggle is saved right away, so the stored map always matches
                    // mNewSelected.
                    saveSelect();
                } else {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "该部门下没有接收人");
                }
            }

            @Override
            public void getChilds(SelectDepartmentUnderGroup selectData) {
                // Rows with no children (childNum null, "" or 0) do nothing when opened.
                String childNum = selectData.getChildNum();
                int childSize = 0;
                if (childNum != null && !childNum.equals("")) {
                    childSize = Integer.parseInt(childNum);
                }
                if (childSize > 0) {
                    String msg = selectData.getOrgName();
                    // Drilling in pushes the name and the bean together, keeping the crumb and
                    // bean list one step apart. For example, 3 crumbs and 0 beans become 4 and 1,
                    // and the handler then loads that bean's children.
                    mAllClickData.add(msg);
                    mAllSelectBean.add(selectData);
                    processClickSpan(mAllClickData, msg);
                }
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        View headerView = View.inflate(this, R.layout.layout_select_department_header_2, null);
        mRecyclerview.addHeaderView(headerView);
        /**加载菜单*/
        mMenu = (TextView) headerView.findViewById(R.id.menu);
        /**加载搜索框*/
        View headerView_tv_search = headerView.findViewById(R.id.search);
        headerView_tv_search.setVisibility(View.GONE);
        /**加载全选*/
        mSelectAll = (TextView) headerView.findViewById(R.id.tv_select_all);
        // Routes select-all taps to onClick in this activity.
        mSelectAll.setOnClickListener(this);
    }

    /**
     * 初始化菜单
     */
    private void __initMenu() {
        // The span helper gets mHandler as well as the link colour.
        mCs = new WZPClickSpan(ContextCompat.getColor(this, R.color.color_39aaf2),mHandler);
        //加上这两行代码,ClickSpan才会生效
        mMenu.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the press colour that LinkMovementMethod would draw over a
        // tapped crumb.
        mMenu.setHighlightColor(getResources().getColor(android.R.color.transparent));
        /**查看集合数据*/
        processClickSpan(mAllClickData, mAllClickData.get(mAllClickData.size() - 1));
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Decides by crumb count alone: 2 reports the count and finishes this screen, 1
            // reports it and asks the manager to finish with 2, and 3 or more loads a level.
            YYKitData yd = (YYKitData) msg.obj;
            int totalSize = mAllClickData.size();
            if (totalSize == 2) {
                __setResult();
                finish();
            } else if (totalSize == 1) {
                __setResult();
                mActivityManager.finishActivity(2);
            } else {
                mYd = yd;
                int selectDeanLength= mAllSelectBean.size();
                // Trims mAllSelectBean to totalSize - 3 entries so the drilled-into beans match
                // the breadcrumb. For example, totalSize 5 with 4 beans removes indices 3 and 2,
                // leaving indices 0 and 1, and the last of those gives the org to load.
                if (selectDeanLength > totalSize - 3) {
                    for (int i = selectDeanLength - 1; i >= totalSize - 3; i--) {
                        mAllSelectBean.remove(i);
                    }
                    if (mAllSelectBean.size() > 0) {
                        mCurrentSelectId = mAllSelectBean.get(mAllSelectBean.size() - 1).getOrgId();
                    } else {
                        mCurrentSelectId = "-1";
                    }
                } else {
                    if (mAllSelectBean.size() > 0) {
                        mCurrentSelectId =mAllSelectBean.get(mAllSelectBean.size() - 1).getOrgId();
                    } else {
                        mCurrentSelectId = "-1";
                    }
                }
                // Three crumbs mean no bean is drilled into, so the top level of groups is fetched
                // instead of children of an org.
                if (totalSize == 3) {
                    getAllDepartmentUnderGroup();
                } else {
                    __getChilds(mCurrentSelectId);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_all:
                // With no rows loaded there is nothing to toggle, so the label and the stored
                // selection stay as they are.
                if (mNextClickSelect.size() == 0) {
                    WZPSnackbarUtils.showSnackbar(mMenu, "没有可选部门");
                } else {
                    List<String> dd = __processSelect();
                    if (dd.size() > 0) {
                        // Only the first unselectable name is shown, followed by "等没有可选部门".
                        WZPSnackbarUtils.showSnackbar(mMenu, dd.get(0) + "等没有可选部门");
                    }
                    mShowSelectNum.setText("已选择：" + __getSelectSize() + "个");
                    saveSelect();
                }
                break;
        }

    }

    /**
     * 处理全选
     */
    private List<String> __processSelect() {
        List<String> cannotSelected = new ArrayList<>();
        SelectDepartmentUnderGroup testSelectDepartment;
        // The current label picks the action: "全选" checks every row that has receivers, and any
        // other text unchecks all rows on this level.
        String selectMsg = mSelectAll.getText().toString();
        for (Iterator<SelectDepartmentUnderGroup> iterator = mNextClickSelect.iterator(); iterator.hasNext(); ) {
            testSelectDepartment = iterator.next();
            if (selectMsg.equals("全选")) {
                String receNum = testSelectDepartment.getReceNum();
                int idSize = 0;
                if (receNum != null && !receNum.equals("")) {
                    idSize = Integer.parseInt(receNum);
                }
                if (idSize > 0) {
                    if(!testSelectDepartment.isSelect()) {
                        testSelectDepartment.setSelect(true);
                    }
                    // Rows already checked are put again; the map is keyed by org id, so repeats
                    // overwrite instead of adding.
                    mNewSelected.put(testSelectDepartment.getOrgId(),testSelectDepartment);
                } else {
                    cannotSelected.add(testSelectDepartment.getOrgName());
                }
            } else {
                if(testSelectDepartment.isSelect()){
                    testSelectDepartment.setSelect(false);
                }
                // Removing only this level's ids keeps the choices made on other levels.
                mNewSelected.remove(testSelectDepartment.getOrgId());
            }
        }
        // The label flips even if some rows could not be checked, so a second tap always clears
        // this level.
        if (mSelectAll.getText().equals("全选")) {
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        } else {
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
        mAdapter.setData(mNextClickSelect);
        mAdapter.notifyDataSetChanged();
        return cannotSelected;
    }

    private int __getSelectSize() {
        // The count covers every level, not just the rows on screen.
        int setsize = mNewSelected.size();
        return setsize;
    }

    /**
     * 菜单点击
     */
    private void processClickSpan(final List<String> msg, final String clickTarget) {
        // The span is built here on the main thread, which alone changes the crumb list. Views are
        // touched only through mHandler, which runs on the thread that created the activity.
        final SpannableStringBuilder result = mCs.getClickSpan(msg, -100);
        new Thread() {
            @Override
            public void run() {
                // The message carries the crumb list, the built span and the target name; the
                // handler keeps it as mYd for setMenu.
                Message message = new Message();
                YYKitData yd = new YYKitData();
                yd.setData(mAllClickData);
                yd.setParams(result);
                yd.setClickTarget(clickTarget);
                message.obj = yd;
                mHandler.sendMessage(message);
            }
        }.start();
    }


    @Override
    public void leftFinish() {
        // At two crumbs this screen is already at its top, so leaving reports the count; deeper,
        // it climbs one level instead.
        if (mAllClickData.size() == 2) {
            __setResult();
            finish();
        } else {
            __removeClickSpan();
        }
    }

    private void __setResult() {
        // Sends the total selected count under SELECT_DEPARTMENT.
        WZPEvent event = new WZPEvent<Integer>(SHAPPConstants.SELECT_DEPARTMENT, __getSelectSize());
        WZPEventBusUil.sendEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAllClickData.size() == 2) {
                __setResult();
                finish();
            } else {
                __removeClickSpan();
            }
            // Back is always consumed here, so the system never closes the activity directly.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 移除集合数据
     */
    private void __removeClickSpan() {
        int size = mAllClickData.size();
        // Pops a crumb and its bean, then re-posts the span so the handler reloads the parent. For
        // example, 4 crumbs and 1 bean become 3 and 0 and the groups reload, while 3 crumbs become
        // 2 and the handler finishes the screen.
        if (size > 2) {
            mAllClickData.remove(size - 1);
            if (mAllSelectBean.size() > 0) {
                mAllSelectBean.remove(mAllSelectBean.size() - 1);
            }
            processClickSpan(mAllClickData, mAllClickData.get(mAllClickData.size() - 1));
        }
    }

    /**
     * 获取所有部门
     */
    private void getAllDepartmentUnderGroup() {
        if (mGroupBean != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("domainId", mDomainId);
            map.put("groupId", mGroupId);
            map.put("currentPage", 1);
            // One page of up to 100000 rows fetches the whole level in a single request.
            map.put("pageSize", 100000);
            String groupId = "";
            if (mGroupId.equals("-1")) {
                groupId = "getOrgByDomainIdPage";
            } else {
                groupId = "sysgroup/getOrgByGroupIdPage";
            }
            if (mReceiveNoticeType.equals("7")) {
                map.put("receiveNoticeType", mReceiveNoticeType);
            }
            mNetworkService.sysDomain(groupId, map, SelectDepartmentReponse.class, true, new SHNetworkService.NetworkServiceListener<SelectDepartmentReponse>() {
                @Override
                public void success(Response<SelectDepartmentReponse> response, SelectDepartmentReponse selectDepartmentReponse) {
                    String result = selectDepartmentReponse.getResult();
                    // The crumb is rendered before the result code is checked, so it updates even
                    // when the server reports an error.
                    setMenu();
                    if (result.equals("0000")) {
                        SelectDepartmentData data = selectDepartmentReponse.getData();
                        mNextClickSelect.clear();
                        if (data != null) {
                            SysGetDepartmentUnderGroupBean sdp = data.getSysOrgPageBean();
                            if (sdp != null) {
                                List<SelectDepartmentUnderGroup> datasList = sdp.getDatas();
                                mNextClickSelect.addAll(datasList);
                                // Selections made earlier are copied onto the new rows before they
                                // are shown.
                                mAdapter.setData(__updateData(mNextClickSelect, mGroupId));
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        String msg = selectDepartmentReponse.getMsg();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                        }
                    }
                }

                @Override
                public void falied(Response<SelectDepartmentReponse> response, SHOperationCode code) {
                    String msg = code.getReason();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                    // On failure the last drill-in is undone, but only if one exists; the crumb
                    // text already drawn is left as it was.
                    if (mAllSelectBean.size() > 0) {
                        mAllClickData.remove(mAllClickData.size() - 1);
                        mAllSelectBean.remove(mAllSelectBean.size() - 1);
                    }
                }
            });
        }
    }

    /**
     * 查询下个组的数据
     */
    private void __getChilds(String selectOrgId) {
        HashMap<String, Object> map = new HashMap<>();
        // Asks for the children of the given org; getChildList is sent without paging parameters.
        map.put("selectOrgId", selectOrgId);
        if (mReceiveNoticeType.equals("7")) {
            map.put("receiveNoticeType", mReceiveNoticeType);
        }
        mNetworkService.SysOrg("getChildList", map, SelectDepartmentReponse.class, new SHNetworkService.NetworkServiceListener<SelectDepartmentReponse>() {
            @Override
            public void success(Response<SelectDepartmentReponse> response, SelectDepartmentReponse selectDepartmentReponse) {
                String result = selectDepartmentReponse.getResult();
                setMenu();
                if (result.equals("0000")) {

                    SelectDepartmentData data = selectDepartmentReponse.getData();
                    mNextClickSelect.clear();
                    if (data != null) {
                        SysGetDepartmentUnderGroupBean sdp = data.getSysOrgPageBean();
                        if (sdp != null) {
                            List<SelectDepartmentUnderGroup> datasList = sdp.getDatas();
                            mNextClickSelect.addAll(datasList);
                            mAdapter.setData(__updateData(mNextClickSelect, selectOrgId));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    String msg = selectDepartmentReponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SelectDepartmentReponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
                // Undoes the drill-in that led here so the crumb and bean lists stay one step
                // apart.
                mAllClickData.remove(mAllClickData.size() - 1);
                mAllSelectBean.remove(mAllSelectBean.size() - 1);

            }
        });
    }

    /**
     * 处理勾选
     */
    private void __updateSelectAllView(SelectDepartmentUnderGroup selectData) {
        String clickId = selectData.getOrgId();
        // Toggles one row in the view and in mNewSelected together, then updates the select-all
        // label for the level on screen.
        if (!selectData.isSelect()) {
            selectData.setSelect(true);
            mNewSelected.put(selectData.getOrgId(),selectData);
        } else {
            selectData.setSelect(false);
            mNewSelected.remove(selectData.getOrgId());
        }
        if (__getTheValuesSize()) {
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        } else {
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
    }


    /**
     * true：全选，false:没有全选
     */
    private boolean __getTheValuesSize() {
        // Counts a row as done when it is checked, or when it has no receivers and cannot be
        // checked.
        int size = 0;
        for (SelectDepartmentUnderGroup msg : mNextClickSelect) {
            if (msg.isSelect()) {
                size++;
            } else {
                // Rows with receNum "0" or none ("") cannot be checked, so they count as done. This
                // lets the label read "全不选" once every selectable row is checked.
                if (!msg.isSelect() && (msg.getReceNum().equals("0") || msg.getReceNum().equals(""))) {
                    size++;
                }
            }
        }
        // An empty level gives 0 == 0, so it counts as fully selected and the label reads "全不选".
        boolean flag = size == mNextClickSelect.size();
        return flag;
    }

    /**
     * 修改选择文字
     */
    private void __updateSelectText() {
        if (__getTheValuesSize()) {
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        } else {
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
    }

    /**
     * 多选更新数据
     */
    private List<SelectDepartmentUnderGroup> __updateData(List<SelectDepartmentUnderGroup> nextClickSelect, String groupId) {
        // Newly loaded rows are fresh objects, so their check state is copied from the stored
        // beans with the same org id. Rows not in the map keep the flag the server sent.
        if (mNewSelected.size() > 0) {
            for (SelectDepartmentUnderGroup selectDepartmentUnderGroup : nextClickSelect) {
                String orgId = selectDepartmentUnderGroup.getOrgId();
                if (mNewSelected.containsKey(orgId)) {
                    SelectDepartmentUnderGroup selected = mNewSelected.get(orgId);
                    boolean isSelect = selected.isSelect();
                    selectDepartmentUnderGroup.setSelect(isSelect);
                }
            }
            // Both branches refresh the select-all label so it matches the rows just loaded.
            __updateSelectText();
            return nextClickSelect;
        } else {
            __updateSelectText();
            return nextClickSelect;
        }
    }


    /**
     * 保存选择数据
     */
    private void saveSelect() {
        // The whole map is written as JSON on each save, not just the change.
        String selectJson = SHNetworkUtils.toJson(mNewSelected);
        mSp.setSelectedDepartment(selectJson, this);
    }

    private void setMenu() {
        // Network callbacks can arrive after finish, so the menu and title are left alone then.
        // mYd is always set by the handler before either loader runs.
        if (!this.isFinishing()) {
            SpannableStringBuilder result = mYd.getParams();
            // The grey span starts one past the last "/ " slash and stops one character short of
            // the end. If no "/ " exists, lastIndexOf gives -1 and the span starts at 0.
            int lastIndex = result.toString().lastIndexOf("/ ");
            result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_999)), lastIndex + 1, result.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mMenu.setText(result);
            int totalSize = mAllClickData.size();
            // The title follows the deepest crumb.
            changeTitle(mAllClickData.get(totalSize - 1));
        }
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        super.processRightTextViewClick(view);
        int count = __getSelectSize();
        // Submitting needs at least one department checked on any level; otherwise the user is
        // prompted and the screen stays open.
        if (count > 0) {
            WZPEvent event = new WZPEvent<Integer>(SHAPPConstants.SELECT_DEPARTMENT, count);
            WZPEventBusUil.sendEvent(event);
            mActivityManager.finishActivity(3);
        } else {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择部门");
        }
    }

    /**
     * 获取已经选中的部门数量
     */
    private int getHasSelected() {
        int setsize = 0;
        // A stored map, when present, replaces mNewSelected entirely, and the label is updated
        // from it. When nothing is stored, the map and label are left alone and 0 is returned.
        HashMap<String,SelectDepartmentUnderGroup> selected  = mSp.getNewSelectedDepartment(this);
        if (selected != null) {
            mNewSelected = selected;
            setsize = selected.size();
            mShowSelectNum.setText("已选择：" + setsize + "个");
            return setsize;
        } else {
            return setsize;
        }

    }

    /**
     * 查询部门下所有的用户
     */
    private void isHasPersonUnderTheDepartment(final SelectDepartmentUnderGroup selectData, String orgId) {
        // Asks the server for the receivers of one org and toggles the row only if the returned
        // list is non-empty. It uses the same steps as the select callback: update the view,
        // refresh the count and save.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orgId", orgId);
        map.put("receiveNoticeType", mReceiveNoticeType);
        map.put("getAllFlag", "N");
        mNetworkService.tTNoticeRecePermission("getAllReceByOrgId", map, SelectPersonResponse.class, true, new SHNetworkService.NetworkServiceListener<SelectPersonResponse>() {
            @Override
            public void success(Response<SelectPersonResponse> response, SelectPersonResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    SelectPersonData data = shResponse.getData();
                    if (data != null) {
                        SysUserPageBean sup = data.getSysUserPageBean();
                        if (sup != null) {
                            List<SelectPersonDatas> list = sup.getDatas();

                            if (list != null && list.size() > 0) {
                                __updateSelectAllView(selectData);
                                mAdapter.setData(mNextClickSelect);
                                mAdapter.notifyDataSetChanged();
                                mShowSelectNum.setText("已选择：" + __getSelectSize() + "个");
                                saveSelect();
                            } else {
                                // A missing data block, a missing page bean and an empty list all
                                // show the same message.
                                WZPSnackbarUtils.showSnackbar(mRecyclerview, "部门下没有接收人");
                            }
                        } else {
                            WZPSnackbarUtils.showSnackbar(mRecyclerview, "部门下没有接收人");
                        }
                    } else {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, "部门下没有接收人");
                    }
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SelectPersonResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }


    @OnClick(R.id.show_select_num)
    public void onProcessViewClicked(View v) {
        // Reloads from storage first, so the count reflects changes made on other screens.
        int size=getHasSelected();
        if (size > 0) {
            Bundle bun = new Bundle();
            bun.putString("title","已选部门");
            // Opens SHChosenActivity with the title "已选部门".
            enterActivity(bun,SHChosenActivity.class);
        } else {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择部门");
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        // The data is cast to Integer before the code is checked, so this runs for every event
        // received.
        int number = (Integer) event.getData();
        if (event.getCode() == SHAPPConstants.MENU_CHOSEN_DEPARTMENY){
            // After the chosen list changes elsewhere, the stored map is reloaded and the current
            // level is fetched again so the row checkboxes match.
            getHasSelected();
            int totalSize = mAllClickData.size();
            if (totalSize == 3) {
                getAllDepartmentUnderGroup();
            } else {
                // Index totalSize - 4 is the last bean, since beans number totalSize - 3. For
                // example, 5 crumbs give 2 beans, and index 1 is the org being shown.
                SelectDepartmentUnderGroup sdug = mAllSelectBean.get(totalSize-4);
                if (sdug != null){
                    String selectOrgId = sdug.getOrgId();
                    if (selectOrgId != null){
                        __getChilds(selectOrgId);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the entry added in initData before the base class tears down.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
}
