/*
 * Searches employees of the signed-in user's organisation by name and lists them; tapping a row
 * opens SHPersonHomeActivity for that employee. It reuses the group-name search layout, keeps
 * searchPost hidden and switches between the result list and an SHEmptyView. Keyboard send or
 * Enter reaches onEditorAction, which calls getBySelect, and the success callback refills
 * hrEmpDataList, rebuilds the adapter and toggles visibility. The empty view's refresh callback
 * repeats the last keyword through the same getBySelect path, and the item-click handler reads
 * hrEmpDataList by position.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.adapter.SHGroupRecordAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.GroupRecordResponse;
import com.torvotra.gwt3.networkService.module.HrEmp;
import com.torvotra.gwt3.networkService.module.HrEmpData;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.LoginInfo;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.module.SysUser;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHSearchPersonActivity extends SHBaseActivity implements TextView.OnEditorActionListener, SHEmptyView.EmptyRefreshListener {


    EditText mSearchTxt;
    ImageView mDelete;
    WZPWrapRecyclerView mRecyclerview;
    TextView searchPost;

    private String mKeyWords;
    private SHGroupRecordAdapter shGroupRecordAdapter;
    /**
     * Shared between the network callback, which clears and refills it, and the item-click
     * handler, which indexes it.
     */
    private List<HrEmpData> hrEmpDataList = new ArrayList<>();
    private Intent intent;
    private Bundle bundle;
    private String flag;
    /**
     * Empty-state view, shown instead of the list when a search succeeds but finds no employees.
     */
    SHEmptyView nodate ;


    @Override
    protected void initViews() {
        setActivityType(10000);
        setContentView(R.layout.activity_search_group_name);
    }

    @Override
    protected void initData() {
        // Dereferences mSearchTxt, searchPost, mRecyclerview and nodate, so all of them must
        // already be bound when this runs.
        intent=getIntent();
        bundle=intent.getExtras();
        if (bundle!=null){
            flag=bundle.getString("flag");
        }
        __addEdittextWatcher();
        mSearchTxt.setOnEditorActionListener(SHSearchPersonActivity.this);

        searchPost.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);
        // Starts hidden, so it can become visible only after a search has run and set mKeyWords,
        // which emptyRefresh relies on.
        nodate.setVisibility(View.GONE);
        nodate.setContent(R.mipmap.nodate);
        nodate.setEmptyRefreshListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    private void __addEdittextWatcher(){

    }

    /**
     * Bound to delete and back_finish; clearing the text keeps the current list or empty state as
     * it is.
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


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND||(event!=null&&event.getKeyCode()==KeyEvent.KEYCODE_ENTER)) {
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                if (mSearchTxt.getText().toString()!=null&&!mSearchTxt.getText().toString().equals("")){
                    mKeyWords = mSearchTxt.getText().toString();
                    getBySelect(mKeyWords);
                    InputMethodManager imm = (InputMethodManager) mSearchTxt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }else {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,"搜索内容不能为空!");
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the org id from the stored login data through LoginInfo, SysUser and SysOrgUserX; if
     * any of those is null the id stays "", and that value is still sent as "mailDept" with the
     * keyword as "name".
     */
    private void getBySelect(String keyWords){
        HashMap<String,Object> hashMap=new HashMap<>();
        String orgId = "";
        LoginData loginData = mSp.getUserInfo(this);
        LoginInfo loginInfo = loginData.getLoginInfo();
        if (loginInfo!=null){
            SysUser sysUser = loginInfo.getSysUser();
            if (sysUser!=null){
                SysOrgUserX sysOrgUserX = sysUser.getSysOrgUserX();
                if (sysOrgUserX!=null){
                    orgId = sysOrgUserX.getOrgId();
                }
            }
        }

        hashMap.put("mailDept",orgId);
        hashMap.put("name",keyWords);
        // Cancels any pending OkGo request tagged with this class's name before the new search
        // starts.
        OkGo.getInstance().cancelTag(this.getClass().getName());
        mNetworkService.queryAllEmployeesOfUnit("queryAllEmployeesOfUnit", hashMap, GroupRecordResponse.class, true,new SHNetworkService.NetworkServiceListener<GroupRecordResponse>() {
            @Override
            public void success(Response<GroupRecordResponse> response, GroupRecordResponse shResponse) {
                if (!isFinishing()){
                    // A result of "0000" counts as success; any other result shows the server
                    // message when it is non-empty.
                    if (shResponse.getResult().equals("0000")){
                        GroupRecordResponse.HrEmpList dataResponse = shResponse.getData();
                        if (dataResponse!=null){
                            // Cleared before the new list is inspected, so an empty result also
                            // drops the previous rows.
                            hrEmpDataList.clear();
                            List<HrEmpData> hrEmpData = dataResponse.getHrEmp();
                            if (hrEmpData != null && hrEmpData.size()>0){
                                hrEmpDataList.addAll(hrEmpData);
                                // A fresh adapter is built for each non-empty result; on an empty
                                // result no adapter is touched because the list is hidden instead.
                                __initRecyclerviewAdapter();
                                mRecyclerview.setVisibility(View.VISIBLE);
                                nodate.setVisibility(View.GONE);
                                searchPost.setVisibility(View.GONE);
                            }else {
                                // Hides the list and shows nodate, whose refresh can retry the
                                // same keyword.
                                mRecyclerview.setVisibility(View.GONE);
                                nodate.setVisibility(View.VISIBLE);
                                searchPost.setVisibility(View.GONE);
                                WZPSnackbarUtils.showSnackbar(mRecyclerview,"没有搜索到内容，请重新输入关键字！");
                            }
                        }
                    }else {
                        String errorMsg = shResponse.getMsg();
                        if (errorMsg!=null&&!errorMsg.equals("")){
                            WZPSnackbarUtils.showSnackbar(mRecyclerview,errorMsg);
                        }
                    }
                }
            }

            @Override
            public void falied(Response<GroupRecordResponse> response, SHOperationCode shOperationCode) {
                String errorMsg = shOperationCode.getReason();
                if (errorMsg!=null&&!errorMsg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,errorMsg);
                }
            }
        });
    }

    private void __initRecyclerviewAdapter() {
        shGroupRecordAdapter = new SHGroupRecordAdapter(this, hrEmpDataList,R.layout.item_group_record);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(shGroupRecordAdapter);
        // Position indexes hrEmpDataList; tapping row 0 passes
        // hrEmpDataList.get(0).getHrEmp().getPhone() as "phone", with a fixed "strType" label.
        shGroupRecordAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int Position) {
                HrEmp hrEmp = hrEmpDataList.get(Position).getHrEmp();

                // A new local Bundle, separate from the bundle field that holds this activity's
                // own extras; unlike the group search, this click leaves the activity open.
                Bundle bundle = new Bundle();
                bundle.putString("phone",hrEmp.getPhone());
                bundle.putString("strType","员工档案");
                enterActivity(bundle,SHPersonHomeActivity.class);
            }
        });

    }

    public void onActivityViewsClick(View view){
        if (view.getId()==R.id.search_post){
            finish();
        }
    }

    @Override
    public void emptyRefresh() {
        getBySelect(mKeyWords);
    }
}
