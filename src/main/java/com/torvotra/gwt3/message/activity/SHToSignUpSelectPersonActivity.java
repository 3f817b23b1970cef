/*
 * Lets the user browse the organisation tree, tick people, and submit their ids in one sign-up
 * request for a notice. A department click appends its name to mAllClickData and its bean to
 * mAllDepartmentSelectBean. processClickSpan then posts to mHandler, which picks the current org
 * id and calls __getPensons; that call's success starts __getChilds, whose success redraws the
 * title through setMenu. The selection lives in mHasSelectedPerson, is written to mSp as JSON
 * after each change and is read back by getHasSelected. getHasSelected also records the selection
 * present on entry, so leaving can ask before discarding edits. Submitting goes through
 * processRightTextViewClick, or the confirm dialog, to toSignUp.
 */
package com.torvotra.gwt3.message.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.Contacts.util.WZPClickSpan;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectPersonAdapter;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectPersonDepartmentAdapter;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.LoginInfo;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentData;
import com.torvotra.gwt3.networkService.module.SelectDepartmentReponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SelectPersonData;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SelectPersonResponse;
import com.torvotra.gwt3.networkService.module.SysGetDepartmentUnderGroupBean;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.module.SysUser;
import com.torvotra.gwt3.networkService.module.SysUserPageBean;
import com.torvotra.gwt3.networkService.module.YYKitData;
import com.torvotra.gwt3.networkService.util.SHNetworkUtils;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 选择人员
 */

public class SHToSignUpSelectPersonActivity extends SHBaseUnProcessBackActivity {

    //所有的点击数据源
    private List<String> mAllClickData = new ArrayList<>();
    //所有点击过的部门的 Bean 类
    private List<SelectDepartmentUnderGroup> mAllDepartmentSelectBean = new ArrayList<>();
    //当前点击的部门
    private List<SelectDepartmentUnderGroup> mNextClickSelect = new ArrayList<>();
    //当前部门的所有人员数据源
    private List<SelectPersonDatas> mNextPersonSelect = new ArrayList<>();
    //当前选择的部门 Id
    private String mCurrentSelectId = "";
    //当前登录人员的顶级部门 Id
    private String mOrgIdOfCurrentPerson;
    /**
     * Registered in initData and removed in onDestroy, so this activity sits in the shared
     * activity stack only while it is alive.
     */
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    /* 部门标题文本 */
    TextView mMenu;
    /* 部门数据列表 */
    WZPWrapRecyclerView mRvDepartment;
    /**
     * Shows mNextClickSelect, the sub-departments of the current department; clicking a row drills
     * down one level.
     */
    private SHSelectPersonDepartmentAdapter mDepartmentAdapter;
    /**
     * Last payload handled by mHandler; setMenu reads its prepared title, so setMenu must only run
     * after handleMessage has set this.
     */
    private YYKitData mYd;
    /* 搜索框 */
    TextView mSearch;
    /* 频繁联系人列表 */
    RelativeLayout mRlFrequentPerson;
    /* 手动输入 */
    TextView mHandleInput;
    /* 全选 */
    TextView mSelectAll;
    /* 人员数据列表 */
    WZPWrapRecyclerView mRvPerson;
    /**
     * Shows mNextPersonSelect; its select callback toggles one person and persists the whole
     * selection.
     */
    private SHSelectPersonAdapter mAdapter;
    /* 已选择数量 */
    TextView mShowSelectNum;
    /* 提交重用的 Bundle */
    private Bundle mBundle;
    /**
     * Builds the clickable breadcrumb title; it is created in __initMenu before the first
     * processClickSpan, which dereferences it.
     */
    private WZPClickSpan mCs;
    /**
     * Anchor view for snackbars shown by the submit request.
     */
    NestedScrollView mNestedScrollView;
    /**
     * Built lazily on the first __showDialog and reused afterwards; mContent and mDialogEntify
     * point into it.
     */
    private SHCenterDialog mToSaveDraftsDialog;
    private TextView mContent;
    /**
     * Confirm button; its tag, "left" or "right", tells onClick whether to discard and leave or to
     * submit.
     */
    private TextView mDialogEntify;
    private List<String> mSigned = new ArrayList<>();

