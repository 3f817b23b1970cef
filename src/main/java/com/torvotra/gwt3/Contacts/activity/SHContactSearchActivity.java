/*
 * Lets the user search the address book by real name and open a person's detail screen from the
 * results. Every text change in the search box, and every send or Enter key on the keyboard, calls
 * getBySelect, which first cancels OkGo requests tagged with this class name and then posts a new
 * query. A response with result "0000" replaces frequentPersonList, and __addSearchResult builds a
 * fresh adapter over that list. Clearing the box cancels tagged requests and empties the list.
 * Tapping a row copies that person into a Bundle and opens SHContactPersonDetailActivity.
 */
package com.torvotra.gwt3.Contacts.activity;

import android.content.Context;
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
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.Contacts.adapter.SHContactSearchAdapter;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.FrequentPerson;
import com.torvotra.gwt3.networkService.module.GetFrequentPersonData;
import com.torvotra.gwt3.networkService.module.GetFrequentPersonResponse;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SysAddressBookPersonItemPageBean;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 联系人搜索详细列表
 */

public class SHContactSearchActivity extends SHBaseActivity implements TextView.OnEditorActionListener {

    /**
     * These three views are assigned by SHContactSearchActivity_ViewBinding and set back to null
     * by its unbind.
     */
    ImageView mDelete;
    EditText mSearchTxt;
    WZPWrapRecyclerView mRecyclerview;

    private SHContactSearchAdapter shContactSearchAdapter;
    /**
     * Holds the rows on screen; getBySelect swaps in the server's list object instead of filling
     * this one, and clearing the box empties whichever list is current.
     */
    private List<FrequentPerson> frequentPersonList = new ArrayList<>();
    @Override
    protected void initViews() {
        setActivityType(10000);
        setContentView(R.layout.activity_contacts_search);
    }

