/*
 * Lets the user search people by name and add them to a selection that persists across screens.
 * Each non-empty edit of the search box, or a send key press when the extra "type" has the
 * expected value, runs getBySelect. That method cancels earlier requests, queries the server and
 * turns the returned users into rows in mNextPersonList. Rows already held in mSelected are then
 * marked as selected. mSelected is loaded from mSp by getHasSelected and written back by
 * saveSelect after every row tap or select-all toggle. On destroy a MENU_CHOSEN_PERSON event is
 * posted, and receiving that code reloads the stored selection and reruns the last search.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import butterknife.BindView;
import butterknife.OnClick;

public class SHContactSearchPeopleActivity extends SHBaseActivity implements TextView.OnEditorActionListener {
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
    private Intent intent;
    private Bundle bundle;
    private String type;
    private List<FrequentPerson> frequentPersonList= new ArrayList<>();
    private SHContactSearchAdapter shContactSearchAdapter;
    /**保存上一次点击后选中的对象*/
    private HashMap<String,HashMap<String,SelectPersonDatas>> mSelected = new HashMap<>();
    private SHSelectPersonAdapter mAdapter;
    /**
     * Rows of the current search. The same list instance is handed to mAdapter, so clearing or
     * adding here and then calling notifyDataSetChanged refreshes the view.
     */
    private List<SelectPersonDatas> mNextPersonList = new ArrayList<>();
    /**
     * Text of the most recent search, kept so that receiveEvent can repeat it; it is still null if
     * no search has run.
     */
    private String mSearchKey;
    @Override
    protected void initViews() {
        setActivityType(10000);
        setContentView(R.layout.activity_contacts_people_search);

    }

    @Override
    protected void initData() {
        mSelectAll.setVisibility(View.VISIBLE);
        intent=getIntent();
        bundle=intent.getExtras();
        if (bundle !=null){
            type=bundle.getString("type");
        }
        // Loads the stored selection into mSelected and shows its count before any search, so that
        // later results can be marked against it.
        getHasSelected();
        __addEdittextWatcher();
        mSearchTxt.setOnEditorActionListener(this);
        searchPost.setVisibility(View.GONE);
        // The adapter is built last, so mAdapter is null until here; afterTextChanged checks for
        // that before touching it.
        __initRecyclerviewAdapter();
    }


