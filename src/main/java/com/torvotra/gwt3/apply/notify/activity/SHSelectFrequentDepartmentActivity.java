/*
 * Lets the user pick receiving departments by drilling from frequent-contact groups into their
 * departments, then into child departments, and keeps the picks across levels and screens. A
 * breadcrumb list of titles, mAllClickData, drives navigation: each push or pop rebuilds a
 * clickable span and posts it to mHandler. The handler chooses a request by the breadcrumb length,
 * and each successful response redraws the breadcrumb and fills one of two recycler views. Picks
 * live in mNewSelected keyed by orgId; getHasSelected reads them back, saveSelect writes them
 * after each change, and __updateFrequentData copies them onto every freshly loaded list. Leaving
 * the top level, or submitting, sends the pick count as a SELECT_DEPARTMENT event, and a
 * MENU_CHOSEN_DEPARTMENY event makes the current level reload.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.graphics.drawable.Drawable;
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
import com.torvotra.gwt3.Contacts.util.WZPClickSpan;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectDepartMentAdapter_2;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.main.adapter.SHContactsAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.FrequentContactGroupData;
import com.torvotra.gwt3.networkService.module.FrequentContactPersonResponse;
import com.torvotra.gwt3.networkService.module.FrequentContactsGroupDataBean;
import com.torvotra.gwt3.networkService.module.FrequentDepartment;
import com.torvotra.gwt3.networkService.module.GetFrequentDepartmentData;
import com.torvotra.gwt3.networkService.module.GetFrequentDepartmentResponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentData;
import com.torvotra.gwt3.networkService.module.SelectDepartmentReponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SelectPersonData;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SelectPersonResponse;
import com.torvotra.gwt3.networkService.module.SysAddressBookOrgItemPageBean;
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
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择常用联系部门
 */
public class SHSelectFrequentDepartmentActivity extends SHBaseUnProcessBackActivity {

    /**
     * Builds the clickable breadcrumb span; it is given mHandler, the same handler that
     * processClickSpan posts to.
     */
    private WZPClickSpan mCs;
    private SHContactsAdapter mGroupAdapter;
    /**
     * Adapter for the department list. __setPersonAdapter creates it on the first department load,
     * so code that notifies it runs only after a department level has loaded.
     */
    private SHSelectDepartMentAdapter_2 mPersonAdapter;

    /**
     * Breadcrumb titles. Index 0 is the root title and index 1 the frequent-groups title, so size
     * 2 is the group list, size 3 a group's departments, and each further entry is one drilled-in
     * department.
     */
    private List<String> mAllClickData = new ArrayList<>();
    /**
     * Frequent-contact groups shown at breadcrumb size 2; each successful group load replaces them
     * wholesale.
     */
    private List<FrequentContactsGroupDataBean> mNextClickBean = new ArrayList<>();
    private String mTitle = "";
    private String mReceiveNoticeType;
    /**
     * Group last tapped in the group list; read when the breadcrumb has exactly 3 entries, to
     * request that group's departments.
     */
    private FrequentContactsGroupDataBean mCurrentGroup = null;
    /**
     * Departments drilled into, in order; entry i belongs to breadcrumb index i + 3. After a back
     * step it can run longer than the breadcrumb, and it is trimmed before use.
     */
    private List<SelectDepartmentUnderGroup> mAllSelectBean = new ArrayList<>();
    /**
     * Rows of the level now shown. The list is handed to mPersonAdapter, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<SelectDepartmentUnderGroup> mCurrentDepartmentList = new ArrayList<>();
    /**
     * Every picked department keyed by orgId, across all levels. getHasSelected replaces it with
     * the stored map, and saveSelect writes it back.
     */
    private HashMap<String, SelectDepartmentUnderGroup> mNewSelected = new HashMap<>();
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    /**
     * Latest breadcrumb payload delivered to mHandler. __setYYKitMenu reads its span, so it must
     * be set before any response redraws the menu.
     */
    private YYKitData mYd;

