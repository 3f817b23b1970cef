/*
 * Lets the user search people across the whole domain by keyword, tick them one by one or all at
 * once, and keeps the chosen set in mSp as JSON. Typing or the send key calls getBySelect, which
 * posts the query, turns the results into SelectPersonDatas rows in mNextPersonList via
 * __changeData, ticks rows already chosen via __updateData, and refreshes the adapter. mSelected
 * is the shared state, keyed by each person's SysOrgUserX id. Row taps and the select-all button
 * change it and save it at once. getHasSelected reloads it from storage. onDestroy broadcasts
 * MENU_CHOSEN_PERSON, and receiveEvent reloads the selection and repeats the last search.
 */
package com.torvotra.gwt3.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.Contacts.adapter.SHContactSearchAdapter;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectPersonAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.FrequentPerson;
import com.torvotra.gwt3.networkService.module.SearchPersonFromDomainData;
import com.torvotra.gwt3.networkService.module.SearchPersonFromDomainResponse;
import com.torvotra.gwt3.networkService.module.SearchPersonFromDomainbean;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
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
import java.util.Map;

public class SHToSignSearchPeopleActivity extends SHBaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.delete)
    ImageView mDelete;
    @BindView(R.id.search_txt)
    EditText mSearchTxt;
    @BindView(R.id.recyclerview)
    WZPWrapRecyclerView mRecyclerview;
    @BindView(R.id.show_select_num)
    TextView showSelectNum;
    @BindView(R.id.search_post)
    TextView searchPost;
    @BindView(R.id.search)
    RRelativeLayout search;
    @BindView(R.id.lin1)
    RelativeLayout lin1;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_select_all)
    TextView mSelectAll;
    private Bundle bundle;
    private Intent intent;
    private String type;

    private List<FrequentPerson> frequentPersonList = new ArrayList<>();
    /**
     * Chosen people keyed by SysOrgUserX id; it is replaced wholesale whenever getHasSelected
     * finds a stored map, and keys containing 手动 are left out of every count shown.
     */
    private HashMap<String, SelectPersonDatas> mSelected = new HashMap<>();
    private SHContactSearchAdapter shContactSearchAdapter;
    private SHSelectPersonAdapter mAdapter;
    /**
     * Last keyword sent to getBySelect, kept so receiveEvent can repeat the search after the
     * stored selection changes.
     */
    private String mSearchKey;
    /**
     * Rows shown by mAdapter; the same list instance is handed to the adapter, so it is cleared
     * and refilled in place rather than reassigned.
     */
    private List<SelectPersonDatas> mNextPersonList = new ArrayList<>();

    @Override
    protected void initViews() {
        setActivityType(10000);
        setContentView(R.layout.activity_contacts_people_search);
    }


    /**
     * Handles the delete, select-all and back buttons; select-all only acts when the current
     * search has rows, and it saves before recounting so the label matches what was stored.
     */
    @OnClick({R.id.delete, R.id.tv_select_all, R.id.back_finish})
    public void processCurrentView(View view) {
        int id = view.getId();
        if (id == R.id.back_finish) {
            finish();
        } else if (id == R.id.delete) {
            mSearchTxt.setText("");
        }

        // 全选
        else if (id == R.id.tv_select_all) {
            if (mNextPersonList.size() > 0) {
                __processSelect();
                saveSelect();
                int currentCount = __getSelectSize();
                showSelectNum.setText("已选择：" + currentCount + "个");
            } else {
                WZPSnackbarUtils.showSnackbar(mRecyclerview,"没有搜索到内容，请重新输入关键字！");
            }
        }
    }
    /**
     * getHasSelected runs before the adapter is built, so mSelected already holds the stored
     * choices when the first search results are ticked.
     */
    @Override
    protected void initData() {
        mSelectAll.setVisibility(View.VISIBLE);
        intent = getIntent();
        getHasSelected();
        __addEdittextWatcher();
        mSearchTxt.setOnEditorActionListener(this);
        searchPost.setVisibility(View.GONE);
        __initRecyclerviewAdapter();

    }

    /**
     * Shows the delete icon only while there is text, and searches on every text change.
     */
    private void __addEdittextWatcher() {

        mSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box cancels any pending search and empties the list so old results do
                // not stay on screen. Any other text starts a new search, which itself cancels the
                // previous one.
                String keywords = s.toString();
                if (keywords == null || keywords.equals("")) {
                    OkGo.getInstance().cancelTag(SHToSignSearchPeopleActivity.this.getClass().getName());
                    if (mAdapter != null) {
                        mNextPersonList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    getBySelect(keywords);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    //联系人信息获取回车搜索信息
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to the send action or the Enter key. When a key event is present, only its
        // ACTION_UP searches, so one press does not search twice. True is still returned for the
        // key-down so the press is consumed. Other actions return false and keep their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // The IME action may arrive without a key event
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                if (mSearchTxt.getText().toString() == null || mSearchTxt.getText().toString().equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,"搜索内容不能为空!");
                } else {
                    getBySelect(mSearchTxt.getText().toString());
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) mSearchTxt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }


            }

            return true;
        }
        return false;

    }

    //默认全域搜索   信息


    private void getBySelect(String realName) {
        // The key is stored before the request goes out, so a later event can rerun it even if
        // this request fails.
        mSearchKey = realName;
        HashMap<String, Object> map = new HashMap<>();
        map.put("searchParam", realName);
        // Asks for page 1 with a page size of 1000000, so all matches come back in one response
        // and no paging is done.
        map.put("pageSize", 1000000);
        map.put("currentPage", 1);
        // Drops any request still running under this class's name, so only the newest keyword's
        // answer can fill the list.
        OkGo.getInstance().cancelTag(getClass().getName());
        mNetworkService.checkNamePeople("getAllUserByTopOrgId", map, false, SearchPersonFromDomainResponse.class,
                new SHNetworkService.NetworkServiceListener<SearchPersonFromDomainResponse>() {
                    @Override
                    public void success(Response<SearchPersonFromDomainResponse> response, SearchPersonFromDomainResponse shResponse) {
                        // Ignores answers that arrive while the activity is finishing, since the
                        // views may no longer be usable.
                        if (!isFinishing()) {
                            if (shResponse.getResult().equals("0000")) {
                                SearchPersonFromDomainData getFrequentPersonData = shResponse.getData();
                                if (getFrequentPersonData != null) {
                                    List<SearchPersonFromDomainbean> personList = getFrequentPersonData.getUserList();
                                    // The list is cleared only when the response carries data;
                                    // with a null data object the old rows stay.
                                    mNextPersonList.clear();
                                    // With no matches, the list stays empty after the clear and a
                                    // snackbar asks for a new keyword; both branches end in one
                                    // notifyDataSetChanged.
                                    if (personList.size() != 0) {
                                        __changeData(personList);
                                        if (!isFinishing()) {
                                            __updateData();
                                            searchPost.setVisibility(View.GONE);
                                        }
                                    } else {
                                        searchPost.setVisibility(View.GONE);
                                        WZPSnackbarUtils.showSnackbar(mRecyclerview,"没有搜索到内容，请重新输入关键字！");
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A non-"0000" result shows the server's msg when it has one;
                                // otherwise nothing is shown and the old rows stay.
                                String msg = shResponse.getMsg();
                                if (msg != null && !msg.equals("")) {
                                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SearchPersonFromDomainResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                        }
                    }
                });
    }


    /**
     * 默认全域  显示已选人
     *
     * @param v
     */
    @OnClick({R.id.show_select_num, R.id.search_post})
    public void prioceonClick(View v) {
        // The counter reads the stored selection again (getHasSelected also replaces mSelected and
        // relabels the counter). It opens SHSignedChosenActivity only when at least one counted
        // person exists. search_post just closes the screen.
        Bundle bun;
        int id = v.getId();
        if (id == R.id.show_select_num) {
            if (getHasSelected() > 0) {
                bun = new Bundle();
                bun.putString("title", "已选人员");
                enterActivity(bun, SHSignedChosenActivity.class);
            } else {
                WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择接收人");
            }
        } else if (id == R.id.search_post) {
            finish();
        }
    }

    //保存选择数据
    private void saveSelect() {
        // Serialises the whole mSelected map to JSON and stores it; it is called after each
        // change, so storage always matches the ticks on screen.
        String selectJson = SHNetworkUtils.toJson(mSelected);
        mSp.setSelectedSignPerson(selectJson, this);
    }
    //初始化  适配器

    private void __initRecyclerviewAdapter() {
        // A row tap flips that person via __updateSelectAllView, redraws just that row, updates
        // the counter and saves. Stable ids plus disabled change animations let notifyItemChanged
        // redraw the row in place without a cross-fade.
        mAdapter = new SHSelectPersonAdapter(this, mNextPersonList, R.layout.item_select_person, new SHSelectPersonAdapter.PersonMenuListener() {
            @Override
            public void select(SelectPersonDatas selectData, int position) {
                __updateSelectAllView(selectData);
                mAdapter.setData(mNextPersonList);
                mAdapter.notifyItemChanged(position);
                showSelectNum.setText("已选择：" + __getSelectSize() + "个");
                saveSelect();
            }
        });
        mAdapter.setHasStableIds(true);
        ((DefaultItemAnimator) mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
    }
    //数据转换
    private void __changeData(List<SearchPersonFromDomainbean> personList) {
        // Appends one row per result, so callers must clear mNextPersonList first. Ids become
        // strings through +"", so a USERXID of 42 becomes the key "42" used in mSelected.
        for (SearchPersonFromDomainbean fp : personList) {
            String realName = fp.getREAL_NAME();
            SelectPersonDatas spd = new SelectPersonDatas();
            spd.setRealName(realName);
            SysOrgUserX sox = new SysOrgUserX();
            sox.setHeadAddress(fp.getHEAD_PORTRAIT());
            sox.setOrgAllName(fp.getORG_ALL_NAME());
            spd.setMobilePhone(fp.getMOBILE_PHONE());
            sox.setId(fp.getUSERXID()+"");
            spd.setOrgId(fp.getORG_ID()+"");
            spd.setSysOrgUserX(sox);
            mNextPersonList.add(spd);
        }
    }
    //统计已选择的数量
    private int __getSelectSize() {
        // Counts keys that do not contain 手动; for keys {"42", "手动x"} the result is 1, and an empty
        // map gives 0.
        int result = 0;
        if (mSelected != null && mSelected.size() > 0) {
            for (Map.Entry<String, SelectPersonDatas> entry : mSelected.entrySet()) {
                if (!entry.getKey().contains("手动")) {
                    result += 1;
                }
            }
        }
        return result;
    }
    //获取已选择
    private int getHasSelected() {
        // When storage returns a map, it replaces mSelected and the counter label is updated. When
        // it returns null, mSelected and the label are left as they were and 0 is returned.
        int num = 0;
        HashMap<String, SelectPersonDatas> selected = mSp.getSelectedSignPerson(SHToSignSearchPeopleActivity.this);
        if (selected != null) {
            mSelected = selected;
            if (selected != null && selected.size() > 0) {
                for (Map.Entry<String, SelectPersonDatas> entry : selected.entrySet()) {
                    if (!entry.getKey().contains("手动")) {
                        num += 1;
                    }
                }
            }
            showSelectNum.setText("已选择：" + num + "个");
        }
        return num;
    }
    //修改数据显示
    private void __updateData() {
        // Ticks every result row whose id is already in mSelected. It never unticks, because rows
        // arrive fresh from __changeData. It then shows 全不选 only when every row ended up ticked,
        // and 全选 otherwise.
        if (mSelected.size() > 0) {
            for (SelectPersonDatas personDatas : mNextPersonList) {
                String groupId = personDatas.getSysOrgUserX().getId();
                if (mSelected.containsKey(groupId)) {
                    personDatas.setSelect(true);
                }
            }
            if (__updateSelectText()) {
                mSelectAll.setText("全不选");
                mSelectAll.setSelected(true);
            } else {
                mSelectAll.setText("全选");
                mSelectAll.setSelected(false);
            }
        } else {
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
    }
    //判断是否为全选
    private boolean __updateSelectText() {

        // True when no row is unticked, which also makes an empty list count as all selected.
        for (SelectPersonDatas personDatas : mNextPersonList) {
            if (!personDatas.isSelect()) {
                return false;
            }
        }

        return true;
    }
    //数据处理选择
    private void __updateSelectAllView(SelectPersonDatas selectData) {
        // Toggles one person: a tick adds them to mSelected under their id and an untick removes
        // them. The button label is then recomputed from all rows.
        String groupId = selectData.getSysOrgUserX().getId();
        if (!selectData.isSelect()) {
            selectData.setSelect(true);
            mSelected.put(groupId, selectData);

        } else {
            selectData.setSelect(false);
            mSelected.remove(groupId);
        }
        if (this.__updateSelectText()) {
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        } else {
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
    }

    //处理全选
    private void __processSelect() {
        // The current label decides the direction. With 全选, every unticked row is ticked and
        // added; with any other label, every ticked row is unticked and removed. Only rows of the
        // current search are touched, so people chosen in other searches stay selected. Example: 3
        // rows with 1 ticked under 全选 gives 3 ticked rows and 2 new map entries.
        String selectMsg = mSelectAll.getText().toString();
        for (SelectPersonDatas testSelectDepartment : mNextPersonList) {
            String mCurrentSelectId = testSelectDepartment.getSysOrgUserX().getId();
            if (selectMsg.equals("全选")) {
                if (!testSelectDepartment.isSelect()) {
                    testSelectDepartment.setSelect(true);
                    mSelected.put(mCurrentSelectId, testSelectDepartment);
                }
            } else {
                if (testSelectDepartment.isSelect()) {
                    testSelectDepartment.setSelect(false);
                    mSelected.remove(mCurrentSelectId);
                }
            }
        }
        // Flips the label after the loop, so the next press goes the other way; for the 3-row
        // example it becomes 全不选.
        if (mSelectAll.getText().equals("全选")) {
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        } else {
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The event is sent before super.onDestroy, so screens listening for MENU_CHOSEN_PERSON can
     * reload the selection this screen saved.
     */
    @Override
    protected void onDestroy() {
        //发送重新加载选择的数据
        WZPEventBusUil.sendEvent(new WZPEvent(SHAPPConstants.MENU_CHOSEN_PERSON));
        super.onDestroy();
    }
    /**
     * Opting in makes the base class deliver events to receiveEvent.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    @Override
    protected void receiveEvent(WZPEvent event) {
        // Reloads the stored selection, then repeats the last non-empty search so row ticks follow
        // the stored set again.
        if (event.getCode() == SHAPPConstants.MENU_CHOSEN_PERSON) {
            getHasSelected();
            if (mSearchKey!=null && !mSearchKey.equals("")){
                getBySelect(mSearchKey);
            }
        }
    }
}
