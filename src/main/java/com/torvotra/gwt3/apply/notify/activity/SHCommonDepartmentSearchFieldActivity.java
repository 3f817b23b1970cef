/*
 * Lets the user search departments by keyword and pick which ones should receive a notice, keeping
 * the picks across searches. Each edit or send action calls getBySelect, which cancels the pending
 * request and queries the server. Matches are marked from the stored selection, then shown through
 * a fresh adapter. mNewSelected holds every pick keyed by orgId: getHasSelected loads it from mSp,
 * the tap handlers change it, and saveSelect writes it back as JSON after each change. When the
 * screen is destroyed it posts the selected count on the event bus, and selection events it
 * receives rerun the current search.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectDepartMentAdapter_2;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.FieldResponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.util.SHNetworkUtils;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 部门全版搜索
 * */
public class SHCommonDepartmentSearchFieldActivity extends SHBaseActivity implements TextView.OnEditorActionListener {
    ImageView mDelete;
    EditText mSearchTxt;
    WZPWrapRecyclerView mRecyclerview;
    TextView         mShowSelectNum;
    TextView         searchPost;
    RRelativeLayout  search;
    RelativeLayout   lin1;
    View             view;
    TextView         mSelectAll;

    /**
     * Sent with every search; it stays empty when the launching intent carries no extras.
     */
    private String receiveNoticeType = "";
    private List<SelectDepartmentUnderGroup> selectDepartmentUnderGroups = new ArrayList<>();
    private SHSelectDepartMentAdapter_2 mAdapter;
    /**
     * Picks from all searches, keyed by orgId, so it can hold departments that are not in the
     * current result list; getHasSelected replaces it with the stored map.
     */
    private HashMap<String, SelectDepartmentUnderGroup> mNewSelected = new HashMap<>();
    private String mKeyWords;
    private Intent intent;
    private Bundle bundle;
    @Override
    protected void initViews() {
        setActivityType(10000);
        setContentView(R.layout.activity_common_department_search);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null){
            receiveNoticeType = bundle.getString("receiveNoticeType");
        }
        __addEdittextWatcher();

        mSearchTxt.setOnEditorActionListener(this);
        searchPost.setVisibility(View.GONE);//搜索