    @Override
    protected void initViews() {
        // The right-side text item is the submit button, handled by processRightTextViewClick.
        setActivityType(10003, R.mipmap.back, new String[]{"", "提交"});
        setContentView(R.layout.activity_contact_child);
        updateBackTextView("");
    }

    @Override
    protected void initData() {
        // Bounds are set explicitly because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing for a drawable with empty bounds.
        Drawable dra = getResources().getDrawable(R.mipmap.department);
        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
        mShowSelectNum.setCompoundDrawables(dra, null, null, null);
        // Registers this screen with the shared activity manager, which processRightTextViewClick
        // later asks to close screens.
        mActivityManager.pushOneActivity(this);
        mActivityTitle.setVisibility(View.GONE);
        mBottomControl.setVisibility(View.VISIBLE);
        // Every request builder compares this value, so the launching intent must supply it.
        mReceiveNoticeType = getIntent().getExtras().getString("receiveNoticeType");
        searchTxt.setHint("请输入部门名称");
        // __initMenu pushes the second breadcrumb entry, which queues the group request through
        // mHandler. __setRecyclerview creates mGroupAdapter here, so the group response only has
        // to refresh it.
        __initMenu();
        __setRecyclerview();
        // Loads the stored picks into mNewSelected and the counter before any list is shown, so
        // __updateFrequentData can mark them.
        getHasSelected();
    }