//监听事件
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
                String keywords = s.toString();

                // The outer this is needed because, inside the anonymous watcher, getClass() would
                // return the watcher's class name rather than the activity's, and the tag would
                // not match.
                if (keywords == null || keywords.equals("")) {
                    OkGo.getInstance().cancelTag(SHContactSearchPeopleActivity.this.getClass().getName());
                    if (mAdapter != null) {
                        mNextPersonList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                        // Every non-empty edit starts a new search, and getBySelect cancels the
                        // previous request first, so typing "ab" sends "a" and then "ab".
                        getBySelect(keywords);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.back_finish, R.id.delete,R.id.tv_select_all})
    public void  processCurrentView(View view){
        switch (view.getId()){
            case R.id.back_finish:
                finish();
                break;

            case R.id.delete:
                // Setting empty text fires the watcher's empty branch, which cancels requests and
                // empties the result list.
                mSearchTxt.setText("");
                break;
            case R.id.tv_select_all:
                // Select-all works only on the rows of the current search; with no results a
                // snackbar is shown and nothing changes.
                if (mNextPersonList.size() > 0) {
                    // The order matters: toggle rows and mSelected first, then persist, then
                    // recount from mSelected so the label matches what was saved.
                    __processSelect();


                    //保存选中
                    saveSelect();
                    int currentCount = __getSelectSize();
                    showSelectNum.setText("已选择：" + currentCount + "个");

                } else {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "没有搜索到内容，请重新输入关键字！");
                }

                break;
            default:
                break;
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts the IME send action or the Enter key. For a key event only ACTION_UP goes on, so
        // one hardware press does not search twice, and returning true consumes the down event as
        // well.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                if (mSearchTxt.getText().toString() == null || mSearchTxt.getText().toString().equals("")) {

                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "搜索内容不能为空!");


                } else {
                    // Only this value of the "type" extra runs a search here; for any other value
                    // the keyboard is just hidden.
                    if ("选择接收人".equals(type)){
                        getBySelect(mSearchTxt.getText().toString());
                    }
                    InputMethodManager imm = (InputMethodManager) mSearchTxt.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SHContactSearchPeopleActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return true;
        }
        return false;
    }
 //条件搜索的方法
    private void getBySelect(final String realName) {
        // Stored so that receiveEvent can repeat this search after the selection changes
        // elsewhere.
        mSearchKey=realName;
        HashMap<String, Object> map = new HashMap<>();
        map.put("searchParam", realName);
        // Asks for page 1 with a page size of 1000000, so all matches arrive in a single response
        // and no paging is done.
        map.put("pageSize", 1000000);
        map.put("currentPage",1);
        // Drops any request still pending under this class's tag, so a slower response to an older
        // keyword is cancelled before the new one is sent.
        OkGo.getInstance().cancelTag(getClass().getName());
mNetworkService.checkNamePeople("getAllUserByTopOrgId", map, false, SearchPersonFromDomainResponse.class, new SHNetworkService.NetworkServiceListener<SearchPersonFromDomainResponse>() {
           @Override
           public void success(Response<SearchPersonFromDomainResponse> response, SearchPersonFromDomainResponse shResponse) {
               // A response that arrives while the activity is finishing is ignored, so no views
               // are updated.
               if (!isFinishing()) {
                   // "0000" is treated as success. Any other result shows the server message only
                   // when it is non-empty.
                   if (shResponse.getResult().equals("0000")) {
                       SearchPersonFromDomainData getFrequentPersonData= shResponse.getData();
                       if (getFrequentPersonData != null) {
                           List<SearchPersonFromDomainbean> personList = getFrequentPersonData.getUserList();
                           // The list is cleared before refilling, so results replace the previous
                           // search instead of being appended; an empty answer leaves the list
                           // empty.
                           mNextPersonList.clear();
                           if (personList.size() != 0) {
                               __changeData(personList);
                               if (!isFinishing()) {
                                   // Marks rows that are already in mSelected and sets the
                                   // select-all label to match.
                                   __updateData();
                                   searchPost.setVisibility(View.VISIBLE);
                               }
                           } else {
                               searchPost.setVisibility(View.GONE);
                               WZPSnackbarUtils.showSnackbar(mRecyclerview, "没有搜索到内容，请重新输入关键字！");
                           }

                           // Runs after both the filled and the empty branch, so the view always
                           // reflects the cleared or refilled list.
                           mAdapter.notifyDataSetChanged();

                       }

                   } else {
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
     * Clicking the search_post button closes the screen. Clicking the count opens the
     * chosen-people screen, but only when at least one person is stored.
     */
    @OnClick({R.id.show_select_num, R.id.search_post})
    public void prioceonClick(View v)
    {
        switch (v.getId()) {
            case R.id.search_post:
                finish();
                break;
            case R.id.show_select_num:
              // Re-reads the stored selection, which also replaces mSelected, rather than counting
              // the in-memory map.
              if (getHasSelected()>0)
              {
                  Bundle bun = new Bundle();
                  bun.putString("title", "已选人员");
                  enterActivity(bun, SHChosenActivity.class);
              }
              else{
                  WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择接收人");
              }

                break;
        }
    }
    /**
     * 保存选中的数据
     */
    private void saveSelect() {
        // Serialises the whole nested map to JSON and stores it through mSp; getHasSelected reads
        // it back in the same shape.
        String selectJson = SHNetworkUtils.toJson(mSelected);
        mSp.setSelectedPerson(selectJson, SHContactSearchPeopleActivity.this);
    }
    /**
     * 初始化适配器
     */
    private void __initRecyclerviewAdapter() {
        // The row callback toggles the tapped person in mSelected, refreshes the list, updates the
        // count and persists the result, in that order.
        mAdapter = new SHSelectPersonAdapter(this, mNextPersonList, R.layout.item_select_person, new SHSelectPersonAdapter.PersonMenuListener() {
            @Override
            public void select(SelectPersonDatas selectData,int position) {
                __updateSelectAllView(selectData);
                mAdapter.setData(mNextPersonList);
                mAdapter.notifyDataSetChanged();
                showSelectNum.setText("已选择"+__getSelectSize()+"个");
                saveSelect();
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
    }
    /**
     * 更改数据data
     *
     * @param personList
     */
    private void __changeData(List<SearchPersonFromDomainbean> personList) {

        // Copies each server record into a new SelectPersonDatas. Org id and user id are turned
        // into strings by concatenation, because mSelected is keyed by strings.
        for (SearchPersonFromDomainbean  fp : personList)
        {
                String realName = fp.getREAL_NAME();
                SelectPersonDatas spd = new SelectPersonDatas();
                spd.setRealName(realName);
                SysOrgUserX sox = new SysOrgUserX();
                sox.setHeadAddress(fp.getHEAD_PORTRAIT());
                sox.setOrgAllName(fp.getORG_ALL_NAME());
                spd.setMobilePhone(fp.getMOBILE_PHONE());
                sox.setId(fp.getUSERXID() + "");
                spd.setOrgId(fp.getORG_ID()+ "");
                spd.setSysOrgUserX(sox);
                // Rows keep the server's order; the selection flags are applied later by
                // __updateData.
                mNextPersonList.add(spd);

        }

    }
    //返回数据 多少个
    private int __getSelectSize() {
        // Adds up the sizes of the inner maps. For example, {orgA: {u1, u2}, orgB: {u3}} gives 3.
        int result = 0;
        Set<String> parentSet = mSelected.keySet();
        for (String key : parentSet) {
            HashMap<String, SelectPersonDatas> t = mSelected.get(key);
            result += t.size();
        }
        return result;
    }


    /**
     * 获取已选数量
     */
    private int getHasSelected() {
        int num = 0;
        // The stored map replaces mSelected only when it is non-null. Otherwise mSelected is kept,
        // the label is not touched and 0 is returned.
        HashMap<String, HashMap<String, SelectPersonDatas>> selected = mSp.getSelectedPerson(this);
        if (selected != null) {
            mSelected = selected;
            Set<Map.Entry<String, HashMap<String, SelectPersonDatas>>> entries = selected.entrySet();
            Iterator<Map.Entry<String, HashMap<String, SelectPersonDatas>>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, HashMap<String, SelectPersonDatas>> next = iterator.next();
                HashMap<String, SelectPersonDatas> se = next.getValue();
                if (se != null) {
                    num += se.size();
                }
            }
            showSelectNum.setText("已选择："+num+"个");
            return num;
        }
        return num;
    }


    /**
     * 更新数据
     */
    private void __updateData() {
        // With nothing selected, no row is marked and the label stays on select-all.
        if (mSelected.size() > 0) {
            for (SelectPersonDatas personDatas : mNextPersonList) {
                String groupId = personDatas.getOrgId();
                String innerKey = personDatas.getSysOrgUserX().getId();
                // A row counts as selected only when both its org id and its user id are found in
                // mSelected.
                if (mSelected.containsKey(groupId)) {
                    HashMap<String, SelectPersonDatas> selectPersonDatas = mSelected.get
                            (groupId);
                    if (selectPersonDatas.containsKey(innerKey)) {
                        personDatas.setSelect(true);
                    }
                }
            }
            //这里改变view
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
    /**
     * 判断是否全部选中 如果是全部选中那么显示全不选 否则显示全选
     *
     * @return
     */
    private boolean __updateSelectText() {
        // Returns true at the first pass through an empty list as well, because no row fails the
        // check.
        for (SelectPersonDatas personDatas : mNextPersonList) {
            if (!personDatas.isSelect()) {
                return false;
            }
        }
        return true;
    }
    /**
     * 更新全选view
     * 对数据已选状态maps进行操作
     */
    private void __updateSelectAllView(SelectPersonDatas selectData) {
            //该组的id
            String groupId = selectData.getOrgId();
            //该组的Map
            HashMap<String, SelectPersonDatas> mCacheMap;
            // Fetches the org's inner map, or a new one. A new map enters mSelected only if it
            // ends up non-empty.
            if (mSelected.containsKey(groupId)) {
                mCacheMap = mSelected.get(groupId);
            } else {
                mCacheMap = new HashMap<>();
            }
            //进行缓存map的操作
            if (!selectData.isSelect()) {
                //数据本身赋值为已点击
                selectData.setSelect(true);
                mCacheMap.put((selectData.getSysOrgUserX()).getId(), selectData);
            } else {
                //数据本身赋值为未点击
                selectData.setSelect(false);
                mCacheMap.remove((selectData.getSysOrgUserX()).getId());
            }
            //统计选中的情况
            if (mCacheMap.size() > 0) {
                mSelected.put(groupId, mCacheMap);
            } else {
                mSelected.remove(groupId);
            }

        // After a single toggle, the label reads deselect-all only when every current row is
        // selected.
        if (__updateSelectText()) {
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        } else {
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
    }
    /**
     * 进行当前全选或全不选的操作
     * 对数据的isSelect状态进行操作
     * 对全选maps状态进行操作
     * 对maps集合进行操作
     */
    private void __processSelect() {
        // The mode is taken from the label text: "全选" selects every row, and any other text
        // deselects.
        String selectMsg = mSelectAll.getText().toString();
        for (SelectPersonDatas testSelectDepartment : mNextPersonList) {
            String mCurrentSelectId = testSelectDepartment.getOrgId();
            HashMap<String, SelectPersonDatas> mCacheMap;
            if (mSelected.containsKey(mCurrentSelectId)) {
                mCacheMap = mSelected.get(mCurrentSelectId);
            } else {
                mCacheMap = new HashMap<>();
            }
            // In select mode the org's map is put back even when the row was already selected,
            // which is harmless because it is the same map.
            if (selectMsg.equals("全选")) {
                //全选的情况
                if (!testSelectDepartment.isSelect()) {
                    //数据状态更改：全选状态：V即true
                    mCacheMap.put(testSelectDepartment.getSysOrgUserX().getId(), testSelectDepartment);
                    testSelectDepartment.setSelect(true);
                }
                mSelected.put(mCurrentSelectId, mCacheMap);
            } else {
                //全不选的情况
                if (testSelectDepartment.isSelect()) {
                    //数据状态更改：全选状态：false
                    mCacheMap.remove(testSelectDepartment.getSysOrgUserX().getId());
                    testSelectDepartment.setSelect(false);
                }
                // In deselect mode an org is removed only when its map is empty, so people of that
                // org who were picked outside the current results stay selected.
                if (mCacheMap.size() == 0) {
                    mSelected.remove(mCurrentSelectId);
                }
            }
        }
        // The label is flipped only after every row has been processed, because the loop above
        // reads the old text.
        if (mSelectAll.getText().equals("全选")) {
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        } else {
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Posts MENU_CHOSEN_PERSON so that screens listening for that code, as receiveEvent below
        // does, reload the stored selection.
        WZPEventBusUil.sendEvent(new WZPEvent<>(SHAPPConstants.MENU_CHOSEN_PERSON));
        super.onDestroy();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        // Reloads the stored selection and repeats the last search, so the rows are marked again
        // against the updated mSelected.
        if (event.getCode()== SHAPPConstants.MENU_CHOSEN_PERSON){
            getHasSelected();
            getBySelect(mSearchKey);
        }
    }
}
