/*
 * Lets the user search people by keyword and pick one person to hand back to the launching screen.
 * Each text change runs a network search. Matches are mapped into SelectPersonDatas rows in
 * mNextPersonList, the list the adapter displays. Tapping a row puts that person into the launch
 * Intent and returns it as RESULT_OK. When the caller's fromTitle is "带班领导", people whose user id
 * already appears in SHRSUtil's ZBPerson list are dropped from the results. mNextPersonList is
 * only cleared and refilled, never reassigned, and every change to it is followed by
 * notifyDataSetChanged.
 */
package com.torvotra.gwt3.apply.attendance.plan;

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

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHRSUtil;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectPersonAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.FrequentPerson;
import com.torvotra.gwt3.networkService.module.SearchPersonFromDomainData;
import com.torvotra.gwt3.networkService.module.SearchPersonFromDomainResponse;
import com.torvotra.gwt3.networkService.module.SearchPersonFromDomainbean;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.module.ZBPerson;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SHAttendanceSearchPeopleActivity extends SHBaseActivity implements TextView.OnEditorActionListener {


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
    TextView mSelectAll;//全选
    private List<FrequentPerson> frequentPersonList = new ArrayList<>();
    private SHSelectPersonAdapter mAdapter;
    private HashMap<String, HashMap<String, SelectPersonDatas>> mSelected = new HashMap<String, HashMap<String, SelectPersonDatas>>();
    private List<SelectPersonDatas> mNextPersonList = new ArrayList<>();
    private String mSearchKey;
    private Bundle bundle;
    private Intent intent;
    private String type;
    private String mTitle;
@Override
    protected void initViews() {
        setActivityType(10000);
        setContentView(R.layout.activity_contacts_people_search);
    }

   private List<ZBPerson> mPreData;
    @Override
    protected void initData() {
       // Read once at setup. __updateData later compares search results against whatever list this
       // returned.
       mPreData = SHRSUtil.getmZBPersons();
        showSelectNum.setVisibility(View.GONE);
        intent = getIntent();
        bundle = intent.getExtras();
        // When the launch Intent carries no extras, type and mTitle stay null.
        if (null!=bundle){
            type = bundle.getString("type");
            mTitle = bundle.getString("fromTitle");
        }

        // The watcher is attached before the adapter exists, which is why the empty-text branch
        // checks mAdapter for null.
        __addEdittextWatcher();
        mSearchTxt.setOnEditorActionListener(this);
        searchPost.setVisibility(View.GONE);
        __initRecyclerviewAdapter();

    }

    private void __addEdittextWatcher() {
        mSearchTxt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The delete icon is visible only while the box holds text. Tapping it clears the
                // text, which goes through afterTextChanged below.
                if (s.length() > 0) {
                    mDelete.setVisibility(View.VISIBLE);

                } else {
                    mDelete.setVisibility(View.GONE);


                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keywords = s.toString();
                // An emptied box cancels requests tagged with this class's name and clears the
                // list. This stops an old response from refilling rows the user has just cleared.
                // Any other text starts a new search at once.
                if (keywords == null || keywords.equals("")) {
                    OkGo.getInstance().cancelTag(SHAttendanceSearchPeopleActivity.this.getClass().getName());
                    if (mAdapter != null) {
                        mNextPersonList.clear();
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    //通过关键字获取要查询的人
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
            case R.id.back_finish://返回
                finish();
                break;
            case R.id.delete:
                mSearchTxt.setText("");
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Reacts to the keyboard's send action or to a hardware Enter key. Any other action
        // returns false so the editor handles it.
        if (actionId == EditorInfo.IME_ACTION_SEND || event != null &&
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // Enter produces a key-down and then a key-up event. The down event is consumed here,
            // so the search runs once, on the up event.
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            if (mSearchTxt.getText().toString() == null || mSearchTxt.getText().toString().equals("")) {
                WZPSnackbarUtils.showSnackbar(mRecyclerview, "搜索内容不能为空!");

            } else {


                // An explicit search runs only for this type. For other types, typing has already
                // started one through the watcher.
                if (type.equals("选择接收人")) {
                    getBySelect(mSearchTxt.getText().toString());

                }
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) mSearchTxt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard using the window token of the view that currently has focus.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            return true;
        }
        return false;
    }
    /**
     * 搜索人
     */
    private void getBySelect(String realName) {
        mSearchKey = realName;
        HashMap<String, Object> map = new HashMap<>();


        map.put("searchParam", realName);
        // Asks for page 1 with a very large page size, so all matches come back in one response
        // and no paging is needed.
        map.put("pageSize", 1000000);
        map.put("currentPage", 1);


        // Cancelling earlier tagged requests first means fast typing leaves only the newest
        // keyword's search running.
        OkGo.getInstance().cancelTag(getClass().getName());
        mNetworkService.checkNamePeople("getAllUserByTopOrgId", map, false, SearchPersonFromDomainResponse.class, new SHNetworkService.NetworkServiceListener<SearchPersonFromDomainResponse>() {
            @Override
            public void success(Response<SearchPersonFromDomainResponse> response, SearchPersonFromDomainResponse shResponse) {

                // The activity may have finished while the request was in flight. In that case the
                // response is ignored so no views are touched.
                if (!SHAttendanceSearchPeopleActivity.this.isFinishing()) {
                    // Only a result code of "0000" is treated as a hit list. Any other code shows
                    // the server's msg, if it has one.
                    if (shResponse.getResult().equals("0000")) {
                        SearchPersonFromDomainData getFrequentPersonData = shResponse.getData();

                        if (getFrequentPersonData != null) {
                            List<SearchPersonFromDomainbean> personList = getFrequentPersonData.getUserList();
                            // Clearing before refilling makes new results replace the old ones
                            // instead of being appended.
                            mNextPersonList.clear();
                            if (personList.size() != 0) {
                                __changeData(personList);
                                if (!SHAttendanceSearchPeopleActivity.this.isFinishing()) {
                                    searchPost.setVisibility(View.VISIBLE);
                                }
                            } else {
                                searchPost.setVisibility(View.GONE);
                                WZPSnackbarUtils.showSnackbar(mRecyclerview, "没有搜索到内容，请重新输入关键字！");
                            }
                            // Runs after both branches, so an empty result also clears the rows on
                            // screen.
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
                // A failed request only shows the failure reason. The current list stays as it
                // was.
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }
    /**
     * 点击事件
     */
    public void prioceonClick(View v) {
        switch (v.getId()) {
            // Closes without setting a result. A result is set only when a row is selected in the
            // adapter listener.
            case R.id.search_post://完成
                finish();

                break;

        }
    }

    /**
     * 初始化adapter
     */
    private void __initRecyclerviewAdapter() {
        // The adapter receives mNextPersonList itself. getBySelect and __changeData change it in
        // place and then call notifyDataSetChanged.
        mAdapter = new SHSelectPersonAdapter(this, mNextPersonList, R.layout.item_select_person, new SHSelectPersonAdapter.PersonMenuListener() {

            @Override
            public void select(SelectPersonDatas selectData, int position) {
                // The launch bundle is reused. The chosen person goes under "selectPerson", the
                // bundle is put back on the launch Intent, and that Intent is returned as
                // RESULT_OK.
                bundle.putParcelable("selectPerson", selectData);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);//回发数据
                mToFinishAll.finishActivity(2);
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setAttendance();
    }
    /**
     * 数据改变
     */
    private void __changeData(List<SearchPersonFromDomainbean> personList) {
        // Converts each server record into a SelectPersonDatas with a nested SysOrgUserX. Each id
        // is appended to "" so it is stored as a string, and __updateData later compares those
        // strings.
        List<SelectPersonDatas> list = new ArrayList<>();
        for (SearchPersonFromDomainbean fp : personList) {
            String realName = fp.getREAL_NAME();

            SelectPersonDatas spd = new SelectPersonDatas();
            spd.setRealName(realName);
            SysOrgUserX sox = new SysOrgUserX();
            sox.setHeadAddress(fp.getHEAD_PORTRAIT());
            sox.setOrgAllName(fp.getORG_ALL_NAME());
            sox.setUserId(fp.getUSER_ID() + "");
            spd.setMobilePhone(fp.getMOBILE_PHONE());
            sox.setId(fp.getUSERXID() + "");
            spd.setOrgId(fp.getORG_ID() + "");
            spd.setSysOrgUserX(sox);
            list.add(spd);

        }
        // Only for the "带班领导" title are results filtered against mPreData. Every other title gets
        // every match.
        if (!mTitle.equals("带班领导")){
            mNextPersonList.addAll(list);
        }else {
            mNextPersonList.addAll(__updateData(list));
        }
    }
    /**
     * 数据改变
     */
    private List<SelectPersonDatas> __updateData(List<SelectPersonDatas> datasList) {
        // With no list from SHRSUtil there is nothing to exclude, so the input comes back
        // unfiltered.
        if (mPreData==null){
            return datasList;
        }else {
            // Removes entries in place through the iterator, avoiding
            // ConcurrentModificationException. For example, result ids "7" and "9" checked against
            // a list holding "9" leave only "7".
            Iterator<SelectPersonDatas> iterator = datasList.iterator();
            while (iterator.hasNext()) {
                SelectPersonDatas selectPersonDatas = iterator.next();
                String userId = selectPersonDatas.getSysOrgUserX().getUserId();
                for (ZBPerson mPreDatum : mPreData) {
                    String personId = mPreDatum.getUserId();
                    // userId comes from string concatenation, so it is never null. A null personId
                    // simply fails to match, and the first match ends the inner loop.
                    if (userId.equals(personId)){
                        iterator.remove();
                        break;
                    }
                }
            }

        }
       return datasList;
    }

}
