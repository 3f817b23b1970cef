/*
 * Lets the user pick, level by level, which departments receive a notice, starting from the
 * logged-in user's top organisation, and keeps the picks as an orgId-to-department map that is
 * saved after each change and counted on screen. A breadcrumb in mMenu drives navigation: drilling
 * into a child or going back changes mAllClickData, processClickSpan posts it to mHandler, and the
 * handler trims the level stack, picks the orgId to show and calls __getChilds. The getChildList
 * response then redraws the breadcrumb and the list. The top department is held apart in mSdup and
 * shown in its own row, yet it is put first in mCurrentDepartmentList on every load, so select-all
 * checks cover it too.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.Contacts.util.WZPClickSpan;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectDepartMentAdapter_2;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Leaving from the top level, or submitting, posts an event that carries the number of selected
 * departments.
 */
public class SHSelectMineDepartmentActivity extends SHBaseUnProcessBackActivity {

    @BindView(R.id.menu)
    TextView mMenu;
    @BindView(R.id.activity_title)
    TextView mActivityTitle;
    @BindView(R.id.show_current_department)
    TextView mShowCurrentDepartment;
    @BindView(R.id.search)
    RRelativeLayout search;
    @BindView(R.id.department_recyclerview)
    WZPWrapRecyclerView mDepartmentRecyclerview;
    @BindView(R.id.person_recyclerview)
    WZPWrapRecyclerView mPersonRecyclerview;
    @BindView(R.id.show_select_num)
    TextView mShowSelectNum;
    @BindView(R.id.tv_select_all)
    TextView mTvSelectAll;
    @BindView(R.id.bottom_control)
    LinearLayout mBottomControl;
    @BindView(R.id.view_select_gap)
    View mViewSelectGap;

    /**
     * Breadcrumb labels. The first two entries are fixed ("选择接收部门" then "本部门"), and each deeper
     * level adds the tapped department's name, so size 2 means the top level is shown.
     */
    private List<String> mAllClickData = new ArrayList<>();
    private String mTitle = "";
    private String mCurrentSelectId = "";
    private WZPClickSpan mCs;
    private SHSelectDepartMentAdapter_2 mPersonAdapter;
    /**
     * Children of the level now shown, as returned by the last successful getChildList call;
     * select-all works on these beans.
     */
    private List<SelectDepartmentUnderGroup> mNextClickSelect = new ArrayList<>();
    /**
     * One bean per level drilled into below the top level. mHandler trims it to
     * mAllClickData.size() - 2 entries, and its last entry's orgId is the level whose children are
     * loaded.
     */
    private List<SelectDepartmentUnderGroup> mAllDepartmentSelectBean = new ArrayList<>();
    /**
     * The selection, keyed by orgId, so a department picked twice is stored once. getHasSelected
     * replaces this map with the stored one, and saveSelect writes it out after each change.
     */
    private HashMap<String,SelectDepartmentUnderGroup> mNewSelected = new HashMap<>();
    private String mReceiveNoticeType;
    /**
     * mSdup followed by the current children; cleared and refilled on each successful load and
     * read by __getTheValuesSize.
     */
    private List<SelectDepartmentUnderGroup> mCurrentDepartmentList = new ArrayList<>();
    //记录当前用户所在的部门id
    private String mOrgIdOfCurrentPerson;
    /**
     * Comes from the same getTopOrgId as mOrgIdOfCurrentPerson, but is always set, whereas that
     * one is set only when the user record has an org entry.
     */
    private String mCurrentUserOrgId;
    /**
     * Set by mHandler before it calls __getChilds; the success callback of that request reads the
     * breadcrumb span from it.
     */
    private YYKitData mYd;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    /**
     * Bean for the user's top organisation, shown in the mShowCurrentDepartment row rather than in
     * the adapter; its select flag and that row's selected state are always set together.
     */
    private SelectDepartmentUnderGroup mSdup;