        // Loads the stored picks and sets the counter label before any search runs, so
        // __updateData can mark the first results.
        getHasSelected();
    }

    private void __addEdittextWatcher() {
        mSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon shows only while the field holds text.
                if (s.length() > 0) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keywords = s.toString();
                // Clearing the field cancels requests tagged with this class name, the same tag
                // getBySelect cancels, and empties the shown list.
                if (keywords == null || keywords.equals("")) {
                    //清空未发现数据
                    OkGo.getInstance().cancelTag(SHCommonDepartmentSearchFieldActivity.this.getClass().getName());
                    if (mAdapter != null) {
                        selectDepartmentUnderGroups.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Every non-empty edit searches, so typing three letters sends three queries
                    // and each cancels the one before.
                    getBySelect(keywords);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    public void processCurrentView(View view) {
        switch (view.getId()) {
            //取消退后
            case R.id.back_finish:
                finish();
                break;
            //清楚内容
            case R.id.delete:
                // Setting the text to "" fires the watcher, which also clears the results.
                mSearchTxt.setText("");
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts the IME send action, where event may be null, or the Enter key; returning true
        // consumes both key down and key up.
        if (actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // For a key press only ACTION_UP searches, so one Enter press runs a single query.
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                if (mSearchTxt.getText().toString() != null && !mSearchTxt.getText().toString().equals("")) {
                    mKeyWords = mSearchTxt.getText().toString();
                    getBySelect(mKeyWords);

                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) mSearchTxt.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "搜索内容不能为空!");
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Posts orgName and receiveNoticeType to "getAllGroupOrgByUserX"; a "0000" result replaces the
     * contents of selectDepartmentUnderGroups, and any other result only shows the server message.
     */
    private void getBySelect(String orgName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("receiveNoticeType", receiveNoticeType);
        map.put("orgName", orgName);
        OkGo.getInstance().cancelTag(getClass().getName()); // 取消正在请求的网络
        if (receiveNoticeType.equals("7")) {
            map.put("receiveNoticeType", receiveNoticeType);
        }
        mNetworkService.sysAddressBookOrg("getAllGroupOrgByUserX", map, FieldResponse.class, false, new SHNetworkService.NetworkServiceListener<FieldResponse>() {
            @Override
            public void success(Response<FieldResponse> response, FieldResponse info) {
                // Responses that arrive while the screen is closing are dropped.
                if (!isFinishing()){
                    if (info.getResult().equals("0000")){
                        FieldResponse.DataResponse data = info.getData();
                        if (data != null){
                            // The list is cleared before the size check, so a search with no
                            // matches shows an empty list when an adapter already exists.
                            selectDepartmentUnderGroups.clear();
                            List<SelectDepartmentUnderGroup> list = data.getOrgList();
                            if (list != null && list.size() > 0){
                                selectDepartmentUnderGroups.addAll(list);
                                __updateData();     //更新数据状态
                                // Each non-empty result builds a new adapter over the same list
                                // object and attaches it again.
                                __initRecyclerviewAdapter();
                                // searchPost, whose tap closes the screen, shows only while there
                                // are results.
                                searchPost.setVisibility(View.VISIBLE);
                            }else {
                                searchPost.setVisibility(View.GONE);
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                                WZPSnackbarUtils.showSnackbar(mRecyclerview, "没有搜索到内容，请重新输入关键字！");
                            }
                        }
                    }else {
                        String msg = info.getMsg();
                        if(msg != null && !msg.equals("")){
                            WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                        }
                    }
                }
            }

            @Override
            public void falied(Response<FieldResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if(msg != null && !msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }

    private void __initRecyclerviewAdapter() {
        mAdapter = new SHSelectDepartMentAdapter_2(this,selectDepartmentUnderGroups, R.layout.item_select_department, new SHSelectDepartMentAdapter_2.DepartmentMenuListener() {
            @Override
            public void getChilds(SelectDepartmentUnderGroup selectData) {

            }

            @Override
            public void select(SelectDepartmentUnderGroup selectData) {
                //空的部门不可选择默认反选
                String receNum = selectData.getReceNum();
                // A null or empty receNum counts as 0. For example, "3" toggles the department,
                // while "0" only shows the snackbar and leaves the selection unchanged.
                int num = 0;
                if(receNum != null && !receNum.equals("")){
                    num = Integer.parseInt(receNum);
                }
                if(num > 0){
                    __updateSelectAllView(selectData);
                    mAdapter.notifyDataSetChanged();
                    mShowSelectNum.setText("已选择：" + __getSelectSize() + "个");
                    //更新数据
                    saveSelect();
                } else {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,"该部门下没有接收人");
                }
            }


        });
        mAdapter.fromSearch(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
    }

    public void onActivityViewsClick(View v) {
        switch (v.getId()) {
            case R.id.search_post:
                finish();
                break;
            case R.id.show_select_num:
                // 查看已选部门
                if (getHasSelected() > 0) {
                    Bundle bun = new Bundle();
                    bun.putString("title", "已选部门");
                    enterActivity(bun, SHChosenActivity.class);
                } else {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择接收部门");
                }
                break;
            case R.id.tv_select_all:
                // 全选或全不选，并返回不可选的部门
                if (selectDepartmentUnderGroups.size() == 0) {
                    WZPSnackbarUtils.showSnackbar(search, "没有可选部门");
                }else {
                    // Only the first skipped department name is shown, followed by 等.
                    List<String> dd = __processSelect();
                    if (dd.size() > 0) {
                        WZPSnackbarUtils.showSnackbar(search, dd.get(0) + "等没有可选部门");
                    }
                    mShowSelectNum.setText("已选择：" + __getSelectSize() + "个");
                    //更新数据
                    saveSelect();
                }
                break;
        }
    }
    /*
        获取已经选择的数据
     */
    private int getHasSelected() {
        // If storage returns null, the current map and label are kept and 0 is returned.
        int num =0;
        HashMap<String, SelectDepartmentUnderGroup> selected = mSp.getNewSelectedDepartment(this);
        if (selected != null) {
            mNewSelected = selected;
            //设置已选数量
            num = mNewSelected.size();
            mShowSelectNum.setText("已选择：" + num + "个");
        }
        return num;
    }

    /*
       点击设置选择与非选择
        */
    private void __updateSelectAllView(SelectDepartmentUnderGroup selectData) {
        // Flips the item's flag and keeps mNewSelected in step: add on select, remove on deselect.
        if (!selectData.isSelect()) {
            selectData.setSelect(true);
            mNewSelected.put(selectData.getOrgId(), selectData);
        } else {
            selectData.setSelect(false);
            mNewSelected.remove(selectData.getOrgId());
        }

        //当前列表是否全部选择
        if (__getTheValuesSize()) {
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        } else {
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
    }
    /*
    获取数据源当中被选择的
    */
    private boolean __getTheValuesSize() {
        // Returns true when every item in the current list is selected. An empty list gives 0 ==
        // 0, so true. With 3 items and 2 selected it returns false, and the label becomes 全选.
        int num = 0;
        for (SelectDepartmentUnderGroup mCurrentPerson : selectDepartmentUnderGroups) {
            if (mCurrentPerson.isSelect()) { //被选择
                num++;  //记录被选择的
            }
        }
        return num == selectDepartmentUnderGroups.size(); //验证是否等于
    }

    private void saveSelect() {
        // Serializes the entire map, including picks from earlier searches.
        String selectJson = SHNetworkUtils.toJson(mNewSelected);
        mSp.setSelectedDepartment(selectJson, this);
    }

    private int __getSelectSize() {

        int result = mNewSelected.size();

        return result;
    }

    /**
     * Server results carry their own select flags, so the flag of a matching stored entry is
     * copied onto each result with the same orgId; results not in the map keep the flag they
     * arrived with.
     */
    private void __updateData() {
        //查询更新后是否含有已选的部门ID
        if (mNewSelected.size() > 0) {
            for (SelectDepartmentUnderGroup selectDepartmentUnderGroup : selectDepartmentUnderGroups) {
                String orgId = selectDepartmentUnderGroup.getOrgId();
                if (mNewSelected.containsKey(orgId)) {
                    SelectDepartmentUnderGroup selected = mNewSelected.get(orgId);
                    //赋值并设置选择状态，及同步更新
                    boolean isSelect = selected.isSelect();
                    selectDepartmentUnderGroup.setSelect(isSelect);
                }
            }
            __updateSelectText();
        } else {
            // With no picks at all, the button offers 全选 without scanning the list.
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
    }
    //其他情况
    private void __updateSelectText() {
        //当前列表是否全部选择
        if (__getTheValuesSize()) {
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        } else {
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
    }
    @Override
    protected void onDestroy() {
        // The count is sent before super.onDestroy.
        __setResult();
        super.onDestroy();
    }

    private void __setResult() {
        //发送已选数量事件
        WZPEvent event = new WZPEvent<>(SHAPPConstants.SELECT_DEPARTMENT, __getSelectSize());
        WZPEventBusUil.sendEvent(event);
    }

    /**
     * Acts on the button's label. Under 全选, each department with receNum > 0 is selected and
     * stored, and the others are collected by name. Under any other label, every listed department
     * is deselected and removed, while picks from other searches stay. For example, A(2), B(0),
     * C(5) under 全选 selects A and C and returns [B].
     */
    private List<String> __processSelect() {
        List<String> cannotSelected = new ArrayList<>();
        String selectMsg = mSelectAll.getText().toString();
        for (SelectDepartmentUnderGroup testSelectDepartment : selectDepartmentUnderGroups) {
            if (selectMsg.equals("全选")) {
                //解决空的导致selectDepartmentUnderGroups.size()>mNewSelected.size()的问题
                String receNum = testSelectDepartment.getReceNum();
                int num = 0;
                if(receNum != null && !receNum.equals("")){
                    num = Integer.parseInt(receNum);
                }
                if(num > 0){
                    //保证全选
                    if(!testSelectDepartment.isSelect()){
                        testSelectDepartment.setSelect(true);
                    }
                    mNewSelected.put(testSelectDepartment.getOrgId(), testSelectDepartment);
                } else {
                    cannotSelected.add(testSelectDepartment.getOrgName());
                }
            }else{
                if(testSelectDepartment.isSelect()){
                    testSelectDepartment.setSelect(false);
                }
                mNewSelected.remove(testSelectDepartment.getOrgId());
            }
        }
        // The label flips after the loop even when some departments were skipped, so 全不选 can show
        // while B stays unselected.
        if (mSelectAll.getText().equals("全选")) {
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        } else {

            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
        // Passes the same list object the adapter was built with, then redraws.
        mAdapter.setData(selectDepartmentUnderGroups);
        mAdapter.notifyDataSetChanged();
        return cannotSelected;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opting in is what makes receiveEvent get called.
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        int code = event.getCode();
        // Re-runs the search for the text now in the search field.
        // The isFinishing check skips the search once the screen is closing, which covers the
        // 60001 this screen sends from onDestroy.
        if (code == SHAPPConstants.SELECT_DEPARTMENT || code == SHAPPConstants.MENU_CHOSEN_DEPARTMENY) {  //更新已选人数
            if (!isFinishing()) {
                mKeyWords = mSearchTxt.getText().toString();
                getBySelect(mKeyWords);
            }
        }
    }
}
