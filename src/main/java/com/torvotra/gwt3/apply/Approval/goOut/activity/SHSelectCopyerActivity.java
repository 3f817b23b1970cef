/*
 * Searches employees of the current user's organisation by name and lets the user select them. The
 * selection is kept in mSelected and is saved to mSp under mRSType after each change, so
 * SHRSSelectCopyerChosenActivity reads the same data. initData reads the type and partner extras,
 * clears the stored selection for the default type, installs the text watcher and adapter, and
 * runs an empty search. Every text change calls getBySelect. Its response refills mNextPersonList,
 * and __updateData reloads the stored map and marks matching rows. Submitting hands the list to
 * SHRSUtil and returns RESULT_OK. A SUBMIT_COPYER event triggers a fresh search.
 */
package com.torvotra.gwt3.apply.Approval.goOut.activity;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.util.SHRSUtil;
import com.torvotra.gwt3.apply.Approval.goOut.SHSelectCopyerAdapter;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.GroupRecordResponse;
import com.torvotra.gwt3.networkService.module.HrEmpData;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.LoginInfo;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.module.SysUser;
import com.torvotra.gwt3.networkService.util.SHNetworkUtils;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类的功能描述:联系人(人员)中的搜索界面
 */
public class SHSelectCopyerActivity extends SHBaseUnProcessBackActivity implements TextView.OnEditorActionListener {
    /**
     * Storage key for the selection; it is replaced by the "type" extra when extras exist and is
     * passed on as "key" to the chosen screen.
     */
    private String mRSType="RSSelectPerson";//select person key
    /**
     * Keyed by employee id as a string; __updateData replaces it with the map read from storage.
     */
    private HashMap<String, HrEmpData> mSelected=new HashMap<>();
    /**
     * When true, submitting is allowed with nothing selected, and a null list is handed on.
     */
    private boolean mIsPartner = false;
    TextView searchPost;
    TextView mSelectAll;
    TextView mSearchTxt;
    private Intent intent;
    private Bundle bundle;
    ImageView mDelete;
    WZPWrapRecyclerView mRecyclerview;
    RRelativeLayout search;
    RelativeLayout lin1;
    View view;
    private String mKeyWords;
    /**
     * Bumped once per request so late responses can be recognised; for example, typing "a" then
     * "ab" sends requests 1 and 2, and if reply 1 arrives after request 2 was sent it is dropped.
     */
    private int mRequestSeq;
    private SHSelectCopyerAdapter mAdapter;
    TextView mShowSelectNum;
    /**
     * Rows of the latest search; the adapter holds this same list, so it is cleared and refilled
     * in place.
     */
    private List<HrEmpData>  mNextPersonList=new ArrayList<>();//all data
    /**
     * Type value that sends the submitted list to setBizLeaveRelays instead of setHrSelectPerson.
     */
    public static final String JIELI="JIELI";
    @Override
    protected void initViews() {
        setActivityType(10000, R.mipmap.back, new String[]{""});
        setContentView(R.layout.activity_contacts_people_search);
    }