    /**
     * Inflates the department layout and hides its search bar; the right-hand title text is "提交".
     */
    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[]{"","提交"});
        setContentView(R.layout.activity_contact_mine_department);
        search.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * __getCurrentDepartment must run first because getHasSelected reads mSdup and
     * mCurrentUserOrgId. The first list load starts only when the message posted by __initMenu
     * reaches mHandler, after this method returns, so the stored selection is already in
     * mNewSelected when __updateFrequentData first runs.
     */
    @Override
    protected void initData() {
        //将当前对象接受通知的选择对象的orgId、orgName存进数据
        __getCurrentDepartment();
        mShowCurrentDepartment.setVisibility(View.VISIBLE);

        //将当前页面压入页面栈
        mActivityManager.pushOneActivity(this);
        mActivityTitle.setVisibility(View.GONE);

        // The extras must be present. receiveNoticeType is sent with every receiver lookup, and
        // with child lookups when it is "7".
        Bundle extras = getIntent().getExtras();
        mReceiveNoticeType = extras.getString("receiveNoticeType");
        mBottomControl.setVisibility(View.VISIBLE);
        mPersonRecyclerview.setVisibility(View.GONE);
        mTvSelectAll.setVisibility(View.VISIBLE);
        mViewSelectGap.setVisibility(View.VISIBLE);

        // The user record is walked null-safely here. Only when all three levels exist does the
        // breadcrumb get its two fixed entries; otherwise it stays empty.
        LoginData ld = mSp.getUserInfo(this);
        LoginInfo li = ld.getLoginInfo();
        if(li != null){
            SysUser su = li.getSysUser();
            if(su != null){
                SysOrgUserX soux = su.getSysOrgUserX();
                if(soux != null){
                    //获取当前用户的topOrgId
                    mOrgIdOfCurrentPerson = ld.getTopOrgId();
                    //获取当前用户的部门名称
                    mOrgNameOfCurrentPerson = soux.getOrgName();
                    // These two entries form the top level: leftFinish and onKeyDown treat size 2
                    // as "at top", and __removeClickSpan never goes below it.
                    mAllClickData.add("选择接收部门");
                    mAllClickData.add("本部门");
                    mActivityTitle.setText("本部门");
                }
            }

        }
        //菜单处理
        __initMenu();

        //获取已经选择的部门
        getHasSelected();

    }

    /*
     * 获取当前用户部门ID
     * */
    private void __getCurrentDepartment() {

        // Expects a login record that has login info and a user. The result of getSysOrgUserX is
        // discarded; only the top org id and name are used.
        LoginData ld = mSp.getUserInfo(this);
        LoginInfo li = ld.getLoginInfo();
        SysUser sy = li.getSysUser();
        sy.getSysOrgUserX();
        mCurrentUserOrgId = ld.getTopOrgId();
        String orgName = ld.getTopOrgName();
        // A null name leaves the row's text as laid out, but it is still stored in mSdup.
        if(orgName != null){
            mShowCurrentDepartment.setText(orgName);
        }
        // getHasSelected later sets this bean's flag from the stored selection.
        mSdup = new SelectDepartmentUnderGroup();
        mSdup.setOrgAllName(orgName);
        mSdup.setOrgId(mCurrentUserOrgId);
    }

    /**
     * Toggling the top department goes through a server check for receivers. The count opens the
     * chosen list only when the stored selection is non-empty. Select-all acts on the loaded
     * level.
     */
    @OnClick({R.id.show_current_department, R.id.show_select_num, R.id.tv_select_all})
    public void processCurrentView(View v) {
        switch (v.getId()) {
            case R.id.show_current_department:
                //显示当前登陆人所在部门
                isHasPersonUnderTheDepartment(mSdup, mCurrentUserOrgId);
                break;
            case R.id.show_select_num:
                //显示选择数量
                if(getHasSelected() > 0){
                    Bundle bun = new Bundle();
                    bun.putString("title","已选部门");
                    enterActivity(bun,SHChosenActivity.class);
                }else{
                    WZPSnackbarUtils.showSnackbar(mMenu,"请选择部门");
                }
                break;
            case R.id.tv_select_all:
                //点击全选按钮
                if(mCurrentDepartmentList.size() != 0){
                    List<String> dd = __processSelect();
                    if(dd.size() > 0){
                        // Only the first name is shown; with unselectable departments X and Y the
                        // message starts with X.
                        WZPSnackbarUtils.showSnackbar(mMenu,dd.get(0) + "等没有可选部门");
                    }
                    //更新被选对象数量
                    mShowSelectNum.setText("已选择："+__getSelectSize()+"个");
                    //存数据
                    saveSelect();
                }else{
                    WZPSnackbarUtils.showSnackbar(mMenu,"没有可选部门");
                }
                break;
        }
    }

    /**
     * 获取下级部门列表
     * @param selectOrgId
     */
    private void __getChilds(String selectOrgId) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("selectOrgId",selectOrgId);
        // receiveNoticeType is added only for type "7"; other types request children by org alone.
        if(mReceiveNoticeType.equals("7")){
            map.put("receiveNoticeType",mReceiveNoticeType);
        }

        mNetworkService.SysOrg("getChildList", map, SelectDepartmentReponse.class, new SHNetworkService.NetworkServiceListener<SelectDepartmentReponse>() {
            @Override
            public void success(Response<SelectDepartmentReponse> response, SelectDepartmentReponse selectDepartmentReponse) {
                String status = selectDepartmentReponse.getResult();
                // Responses that arrive after the activity starts finishing are dropped, including
                // the breadcrumb update.
                if(!isFinishing()){
                    // The breadcrumb is redrawn before the status check, so it follows the
                    // navigation even when the load fails and the old list stays.
                    __setYYKitMenu();
                    if(status.equals("0000")){
                        //请求成功,解析数据
                        SelectDepartmentData data = selectDepartmentReponse.getData();
                        if(data != null){
                            SysGetDepartmentUnderGroupBean sdp = data.getSysOrgPageBean();
                            if(sdp != null){
                                // The fetched list replaces the previous level's.
                                // mCurrentDepartmentList is cleared here and refilled by
                                // __setDepartmentRecyclerview with mSdup plus these beans.
                                List<SelectDepartmentUnderGroup> datasList = sdp.getDatas();
                                //将数据放置在全局变量中
                                mNextClickSelect.clear();
                                mNextClickSelect.addAll(datasList);
                                mCurrentDepartmentList.clear();
                                __setDepartmentRecyclerview(__updateFrequentData(mNextClickSelect));

                            }
                        }
                    }else{
                        String msg = selectDepartmentReponse.getMsg();
                        if(msg != null && !msg.equals("")){
                            WZPSnackbarUtils.showSnackbar(mMenu,msg);
                        }
                    }
                }
            }

            // On a network failure only the reason is shown; the breadcrumb and the list stay as
            // they were.
            @Override
            public void falied(Response<SelectDepartmentReponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if(msg != null && !msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mMenu,msg);
                }
            }
        });


    }

    /*
    * 初始化菜单
    * */
    private void __initMenu() {

        // The span helper is given the link colour and mHandler. LinkMovementMethod lets clickable
        // spans in mMenu receive taps, and the transparent highlight hides the press colour.
        mCs = new WZPClickSpan(ContextCompat.getColor(this,R.color.color_39aaf2),mHandler);
        mMenu.setMovementMethod(LinkMovementMethod.getInstance());
        mMenu.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // First breadcrumb pass; its handler message triggers the first child load.
        processClickSpan(mAllClickData);

    }

    /**
     * Builds the breadcrumb span on the main thread, which alone changes the breadcrumb, and hands
     * it to mHandler, which trims mAllDepartmentSelectBean and loads the children of the last
     * level. Every breadcrumb change goes through here.
     */
    private void processClickSpan(final List<String> msg){
        final SpannableStringBuilder result = mCs.getClickSpan(msg, -100);
        new Thread(){
            @Override
            public void run() {
                Message msg1 = new Message();
                YYKitData yd = new YYKitData();
                // Each call sends one message, so two quick breadcrumb changes cause two handler
                // runs and two child requests.
                yd.setData(mAllClickData);
                yd.setParams(result);
                msg1.obj = yd;
                mHandler.sendMessage(msg1);
            }
        }.start();

    }

    /**
     * Applies the span from the last breadcrumb message to mMenu, greys the last entry, and sets
     * both titles to that entry's label.
     */
    private void __setYYKitMenu() {

        SpannableStringBuilder result = mYd.getParams();
        // The grey span runs from just past the last '/' to length - 1. With no '/' in the text,
        // lastIndexOf gives -1 and the span starts at 0.
        int lastIndex = result.toString().lastIndexOf("/");
        result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_999)), lastIndex + 1, result.length() - 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mMenu.setText(result);
        // Needs at least one breadcrumb entry. The current-department row is visible only at size
        // 2, the top level.
        int totalSize = mAllClickData.size();
        mActivityTitle.setText(mAllClickData.get(totalSize - 1));

        //activity名字改变
        changeTitle(mAllClickData.get(totalSize - 1));
        if(totalSize == 2){
            mShowCurrentDepartment.setVisibility(View.VISIBLE);
        }else{
            mShowCurrentDepartment.setVisibility(View.GONE);
        }

    }

    /**
     * At the top level, back posts the count and closes; deeper, it pops one level instead, e.g.
     * size 4 becomes 3 and the parent's children reload.
     */
    @Override
    public void leftFinish() {
        if (mAllClickData.size() == 2) {

            __setResult();
            finish();
        } else {
            __removeClickSpan();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is always consumed here, with the same branching as leftFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAllClickData.size() == 2) {

                __setResult();
                finish();
            } else {
                __removeClickSpan();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void __removeClickSpan() {
        int size = mAllClickData.size();
        // Never drops below two entries, so mHandler's one-entry branch is not reached through
        // back navigation.
        if (size > 2) {
            mAllClickData.remove(size - 1);
            processClickSpan(mAllClickData);
        }

    }

    /*
    * 读取之前已选的部门
    * 若包含当前部门则当前部门为选中状态
    * */
    private int getHasSelected() {

        // Returns the stored selection's size, or 0 when nothing is stored. A null map leaves
        // mNewSelected, mSdup and the rows as they are.
        int num = 0;
        HashMap<String, SelectDepartmentUnderGroup> selected = mSp.getNewSelectedDepartment(this);

        if(selected == null){
            return num;
        }
        // The top department counts as selected whenever its orgId is a key of the stored map,
        // whatever the stored bean's own flag says.
        boolean isContainKey = selected.containsKey(mCurrentUserOrgId);
        mSdup.setSelect(isContainKey);
        if(isContainKey){
            //说明含有key,当前部门为选择状态
            mShowCurrentDepartment.setSelected(true);
        }else{
            mShowCurrentDepartment.setSelected(false);
        }
        if(selected != null){
            // From here on mNewSelected is the stored map, so later toggles edit it and saveSelect
            // writes it back.
            mNewSelected = selected;
            num += selected.size();
            mShowSelectNum.setText("已选择："+num+"个");
        }
        return num;
    }

    /*
    * 根据已选对象更新部门的选择状态
    * */
    private List<SelectDepartmentUnderGroup> __updateFrequentData(List<SelectDepartmentUnderGroup> nextClickSelect) {
        // Copies each stored bean's flag onto the fetched bean with the same orgId; beans not in
        // the map keep the flag they came with. With no stored selection the select-all control
        // resets to "全选".
        if(mNewSelected.size() > 0){
            for (SelectDepartmentUnderGroup personDatas : nextClickSelect) {
                String groupId = personDatas.getOrgId();

                boolean isContain = mNewSelected.containsKey(groupId);

                if(isContain){
                    // The fetched bean stays in the list, and the map keeps the stored bean until
                    // this one is toggled or select-all puts it in.
                    SelectDepartmentUnderGroup selectedBean = mNewSelected.get(groupId);
                    boolean isSelect = selectedBean.isSelect();
                    personDatas.setSelect(isSelect);
                }
            }
            __updateFrequentSelectText(nextClickSelect);
            return nextClickSelect;
        }

        mTvSelectAll.setText("全选");
        mTvSelectAll.setSelected(false);
        return nextClickSelect;
    }

    /*
    * 更新选择文字信息
    * */
    private void __updateFrequentSelectText(List<SelectDepartmentUnderGroup> nextClickSelect) {

        // The control's text doubles as the mode that __processSelect reads: "全选" while any
        // department with receivers is unselected, else "全不选". Example: A (receNum "3", selected)
        // and B (receNum "", unselected) give "全不选", since B counts as 0. An empty list also gives
        // "全不选", and a non-numeric receNum makes parseInt throw.
        for (SelectDepartmentUnderGroup selectDepartmentUnderGroup : nextClickSelect) {
            boolean isSelect = selectDepartmentUnderGroup.isSelect();
            String num = selectDepartmentUnderGroup.getReceNum();
            int receNum = 0;
            if(num != null && !num.equals("")){
                receNum = Integer.parseInt(num);
            }
            if(!isSelect && receNum != 0){
                //当前部门有接收人但未选中
                mTvSelectAll.setText("全选");
                mTvSelectAll.setSelected(false);
                return;
            }
        }
        mTvSelectAll.setText("全不选");
        mTvSelectAll.setSelected(true);
    }

    /*
    * 判断当前部门是否有人
    * 存在接收人则切换选择状态，并设置已选对象
    * 调用__getTheValuesSize()方法 控制全选框状态
    * 不存在接收人则提示部门下没有接收人
    * */
    private void isHasPersonUnderTheDepartment(final SelectDepartmentUnderGroup sdata, String orgId) {
        // The toggle happens in the callback, so callers see the new state only after the response
        // arrives.
        HashMap<String,Object> map = new HashMap<>();
        map.put("orgId",orgId);
        map.put("receiveNoticeType",mReceiveNoticeType);
        map.put("getAllFlag","N");
        mNetworkService.tTNoticeRecePermission("getAllReceByOrgId", map, SelectPersonResponse.class, false, new SHNetworkService.NetworkServiceListener<SelectPersonResponse>() {
            @Override
            public void success(Response<SelectPersonResponse> response, SelectPersonResponse shResponse) {
                String status = shResponse.getResult();
                if(status.equals("0000")){
                    SelectPersonData data = shResponse.getData();
                    if(data != null){
                        SysUserPageBean sup = data.getSysUserPageBean();
                        if(sup != null){
                            List<SelectPersonDatas> list = sup.getDatas();
                            if(list != null && list.size() > 0){
                                // Any non-empty receiver list allows the toggle. An empty or
                                // missing list leaves the state unchanged and shows the snackbar
                                // below.
                                if(!sdata.isSelect()){
                                    sdata.setSelect(true);
                                    mNewSelected.put(sdata.getOrgId(),sdata);
                                    mShowCurrentDepartment.setSelected(true);
                                }else{
                                    sdata.setSelect(false);
                                    mNewSelected.remove(sdata.getOrgId());
                                    mShowCurrentDepartment.setSelected(false);
                                }
                                // The select-all state is recomputed over the whole level,
                                // including mSdup.
                                if(__getTheValuesSize()){
                                    mTvSelectAll.setText("全不选");
                                    mTvSelectAll.setSelected(true);
                                }else{
                                    mTvSelectAll.setText("全选");
                                    mTvSelectAll.setSelected(false);
                                }
                                mShowSelectNum.setText("已选择："+ __getSelectSize() +"个");
                                saveSelect();
                                // The return skips the "no receivers" snackbar below.
                                return;
                            }

                        }
                    }

                    WZPSnackbarUtils.showSnackbar(mMenu,"部门下没有接收人");


                }else{
                    String msg = shResponse.getMsg();
                    if(msg != null && !msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mMenu,msg);
                    }
                }
            }

            @Override
            public void falied(Response<SelectPersonResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if(msg != null && !msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mMenu,msg);
                }
            }
        });
    }

    /*
    * 更新已选对象
    * 调用__getTheValuesSize()方法修改全选框状态
    * */
    private void __updateSelectAllView(SelectDepartmentUnderGroup selectData) {

        // Selecting puts the bean under its orgId; deselecting removes that key, so the map and
        // the flag stay in step.
        if(!selectData.isSelect()){
            selectData.setSelect(true);
            mNewSelected.put(selectData.getOrgId(),selectData);

        }else{
            selectData.setSelect(false);
            mNewSelected.remove(selectData.getOrgId());

        }

        if(__getTheValuesSize()){
            mTvSelectAll.setText("全不选");
            mTvSelectAll.setSelected(true);
        }else{
            mTvSelectAll.setText("全选");
            mTvSelectAll.setSelected(false);
        }

    }

    /*
    * 判断当前全选框是否为选中状态
    * 先统计当前部门列表内被选择的对象数量
    * 后判断当前部门是否被选择（当前部门没有接收人默认未被选择）
    * */
    private boolean __getTheValuesSize() {
        // True only when every entry of mCurrentDepartmentList, which begins with mSdup, is
        // selected and mSdup is selected; entries without receivers count too. Example: mSdup
        // selected plus children [selected, unselected] gives 2 of 3, so false. With an empty
        // list, num is 0 and the result is mSdup's flag.
        int num = 0;
        for (SelectDepartmentUnderGroup mCurrentPerson : mCurrentDepartmentList) {
            if(mCurrentPerson.isSelect()){
                num++;
            }
        }
        return  num == mCurrentDepartmentList.size() ? (mSdup.isSelect() ? true : false) : false;
    }

    /*
    * 获得已选数量
    * */
    private int __getSelectSize() {
        // The count is the number of keys, so it spans every level visited plus the stored picks,
        // not only the level shown.
        int result = mNewSelected.size();
        return result;
    }

    /*
    * 遍历部门集合 控制选择框状态
    * */
    private List<String> __processSelect() {
        // The control's current text picks the mode. "全选" selects every child with receivers and
        // collects the names of those without; any other text deselects every child and removes it
        // from the map.
        List<String> cannotSelected = new ArrayList<>();
        String selectMsg = mTvSelectAll.getText().toString();

        for (SelectDepartmentUnderGroup testSelectDepartment : mNextClickSelect) {
            int num = 0;

            if(selectMsg.equals("全选")){
                String receNum = testSelectDepartment.getReceNum();
                if(receNum != null && !receNum.equals("")){
                    num = Integer.parseInt(receNum);
                }
                if(num > 0){
                    if(!testSelectDepartment.isSelect()){
                        testSelectDepartment.setSelect(true);
                    }
                    // put runs even for beans already selected, replacing any stored bean under
                    // that orgId with the fetched one.
                    mNewSelected.put(testSelectDepartment.getOrgId(),testSelectDepartment);
                }else{
                    cannotSelected.add(testSelectDepartment.getOrgName());
                }

            }else{
                if(testSelectDepartment.isSelect()){
                    testSelectDepartment.setSelect(false);
                }
                mNewSelected.remove(testSelectDepartment.getOrgId());
            }
        }
        // At the top level mSdup follows the same mode, but only through the server check, and
        // only when its row differs from the target, so the asynchronous toggle moves it the right
        // way. That callback later recomputes the select-all text.
        if(mAllClickData.size() == 2){
            if(selectMsg.equals("全选") && !mShowCurrentDepartment.isSelected()){
                isHasPersonUnderTheDepartment(mSdup, mCurrentUserOrgId);
            }else if(selectMsg.equals("全不选") && mShowCurrentDepartment.isSelected()){
                isHasPersonUnderTheDepartment(mSdup, mCurrentUserOrgId);
            }
        }

        // The text flips right away, even if some children had no receivers; e.g. "全选" becomes
        // "全不选".
        if(mTvSelectAll.getText().equals("全选")){
            mTvSelectAll.setText("全不选");
            mTvSelectAll.setSelected(true);
        }else{
            mTvSelectAll.setText("全选");
            mTvSelectAll.setSelected(false);
        }

        // Non-null here, because this path is reached only after a load has created the adapter.
        mPersonAdapter.notifyDataSetChanged();
        return cannotSelected;
    }

    /**
     * A Handler built with no arguments binds to the Looper of the thread creating the activity,
     * so handleMessage runs on the main thread even though processClickSpan sends from a worker
     * thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            mYd = (YYKitData) msg.obj;
            int totalSize = mAllClickData.size();
            int selectDeanLength = mAllDepartmentSelectBean.size();
            // A one-entry breadcrumb means only the first label is left; the count is posted and
            // the screen closes instead of loading.
            if(totalSize == 1){
                //点击或返回至第一层级

                __setResult();
                finish();
                return;
            }
            // Keeps totalSize - 2 beans. Example: with 4 labels and beans [A, B], going back to 3
            // labels removes B, so A's orgId is loaded; going to 2 removes both, and the top
            // organisation's id is loaded.
            if(selectDeanLength > totalSize - 2){
                for(int i = selectDeanLength - 1;i >= totalSize - 2;i--){
                    mAllDepartmentSelectBean.remove(i);
                }
                if(mAllDepartmentSelectBean.size() > 0){
                    mCurrentSelectId = mAllDepartmentSelectBean.get(mAllDepartmentSelectBean.size() - 1).getOrgId();
                }else{
                    mCurrentSelectId = mOrgIdOfCurrentPerson;
                }
            }else{
                if(mAllDepartmentSelectBean.size() > 0){
                    mCurrentSelectId = mAllDepartmentSelectBean.get(mAllDepartmentSelectBean.size() - 1).getOrgId();
                }else{
                    mCurrentSelectId = mOrgIdOfCurrentPerson;
                }
            }
            // Both branches end in the same request for mCurrentSelectId.
            __getChilds(mCurrentSelectId);
        }
    };

    private String mOrgNameOfCurrentPerson;

    /*
    * 设置部门RecyclerView
    * 调用设置recyclerview方法
    * 将当前部门对象放置集合第一位
    * */
    private void __setDepartmentRecyclerview(List<SelectDepartmentUnderGroup> personList) {

        // The caller has cleared the list, so it ends as mSdup followed by the fetched children.
        // The adapter gets only the children, because mSdup has its own row.
        mCurrentDepartmentList.add(mSdup);
        mCurrentDepartmentList.addAll(personList);

        // The adapter and its listener are created once; later loads swap the data in.
        if(mPersonAdapter == null){
            mPersonAdapter = new SHSelectDepartMentAdapter_2(this, personList, R.layout.item_select_department, new SHSelectDepartMentAdapter_2.DepartmentMenuListener() {
                @Override
                public void select(SelectDepartmentUnderGroup selectData) {
                    //选择
                    String receNum = selectData.getReceNum();
                    int num = 0;
                    if(receNum != null && !receNum.equals("")){
                        num = Integer.parseInt(receNum);
                    }
                    // Only departments with at least one receiver can be toggled; a null or empty
                    // receNum counts as 0.
                    if(num > 0){
                        //有接收人
                        //修改被选择的单选框状态
                        //当非全选状态是，全选文字与状态改变
                        __updateSelectAllView(selectData);
                        mPersonAdapter.notifyDataSetChanged();
                        mShowSelectNum.setText("已选择："+ __getSelectSize() +"个");

                        //将数据存进SharedPreference
                        saveSelect();
                    }else{
                        WZPSnackbarUtils.showSnackbar(mMenu,"该部门下没有接收人");
                    }

                }

                @Override
                public void getChilds(SelectDepartmentUnderGroup selectData) {

                    String childNum = selectData.getChildNum();
                    int childCount = 0;
                    if(childNum != null && !childNum.equals("")){
                        childCount = Integer.parseInt(childNum);
                    }
                    // Departments whose childNum is 0, null or empty don't open. Drilling in
                    // pushes the name and the bean together, which keeps mHandler's trimming
                    // aligned.
                    if(childCount > 0){
                        //有下级部门
                        String msg = selectData.getOrgName();
                        mAllClickData.add(msg);
                        mAllDepartmentSelectBean.add(selectData);
                        processClickSpan(mAllClickData);
                    }

                }
            });
            mDepartmentRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mDepartmentRecyclerview.setAdapter(mPersonAdapter);
        }else{
            mPersonAdapter.setData(personList);
            mPersonAdapter.notifyDataSetChanged();
        }

    }

    /*
    * 将所选对象存入SaredPreference
    * */
    private void saveSelect() {

        // The whole map, across all levels, is serialised to JSON and stored through mSp each
        // time.
        String selectJson = SHNetworkUtils.toJson(mNewSelected);
        mSp.setSelectedDepartment(selectJson,SHSelectMineDepartmentActivity.this);

    }

    private void __setResult() {

        // The event carries the current key count of mNewSelected.
        WZPEvent event = new WZPEvent<>(SHAPPConstants.SELECT_DEPARTMENT, __getSelectSize());
        WZPEventBusUil.sendEvent(event);
    }

    //注册eventbus
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        // The stored selection is reread and the shown level fetched again, so the flags and the
        // select-all text follow changes made elsewhere. mCurrentSelectId is "" until mHandler
        // first sets it.
        if(event.getCode() == SHAPPConstants.MENU_CHOSEN_DEPARTMENY){
            //请求网络，更新被选择的对象
            getHasSelected();
            __getChilds(mCurrentSelectId);
        }
    }

    @Override
    protected void processRightTextViewClick(TextView view) {

        // Submitting needs at least one stored pick, and getHasSelected refreshes mNewSelected
        // before the event is built.
        if(getHasSelected() == 0){
            WZPSnackbarUtils.showSnackbar(mMenu,"请选择部门");
        }else{
            __setResult();
            mActivityManager.finishActivity(2);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Balances pushOneActivity in initData, so the activity stack drops this screen.
        mActivityManager.removeOneActivity(this);
    }
}
