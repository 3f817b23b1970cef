/*
 * Lets the user pick message recipients by walking down an organisation tree, starting at the
 * user's top org and going into departments, and ticking people along the way. Navigation is a
 * breadcrumb stack made of crumb titles plus the departments entered. Every push or pop goes
 * through processClickSpan, whose handler works out the current org id and calls __getPensons,
 * which then fetches the child departments and redraws the breadcrumb bar. Selections live in
 * mSelected, keyed by org id and then by user id. They are written to storage after each change
 * and read back from storage on start, on the chosen-person event, and before the selection is
 * shown or submitted. Leaving from the root crumb, or a successful submit, posts a SELECT_PERSON
 * event and closes the screen.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.Contacts.util.WZPClickSpan;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectPersonAdapter;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectPersonDepartmentAdapter;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.LoginInfo;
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
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The toolbar back action and the hardware back key are both overridden, so going back walks up
 * the breadcrumb instead of closing the screen.
 */
public class SHSelectPersonActivity extends SHBaseUnProcessBackActivity {

    TextView mMenu;
    RRelativeLayout search;
    TextView searchTxt;
    NestedScrollView mNestedScrollView;
    RelativeLayout mRlFrequentPerson;

    WZPWrapRecyclerView mRvDepartment;
    WZPWrapRecyclerView mRvPerson;
    TextView mSelectAll;
    TextView mShowSelectNum;