    @Override
    protected void initData() {
        mSelectAll.setVisibility(View.VISIBLE);
        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            mRSType=bundle.getString("type");
            mIsPartner=bundle.getBoolean("isPartner");
        }
        // For the default type the stored selection is wiped, so each visit starts empty; other
        // types keep what was stored before.
        if (mRSType.equals("RSSelectPerson")) {
            //remove all select person
            mSp.removeRSSelectedPerson(this, mRSType);
        }
        __addEdittextWatcher();
        mSearchTxt.setOnEditorActionListener(this);
        searchPost.setVisibility(View.GONE);
        __initRecyclerviewAdapter();
        // An empty keyword lists everyone in the organisation.
        getBySelect("");//by default display all data
    }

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
                // Any change, including clearing by the delete button, searches again; clearing
                // therefore brings back the full list.
                mKeyWords = s.toString();
                getBySelect(mKeyWords);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to the IME send action or the Enter key; any other action returns false so the
        // system handles it.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // an IME action arrives without a key event
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {

                // Empty text shows a message instead of searching.
                if ((mSearchTxt.getText().toString() != null && !mSearchTxt.getText().toString().equals(""))) {

                    getBySelect(mSearchTxt.getText().toString());

                    //close input
                    InputMethodManager imm = (InputMethodManager) mSearchTxt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the window token of the focused view.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                } else {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "搜索内容不能为空!");
                }
            }
            // Returning true consumes the action, including the Enter key-down that is otherwise
            // ignored.
            return true;
        }
        return false;
    }

    /**
     * search the employees of the current person's unit by name keyword
     * @param keywords person name keywords
     */
    private void getBySelect(String keywords) {
        HashMap<String, Object> map = new HashMap<>();
        // Captured in the callback and compared with mRequestSeq, so only the newest request
        // updates the list.
        final int requestSeq = ++mRequestSeq;

        // The organisation id comes from the stored login info, which walks through user and
        // org-user objects.
        LoginData ld = mSp.getUserInfo(this);
        LoginInfo li = ld.getLoginInfo();
        SysUser su = li.getSysUser();
        SysOrgUserX soux = su.getSysOrgUserX();
        String mOrgIdOfCurrentPerson = soux.getOrgId();

        // The server filters by the organisation sent as "mailDept" and by the name keyword.
        map.put("mailDept", mOrgIdOfCurrentPerson);
        map.put("name", keywords);

            mNetworkService.setParams(this, getClass().getName());
            mNetworkService.queryAllEmployeesOfUnit("queryAllEmployeesOfUnit", map, GroupRecordResponse.class, false, new SHNetworkService.NetworkServiceListener<GroupRecordResponse>() {


                @Override
                public void success(Response<GroupRecordResponse> response, GroupRecordResponse o) {
                    // Responses arriving after the activity is finishing, or after a newer search
                    // was sent, are dropped.
                    if (!isFinishing() && requestSeq == mRequestSeq) {

                        // Only result "0000" is taken as success; any other result shows the
                        // server message if there is one.
                        if (o.getResult().equals("0000")) {
                            GroupRecordResponse.HrEmpList hrEmpList = o.getData();
                            if (hrEmpList != null) {

                                List<HrEmpData> personList = hrEmpList.getHrEmp();
                                // Cleared before the size check, so an empty result also empties
                                // the list on screen.
                                mNextPersonList.clear();

                                // Both branches call __updateData to refresh the count and
                                // select-all label; the submit button shows only when there are
                                // results.
                                if (personList.size() != 0) {
                                    mNextPersonList.addAll(personList);
                                    if (!isFinishing()) {
                                        __updateData();
                                    }
                                    searchPost.setVisibility(View.VISIBLE);
                                } else {
                                    __updateData();
                                    searchPost.setVisibility(View.GONE);
                                    WZPSnackbarUtils.showSnackbar(mRecyclerview,
                                            "没有搜索到内容，请重新输入关键字！");
                                }
                                // A full refresh is needed because __updateData may have changed
                                // selection flags on many rows.
                                mAdapter.notifyDataSetChanged();

                            }

                        } else {
                            String msg = o.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                            }
                        }
                    }

                }

                @Override
                public void falied(Response<GroupRecordResponse> response, SHOperationCode code) {
                    // Failures show the reason; unlike success, this path does not check the
                    // request sequence.
                    String msg = code.getReason();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }


            });

    }

    /**
     * handles the clicks of the bound views; search_post hands the selected persons on
     * @param v clicked view
     */
    public void prioceonClick(View v) {
        switch (v.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.delete:
                mSearchTxt.setText("");
                break;
            case R.id.search_post:
                // Reads the stored map rather than mSelected; saveSelect runs after every change,
                // so they hold the same entries.
                HashMap<String, HrEmpData> map = mSp.getRSSelectedPerson(this, mRSType);
                if(!mIsPartner){
                    if (map == null || map.size() == 0) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择");
                        return;
                    }
                }

                // se stays null when nothing is stored, which happens only on the partner path.
                List<HrEmpData> se=null;
                if (map!=null&&map.size()!=0) {
                    se = new ArrayList<>(map.values());
                }

                if(mRSType.equals(JIELI)) {
                    SHRSUtil.setBizLeaveRelays(se);
                }else {
                    SHRSUtil.setHrSelectPerson(se);
                }
                // Tells the caller that a selection was handed to SHRSUtil.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.show_select_num:

                // Opens the chosen-person screen with the same storage key, but only when the
                // in-memory selection is non-empty.
                if (mSelected.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", mRSType);
                    enterActivityWithAnim(bundle, SHRSSelectCopyerChosenActivity.class);
                } else {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择");
                }
                break;
            case R.id.tv_select_all:
                if (mNextPersonList.size()>0){
                    // Toggles the whole current list and then persists the result.
                    __processSelect();
                    saveSelect();
                }else{
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,"没有搜索到内容，请重新输入关键字！");
                }


                break;
        }
    }

    private void saveSelect(){
        // Serializes the whole of mSelected and overwrites the stored entry for mRSType.
        String selectJson= SHNetworkUtils.toJson(mSelected);
        mSp.setRSSelectedPerson(selectJson, this, mRSType);
    }

    private void __initRecyclerviewAdapter() {
        mAdapter = new SHSelectCopyerAdapter(this, mNextPersonList, R.layout.item_select_person_with_department, new SHSelectCopyerAdapter.PersonMenuListener() {


            @Override
            public void select(HrEmpData selectData, int position) {
                // The map is updated before the flag is flipped, because __updateSelectAllView
                // reads the old flag.
                __updateSelectAllView(selectData);
                mNextPersonList.get(position).setSelect(!selectData.isSelect());
                mAdapter.notifyItemChanged(position);
                saveSelect();
            }

        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * load the stored selection, mark the selected persons in the list and update the select all button
     */
    private void __updateData() {

        // The stored map becomes the live selection; when nothing is stored, a new empty map is
        // used.
        mSelected = mSp.getRSSelectedPerson(this, mRSType);

        if (mSelected == null) {
            mSelected = new HashMap<>();
        }

        mShowSelectNum.setText("已选择：" + mSelected.size() + "个");
        if (mSelected != null && mSelected.size() > 0) {

            // Only sets flags to true; a row not in the map keeps the flag it arrived with.
            for (HrEmpData personDatas : mNextPersonList) {
                String groupId = "" + personDatas.getHrEmp().getId();
                if (mSelected.containsKey(groupId)) {
                    personDatas.setSelect(true);
                }

            }
            // Shows 全不选 only when every listed person is in the selection.
            if (__isAllListedSelected()) {
                mSelectAll.setText("全不选");
                mSelectAll.setSelected(true);
            } else {
                mSelectAll.setText("全选");
                mSelectAll.setSelected(false);
            }

        } else {
            // With no selection the button always offers select all.
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
    }


    /**
     * update the all select button content when you select person
     * @param selectData the clicked person
     */
    private void __updateSelectAllView(HrEmpData selectData) {
        String groupId = "" + selectData.getHrEmp().getId();
        // The flag is still the old state: an unselected row is added and a selected one removed.
        if (!selectData.isSelect()) {
            mSelected.put(groupId, selectData);

        } else {
            mSelected.remove(groupId);

        }

        // Recomputed on every click, so deselecting one row of a fully selected list switches the
        // label back.
        if (__isAllListedSelected()) {
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        } else {
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
        mShowSelectNum.setText("已选择：" + mSelected.size() + "个");

    }

    private boolean __isAllListedSelected() {
        // An empty list counts as not all selected, so the label shows select-all when there are
        // no results.
        if (mNextPersonList.isEmpty()) {
            return false;
        }
        // Example: with 3 listed ids of which 2 are in the map, the loop returns false at the
        // missing one.
        for (HrEmpData person : mNextPersonList) {
            if (!mSelected.containsKey("" + person.getHrEmp().getId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * select or deselect all persons of the current list, depending on the select all button
     */
    private void __processSelect() {
            // The button label decides the direction: if it reads select-all, every unmarked row
            // is marked and added; otherwise every marked row is cleared and removed. Selections
            // from earlier searches stay in the map either way.
            String selectMsg = mSelectAll.getText().toString();
            for (HrEmpData testSelectDepartment : mNextPersonList) {
                String mCurrentSelectId = ""+testSelectDepartment.getHrEmp().getId();
                if (selectMsg.equals("全选")) {

                    if (!testSelectDepartment.isSelect()) {
                        testSelectDepartment.setSelect(true);
                        mSelected.put(mCurrentSelectId,testSelectDepartment);
                    }

                } else {
                    if (testSelectDepartment.isSelect()) {
                        testSelectDepartment.setSelect(false);
                        mSelected.remove(mCurrentSelectId);
                    }
                }

            }

            // The label flips only after the loop, so the loop used the label as it was when
            // clicked.
            if (mSelectAll.getText().equals("全选")) {
                mSelectAll.setText("全不选");
                mSelectAll.setSelected(true);
            } else {
                mSelectAll.setText("全选");
                mSelectAll.setSelected(false);
            }
            mShowSelectNum.setText("已选择：" + mSelected.size() + "个");
            mAdapter.notifyDataSetChanged();

    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registering makes receiveEvent get the chosen screen's SUBMIT_COPYER event.
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        if (event.getCode() == SHAPPConstants.SUBMIT_COPYER) {

            // Searching again with the last keyword runs __updateData, which reloads the selection
            // saved by the chosen screen.
            getBySelect(mKeyWords);//again request search data interface.refresh data
        }
    }
}