    //本地存储的人员信息集合
    HashMap<String,SelectPersonDatas> mHasSelectedPerson = new HashMap<>();
    /**
     * False until getHasSelected has run once; while false, that call retakes the entry snapshot.
     * DELETE_SIGN_PERSON sets it back to false.
     */
    private boolean mHasSelected = false;
    //上一次点击的人员
    private HashMap<String, SelectPersonDatas> mPreSelectedPerson = new HashMap<>();
    //这一次点击的人员
    private HashMap<String, SelectPersonDatas> mCurrenSelectPerson = new HashMap<>();
    //进入界面就有的人员
    private HashMap<String, SelectPersonDatas> mPreSignAll = new HashMap<>();
    //缓存进入界面时的数据
    private HashMap<String, SelectPersonDatas> mPreSelectAllPerson = new HashMap<>();
    /**
     * Stays true until a snapshotting getHasSelected finds at least one non-manual person.
     * mPreSelectAllPerson therefore holds only that first non-empty snapshot, which __isChange
     * uses as its baseline.
     */
    private boolean mIsFirst = true;

    @Override
    protected void initViews() {
        // The string pair gives the screen title and the submit label, whose clicks are handled in
        // processRightTextViewClick.
        setActivityType(10003, R.mipmap.back, new String[]{"选择接收人", "提交"});
        setContentView(R.layout.activity_select_person);
    }

    @Override
    protected void initData() {
        mSearch.setHint("请输入姓名/手机号码");
        mRlFrequentPerson.setVisibility(View.VISIBLE);
        mActivityManager.pushOneActivity(this);
        // The extras carry noticeId, receId and an optional forwardId for toSignUp and are passed
        // unchanged to the manual-input screen; with no extras, toSignUp sends nothing.
        mBundle = getIntent().getExtras();
        mHandleInput.setVisibility(View.VISIBLE);
        // Stays disabled until __getPensons returns a non-empty list, so select-all never acts on
        // an empty or stale list.
        mSelectAll.setEnabled(false);
        mRvDepartment.setFocusable(false);
        // Both lists sit inside one NestedScrollView; turning off their own nested scrolling lets
        // the outer view scroll them together.
        mRvDepartment.setNestedScrollingEnabled(false);
        mRvPerson.setFocusable(false);
        mRvPerson.setNestedScrollingEnabled(false);
        //根目录为当前登录人员的顶级部门
        LoginData ld = mSp.getUserInfo(this);
        LoginInfo li = ld.getLoginInfo();
        if (li != null) {
            SysUser su = li.getSysUser();
            if (su != null) {
                SysOrgUserX soux = su.getSysOrgUserX();
                if (soux != null) {
                    mOrgIdOfCurrentPerson = ld.getTopOrgId();
                    mAllClickData.add("选择报名人员");
                }
            }
        }
        // Order matters: __initMenu posts the first load, but mHandler handles it only after
        // initData returns on the main thread, when both adapters below exist. getHasSelected then
        // records the stored selection as the entry baseline.
        __initMenu();
        __initDepartmentRecyclerviewAdapter();
        __initRecyclerviewAdapter();
        getHasSelected();
    }

    private void __initMenu() {
        mCs = new WZPClickSpan(ContextCompat.getColor(this,R.color.color_39aaf2),mHandler);
        mMenu.setMovementMethod(LinkMovementMethod.getInstance());
        mMenu.setHighlightColor(getResources().getColor(android.R.color.transparent));
        //标题设置为可点击的
        List<String> mAllClickData = this.mAllClickData;
        // With no titles, no first load is posted, so neither list is filled.
        if (mAllClickData.isEmpty()) {
            return;
        }
        // The last title is the load target; at startup that is the root title.
        String lastData = mAllClickData.get(mAllClickData.size()-1);
        processClickSpan(mAllClickData,lastData);
    }