    private WZPClickSpan mCs;
    /**
     * Breadcrumb titles, with the root title first. Its size decides what back does: with more
     * than one entry it pops a level, with exactly one it leaves the screen.
     */
    private List<String> mAllClickData = new ArrayList<>();
    /**
     * Besides holding the departments entered, this list is trimmed by the handler to one fewer
     * entry than mAllClickData, because the root crumb has no department.
     */
    private List<SelectDepartmentUnderGroup> mAllDepartmentSelectBean = new ArrayList<>();// 所有被点击进入的部门
    private List<SelectDepartmentUnderGroup> mNextClickSelect = new ArrayList<>();// 下一级部门列表
    private List<SelectPersonDatas> mNextPersonSelect = new ArrayList<>();// 下一级人员列表
    private SHSelectPersonDepartmentAdapter mDepartmentAdapter;
    private SHSelectPersonAdapter mAdapter;
    /**
     * Top org id taken from the stored login data; it is used as the current org whenever no
     * department has been entered.
     */
    private String mOrgIdOfCurrentPerson;
    /**
     * The cache is filled per org id on each successful fetch. __getTheValuesSize and
     * __processSelect read the current org's entry, so select-all works only after that org has
     * been fetched.
     */
    private HashMap<String, List<SelectPersonDatas>> mOriginalDataMap = new HashMap<>();// 存放每一级的原始数据
    /**
     * An org key is removed as soon as its inner map becomes empty, so every key present has at
     * least one tick, and the total count is the sum of the inner map sizes.
     */
    private HashMap<String,HashMap<String,SelectPersonDatas>> mSelected = new HashMap<>();// 存放所有已经选中的人员信息
    /**
     * Set by the handler before any person fetch. Select-all toggles and the select-all label are
     * always computed against this id.
     */
    private String mCurrentSelectId="";// 当前选中的orgId
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    /**
     * Latest span and crumb data posted to the handler; __setYYKitMenu renders it once the child
     * departments arrive.
     */
    private YYKitData mYd;// 保存所有目录结构
    private Bundle bundle;



    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        // Another screen changed the stored selection, so the selection is reloaded into mSelected
        // and the current org is fetched again to redraw the ticks from it.
        if(event.getCode()==SHAPPConstants.MENU_CHOSEN_PERSON){
            getHasSelected();
            __getPensons(mCurrentSelectId,false);
        }
    }

    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[]{"选择接收人","提交"});
        setContentView(R.layout.activity_select_person);

    }

    @Override
    protected void initData() {
        searchTxt.setHint("请输入姓名/手机号码/部门名称");
        mRlFrequentPerson.setVisibility(View.VISIBLE);
        // Registers with the shared activity manager; onDestroy removes it again.
        mActivityManager.pushOneActivity(this);
        // Stays disabled until a person fetch for the current org returns a non-empty list.
        mSelectAll.setEnabled(false);
        mRvDepartment.setFocusable(false);
        mRvDepartment.setNestedScrollingEnabled(false);
        mRvPerson.setFocusable(false);
        mRvPerson.setNestedScrollingEnabled(false);


        // The root crumb and the top org id are set only when the login info, its user and that
        // user's org record are all present.
        LoginData ld = mSp.getUserInfo(this);
        LoginInfo li = ld.getLoginInfo();
        if(li!=null){
            SysUser su = li.getSysUser();
            if(su!=null){
                SysOrgUserX soux = su.getSysOrgUserX();
                if(soux!=null){
                    mOrgIdOfCurrentPerson =ld.getTopOrgId();
                    mAllClickData.add("选择接收人");
                }
            }
        }
        // Builds the root breadcrumb and starts the first load through the handler, which fetches
        // the people and departments of the top org.
        __initMenu();// 初始化菜单

        // 初始化部门列表适配器
        __initDepartmentRecyclerviewAdapter();

        // 初始化适配器
        __initRecyclerviewAdapter();

        // Restores earlier saved selections, so the counter matches storage before the first list
        // arrives.
        getHasSelected();

    }

    @Override
    public void onClick(View v) {
    }

    private void __initMenu() {
        if(!isFinishing()){
            // The span helper is given mHandler, so the helper's crumb clicks go to the same
            // handler that reloads the lists.
            mCs = new WZPClickSpan(ContextCompat.getColor(this,R.color.color_39aaf2), mHandler);
            mMenu.setMovementMethod(LinkMovementMethod.getInstance());// 在使用viewText之后一定要设置此方法，没有此方法没有点击效果
            mMenu.setHighlightColor(getResources().getColor(android.R.color.transparent));
            // The last crumb is the click target; at start this is the root title.
            processClickSpan(mAllClickData,mAllClickData.get(mAllClickData.size()-1));
        }
    }

    private void __setYYKitMenu(){

        // Reuses the span built in processClickSpan and greys the text after the last "/ "
        // separator. For example, with 12 characters and the last "/ " at index 5, characters 6
        // through 10 turn grey. With no separator, lastIndexOf gives -1 and the grey range starts
        // at 0.
        SpannableStringBuilder result = mYd.getParams();
        String s = result.toString();
        int lastIndex = s.lastIndexOf("/ ");

        result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_999)),lastIndex+1,result.length()-1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        mMenu.setText(result);
        int totalSize = mAllClickData.size();
        // With only the root crumb, the bar is hidden and the default title is shown. Deeper in
        // the tree, the bar is shown and the title is the last crumb.
        if(totalSize==1){
            changeTitle("选择接收人");
            mMenu.setVisibility(View.GONE);
        }else{
            mMenu.setVisibility(View.VISIBLE);
            String title = mAllClickData.get(totalSize-1);
            changeTitle(title);
        }

    }

    /**
     * 处理Span点击事件
     */
    private void processClickSpan(final List<String> msg, final String clickTarget){
        // The span text is built here on the main thread, which alone changes the crumb list, and
        // reaches the UI only through mHandler, which also starts the reload, so every navigation
        // step passes through here.
        final SpannableStringBuilder result = mCs.getClickSpan(msg, -100);
        // The worker thread only packs the crumb list, span and target into a YYKitData and posts
        // it. All list and view changes happen in handleMessage.
        new Thread(){
            @Override
            public void run() {
                Message msg = new Message();
                YYKitData yd = new YYKitData();
                yd.setData(mAllClickData);
                yd.setParams(result);
                yd.setClickTarget(clickTarget);
                msg.obj =yd;
                mHandler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * 发送选择事件
     */
    private void __setResult() {
        // The event carries no payload; the selection itself is kept in storage by saveSelect.
        WZPEvent event = new WZPEvent<>(SHAPPConstants.SELECT_PERSON);
        WZPEventBusUil.sendEvent(event);
    }

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // An empty crumb list leaves no level to show, so the screen closes and reports
            // instead of loading.
            final YYKitData yd = (YYKitData) msg.obj;
            int totalSize = mAllClickData.size();
            if(totalSize==0){
                finish();
                __setResult();
            }else{
                mYd = yd;
                int selectDeanLength = mAllDepartmentSelectBean.size();
                // Trims the department stack to exactly totalSize-1 entries. For example, with 2
                // crumbs and 3 departments, the loop removes index 2 and then index 1, leaving the
                // first department as current.
                if(selectDeanLength>totalSize-1){
                    //说明mAllDepartmentSelectBean多于mAllClickData
                    for (int i = selectDeanLength-1; i >=totalSize-1 ; i--) {
                        mAllDepartmentSelectBean.remove(i);
                    }

                    // The current org is the last entered department, or the top org when the
                    // stack is empty; both branches apply this same rule.
                    if(mAllDepartmentSelectBean.size()>0){
                        // 还有集合数据
                        mCurrentSelectId = mAllDepartmentSelectBean.get(mAllDepartmentSelectBean.size()-1).getOrgId();
                    }else{
                        mCurrentSelectId =mOrgIdOfCurrentPerson;
                    }

                }else{
                    // 说明mAllClickData多于mAllDepartmentSelectBean
                    if(mAllDepartmentSelectBean.size()>0){
                        // 还有集合数据
                        mCurrentSelectId = mAllDepartmentSelectBean.get(mAllDepartmentSelectBean.size()-1).getOrgId();
                    }else{
                        mCurrentSelectId =mOrgIdOfCurrentPerson;
                    }

                }
                // 请求数据
                __getPensons(mCurrentSelectId,false);
            }
        }
    };

    /**
     * 请求下一级的目录列表
     * @param selectOrgId
     */
    private void __getChilds(final String selectOrgId) {
        // 请求下级的部门信息
        final HashMap<String, Object> map = new HashMap<>();
        // Requests page 1 with room for up to 100000 children; no further pages are requested.
        map.put("selectOrgId", selectOrgId);
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        mNetworkService.SysOrg("getChildList", map, SelectDepartmentReponse.class, new SHNetworkService.NetworkServiceListener<SelectDepartmentReponse>() {
            @Override
            public void success(Response<SelectDepartmentReponse> response, SelectDepartmentReponse selectDepartmentReponse) {
                // Only the result code "0000" counts as success; otherwise the server message is
                // shown, if it is non-empty.
                if (selectDepartmentReponse.getResult().equals("0000")) {

                    // The breadcrumb bar is redrawn only after the departments arrive, so it
                    // changes together with the list below it.
                    __setYYKitMenu();

                    SelectDepartmentData data = selectDepartmentReponse.getData();

                    if (data != null) {
                        SysGetDepartmentUnderGroupBean sdp = data.getSysOrgPageBean();
                        if (sdp != null) {
                            List<SelectDepartmentUnderGroup> datasList = sdp.getDatas();

                            // Cleared and refilled in place, because the department adapter and
                            // its click handler both index into this same list.
                            mNextClickSelect.clear();
                            mNextClickSelect.addAll(datasList);
                            mDepartmentAdapter.setData(mNextClickSelect);
                            mDepartmentAdapter.notifyDataSetChanged();

                        }
                    }

                } else {
                    String msg = selectDepartmentReponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRvDepartment, msg);
                    }
                }
            }
            @Override
            public void falied(Response<SelectDepartmentReponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRvDepartment, msg);
                }
            }
        });
    }

    /**
     * 请求对应组下的所有人员信息
     * @param selectOrgId
     */
    private void __getPensons(final String selectOrgId, boolean isShow) {

        // Disabled while the request runs. On success it is re-enabled only if the list is
        // non-empty and the org is still the current one.
        mSelectAll.setEnabled(false);
        final HashMap<String, Object> map = new HashMap<>();
        map.put("orgId", selectOrgId);
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        mNetworkService.sysuser("getAllByOrgIdUserMobile", map, SelectPersonResponse.class,isShow, new SHNetworkService.NetworkServiceListener<SelectPersonResponse>() {
            @Override
            public void success(Response<SelectPersonResponse> response, SelectPersonResponse selectDepartmentReponse) {
                if (selectDepartmentReponse.getResult().equals("0000")) {
                    // The department fetch is chained from here, so departments load only after a
                    // successful person fetch for the same org, and not while the activity is
                    // finishing.
                    if (!SHSelectPersonActivity.this.isFinishing()) {
                        // 请求下级的部门信息
                        __getChilds(selectOrgId);


                        SelectPersonData data = selectDepartmentReponse.getData();

                        if (data != null) {
                            SysUserPageBean sdp = data.getSysUserPageBean();
                            if (sdp != null) {
                                List<SelectPersonDatas> datasList = sdp.getDatas();


                                // A reply for an org the user has already left does not enable
                                // select-all for the org now on screen.
                                if(datasList.size()>0 && TextUtils.equals(selectOrgId, mCurrentSelectId)){
                                    mSelectAll.setEnabled(true);
                                }

                                // 将原始数据添加到集合中，用于进行与本地数据对比操作
                                mOriginalDataMap.put(selectOrgId,datasList);

                                // 将原始数据复制给mNextPersonSelect
                                mNextPersonSelect.clear();
                                // mNextPersonSelect and the cached list in mOriginalDataMap hold
                                // the same item objects, so a tick set through either one shows in
                                // both.
                                mNextPersonSelect.addAll(datasList);

                                // 查找当前选中组对应的数据进行删选
                                mAdapter.setData(__updateData(mNextPersonSelect,selectOrgId));
                                // __updateData has already copied the stored ticks onto the fresh
                                // items and set the select-all label, so this redraw shows both.
                                mAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                } else {
                    String msg = selectDepartmentReponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRvPerson, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SelectPersonResponse> response, SHOperationCode code) {
                mSelectAll.setEnabled(false);
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRvPerson, msg);
                }
            }
        });
    }

    /**
     * 初始化部门列表适配器
     */
    private void __initDepartmentRecyclerviewAdapter() {
        mDepartmentAdapter = new SHSelectPersonDepartmentAdapter(this,mNextClickSelect,R.layout.item_select_department);
        mRvDepartment.setLayoutManager(new LinearLayoutManager(this));
        mRvDepartment.setAdapter(mDepartmentAdapter);
        mDepartmentAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Entering a department pushes its name as a crumb and the department onto the
                // stack in the same step, which keeps their sizes one apart, then reloads through
                // the handler.
                SelectDepartmentUnderGroup selectData = mNextClickSelect.get(position);
                // 获取被点击的一项
                String msg = selectData.getOrgName();
                mAllClickData.add(msg);
                mAllDepartmentSelectBean.add(selectData);
                processClickSpan(mAllClickData,msg);
            }
        });
    }

    /**
     * 适配器初始化相关
     */
    private void __initRecyclerviewAdapter() {
        if(mAdapter==null){
            mAdapter = new SHSelectPersonAdapter(this, mNextPersonSelect, R.layout.item_select_person, new SHSelectPersonAdapter.PersonMenuListener() {
                @Override
                public void select(SelectPersonDatas selectData, int position) {
                    // Toggles the tapped person and updates mSelected, redraws only that row,
                    // refreshes the total count and saves.
                    __updateSelectAllView(selectData);

                    mAdapter.setData(mNextPersonSelect);
                    mAdapter.notifyItemChanged(position);
                    mShowSelectNum.setText("已选择"+ __getSelectSize()+"个");
                    // Saves after every tap, so storage always holds the latest selection.
                    saveSelect();
                }
            });
        }
        // Stable ids, plus turning off change animations, let notifyItemChanged redraw one row
        // without the default cross-fade.
        mAdapter.setHasStableIds(true);
        RecyclerView.ItemAnimator animator = mRvPerson.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mRvPerson.setLayoutManager(new LinearLayoutManager(this));
        mRvPerson.setAdapter(mAdapter);

    }

    /**
     * 更新全选视图
     * @param selectData
     */
    private void __updateSelectAllView(SelectPersonDatas selectData) {

        // The tick state before the tap sets the direction: an unticked person becomes ticked and
        // is stored under its user id; a ticked one becomes unticked and is removed.
        boolean isSelect = selectData.isSelect();

        // 先查询出当前所选中的key对应的hashmap数据
        HashMap<String, SelectPersonDatas> mCacheMap;
        // The map taken from mSelected is the live inner map, so the changes below apply to it
        // directly. A new map is stored only if it ends up non-empty.
        if(mSelected.containsKey(mCurrentSelectId)){
            mCacheMap = mSelected.get(mCurrentSelectId);
        }else{
            mCacheMap = new HashMap<>();
        }

        if(!isSelect){
            // 表示选中
            selectData.setSelect(true);
            mCacheMap.put(selectData.getSysOrgUserX().getId(), selectData);
        }else{
            // 取消选中
            selectData.setSelect(false);
            mCacheMap.remove(selectData.getSysOrgUserX().getId());
        }

        if(mCacheMap.size() > 0){
            mSelected.put(mCurrentSelectId,mCacheMap);
        }else{
            mSelected.remove(mCurrentSelectId);
        }

        int selectNum = __getTheValuesSize(mCurrentSelectId);

        // The label becomes "全不选" only when every fetched person of the current org is ticked. For
        // example, 3 of 5 ticked keeps "全选".
        if(mCacheMap.size()==selectNum){
            // 已全部选中
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        }else{
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }

    }

    /**
     * 接口请求数据成功后，用户对数据进行删选，以原先已选择的数据为标准进行数据过滤
     * @param nextClickSelect
     * @param groupId
     * @return
     */
    private List<SelectPersonDatas> __updateData(List<SelectPersonDatas> nextClickSelect, String groupId) {
        // 从已选择中获取当前的groupId组对应的所有已选中数据
        if(mSelected.size()>0){
            // Only ids stored for this group are applied, and each is matched against every
            // fetched item. Ids the server no longer returns stay in mSelected but are shown
            // nowhere.
            if(mSelected.containsKey(groupId)){
                // 第一层判断 mSelected集合中是否包含groupId的key
                HashMap<String,SelectPersonDatas> map = mSelected.get(groupId);
                // 从map中获取所有已经选中的数据key
                for (Map.Entry<String, SelectPersonDatas> entry : map.entrySet()) {

                    String id = entry.getKey();
                    for (SelectPersonDatas selectDepartmentUnderGroup:nextClickSelect) {
                        if(selectDepartmentUnderGroup.getSysOrgUserX().getId().equals(id)){
                            boolean isSelect = entry.getValue().isSelect();
                            selectDepartmentUnderGroup.setSelect(isSelect);
                        }
                    }
                }
                // The label is computed for mCurrentSelectId, which the handler set to this group
                // before the request.
                __updateSelectText();


            }else{
                mSelectAll.setText("全选");
                mSelectAll.setSelected(false);
            }
        }else{
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
        return nextClickSelect;
    }



    /**
     * 处理“全选”事件
     */
    private void __processSelect() {
        // The current label chooses the action: "全选" ticks every unticked fetched person of the
        // current org; any other label unticks every ticked one.
        HashMap<String, SelectPersonDatas> mCacheMap;
        if(mSelected.containsKey(mCurrentSelectId)){
            mCacheMap = mSelected.get(mCurrentSelectId);
        }else{
            mCacheMap = new HashMap<>();
        }

        // 判断当前应该进行取消选中还是全选的过程
        String selectMsg = mSelectAll.getText().toString();

        // 从mOriginalDataMap中获取原始数据
        List<SelectPersonDatas> theValueOfKey = mOriginalDataMap.get(mCurrentSelectId);

        // Works on the cached fetched list. Its items are shared with the displayed list, so the
        // adapter shows the new ticks after notifyDataSetChanged.
        for (SelectPersonDatas testSelectDepartment : theValueOfKey) {
            if(selectMsg.equals("全选")){
                // 表示全部选中的过程
                if(!testSelectDepartment.isSelect()){
                    // 表示未选中，需要选中
                    mCacheMap.put(testSelectDepartment.getSysOrgUserX().getId(), testSelectDepartment);
                    testSelectDepartment.setSelect(true);
                }
            }else{
                // 表示全部取消选中的过程
                if(testSelectDepartment.isSelect()){
                    // 表示已选中，需要取消选中
                    // 需要将所有已选中的数据都取消掉
                    mCacheMap.remove(testSelectDepartment.getSysOrgUserX().getId());
                    testSelectDepartment.setSelect(false);
                }
            }
        }


        mOriginalDataMap.put(mCurrentSelectId,theValueOfKey);
        // Drops the org key when its last tick is removed, which keeps every key in mSelected
        // non-empty.
        if(mCacheMap.size()>0){
            mSelected.put(mCurrentSelectId,mCacheMap);
        }else{
            mSelected.remove(mCurrentSelectId);
        }

        // 更新文本
        if(mSelectAll.getText().equals("全选")){
            // The label still holds its value from before the loop, so it is flipped: after
            // ticking all it reads "全不选", and after clearing it reads "全选".
            mSelectAll.setText("全不选");
            mSelectAll.setSelected(true);
        }else{
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }
        // Points mNextPersonSelect at the cached list object, which holds the same items the
        // adapter shows.
        mNextPersonSelect = mOriginalDataMap.get(mCurrentSelectId);
        mAdapter.notifyDataSetChanged();


    }

    /**
     * Recomputes the label from the stored ticks. It shows "全不选" only when the tick count for the
     * current org equals its fetched count; with no ticks it is always "全选".
     */
    private void __updateSelectText() {
        HashMap<String, SelectPersonDatas> mCacheMap;
        if(mSelected.containsKey(mCurrentSelectId)){
            mCacheMap = mSelected.get(mCurrentSelectId);
        }else{
            mCacheMap = new HashMap<>();
        }
        if(mCacheMap.size()==0){
            mSelectAll.setText("全选");
            mSelectAll.setSelected(false);
        }else{
            if(mCacheMap.size()==__getTheValuesSize(mCurrentSelectId)){
                mSelectAll.setText("全不选");
                mSelectAll.setSelected(true);
            }else{
                mSelectAll.setText("全选");
                mSelectAll.setSelected(false);
            }
        }

    }

    /**
     * 获取当前键值对中的value的数量
     * @param currentContent
     */
    private int __getTheValuesSize(String currentContent) {
        // Returns 0 when the org has not been fetched yet.
        List<SelectPersonDatas> list = mOriginalDataMap.get(currentContent);
        return list==null?0:list.size();
    }

    /**
     * 判断所有选中的数据
     * @return
     */
    private int __getSelectSize(){
        // Sums the inner map sizes; for example, two orgs with 2 and 3 ticks give 5.
        int result = 0;
        Set<String> keys = mSelected.keySet();

        for (String key : keys) {
            HashMap<String, SelectPersonDatas> t = mSelected.get(key);
            result += t.size();
        }
        return result;
    }

    /**
     * 保存数据到本地
     */
    private void saveSelect() {
        // Serialises the whole org-to-user map to JSON and stores it; getHasSelected reads it
        // back.
        String selectJson = SHNetworkUtils.toJson(mSelected);
        mSp.setSelectedPerson(selectJson,this);
    }

    public void processViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_frequent_person:
                // 跳转到常用联系人页面
                enterActivity(null,SHSelectFrequentPersonActivity.class);
                break;
            // Toggles all people of the current org and saves, then shows the total across all
            // orgs, not only this one.
            case R.id.tv_select_all:
                // 全选 与 全不选 的时候
                __processSelect();
                saveSelect();
                int currentCount = __getSelectSize();
                mShowSelectNum.setText("已选择："+currentCount+"个");
                break;
            case R.id.show_select_num:
                // Reloads from storage first, so the check uses saved selections. With none saved,
                // it warns instead of opening the chosen list.
                int hasSelected = getHasSelected();
                if(hasSelected>0){
                    //显示已选人员
                    Bundle bun = new Bundle();
                    bun.putString("title","已选人员");
                    enterActivity(bun, SHChosenActivity.class);
                }else{
                    WZPSnackbarUtils.showSnackbar(mShowSelectNum, "请选择接收人");
                }
                break;
        }
    }

    @Override
    public void leftFinish() {
        // One crumb means the user is at the root, so the screen reports and closes; deeper, back
        // goes up one level instead.
        if(mAllClickData.size()==1){
            // 回到上一层
            __setResult();
            finish();
        }else{
            // 处理 去掉集合中的最后一位
            __removeClickSpan();
        }
    }

    /**
     * 监听按键事件
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is the value of KeyEvent.KEYCODE_BACK.
        int KEYCODE_BACK = 4;
        if(keyCode == KEYCODE_BACK){
            if(mAllClickData.size()==1){
                // 回到上一层
                __setResult();
                finish();
            }else{
                // 处理 去掉集合中的最后一位
                __removeClickSpan();
            }
            // Back is consumed here in both cases, so the system never finishes the activity by
            // itself.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 去掉TextView中的最后一项
     */
    private void __removeClickSpan() {
        // The root crumb is never removed here, so this path never leaves the list with fewer than
        // one entry.
        int size = mAllClickData.size();
        if(size>1){
            // Pops the crumb and its department together, then reloads the new last level through
            // the handler.
            mAllClickData.remove(size-1);
            if(mAllDepartmentSelectBean.size()>0){
                // 表示mAllDepartmentSelectBean集合中还存在数据
                mAllDepartmentSelectBean.remove(mAllDepartmentSelectBean.size()-1);
            }
            // 重置目录相关
            processClickSpan(mAllClickData,mAllClickData.get(mAllClickData.size()-1));
        }

    }



    /**
     * 获取已经选中的人员
     * @return
     */
    private int getHasSelected() {
        int num = 0;
        // A map returned by storage replaces mSelected outright. With nothing stored, mSelected is
        // kept, the counter is left unchanged and 0 is returned; null inner maps are skipped in
        // the count.
        HashMap<String, HashMap<String, SelectPersonDatas>> selected = mSp.getSelectedPerson(this);
        if(selected!=null){
            // 不为空，说明已经有数据被选中了
            mSelected = selected;
            for (Map.Entry<String, HashMap<String, SelectPersonDatas>> entry : selected.entrySet()) {
                HashMap<String, SelectPersonDatas> se = entry.getValue();
                if (se!=null){
                    num = num +se.size();
                }
            }
            mShowSelectNum.setText("已选择："+num+"个");
        }
        return num;
    }

    /**
     * 提交按钮的点击事件
     * @param view
     */
    @Override
    protected void processRightTextViewClick(TextView view) {
        super.processRightTextViewClick(view);
        // Submit goes ahead only with at least one saved selection; it then reports and closes,
        // the same way as leaving from the root.
        int hasSelected = getHasSelected();
        if(hasSelected==0){
            // 没有选中数据，需要提醒用户选中数据
            WZPSnackbarUtils.showSnackbar(mMenu, "请选择接收人员");
        }else{
            __setResult();
            finish();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the push in initData.
        mActivityManager.removeOneActivity(this);
    }

    /**
     * Opens the search page and passes the screen title as its type; this overload takes no view
     * and is separate from onClick(View), which does nothing.
     */
    public void onClick() {
        // 打开搜索页面
        bundle = new Bundle();
        bundle.putString("type","选择接收人");
        enterActivity(bundle,SHContactSearchPeopleActivity.class);
    }
}