    private void __setRecyclerview() {
        // The first call creates the adapter and its click handling; later calls only rebind the
        // same list.
        if (mGroupAdapter == null) {
            mGroupAdapter = new SHContactsAdapter(this, mNextClickBean, R.layout.item_contact_mian, 0);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerview.setAdapter(mGroupAdapter);
            mGroupAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // Ignores clicks that arrive while the group list is empty.
                    if (mNextClickBean.size() > 0) {
                        mCurrentGroup = mNextClickBean.get(pos);
                        String groupName = mCurrentGroup.getGroupName();
                        // Pushing the group name makes the breadcrumb size 3, so mHandler loads
                        // this group's departments.
                        __addClickSpan(groupName);
                    }
                }
            });
        } else {
            mGroupAdapter.setData(mNextClickBean);
            mGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Dispatches clicks by view id for the search box, the selected counter and the select-all
     * button.
     */
    public void processCurrentView(View view) {
        switch (view.getId()) {
            case R.id.search:
                Bundle bundle = new Bundle();
                bundle.putString("receiveNoticeType", mReceiveNoticeType);
                // Search runs in a separate screen, which receives the same notice type.
                enterActivity(bundle, SHCommonDepartmentSearchFieldActivity.class);
                break;
            case R.id.show_select_num:
                // getHasSelected also reloads mNewSelected from storage, so the count includes
                // picks saved by other screens.
                if (getHasSelected() > 0) {
                    Bundle bun = new Bundle();
                    bun.putString("title", "已选部门");
                    enterActivity(bun, SHChosenActivity.class);
                } else {
                    WZPSnackbarUtils.showSnackbar(mMenu, "请选择部门");
                }
                break;
            case R.id.tv_select_all:
                if (mCurrentDepartmentList.size() != 0) {
                    // Names come back only when selecting all. Example: under label 全选, department
                    // A has receNum 3 and B has receNum 0; A is picked, and the snackbar shows B
                    // followed by 等没有可选部门.
                    List<String> dd = __processSelect();
                    if (dd.size() > 0) {
                        WZPSnackbarUtils.showSnackbar(mMenu, dd.get(0) + "等没有可选部门");
                    }
                    mShowSelectNum.setText("已选择：" + __getSelectSize() + "个");
                    // Saves at once, so the chosen-list screen and later loads see the change.
                    saveSelect();
                } else {
                    WZPSnackbarUtils.showSnackbar(mMenu, "没有可选部门");
                }
                break;
        }
    }

    /**
     * Loads the frequent-contact groups (groupType 2) for breadcrumb level 2. It shows the group
     * list and hides the department list and the select-all bar.
     */
    private void __getFrequentContactsPerson() {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("groupType", "2");
        mNetworkService.sysAddressBookGroup("getSysAddressBookGroup", map, FrequentContactPersonResponse.class, true, new SHNetworkService.NetworkServiceListener<FrequentContactPersonResponse>() {
            @Override
            public void success(Response<FrequentContactPersonResponse> response, FrequentContactPersonResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    mTvSelectAll.setVisibility(View.GONE);
                    mViewSelectGap.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    mPersonRecyclerview.setVisibility(View.GONE);
                    // The breadcrumb is redrawn only on success, so mYd must already hold the span
                    // for this level.
                    __setYYKitMenu();
                    FrequentContactGroupData fg = shResponse.getData();
                    if (fg != null) {
                        List<FrequentContactsGroupDataBean> sdp = fg.getSysAddressBookGroupPageBean();
                        // An empty or missing group list leaves the previous groups in place.
                        if (sdp != null && sdp.size() > 0) {
                            mNextClickBean.clear();
                            mNextClickBean.addAll(sdp);
                            __setRecyclerview();
                        }
                    }

                } else {
                    // Server messages, like failure reasons below, are shown only when non-empty.
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mMenu, msg);

                    }
                }
            }

            @Override
            public void falied(Response<FrequentContactPersonResponse> response, SHOperationCode shOperationCode) {
                String msg = shOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mMenu, msg);

                }
            }
        });
    }


    /**
     * Fetches every department of one frequent group in a single page (page 1, size 100000), then
     * switches to the department list with select-all visible.
     */
    private void __getPersoByGroupId(String groupId) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        map.put("groupId", groupId);
        // receiveNoticeType is sent only for the value 7; other types omit it.
        if (mReceiveNoticeType.equals("7")) {
            map.put("receiveNoticeType", mReceiveNoticeType);

        }

        mNetworkService.sysAddressBookOrg("getOrgbyGroupId", map, GetFrequentDepartmentResponse.class, true, new SHNetworkService.NetworkServiceListener<GetFrequentDepartmentResponse>() {
            @Override
            public void success(Response<GetFrequentDepartmentResponse> response, GetFrequentDepartmentResponse stringBasicResponse) {
                if (stringBasicResponse.getResult().equals("0000")) {
                    mRecyclerview.setVisibility(View.GONE);
                    mPersonRecyclerview.setVisibility(View.VISIBLE);
                    __setYYKitMenu();
                    mTvSelectAll.setVisibility(View.VISIBLE);
                    mViewSelectGap.setVisibility(View.VISIBLE);
                    GetFrequentDepartmentData df = stringBasicResponse.getData();
                    if (df != null) {
                        SysAddressBookOrgItemPageBean sdp = df.getData();
                        if (sdp != null) {
                            List<FrequentDepartment> personList = sdp.getDatas();
                            // Cleared first, so a group with no departments shows an empty list.
                            mCurrentDepartmentList.clear();
                            if (personList != null && personList.size() > 0) {
                                // Converted rows get their pick flags from mNewSelected, which
                                // also sets the select-all label.
                                List<SelectDepartmentUnderGroup> departments = __changeData(personList);
                                mCurrentDepartmentList.addAll(__updateFrequentData(departments));
                            }
                            __setPersonAdapter();
                        }
                    }
                } else {
                    String msg = stringBasicResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mMenu, msg);
                    }
                }
            }

            @Override
            public void falied(Response<GetFrequentDepartmentResponse> response, SHOperationCode shOperationCode) {
                String msg = shOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mMenu, msg);
                }
            }
        });
    }

    /**
     * Creates mPersonAdapter with two callbacks: select toggles a pick, and getChilds drills into
     * a department. Later calls only rebind mCurrentDepartmentList.
     */
    private void __setPersonAdapter() {
        if (mPersonAdapter == null) {
            mPersonAdapter = new SHSelectDepartMentAdapter_2(this, mCurrentDepartmentList, R.layout.item_select_department, new SHSelectDepartMentAdapter_2.DepartmentMenuListener() {

                @Override
                public void select(SelectDepartmentUnderGroup selectData) {
                    // receNum is the receiver count. A missing or empty value counts as 0, so a
                    // department without receivers can't be picked.
                    String receNum = selectData.getReceNum();
                    int num = 0;
                    if (receNum != null && !receNum.equals("")) {
                        num = Integer.parseInt(receNum);
                    }
                    if (num > 0) {
                        // Toggles the pick, then refreshes the row marks and the counter, then
                        // saves, so storage matches the screen after each tap.
                        __updateSelectAllView(selectData);
                        mPersonAdapter.notifyDataSetChanged();
                        mShowSelectNum.setText("已选择：" + __getSelectSize() + "个");
                        saveSelect();
                    } else {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, "该部门下没有接收人");
                    }
                }

                @Override
                public void getChilds(SelectDepartmentUnderGroup selectData) {
                    String childNum = selectData.getChildNum();
                    int childCount = 0;
                    if (childNum != null && !childNum.equals("")) {
                        childCount = Integer.parseInt(childNum);
                    }
                    // Only departments that report children can be opened; a tap on any other
                    // department is ignored without a message.
                    if (childCount > 0) {
                        String msg = selectData.getOrgName();
                        // Title and department are pushed together, so mAllSelectBean keeps one
                        // entry per level beyond 3. mChildPushed marks that a failed child request
                        // must undo this push.
                        mAllClickData.add(msg);
                        mAllSelectBean.add(selectData);
                        mChildPushed = true;
                        processClickSpan(mAllClickData);
                    }
                }
            });
            mPersonAdapter.fromSearch(true);
            mPersonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mPersonRecyclerview.setAdapter(mPersonAdapter);
        } else {
            mPersonAdapter.setData(mCurrentDepartmentList);
            mPersonAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Maps group-member departments to the row type used by the department adapter and by the
     * stored picks.
     */
    private List<SelectDepartmentUnderGroup> __changeData(List<FrequentDepartment> personList) {
        List<SelectDepartmentUnderGroup> list = new ArrayList<>();
        for (FrequentDepartment frequentDepartment : personList) {
            SelectDepartmentUnderGroup data = new SelectDepartmentUnderGroup();
            // The full org name fills both name fields, so rows and the select-all warning show
            // the full name.
            data.setOrgName(frequentDepartment.getOrgAllName());
            data.setOrgAllName(frequentDepartment.getOrgAllName());
            String groupId = frequentDepartment.getGroupId();
            // A missing group id becomes -1 as the parent id.
            data.setOrgParentId(groupId == null ? "-1" : groupId);
            data.setOrgId(frequentDepartment.getOrgId());
            // The numeric child count becomes a string, which getChilds reads back with
            // Integer.parseInt.
            data.setChildNum(frequentDepartment.getCHILDNUM() + "");
            String num = frequentDepartment.getReceNum();
            // A null or empty receiver count becomes 0, so select reports that the department has
            // no receivers.
            data.setReceNum(num == null || num.equals("") ? "0" : num);
            list.add(data);
        }
        return list;
    }

    /*初始化点击span*/
    private void __initMenu() {
        // Root title at index 0. __removeClickSpan never pops down to it, because it stops at size
        // 2.
        mAllClickData.add("选择接收部门");
        mCs = new WZPClickSpan(ContextCompat.getColor(this, R.color.color_39aaf2), mHandler);
        // LinkMovementMethod lets the click spans in mMenu react to taps; the transparent
        // highlight hides the tap flash.
        mMenu.setMovementMethod(LinkMovementMethod.getInstance());
        mMenu.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // The second entry makes the size 2, which starts the frequent-group request.
        __addClickSpan("常用联系部门");
    }

    /*添加点击span*/
    private void __addClickSpan(String title) {
        // Every push goes through processClickSpan, so each level change both redraws and reloads.
        mAllClickData.add(title);
        processClickSpan(mAllClickData);
    }

    private void processClickSpan(final List<String> msg) {
        // The span is built here on the calling thread, from the list as it is now.
        final SpannableStringBuilder result = mCs.getClickSpan(msg, -100);
        // The worker thread only wraps the span and the breadcrumb list into a Message. Handling
        // happens later on the handler's thread, after this call returns, so the size read there
        // is the size at delivery.
        new Thread() {
            @Override
            public void run() {
                Message msg1 = new Message();
                YYKitData yd = new YYKitData();
                // This is the live breadcrumb list, not a copy.
                yd.setData(mAllClickData);
                yd.setParams(result);
                msg1.obj = yd;
                mHandler.sendMessage(msg1);
            }
        }.start();
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the activity, so
     * handleMessage runs on the main thread. processClickSpan builds the span on the main thread,
     * which alone changes the breadcrumb, and posts it here from a worker thread. The breadcrumb
     * size read on delivery picks the level to load: 2 loads the frequent groups, 3 loads the
     * departments of mCurrentGroup, and anything larger loads the children of a drilled-in
     * department.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stored first, because the responses of the requests started below redraw the menu
            // from mYd.
            mYd = (YYKitData) msg.obj;
            int totalSize = mAllClickData.size();
            // Size 1 means only the root title is left: report the pick count and close.
            if (totalSize == 1) {
                __setResult();
                finish();
            } else if (totalSize == 2) {
                __getFrequentContactsPerson();
            } else if (totalSize == 3) {
                // A null group id is sent as an empty string.
                String groupid = mCurrentGroup.getGroupId();
                if (groupid == null || groupid.equals("")) {
                    groupid = "";
                }
                __getPersoByGroupId(groupid);
            } else {
                int selectDeanLength = mAllSelectBean.size();
                //这里要判断点击返回键，所以需要删除多余的数据
                if (selectDeanLength > totalSize - 3) {
                    // Example: the breadcrumb has 5 entries (root, groups title, group, A, B) and
                    // mAllSelectBean is [A, B]. After back the size is 4, so entries from index 1
                    // are removed, leaving [A].
                    for (int i = selectDeanLength - 1; i >= totalSize - 3; i--) {
                        mAllSelectBean.remove(i);
                    }
                }
                // Index totalSize - 4 is the department whose title is last in the breadcrumb.
                // With size 4 that is index 0, department A, and A's children are requested.
                SelectDepartmentUnderGroup sdug = mAllSelectBean.get(totalSize - 4);
                if (sdug != null) {
                    String selectOrgId = sdug.getOrgId();
                    if (selectOrgId != null) {
                        __getChilds(selectOrgId);
                    }
                }
            }
        }
    };

    /**
     * Set only by the getChilds callback, right before its push; the next __getChilds call
     * consumes it.
     */
    private boolean mChildPushed = false;

    private void __getChilds(String selectOrgId) {
        // Captured and reset at once, so only a request caused by a drill-in undoes its push on
        // failure. Requests from back steps and event refreshes leave the breadcrumb alone.
        final boolean undoOnFail = mChildPushed;
        mChildPushed = false;
        final HashMap<String, Object> map = new HashMap<>();
        map.put("selectOrgId", selectOrgId);
        if (mReceiveNoticeType.equals("7")) {
            map.put("receiveNoticeType", mReceiveNoticeType);
        }

        // Loads the child departments of selectOrgId and shows them with select-all visible.
        mNetworkService.SysOrg("getChildList", map, SelectDepartmentReponse.class, new SHNetworkService.NetworkServiceListener<SelectDepartmentReponse>() {
            @Override
            public void success(Response<SelectDepartmentReponse> response, SelectDepartmentReponse selectDepartmentReponse) {
                String status = selectDepartmentReponse.getResult();
                // The breadcrumb is redrawn before the status is checked, so the new level's title
                // shows even when the server rejects the request.
                __setYYKitMenu();
                if (status.equals("0000")) {
                    mTvSelectAll.setVisibility(View.VISIBLE);
                    mViewSelectGap.setVisibility(View.VISIBLE);
                    // Cleared before the data is read, so a success without a page bean shows an
                    // empty level.
                    mCurrentDepartmentList.clear();
                    SelectDepartmentData sdd = selectDepartmentReponse.getData();
                    if (sdd != null) {
                        SysGetDepartmentUnderGroupBean sdp = sdd.getSysOrgPageBean();
                        if (sdp != null) {
                            List<SelectDepartmentUnderGroup> datasList = sdp.getDatas();
                            // Child rows get their pick flags from mNewSelected, as other levels
                            // do.
                            mCurrentDepartmentList.addAll(__updateFrequentData(datasList));
                        }
                        __setPersonAdapter();
                    }

                } else {
                    String msg = selectDepartmentReponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SelectDepartmentReponse> response, SHOperationCode shOperationCode) {
                String msg = shOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
                // When getChilds pushed a level before the request, undoes that breadcrumb entry
                // and department. This keeps mAllSelectBean at totalSize - 3 entries.
                if (undoOnFail) {
                    mAllClickData.remove(mAllClickData.size() - 1);
                    mAllSelectBean.remove(mAllSelectBean.size() - 1);
                }
            }
        });
    }

    /**
     * Greys the text after the last slash, up to but not including the final character, marking
     * the current level as plain text. With no slash, the greying starts at index 0. The span is
     * the one built in processClickSpan, changed in place.
     */
    private void __setYYKitMenu() {
        SpannableStringBuilder result = mYd.getParams();
        int lastIndex = result.toString().lastIndexOf("/");
        result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_999)), lastIndex + 1, result.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mMenu.setText(result);
        int totalSize = mAllClickData.size();
        // Both titles take the last breadcrumb entry.
        mActivityTitle.setText(mAllClickData.get(totalSize - 1));
        changeTitle(mAllClickData.get(totalSize - 1));
    }


    /**
     * Toolbar back: at the group list it reports the count and closes; at a deeper level it pops
     * one breadcrumb entry.
     */
    @Override
    public void leftFinish() {
        if (mAllClickData.size() == 2) {
            __setResult();
            finish();
        } else {
            __removeClickSpan();
        }
    }

    /**
     * Hardware back behaves like toolbar back and is always consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        // Never pops below size 2, so back from deeper levels lands at the group list instead of
        // closing.
        if (size > 2) {
            mAllClickData.remove(size - 1);
            processClickSpan(mAllClickData);
        }
    }

    /**
     * Returns the stored pick count and replaces mNewSelected with the stored map. When storage
     * returns null, mNewSelected and the counter text stay unchanged and 0 is returned.
     */
    private int getHasSelected() {
        int num = 0;
        HashMap<String, SelectDepartmentUnderGroup> selected = mSp.getNewSelectedDepartment(this);
        if (selected != null) {
            mNewSelected = selected;
            num = num + selected.size();
            mShowSelectNum.setText("已选择：" + num + "个");
            return num;
        }
        return num;
    }

    /**
     * Asks the server whether orgId has receivers for this notice type (getAllFlag N). The pick is
     * toggled only when at least one receiver comes back.
     */
    private void isHasPersonUnderTheDepartment(final SelectDepartmentUnderGroup selectData, String orgId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orgId", orgId);
        map.put("receiveNoticeType", mReceiveNoticeType);
        map.put("getAllFlag", "N");
        mNetworkService.tTNoticeRecePermission("getAllReceByOrgId", map, SelectPersonResponse.class, true, new SHNetworkService.NetworkServiceListener<SelectPersonResponse>() {
            @Override
            public void success(Response<SelectPersonResponse> response, SelectPersonResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    SelectPersonData sp = shResponse.getData();
                    if (sp != null) {
                        SysUserPageBean sup = sp.getSysUserPageBean();
                        if (sup != null) {
                            List<SelectPersonDatas> list = sup.getDatas();
                            if (list != null && list.size() > 0) {
                                __updateSelectAllView(selectData);
                                mPersonAdapter.notifyDataSetChanged();
                                mShowSelectNum.setText("已选择：" + __getSelectSize() + "个");
                                saveSelect();
                                // Returning here skips the no-receiver snackbar below, which
                                // covers a missing page or an empty list.
                                return;
                            }
                        }
                    }
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "部门下没有接收人");

                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);

                    }
                }
            }

            @Override
            public void falied(Response<SelectPersonResponse> response, SHOperationCode shOperationCode) {
                String msg = shOperationCode.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    /**
     * Flips one department's pick and keeps mNewSelected in step. The select-all label is then set
     * from whether the whole current list is picked.
     */
    private void __updateSelectAllView(SelectDepartmentUnderGroup datas) {
        if (!datas.isSelect()) {
            datas.setSelect(true);
            // Stores the row object itself, so later flag changes on it show in the map.
            mNewSelected.put(datas.getOrgId(), datas);
        } else {
            datas.setSelect(false);
            mNewSelected.remove(datas.getOrgId());
        }
        if (__getTheValuesSize()) {
            mTvSelectAll.setText("全不选");
            mTvSelectAll.setSelected(true);
        } else {
            mTvSelectAll.setText("全选");
            mTvSelectAll.setSelected(false);
        }
    }

    /**
     * True when every row in mCurrentDepartmentList is picked; an empty list counts as all picked.
     */
    private boolean __getTheValuesSize() {
        int num = 0;
        for (SelectDepartmentUnderGroup mCurrentPerson : mCurrentDepartmentList) {
            if (mCurrentPerson.isSelect()) {
                num++;
            }
        }
        return num == mCurrentDepartmentList.size();
    }

    /**
     * Copies pick flags from mNewSelected onto freshly loaded rows, matched by orgId, then sets
     * the label. Rows missing from the map keep their own flag.
     */
    private List<SelectDepartmentUnderGroup> __updateFrequentData(List<SelectDepartmentUnderGroup> nextClickSelect) {
        if (mNewSelected.size() > 0) {
            SelectDepartmentUnderGroup selectedBean;
            for (SelectDepartmentUnderGroup personDatas : nextClickSelect) {
                String groupId = personDatas.getOrgId();
                if (mNewSelected.containsKey(groupId)) {
                    selectedBean = mNewSelected.get(groupId);
                    boolean isSelect = selectedBean.isSelect();
                    personDatas.setSelect(isSelect);
                }
            }
            __updateFrequentSelectText(nextClickSelect);
            return nextClickSelect;
        }
        // With nothing picked, the label resets to 全选 whatever the rows' own flags are.
        mTvSelectAll.setText("全选");
        mTvSelectAll.setSelected(false);
        return nextClickSelect;
    }

    /**
     * The label reads 全不选 only when every row is picked; one unpicked row makes it 全选. An empty
     * list yields 全不选.
     */
    private void __updateFrequentSelectText(List<SelectDepartmentUnderGroup> nextClickSelect) {
        for (SelectDepartmentUnderGroup personDatas : nextClickSelect) {
            boolean isSelect = personDatas.isSelect();
            if (!isSelect) {
                mTvSelectAll.setText("全选");
                mTvSelectAll.setSelected(false);
                return;
            }
        }
        mTvSelectAll.setText("全不选");
        mTvSelectAll.setSelected(true);
    }

    /**
     * Counts picks across all levels, not just the rows shown.
     */
    private int __getSelectSize() {
        int result = mNewSelected.size();
        return result;
    }

    /**
     * Acts on the label text. 全选 picks every row that has receivers and reports the rest by name;
     * any other label unpicks every row of this level. Picks made at other levels stay in
     * mNewSelected.
     */
    private List<String> __processSelect() {
        List<String> cannotSelected = new ArrayList<>();
        String selectMsg = mTvSelectAll.getText().toString();
        for (SelectDepartmentUnderGroup testSelectDepartment : mCurrentDepartmentList) {
            if (selectMsg.equals("全选")) {
                String receNum = testSelectDepartment.getReceNum();
                int num = 0;
                if (receNum != null && !receNum.equals("")) {
                    num = Integer.parseInt(receNum);
                }
                if (num > 0) {
                    if (!testSelectDepartment.isSelect()) {
                        testSelectDepartment.setSelect(true);
                    }
                    // Put even when the row is already picked, so the map holds this row object.
                    mNewSelected.put(testSelectDepartment.getOrgId(), testSelectDepartment);
                } else {
                    cannotSelected.add(testSelectDepartment.getOrgName());
                }
            } else {
                if (testSelectDepartment.isSelect()) {
                    testSelectDepartment.setSelect(false);
                }
                mNewSelected.remove(testSelectDepartment.getOrgId());
            }
        }
        // The label flips whatever was skipped, so after 全选 it reads 全不选 even if some rows had no
        // receivers.
        if (mTvSelectAll.getText().equals("全选")) {
            mTvSelectAll.setText("全不选");
            mTvSelectAll.setSelected(true);
        } else {
            mTvSelectAll.setText("全选");
            mTvSelectAll.setSelected(false);
        }
        mPersonAdapter.notifyDataSetChanged();
        return cannotSelected;
    }

    /**
     * Writes the whole pick map as JSON; getHasSelected reads it back.
     */
    private void saveSelect() {
        String selectJson = SHNetworkUtils.toJson(mNewSelected);
        mSp.setSelectedDepartment(selectJson, this);
    }

    private void __setResult() {
        // Carries the current pick count to listeners.
        WZPEvent event = new WZPEvent<>(SHAPPConstants.SELECT_DEPARTMENT, __getSelectSize());
        WZPEventBusUil.sendEvent(event);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * MENU_CHOSEN_DEPARTMENY reloads the picks and refetches the current level so its rows show
     * changes made elsewhere; at size 2 only the picks reload. SELECT_DEPARTMENT only reloads the
     * picks.
     */
    @Override
    protected void receiveEvent(WZPEvent event) {
        int code = event.getCode();
        if (code == SHAPPConstants.MENU_CHOSEN_DEPARTMENY) {
            //这里要判断数据，是根据层级来确定是否刷新数据
            getHasSelected();
            int totalSize = mAllClickData.size();
            // Same level rules as mHandler, but the breadcrumb isn't rebuilt; the responses redraw
            // it from the existing mYd.
            if (totalSize == 3) {
                String groupid = mCurrentGroup.getGroupId();
                __getPersoByGroupId(groupid);
            } else if (totalSize > 3) {
                int selectDeanLength = mAllSelectBean.size();
                //这里要判断点击返回键，所以需要删除多余的数据
                if (selectDeanLength > totalSize - 3) {
                    for (int i = selectDeanLength - 1; i >= totalSize - 3; i--) {
                        mAllSelectBean.remove(i);
                    }
                }
                // Same trimming and index rule as mHandler.
                SelectDepartmentUnderGroup sdug = mAllSelectBean.get(totalSize - 4);
                if (sdug != null) {
                    String selectOrgId = sdug.getOrgId();
                    if (selectOrgId != null) {
                        __getChilds(selectOrgId);
                    }
                }
            }
        } else if (code == SHAPPConstants.SELECT_DEPARTMENT || code == SHAPPConstants.MENU_CHOSEN_DEPARTMENY) {
            getHasSelected();
        }

    }

    /**
     * Submit needs at least one stored pick. It then sends the count and passes 2 to the activity
     * manager's finishActivity.
     */
    @Override
    protected void processRightTextViewClick(TextView view) {
        super.processRightTextViewClick(view);
        if (getHasSelected() == 0) {
            WZPSnackbarUtils.showSnackbar(mMenu, "请选择部门");
        } else {
            __setResult();
            mActivityManager.finishActivity(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Views used across the screen. initData and the callbacks read them, so they must be bound
     * before initData runs.
     */
    TextView mTvSelectAll;
    /**
     * Breadcrumb view whose spans respond to taps.
     */
    TextView mMenu;
    TextView mActivityTitle;
    /**
     * Group list, shown at breadcrumb size 2.
     */
    WZPWrapRecyclerView mRecyclerview;
    /**
     * Selected-count label with the department icon; tapping it opens the chosen-list screen when
     * picks exist.
     */
    TextView mShowSelectNum;
    LinearLayout mBottomControl;
    TextView searchTxt;
    View mViewSelectGap;
    /**
     * Department list, shown at breadcrumb size 3 and deeper.
     */
    WZPWrapRecyclerView mPersonRecyclerview;
}
