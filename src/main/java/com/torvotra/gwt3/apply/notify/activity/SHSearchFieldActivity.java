/*
 * Searches the organizations of one domain by keyword and lets the user toggle them into a
 * selection map that is kept across searches and saved as JSON. initData reads domainId and
 * receiveNoticeType from the intent extras, installs the text and editor listeners, and loads the
 * stored selection into mNewSelected. Each non-empty edit, IME send or matching event-bus event
 * calls getBySelect, which cancels the previous request and posts a new query. A non-empty success
 * replaces selectDepartmentUnderGroups, copies stored flags onto matching orgIds and builds a new
 * adapter. Single toggles and select-all both change mNewSelected by orgId, refresh the count
 * label and save, and onDestroy posts the selection count on the event bus.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.content.Context;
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
import com.torvotra.gwt3.networkService.module.FieldSearchResponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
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

public class SHSearchFieldActivity extends SHBaseActivity implements TextView.OnEditorActionListener {

    /**
     * Package-private so SHSearchFieldActivity_ViewBinding can assign these views; its unbind sets
     * them back to null.
     */
    ImageView mDelete;
    EditText mSearchTxt;
    WZPWrapRecyclerView mRecyclerview;
    TextView mShowSelectNum;
    TextView searchPost;
    RRelativeLayout search;
    RelativeLayout lin1;
    View view;
    TextView mSelectAll;
    /**
     * Set only by the IME and event-bus paths; the text watcher passes its text straight to
     * getBySelect.
     */
    private String mKeyWords;
    private SHSelectDepartMentAdapter_2 mAdapter;
    private Intent intent;
    private Bundle bundle;

    //这个是已经选过的
    private HashMap<String, HashMap<String, SelectPersonDatas>> mSelected = new HashMap<>();
    /**
     * Both are sent with every query; they stay empty when no extras arrive, and become null if
     * the extras lack the key, since Bundle.getString returns null for a missing key.
     */
    private String domainId = "";
    private String receiveNoticeType = "";
    /**
     * The list the adapter is built on; it is cleared and refilled in place, so notifying the
     * existing adapter shows the change.
     */
    private List<SelectDepartmentUnderGroup> selectDepartmentUnderGroups = new ArrayList<>();
    /**
     * Selected organizations keyed by orgId; it can hold orgs that are not in the current results,
     * and getHasSelected replaces it with the stored map.
     */
    private HashMap<String, SelectDepartmentUnderGroup> mNewSelected = new HashMap<>();


    @Override
    protected void initViews() {
        setActivityType(10000);
        setContentView(R.layout.activity_field_search);
    }

    @Override
    protected void initData() {
        //获得域id
        intent = getIntent();
        // With no extras, bundle is null and both ids keep their defaults.
        bundle = intent.getExtras();
        if (bundle != null) {
            domainId = bundle.getString("domainId");
            receiveNoticeType = bundle.getString("receiveNoticeType");
        }
        //添加监听
        __addEdittextWatcher();
        mSearchTxt.setOnEditorActionListener(this);
        // The finish button stays hidden until a search returns at least one organization.
        searchPost.setVisibility(View.GONE);

        //处理已选过的数据
        getHasSelected();
    }

    //添加文本输入框监听器
    private void __addEdittextWatcher() {
        mSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is shown only while there is text to clear.
                if (s.length() > 0) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keywords = s.toString();
                // Every non-empty edit sends a request. Clearing the text drops the pending one and
                // empties the list, the latter only once an adapter exists.
                if (keywords != null && !keywords.equals("")) {
                    getBySelect(keywords);
                } else {
                    // Uses the same tag name that getBySelect cancels with, so clearing the field
                    // stops a late response from refilling the list.
                    OkGo.getInstance().cancelTag(SHSearchFieldActivity.this.getClass().getName());
                    if (mAdapter != null) {
                        selectDepartmentUnderGroups.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Bound to the delete icon and the back button; clearing the text runs the watcher's empty
     * branch, which cancels the request and empties the list.
     */
    public void processCurrentView(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.delete:
                mSearchTxt.setText("");
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A hardware Enter sends both ACTION_DOWN and ACTION_UP; only ACTION_UP, or an IME action
        // with no event, runs the search. Both key events are consumed, and any other action
        // returns false so default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                // Empty text shows a snackbar instead of sending a query.
                if (mSearchTxt.getText().toString() != null && !mSearchTxt.getText().toString().equals("")) {
                    mKeyWords = mSearchTxt.getText().toString();
                    getBySelect(mKeyWords);
                    InputMethodManager imm = (InputMethodManager) mSearchTxt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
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
     * Cancels the earlier request first, so fast typing leaves only the latest keyword's response
     * to update the screen.
     */
    private void getBySelect(final String orgName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("domainId", domainId);
        map.put("receiveNoticeType", receiveNoticeType);
        map.put("orgName", orgName);
        OkGo.getInstance().cancelTag(getClass().getName());
        mNetworkService.sysDomain("getAllOrgByDomainId", map, FieldSearchResponse.class, false, new SHNetworkService.NetworkServiceListener<FieldSearchResponse>() {
            @Override
            public void success(Response<FieldSearchResponse> response, FieldSearchResponse shResponse) {
                // A response arriving after finish is dropped, so views of a closing screen are
                // not touched.
                if (SHSearchFieldActivity.this.isFinishing()) {
                    return;
                }
                // Only a result of "0000" is treated as success; any other result shows the server
                // message.
                if (shResponse.getResult().equals("0000")) {
                    FieldSearchResponse.DataResponse dataResponse = shResponse.getData();
                    // A null data block leaves the list and the screen unchanged.
                    if (dataResponse != null) {
                        selectDepartmentUnderGroups.clear();
                        List<SelectDepartmentUnderGroup> list = dataResponse.getOrgList();
                        if (list != null && list.size() > 0) {
                            selectDepartmentUnderGroups.addAll(list);
                            // Must run before the adapter is built so that merged flags and the
                            // select-all label match the new list.
                            __updateData();
                            // A new adapter is made on every non-empty success; the listener reads
                            // the mAdapter field, so it always notifies the latest one.
                            __initRecyclerviewAdapter();
                            searchPost.setVisibility(View.VISIBLE);
                        } else {
                            // On an empty result the list is cleared and the adapter is
                            // notified if one exists.
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                            searchPost.setVisibility(View.GONE);
                            WZPSnackbarUtils.showSnackbar(mRecyclerview, "没有搜索到内容，请重新输入关键字！");
                        }
                    }
                } else {
                    // A failed result with an empty or null message is dropped silently.
                    String msg = shResponse.getMsg();
                    if (msg == null || msg.equals("")) {
                        return;
                    }
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }

            @Override
            public void falied(Response<FieldSearchResponse> response, SHOperationCode code) {
                // Transport failures show the reason only when there is one.
                String msg = code.getReason();
                if (msg == null || msg.equals("")) {
                    return;
                }
                WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
            }
        });

    }

    private void __initRecyclerviewAdapter() {
        mAdapter = new SHSelectDepartMentAdapter_2(SHSearchFieldActivity.this, selectDepartmentUnderGroups, R.layout.item_select_department,
                new SHSelectDepartMentAdapter_2.DepartmentMenuListener() {
                    @Override
                    public void select(SelectDepartmentUnderGroup selectData) {
                        // A missing or empty receNum counts as 0; for example "3" lets the
                        // department toggle, while "0" or "" shows the no-receiver snackbar.
                        String receNum = selectData.getReceNum();
                        int num = 0;
                        if (receNum != null && !receNum.equals("")) {
                            num = Integer.parseInt(receNum);
                        }
                        if (num > 0) {
                            __updateSelectAllView(selectData);
                            mAdapter.notifyDataSetChanged();
                            mShowSelectNum.setText("已选择：" + __getSelectSize() + "个");
                            // Saved after each toggle, so the stored map always matches
                            // mNewSelected.
                            saveSelect();
                        } else {
                            WZPSnackbarUtils.showSnackbar(mRecyclerview, "该部门下没有接收人");
                        }

                    }

                    @Override
                    public void getChilds(SelectDepartmentUnderGroup selectData) {

                    }
                }
        );
        mAdapter.fromSearch(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(SHSearchFieldActivity.this));
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Handles the select-all label, the selected-count label and the finish button.
     */
    public void onActivityViewsClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_all:
                // With no results there is nothing to toggle, so the label and map are left alone.
                if (selectDepartmentUnderGroups.size() == 0) {
                    WZPSnackbarUtils.showSnackbar(search, "没有可选部门");
                } else {
                    // Only the first name that could not be selected is shown, followed by "等".
                    List<String> dd = __processSelect();
                    if (dd.size() > 0) {
                        WZPSnackbarUtils.showSnackbar(search, dd.get(0) + "等没有可选部门");
                    }
                    mShowSelectNum.setText("已选择：" + __getSelectSize() + "个");
                    saveSelect();
                }
                break;
            case R.id.show_select_num:
                // Reloads the stored map first; if it is null, 0 is returned even when
                // mNewSelected holds entries.
                int size = getHasSelected();
                if (size > 0) {
                    Bundle bun = new Bundle();
                    bun.putString("title", "已选部门");
                    enterActivity(bun, SHChosenActivity.class);
                } else {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择接收部门");
                }
                break;
            case R.id.search_post:
                // Finishing runs onDestroy, which broadcasts the selection count.
                finish();
                break;
        }
    }

    /**
     * When the stored map is null, mNewSelected and the label keep their current values.
     */
    private int getHasSelected() {
        int num = 0;
        HashMap<String, SelectDepartmentUnderGroup> selected = mSp.getNewSelectedDepartment(this);
        if (selected != null) {
            mNewSelected = selected;
            num = selected.size();
            mShowSelectNum.setText("已选择：" + num + "个");
        }
        return num;
    }

    /**
     * 单个选中，判断是否是全选状态
     *
     * @param selectData 选中的数据
     */
    private void __updateSelectAllView(SelectDepartmentUnderGroup selectData) {
        // Flips the flag and adds or removes the orgId entry, so two toggles bring both the item
        // and the map back to where they were.
        if (!selectData.isSelect()) {
            selectData.setSelect(true);
            mNewSelected.put(selectData.getOrgId(), selectData);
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
     * 判断selectDepartmentUnderGroups中的isSelect是否全部为true
     * 如果是返回true
     * 否则返回false；
     */
    private boolean __getTheValuesSize() {
        //这个给全选按钮赋值用
        int num = 0;
        // An empty list gives 0 == 0 and so counts as all selected; with 3 items of which 2 are
        // selected it returns false.
        for (SelectDepartmentUnderGroup mCurrentPerson : selectDepartmentUnderGroups) {
            if (mCurrentPerson.isSelect()) {
                num++;
            }
        }
        return num == selectDepartmentUnderGroups.size();
    }


    private void saveSelect() {
        // Serializes the whole map, including orgs outside the current results.
        String selectJson = SHNetworkUtils.toJson(mNewSelected);
        mSp.setSelectedDepartment(selectJson, this);
    }

    /**
     * 获取被选中部门数量
     *
     * @return 数量
     */
    private int __getSelectSize() {
        int result = 0;
        // Counts map entries, not selected rows in the current list.
        result = mNewSelected.size();
        return result;
    }

    private void __updateData() {
        // Copies the stored flag onto each fresh item whose orgId is in the map; other items keep
        // the flag the server sent. An empty map resets the label without checking the list.
        if (mNewSelected.size() > 0) {
            for (SelectDepartmentUnderGroup selectDepartmentUnderGroup : selectDepartmentUnderGroups) {
                String orgId = selectDepartmentUnderGroup.getOrgId();
                if (mNewSelected.containsKey(orgId)) {
                    SelectDepartmentUnderGroup selected = mNewSelected.get(orgId);
                    boolean isSelect = selected.isSelect();
                    selectDepartmentUnderGroup.setSelect(isSelect);
                }
            }
            __updateSelectText();
        } else {
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
    }

    private void __updateSelectText() {
        if (__getTheValuesSize()) {
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        } else {
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
    }


    @Override
    protected boolean isRegisterEventBus() {
        // Registering is what routes bus events to receiveEvent.
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        int code = event.getCode();
        // The refresh uses the text currently in the search field.
        if (code == SHAPPConstants.SELECT_DEPARTMENT || code == SHAPPConstants.MENU_CHOSEN_DEPARTMENY) {
            if (!isFinishing()) {
                // Unlike the text watcher, this path does not skip empty text, so an empty orgName
                // can be sent.
                mKeyWords = mSearchTxt.getText().toString();
                getBySelect(mKeyWords);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Sent before super.onDestroy, so the count goes out whenever the activity is destroyed,
        // whatever path closed it.
        __setResult();
        super.onDestroy();
    }

    /**
     * 销毁前通过eventBus发送已选数量
     */
    private void __setResult() {
        int size = __getSelectSize();
        // The payload is the size of mNewSelected at the time of destruction.
        WZPEvent<Integer> event = new WZPEvent<Integer>(SHAPPConstants.SELECT_DEPARTMENT, size);
        WZPEventBusUil.sendEvent(event);

    }

    /**
     * The direction comes from the label before the loop. Under "全选", items with receNum above 0
     * are selected and put in the map, and the names of the others are returned; otherwise every
     * item is deselected and removed. For example, with A at "2" and B at "0", A joins the map and
     * B's name comes back.
     */
    private List<String> __processSelect() {
        List<String> cannotSelected = new ArrayList<>();
        String selectMsg = mSelectAll.getText().toString();
        for (SelectDepartmentUnderGroup testSelectDepartment : selectDepartmentUnderGroups) {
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
        // The label flips even when no item could be selected.
        if (mSelectAll.getText().equals("全选")) {
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        } else {
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
        // The caller reaches this only with a non-empty list, which is filled only by a success
        // that also builds mAdapter.
        mAdapter.setData(selectDepartmentUnderGroups);
        mAdapter.notifyDataSetChanged();
        return cannotSelected;
    }


}
