/*
 * Lets the user type a keyword, searches organisations by name over the network, lists the matches
 * and returns the chosen organisation's name and id as the activity result. initViews sets the
 * layout, and initData reads the optional "flag" extra and attaches the editor-action listener.
 * Pressing send or Enter goes through onEditorAction to getBySelect, whose success callback
 * refills sysOrgPageBeans and rebuilds the adapter. That list is shared between the callback and
 * the item-click handler, which indexes it by position. The tapped row is written into the Intent
 * that started this activity, so a caller that started it for a result reads "groupName" and
 * "groupID" from it.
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
import com.torvotra.gwt3.apply.AIPersonnel.adapter.SHSearchGroupNameAdapter;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.sysOrgPageBean;
import com.torvotra.gwt3.networkService.module.sysOrgPageBeanResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHSearchGroupNameActivity extends SHBaseActivity implements TextView.OnEditorActionListener{


    EditText mSearchTxt;
    ImageView mDelete;
    WZPWrapRecyclerView mRecyclerview;
    TextView searchPost;

    private String mKeyWords;
    private SHSearchGroupNameAdapter mAdapter;
    /**
     * Handed to the adapter by reference and cleared and refilled on each successful search rather
     * than replaced, so the adapter and the click handler always see the same rows.
     */
    private List<sysOrgPageBean> sysOrgPageBeans = new ArrayList<>();
    private Intent intent;
    private Bundle bundle;
    /**
     * Value of the "flag" extra, sent unchanged with every search; stays null when the activity
     * was started without extras.
     */
    private String flag;


    @Override
    protected void initViews() {
        setActivityType(10000);
        setContentView(R.layout.activity_search_group_name);
    }

    @Override
    protected void initData() {
        intent=getIntent();
        bundle=intent.getExtras();
        if (bundle!=null){
            flag=bundle.getString("flag");
        }
        __addEdittextWatcher();
        mSearchTxt.setOnEditorActionListener(SHSearchGroupNameActivity.this);

        // searchPost stays hidden until a search returns at least one organisation.
        searchPost.setVisibility(View.GONE);
        mSearchTxt.setHint("请输入姓名/部门名称/手机号");

    }

    @Override
    public void onClick(View v) {

    }

    private void __addEdittextWatcher(){

    }

    /**
     * Handles the back and clear buttons; clearing only empties the text field and leaves the
     * current results on screen.
     */
    public void onClickView(View view){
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
     * Sends the keyword as "orgName" together with flag; a result of "0000" counts as success, and
     * any other result shows the server message if it is non-empty.
     */
    private void getBySelect(String keyWords){
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("orgName",keyWords);
        hashMap.put("flag",flag);
        // Cancels any pending OkGo request tagged with this class's name before the new search
        // starts.
        OkGo.getInstance().cancelTag(this.getClass().getName());
        mNetworkService.SysOrg("searchOrgByOrgName", hashMap, sysOrgPageBeanResponse.class, new SHNetworkService.NetworkServiceListener<sysOrgPageBeanResponse>() {
            @Override
            public void success(Response<sysOrgPageBeanResponse> response, sysOrgPageBeanResponse sysOrgPageBeanResponse) {
                // Ignores the response once the activity is finishing, so no view is touched after
                // the user has left.
                if (!isFinishing()){
                    if (sysOrgPageBeanResponse.getResult().equals("0000")){
                        sysOrgPageBeanResponse.DataResponse dataResponse = sysOrgPageBeanResponse.getData();
                        if (dataResponse!=null){
                            // Cleared before the new list is checked, so an empty result also
                            // drops the old rows; the notifyDataSetChanged below then empties the
                            // visible list if an adapter already exists.
                            sysOrgPageBeans.clear();
                            List<com.torvotra.gwt3.networkService.module.sysOrgPageBean> sysOrgPageBean = dataResponse.getSysOrgPageBean();
                            if (sysOrgPageBean != null && sysOrgPageBean.size()>0){
                                sysOrgPageBeans.addAll(sysOrgPageBean);
                                // A new adapter is created for every non-empty result and replaces
                                // the previous one on the RecyclerView.
                                __initRecyclerviewAdapter();
                                searchPost.setVisibility(View.VISIBLE);
                            }else {
                                if (mAdapter != null){
                                    mAdapter.notifyDataSetChanged();
                                }
                                searchPost.setVisibility(View.GONE);
                                WZPSnackbarUtils.showSnackbar(mRecyclerview,"没有搜索到内容，请重新输入关键字！");
                            }
                        }
                    }else {
                        String errorMsg = sysOrgPageBeanResponse.getMsg();
                        if (errorMsg!=null&&!errorMsg.equals("")){
                            WZPSnackbarUtils.showSnackbar(mRecyclerview,errorMsg);
                        }
                    }
                }
            }

            @Override
            public void falied(Response<sysOrgPageBeanResponse> response, SHOperationCode shOperationCode) {
                String errorMsg = shOperationCode.getReason();
                if (errorMsg!=null&&!errorMsg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,errorMsg);
                }
            }
        });
    }

    private void __initRecyclerviewAdapter() {
        mAdapter = new SHSearchGroupNameAdapter(this, sysOrgPageBeans,R.layout.item_select_groupname);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        // Position indexes sysOrgPageBeans; tapping the third row returns get(2).getOrgName() and
        // get(2).getOrgId().
        mAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int Position) {
                // Writes into the launching Intent, so its original extras, including "flag",
                // travel back with the result.
                intent.putExtra("groupName",sysOrgPageBeans.get(Position).getOrgName());
                intent.putExtra("groupID",sysOrgPageBeans.get(Position).getOrgId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Bound to searchPost; tapping it closes the activity without calling setResult.
     */
    public void onActivityViewsClick(View view){
        if (view.getId()==R.id.search_post){
            finish();
        }
    }
}