    @Override
    protected void initData() {
        // Wires both search triggers: live search on every edit, and search from the keyboard's
        // action key.
        __addEdittextWatcher();
        mSearchTxt.setOnEditorActionListener(this);
    }
    private void __addEdittextWatcher() {
        mSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box holds text.
                if(s.length()>0){
                    mDelete.setVisibility(View.VISIBLE);
                }else{
                    mDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit starts a search, so typing "Li" and then "Liu" posts two
                // queries, each preceded by getBySelect's cancelTag on this class name.
                String keywords=s.toString();
                if(keywords!=null&&!keywords.equals("")){
                    getBySelect(keywords);
                }else{
                    // Empty text cancels tagged requests; if results were ever shown, the list is
                    // cleared and rebuilt so old matches disappear.
                    OkGo.getInstance().cancelTag(SHContactSearchActivity.this.getClass().getName());
                    // A null adapter means no result has been shown yet, so there is nothing to
                    // clear.
                    if(shContactSearchAdapter!=null){
                        frequentPersonList.clear();
                        __addSearchResult(frequentPersonList);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The view binding sends clicks on the back and clear views here; setting empty text goes
     * through the watcher, which cancels the search and empties the list.
     */
    public void processCurrentView(View view){
        switch (view.getId()){
            case R.id.back_finish:
                finish();
                break;
            case R.id.delete:
                mSearchTxt.setText("");
                break;
        }
    }

    /**
     * 键盘搜索事件点击事件
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts the send action or a hardware Enter key; any other action returns false so the
        // editor keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND||(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

            // A hardware Enter arrives as a down event and then an up event; the down is consumed
            // without searching, so one press searches once.
            if(event!=null&&event.getAction()!=KeyEvent.ACTION_UP){
                return true;
            }
            // A non-empty box searches and hides the soft keyboard; an empty box only shows a
            // snackbar.
            if(mSearchTxt.getText().toString()!=null&&!mSearchTxt.getText().toString().equals("")){
                getBySelect(mSearchTxt.getText().toString());
                InputMethodManager imm= (InputMethodManager) mSearchTxt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }else{
                WZPSnackbarUtils.showSnackbar(mRecyclerview,"搜索内容不能为空!");
            }
            return  true;
        }
        return false;
    }
    /**
     * 联系人搜索
     */
    private void getBySelect(String realName) {
        // The query matches on realName and asks for page 1 with a page size of 100000; no later
        // page is ever requested.
        HashMap<String, Object> map=new HashMap<>();
        map.put("realName",realName);
        map.put("pageSize",100000);
        map.put("currentPage",1);
        // Cancels earlier tagged requests before the new one is sent, so superseded keystrokes do
        // not keep requests running under this tag.
        OkGo.getInstance().cancelTag(getClass().getName());
        mNetworkService.sysAddressBookUser("getBySelect", map,GetFrequentPersonResponse.class, false,new SHNetworkService.NetworkServiceListener<GetFrequentPersonResponse>() {
            @Override
            public void success(Response<GetFrequentPersonResponse> response, GetFrequentPersonResponse shResponse) {
                // A reply that arrives after the screen started closing is dropped before it
                // touches any view.
                if(isFinishing())
                    return;
                // Any result other than "0000" skips the list update and shows the server's
                // message if it has one.
                if(shResponse.getResult().equals("0000")){
                    GetFrequentPersonData getFrequentPersonData = shResponse.getData();
                    if(getFrequentPersonData!=null){
                        SysAddressBookPersonItemPageBean sysAddressBookPersonItemPageBean = getFrequentPersonData.getSysAddressBookPersonItemPageBean();
                        if(sysAddressBookPersonItemPageBean !=null){
                            // The list is rebuilt before the empty check, so an empty reply still
                            // removes the previous rows before the snackbar appears.
                            frequentPersonList = sysAddressBookPersonItemPageBean.getDatas();
                            __addSearchResult(frequentPersonList);
                            if(frequentPersonList.size()==0){
                                WZPSnackbarUtils.showSnackbar(mRecyclerview,"没有搜索到内容，请重新输入关键字！");
                            }
                        }
                    }
                }else{
                    String msg= shResponse.getMsg();
                    if(msg!=null&&!msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
                    }
                }
            }
            @Override
            public void falied(Response<GetFrequentPersonResponse> response, SHOperationCode code) {
                // A transport failure leaves the current rows as they are and only shows the
                // reason, if it is non-empty.
                String msg=code.getReason();
                if(msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
                }
            }
        });
    }

    /**
     * Builds a new adapter and layout manager on every call. The final parameter shadows the
     * field, so the click handler indexes exactly the list that this adapter displays.
     */
    private void __addSearchResult(final List<FrequentPerson> frequentPersonList) {
        shContactSearchAdapter = new SHContactSearchAdapter(this, frequentPersonList, R.layout.item_contact_search_result);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(shContactSearchAdapter);
        shContactSearchAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the list captured by this adapter, not whatever the field
                // holds later.
                FrequentPerson fp=frequentPersonList.get(position);
                String realName=fp.getRealName();
                // Copies the result's fields into a SelectPersonDatas with a nested SysOrgUserX;
                // the mobile number goes on the outer object and the fixed-line number on the
                // inner one.
                SelectPersonDatas spd=new SelectPersonDatas();
                spd.setRealName(realName);
                //主部门和车间
                SysOrgUserX sox=new SysOrgUserX();
                sox.setHeadAddress(fp.getHEAD_PORTRAIT());
                sox.setOrgAllName(fp.getOrgAllName());
                sox.setUserLevelName(fp.getLevel());
                sox.setDuty(fp.getDuty());
                sox.setPhone(fp.getFixedPhone());//座机电话
                spd.setMobilePhone(fp.getMobilePhone());
                sox.setId(fp.getUserxId());
                spd.setSysOrgUserX(sox);
                Bundle bundle= new Bundle();
                bundle.putParcelable("personBean",spd);
                bundle.putBoolean("isFromFrequent",false);
                // The userDetailId is passed as a separate extra next to the parcelable person.
                bundle.putString("userDetailId",fp.getUserDetailId());
                enterActivity(bundle, SHContactPersonDetailActivity.class);
            }
        });
    }

}