    //在主线程中生成可点击的标题，再交给 mHandler 加载对应部门的数据
    private void processClickSpan(final List<String> msg, final String clickTarget) {
        // The clickable title is built here on the main thread, which alone changes the title list.
        // The result goes back through mHandler, whose handleMessage must run on the main thread
        // because it touches adapters and views.
        final SpannableStringBuilder result = mCs.getClickSpan(msg,-100);
        // The worker thread only packs the titles, the prepared title and the target name into a
        // YYKitData and posts it; handleMessage then runs on the main thread.
        new Thread(){
            @Override
            public void run() {
                Message msg1 = new Message();
                YYKitData yd = new YYKitData();
                yd.setData(mAllClickData);
                yd.setParams(result);
                yd.setClickTarget(clickTarget);
                msg1.obj = yd;
                mHandler.sendMessage(msg1);
            }
        }.start();
    }

    /**
     * A Handler built without a Looper binds to the thread running this field initializer, the
     * main thread that creates the activity, so handleMessage may touch views and adapters.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            YYKitData yd = (YYKitData) msg.obj;
            // An empty title list sends the sign-up request from toSignUp instead of loading a
            // department.
            if (mAllClickData.size() == 0) {
                toSignUp();
            } else{
                mYd = yd;
                // The bean list should hold one entry fewer than the titles, because the root
                // title has no bean. Example: 2 titles [root, A] and 3 beans [A, B, C] give a size
                // of 2; the loop removes index 2, then index 1, leaving [A], and the current id
                // becomes A's orgId.
                int totalSize = mAllClickData.size();
                int selectDeanLength = mAllDepartmentSelectBean.size();
                //添加比较起来就是大了一个元素，点击删除标题的时候，就进入这个判断
                if (selectDeanLength > totalSize - 1) {
                    int size = selectDeanLength - 1;
                    for (int i = size; i >= totalSize - 1; i--) {
                        mAllDepartmentSelectBean.remove(i);
                    }
                    if (mAllDepartmentSelectBean.size() > 0) {
                        mCurrentSelectId = mAllDepartmentSelectBean.get(mAllDepartmentSelectBean.size() - 1).getOrgId();
                    }else{
                        mCurrentSelectId = mOrgIdOfCurrentPerson;
                    }
                } else {
                    // When the counts already match, the last bean (or the top org, at the root)
                    // is the department to load.
                    if (mAllDepartmentSelectBean.size() > 0) {
                        mCurrentSelectId = mAllDepartmentSelectBean.get(mAllDepartmentSelectBean.size() - 1).getOrgId();
                    } else{
                        mCurrentSelectId = mOrgIdOfCurrentPerson;
                    }
                }
                // Both lists are cleared and redrawn before the request, so the previous
                // department's rows cannot be seen or clicked while loading.
                mNextPersonSelect.clear();
                mAdapter.notifyDataSetChanged();
                mNextClickSelect.clear();
                mDepartmentAdapter.notifyDataSetChanged();
                // People load first; their success callback then loads the sub-departments.
                __getPensons(mCurrentSelectId,false);
            }
        }
    };

    private void setMenu(){
        // Needs mYd from handleMessage. The grey span starts just after the last "/ " and stops
        // one character before the end. Example: a length-10 text with "/ " at index 4 greys
        // indices 5 to 8. With no "/ ", lastIndexOf gives -1 and the span starts at 0.
        SpannableStringBuilder result = mYd.getParams();
        int lastIndex = result.toString().lastIndexOf("/ ");
        result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(SHToSignUpSelectPersonActivity.this, R.color.color_999)),
                lastIndex+1,result.length()-1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mMenu.setText(result);

        int totalSize = mAllClickData.size();
        // A single title means the root: the breadcrumb is hidden and the fixed heading shows.
        // Deeper levels show the breadcrumb and use the last department name as the heading.
        if (totalSize == 1) {
            changeTitle("选择报名人员");
            mMenu.setVisibility(View.GONE);
        } else{
            mMenu.setVisibility(View.VISIBLE);
            changeTitle(mAllClickData.get(totalSize-1));
        }
    }

    /**
     *  获取子部门信息
     */
    private void __getChilds(final String selectOrgId) {
        // Page 1 with a page size of 100000 asks for all children at once; no further pages are
        // requested.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("selectOrgId",selectOrgId);
        map.put("currentPage",1);
        map.put("pageSize",100000);
        mNetworkService.SysOrg("getChildList", map, SelectDepartmentReponse.class,
                new SHNetworkService.NetworkServiceListener<SelectDepartmentReponse>() {
                    @Override
                    public void success(Response<SelectDepartmentReponse> response, SelectDepartmentReponse selectDepartmentReponse) {
                        String status = selectDepartmentReponse.getResult();
                        // setMenu runs before the result check, so the title follows the new
                        // department even when the server returns an error code.
                        setMenu();
                        if (status.equals("0000")) {
                            SelectDepartmentData data = selectDepartmentReponse.getData();
                            if (data != null) {
                                SysGetDepartmentUnderGroupBean sdp = data.getSysOrgPageBean();
                                if (sdp != null) {
                                    List<SelectDepartmentUnderGroup> datasList = sdp.getDatas();
                                    mNextClickSelect.clear();
                                    // Refills the same list the adapter was built with, then also
                                    // hands it over through setData.
                                    mNextClickSelect.addAll(datasList);
                                    mDepartmentAdapter.setData(mNextClickSelect);
                                    mDepartmentAdapter.notifyDataSetChanged();
                                }
                            }
                        } else{
                            String msg = selectDepartmentReponse.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mRvDepartment,msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SelectDepartmentReponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mRvDepartment,msg);
                        }
                        //如果没有获取到任何数据，就把点击进入这个部门数据回退
                        if (mAllDepartmentSelectBean.size() > 0) {
                            mAllClickData.remove(mAllClickData.size()-1);
                            mAllDepartmentSelectBean.remove(mAllDepartmentSelectBean.size()-1);
                        }
                    }
                });
    }

    private void __getPensons(final String selectOrgId, boolean isShow) {
        // Select-all stays disabled for the whole request and is re-enabled only for a non-empty
        // result; a failure leaves it disabled.
        mSelectAll.setEnabled(false);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("orgId",selectOrgId);
        map.put("currentPage",1);
        map.put("pageSize",100000);
        mNetworkService.sysuser("getAllByOrgIdUserMobile", map, SelectPersonResponse.class, isShow,
                new SHNetworkService.NetworkServiceListener<SelectPersonResponse>() {
                    @Override
                    public void success(Response<SelectPersonResponse> response, SelectPersonResponse selectDepartmentReponse) {
                        // Sub-departments load whenever the people request succeeds at transport
                        // level, whatever its result code; a transport failure leaves the
                        // department list empty.
                        __getChilds(selectOrgId);
                        if (selectDepartmentReponse.getResult().equals("0000")) {
                            SelectPersonData data = selectDepartmentReponse.getData();
                            if (data != null) {
                                SysUserPageBean sdp = data.getSysUserPageBean();
                                if (sdp != null) {
                                    List<SelectPersonDatas> datasList = sdp.getDatas();
                                    if (datasList.size() > 0) {
                                        mSelectAll.setEnabled(true);
                                    }
                                    mNextPersonSelect.clear();
                                    mNextPersonSelect.addAll(datasList);
                                    // __updateData copies stored tick flags onto the fresh rows,
                                    // matched by id, before the adapter sees them. People chosen
                                    // in other departments or screens therefore still show as
                                    // ticked.
                                    __updateData();
                                    mAdapter.setData(mNextPersonSelect);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else{
                            String msg = selectDepartmentReponse.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mRvPerson,msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SelectPersonResponse> response, SHOperationCode code) {
                        mSelectAll.setEnabled(false);
                        String msg = code.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mRvPerson,msg);
                        }
                    }
                });
    }

    private void __initDepartmentRecyclerviewAdapter() {
        mDepartmentAdapter = new SHSelectPersonDepartmentAdapter(this, mNextClickSelect, R.layout.item_select_department);
        mRvDepartment.setLayoutManager(new LinearLayoutManager(this));
        mRvDepartment.setAdapter(mDepartmentAdapter);
        mDepartmentAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Drilling down appends the department name and its bean together, keeping beans
                // one fewer than titles, then reloads through the handler.
                SelectDepartmentUnderGroup selectData = mNextClickSelect.get(position);
                String msg = selectData.getOrgName();
                mAllClickData.add(msg);
                mAllDepartmentSelectBean.add(selectData);
                //处理点击事件
                processClickSpan(mAllClickData,msg);
            }
        });
    }

    private void __initRecyclerviewAdapter() {
        mAdapter = new SHSelectPersonAdapter(SHToSignUpSelectPersonActivity.this, mNextPersonSelect, R.layout.item_select_person,
                new SHSelectPersonAdapter.PersonMenuListener() {
                    @Override
                    public void select(SelectPersonDatas selectData, int pos) {
                        // Toggles the row and the stored map, redraws only that row, persists the
                        // map, then re-reads it so the counter and mCurrenSelectPerson reflect the
                        // change.
                        __updateSelectAllView(selectData);
                        mAdapter.setData(mNextPersonSelect);
                        mAdapter.notifyItemChanged(pos);
                        saveSelect();
                        getHasSelected();
                    }
                });
        mRvPerson.setLayoutManager(new LinearLayoutManager(this));
        mRvPerson.setAdapter(mAdapter);
    }

    private void __updateSelectAllView(SelectPersonDatas selectData) {
        // The flag is mirrored into mHasSelectedPerson under the SysOrgUserX id, the same key that
        // __updateData and the stored JSON use.
        String id = selectData.getSysOrgUserX().getId();
        if(!selectData.isSelect()){
            selectData.setSelect(true);
            mHasSelectedPerson.put(id,selectData);
        }else{
            selectData.setSelect(false);
            mHasSelectedPerson.remove(id);
        }

        // The label becomes "全不选" only when every row in the current department is ticked.
        // Example: 3 rows with 3 ticked gives "全不选"; with 2 ticked it gives "全选".
        if(mNextPersonSelect.size() == __getSelectSize()){//全选
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        }else{
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
    }

    private void __updateData(){
        // Stored entries only set flags on rows with a matching id; other rows keep the flag they
        // arrived with.
        if(mHasSelectedPerson.size() > 0){
            for(Map.Entry<String, SelectPersonDatas> entry:mHasSelectedPerson.entrySet()){
                String id = entry.getKey();
                for (SelectPersonDatas selectDepartmentUnderGroup : mNextPersonSelect) {
                    if(selectDepartmentUnderGroup.getSysOrgUserX().getId().equals(id)){
                        boolean isSelect = entry.getValue().isSelect();
                        selectDepartmentUnderGroup.setSelect(isSelect);
                    }
                }
            }
            __updateSelectText();
        }else{
            // With nothing stored, only the label is reset; row flags are left as received.
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
    }

    private void __processSelect() {
        // The label doubles as state: "全选" means tick everyone, any other text means untick
        // everyone. A row changes only when its flag differs, so rows already in the wanted state
        // are not added or removed again.
        String selectMsg = mSelectAll.getText().toString();
        for (SelectPersonDatas testSelectDepartment : mNextPersonSelect) {
            if(selectMsg.equals("全选")){
                if(!testSelectDepartment.isSelect()){
                    testSelectDepartment.setSelect(true);
                    String id = testSelectDepartment.getSysOrgUserX().getId();
                    mHasSelectedPerson.put(id,testSelectDepartment);
                }
            }else{
                if(testSelectDepartment.isSelect()){
                    testSelectDepartment.setSelect(false);
                    String id = testSelectDepartment.getSysOrgUserX().getId();
                    mHasSelectedPerson.remove(id);
                }
            }
        }
        // Flipping the label after the loop is what makes the next press do the opposite.
        if (mSelectAll.getText().equals("全选")) {
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        }else{
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
        mAdapter.setData(mNextPersonSelect);
        mAdapter.notifyDataSetChanged();
    }

    private void __updateSelectText(){
        int len = mNextPersonSelect.size();
        int num = __getSelectSize();
        // An empty list is checked first because 0 ticked of 0 rows would otherwise show "全不选".
        if(len == 0 || len != num){
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }else{
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        }
    }

    /**
     * Counts ticked rows in the current department only, not the whole stored selection.
     */
    private int __getSelectSize(){
        int result = 0;
        for (SelectPersonDatas personDatas : mNextPersonSelect) {
            if(personDatas.isSelect()){
                result++;
            }
        }
        return result;
    }

    private void saveSelect() {
        // The map is stored as JSON. getHasSelected reads it back and replaces mHasSelectedPerson
        // with the read map, so each saveSelect here is followed by getHasSelected.
        String selectJson = SHNetworkUtils.toJson(mHasSelectedPerson);
        mSp.setSelectedSignPerson(selectJson,this);
    }

    public void processViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_frequent_person:
                enterActivity(null,SHToSignUpSelectFrequentPersonActivity.class);
                break;
            case R.id.search:
                enterActivity(null,SHToSignSearchPeopleActivity.class);
                break;
            case R.id.show_select_num:
                // The chosen-people screen opens only when at least one non-manual person is
                // stored.
                int size = getHasSelected();
                if(size > 0){
                    Bundle bun = new Bundle();
                    bun.putString("title","已选人员");
                    enterActivity(bun,SHSignedChosenActivity.class);
                }else{
                    WZPSnackbarUtils.showSnackbar(mShowSelectNum,"请选择人员");
                }
                break;
            case R.id.tv_handInput: //手动输入
                enterActivity(mBundle,SHHandAddActivity.class);
                break;
            case R.id.tv_select_all: //全选
                // Same order as a row click: toggle, persist, then refresh the counter.
                __processSelect();
                saveSelect();
                getHasSelected();
                break;
        }
    }

    @Override
    public void leftFinish() {
        // At the root, back leaves the screen, asking first only if the selection differs from the
        // entry baseline; below the root it pops one breadcrumb level instead.
        if(mAllClickData.size() <= 1){
            if(mPreSelectedPerson != null && mCurrenSelectPerson != null && __isChange()){
                __showDialog("left");
            }else{
                finish();
            }
        }else{
            __removeClickSpan();
        }
    }

    private boolean __isChange() {
        // Different sizes mean a change; with equal sizes, the keys are compared. Example:
        // baseline {a, b} and current {a, c} are both size 2, but the baseline lacks c, so the
        // result is true.
        int ps = mPreSelectAllPerson.size();
        int cs = mCurrenSelectPerson.size();
        if(ps != cs){
            return true;
        }else{
            Set<String> pk = mPreSelectAllPerson.keySet();
            Set<String> ck = mCurrenSelectPerson.keySet();
            return !pk.containsAll(ck);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and handled like the title-bar back button.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(mAllClickData.size() <= 1){
                if(mPreSelectedPerson != null && mCurrenSelectPerson != null && __isChange()){
                    __showDialog("left");
                }else{
                    finish();
                }
            }else{
                __removeClickSpan();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void __removeClickSpan(){
        //点击返回按钮，事件回退
        int size = mAllClickData.size();
        // The root title is never popped, so at least one title remains and the last one names the
        // department to reload.
        if(size > 1){
            mAllClickData.remove(size-1);
            if(mAllDepartmentSelectBean.size() > 0){
                mAllDepartmentSelectBean.remove(mAllDepartmentSelectBean.size()-1);
            }
            //处理最新的数据
            processClickSpan(mAllClickData,mAllClickData.get(mAllClickData.size()-1));
        }
    }

    private int getHasSelected() {
        // mCurrenSelectPerson is rebuilt from storage on every call.
        mCurrenSelectPerson.clear();
        int num = 0;
        //存储在本地中
        HashMap<String, SelectPersonDatas> selected = mSp.getSelectedSignPerson(this);
        //上一次的数目
        if (!mHasSelected) {
            if (selected != null) {
                mPreSelectedPerson.clear();
                mPreSignAll.putAll(selected);
            }
        }
        if (selected != null) {
            // The stored map replaces the in-memory one, so what is in storage wins.
            mHasSelectedPerson = selected;
            for (Map.Entry<String, SelectPersonDatas> entry : mHasSelectedPerson.entrySet()) {
                // Keys containing "手动" mark manually added people. They are left out of the count,
                // the snapshots and mCurrenSelectPerson, but stay in mHasSelectedPerson. Example:
                // keys {u1, u2, 手动1} give a count of 2.
                if (!entry.getKey().contains("手动")) {
                    num++;
                    if (!mHasSelected) {
                        mPreSelectedPerson.put(entry.getKey(), entry.getValue());
                        if (mIsFirst) {
                            mPreSelectAllPerson.put(entry.getKey(), entry.getValue());
                        }
                    }
                    mCurrenSelectPerson.put(entry.getKey(), entry.getValue());
                }
            }
            if (!mHasSelected && num > 0) {
                mIsFirst = false;
            }
            // If storage returns null, the counter text and mHasSelectedPerson stay as they were
            // and 0 is returned.
            mShowSelectNum.setText("已选择：" + num + "个");
        }

        mHasSelected = true;

        return num;
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        super.processRightTextViewClick(view);

        // Nothing on entry and nothing now shows a hint. People on entry but none now asks for
        // confirmation through the "right" dialog; for example, entry {u1} and now {} opens the
        // dialog. Any other case submits.
        if(mPreSelectedPerson.size() == 0 && mCurrenSelectPerson.size() == 0){
            //点击提交的时候，判断是否为空
            WZPSnackbarUtils.showSnackbar(mShowSelectNum,"请选择人员");
        }else if(mPreSelectedPerson.size() > 0 && mCurrenSelectPerson.size() == 0){//点完确定之后,没有选择报名人员
            __showDialog("right");
        }else{
            toSignUp();
        }

    }

    @Override
    protected boolean isRegisterEventBus() {
        // Enables receiveEvent for this screen.
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        int code = event.getCode();
        // Another screen changed the stored selection, so the selection is re-read and the current
        // department reloaded to match the ticks.
        if(code == SHAPPConstants.MENU_CHOSEN_PERSON){
            getHasSelected();
            __getPensons(mCurrentSelectId,false);
        }

        if(code == SHAPPConstants.DELETE_SIGN_PERSON){
            // Resetting mHasSelected makes getHasSelected retake the snapshot. A deleted
            // non-manual id is then dropped from mPreSignAll, so discarding on exit does not bring
            // it back.
            mHasSelected = false;
            getHasSelected();
            // The event data is expected to be the deleted person's id as a String.
            String id = (String) event.getData();
            if(!id.contains("手动")){
                mPreSignAll.remove(id);
            }
            //每次删除完返回当前界面，有个刷新加载操作
            __getPensons(mCurrentSelectId,false);
        }

    }

    private void toSignUp() {
        // Without launch extras, nothing is sent.
        if(mBundle != null){
            final String noticeId = mBundle.getString("noticeId");
            final String forwardId = mBundle.getString("forwardId");
            final String receId = mBundle.getString("receId");
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("noticeId", noticeId);
            map.put("receId", receId);
            // forwardId is sent only when it is present and non-empty.
            if(forwardId != null && !forwardId.equals("")){
                map.put("forwardId", forwardId);
            }
            map.put("userXIds", __getSelectUser());
            mNetworkService.SignUpNotice("batchAddRegisterByXId", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                @Override
                public void success(Response<SHResponse> response, SHResponse shResponse) {
                    String state = shResponse.getResult();
                    if (state.equals("0000")) {
                        //报名成功 提示报名成功
                        signUpSuccess(shResponse.getMsg());
                        finish();
                    } else{
                        String msg = shResponse.getMsg();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mNestedScrollView,msg);
                        }
                    }
                }

                @Override
                public void falied(Response<SHResponse> response, SHOperationCode code) {
                    String msg = code.getReason();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mNestedScrollView,msg);
                    }
                }
            });
        }
    }

    //获取所有人员的 Id
    private String __getSelectUser(){
        // Ids come from each value's SysOrgUserX, not from the map key; null, empty and manual ids
        // are skipped. Example: u1, 手动2 and u3 in map order build "u1,u3,", and the trailing comma
        // is cut, giving "u1,u3". If every id is skipped, the result is "".
        int size = mCurrenSelectPerson.size();
        String s = "";
        if(size == 0){
            return s;
        }else{
            StringBuilder sb = new StringBuilder();
            for(Map.Entry<String,SelectPersonDatas> entry:mCurrenSelectPerson.entrySet()){
                SelectPersonDatas spd = entry.getValue();
                SysOrgUserX sou = spd.getSysOrgUserX();
                String personId = sou.getId();
                //如果不是这样，则表示不是手动新增的人员
                if(personId != null && !personId.contains("手动")){
                    if(!personId.equals("")){
                        sb.append(personId);
                        sb.append(",");
                    }
                }
            }
            s = sb.toString();
            if(s.length() != 0){
                s = s.substring(0,s.length()-1);
            }
        }
        return s;
    }

    private void signUpSuccess(String msg) {
        WZPEvent<String> event = new WZPEvent<String>(SHAPPConstants.SIGN_UP_SUCCESS,msg);
        WZPEventBusUil.sendEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the pushOneActivity call in initData.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }

    private List<String> __getSigned(HashMap<String, SelectPersonDatas> params) {
        // Collects the keys without "手动"; a null map gives an empty list.
        List<String> selectId = new ArrayList<>();

        if(params != null){
            for (Map.Entry<String,SelectPersonDatas> entry:params.entrySet()){
                if(!entry.getKey().contains("手动")){
                    selectId.add(entry.getKey());
                }
            }
        }
        return selectId;
    }

    private void __showDialog(String tag){
        // The dialog is built once; both buttons route to this activity's onClick.
        if(mToSaveDraftsDialog == null){
            mToSaveDraftsDialog = new SHCenterDialog(R.layout.dialog_save_drafts,this);
            TextView cancle = (TextView) mToSaveDraftsDialog.findViewById(R.id.cancle_to_save);
            mContent = (TextView) mToSaveDraftsDialog.findViewById(R.id.edit_add_group_name);

            TextView title = (TextView) mToSaveDraftsDialog.findViewById(R.id.tip);
            title.setText("提示");

            cancle.setText("取消");
            cancle.setOnClickListener(this);
            mDialogEntify = (TextView) mToSaveDraftsDialog.findViewById(R.id.save_to_drafts);
            mDialogEntify.setText("确定");
            mDialogEntify.setOnClickListener(this);
        }

        // "right" says the people were cleared; any other tag uses the general question. The tag
        // is kept on the confirm button for onClick.
        if(tag.equals("right")){
            mContent.setText("人员已清空，是否放弃报名？");
        }else{
            mContent.setText("是否放弃报名？");
        }
        mDialogEntify.setTag(tag);
        mToSaveDraftsDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancle_to_save:
                mToSaveDraftsDialog.dismiss();
                break;
            case R.id.save_to_drafts:
                String tag = (String) v.getTag();
                mToSaveDraftsDialog.dismiss();
                // "left" writes the entry selection in mPreSignAll back to storage, undoing edits
                // made here, then closes. "right" submits with the current selection, which in
                // that path is empty, so userXIds is "".
                if(tag.equals("left")){
                    if(mPreSignAll != null){
                        String selectJson = SHNetworkUtils.toJson(mPreSignAll);
                        mSp.setSelectedSignPerson(selectJson,this);
                    }
                    finish();
                }else{
                    toSignUp();
                }
                break;
        }
    }
}
