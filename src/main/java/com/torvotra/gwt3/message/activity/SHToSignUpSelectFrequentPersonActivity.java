/*
 * Lets the user pick sign-up participants from frequent-contact groups by walking a breadcrumb
 * path of titles kept in mAllClickData. Adding or removing a title rebuilds the clickable
 * breadcrumb and posts it to mHandler. The handler then acts on the path length: one title reports
 * the selected count and closes, two loads the group list, and three or more load the people of
 * mCurrentGroup. Selections are kept in mHasSelectedPerson, keyed by user id. They are saved as
 * JSON through mSp after each change and reloaded from it to mark rows and update the count label.
 * Back and the left button step up one level or, at group level, report and close.
 */
package com.torvotra.gwt3.message.activity;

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
import com.torvotra.gwt3.Contacts.activity.SHContactSearchActivity;
import com.torvotra.gwt3.Contacts.util.WZPClickSpan;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectPersonAdapter;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.main.adapter.SHContactsAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.FrequentContactGroupData;
import com.torvotra.gwt3.networkService.module.FrequentContactPersonResponse;
import com.torvotra.gwt3.networkService.module.FrequentContactsGroupDataBean;
import com.torvotra.gwt3.networkService.module.SelectFrequentPersonResponse;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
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

public class SHToSignUpSelectFrequentPersonActivity extends SHBaseUnProcessBackActivity
{

    /**
     * Group list; only one of this and mPersonRecyclerview is visible at a time, swapped by the
     * two request callbacks.
     */
    WZPWrapRecyclerView mRecyclerview;
    WZPWrapRecyclerView mPersonRecyclerview;
    TextView mMenu;  //点击文本
    TextView mActivityTitle;
    //adapter
    private SHContactsAdapter mGroupAdapter;
    private SHSelectPersonAdapter mPersonAdapter;
    //点击路径上各级的标题
    private List<String> mAllClickData = new ArrayList<>();
    //点击下一级的数据,一开始是多个组
    private List<FrequentContactsGroupDataBean> mNextClickBean = new ArrayList<>();
    /**
     * Group chosen last from the group list; it is set before the path grows to three titles, and
     * the handler's people branch reads its id.
     */
    private FrequentContactsGroupDataBean mCurrentGroup=null;
    private SHActivityManager mActivityManager=SHActivityManager.getInstance();
    /**
     * Rows of the open group, shared with mPersonAdapter and refilled on each people response; the
     * select flags on these objects are what __getSelectSize counts.
     */
    private List<SelectPersonDatas> mCurrentPersons=new ArrayList<>();
    LinearLayout mBottomControl;
    TextView mShowSelectNum;
    View mSelectAllGap;
    TextView mTvSelectAll;
    //点击路径文字相关
    private WZPClickSpan mCs;
    /**
     * Latest breadcrumb data from the handler; __setYYKitMenu reads its span, so it must be stored
     * before a network callback redraws the menu.
     */
    private YYKitData mYd;
    //保存已经选中的人员
    HashMap<String, SelectPersonDatas> mHasSelectedPerson =new HashMap<>();

    //私有的handler
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Runs on the looper of the thread that built the activity; mYd is stored first so
            // either request's callback can redraw the menu from it.
            mYd = (YYKitData) msg.obj;
            int totalSize = mAllClickData.size();
            // A path of one title means only the root remains: report the current selected count
            // and close.
            if (totalSize==1){
                __setResult(SHAPPConstants.MENU_CHOSEN_PERSON);
                SHToSignUpSelectFrequentPersonActivity.this.finish();
            }else if(totalSize==2){
                //请求常用联系人分组
                mSelectAllGap.setVisibility(View.GONE);
                mTvSelectAll.setVisibility(View.GONE);
                __getFrequentContactsPerson();
            }else {
                //二级专用
                String groupid = mCurrentGroup.getGroupId();
               // A missing group id is sent as an empty string rather than null.
               if (groupid==null|| groupid.equals("")){
                   groupid="";
               }
                __getPersoByGroupId(groupid);
            }
        }
    };

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"常用联系人", ""});
        setContentView(R.layout.activity_contact_child);
        // Loads the stored selection early so the count label and mHasSelectedPerson are ready
        // before any people list is shown.
        getPersonsHasSelected();
    }

    @Override
    protected void initData() {
        mBottomControl.setVisibility(View.VISIBLE);
        // Registered with the shared manager here and removed again in onDestroy.
        mActivityManager.pushOneActivity(this);
        mActivityTitle.setVisibility(View.GONE);
        // __initMenu adds the first two path titles, which triggers the group request through the
        // handler; __setRecyclerview then only prepares the still-empty group list.
        __initMenu();
        __setRecyclerview();
    }
    private void __setRecyclerview() {
        // The adapter is created once; later calls reuse it and just push the refreshed
        // mNextClickBean.
        if (mGroupAdapter==null){
            mGroupAdapter = new SHContactsAdapter(this,mNextClickBean, R.layout.item_contact_mian,0);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerview.setAdapter(mGroupAdapter);
            mGroupAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // Guards against a click while the list is empty; choosing a group appends its
                    // name as a third title, so the handler loads that group's people.
                    if (mNextClickBean.size() > 0) {
                        mCurrentGroup = mNextClickBean.get(pos);
                        String groupName = mCurrentGroup.getGroupName();
                        __addClickSpan(groupName);
                    }
                }
            });
        }else {
          mGroupAdapter.setData(mNextClickBean);
          mGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {

        }
    public void processCurrentView(View view) {
        switch (view.getId()) {
            case R.id.show_select_num:
                // Counts the stored selections and refreshes the label; the chosen-person screen
                // opens only if at least one exists.
                if (getPersonsHasSelected()>0){
                    Bundle bun=new Bundle();
                    bun.putString("title","已选人员");
                    enterActivity(bun,SHSignedChosenActivity.class);
                }else {
                    WZPSnackbarUtils.showSnackbar(mShowSelectNum,"请选择人员");
                }
                break;
            case R.id.tv_select_all:
                // Order matters: toggle the rows, then save, then reload, so the label and
                // mHasSelectedPerson match what was just saved.
                __processSelectAll();
                saveSelect();
                getPersonsHasSelected();
                break;
            case R.id.search:
                enterActivity(null,SHContactSearchActivity.class);
                break;
        }
    }
    /**
     * 请求一级目录的接口数据
     */
    private void __getFrequentContactsPerson() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupType", "1");
        mNetworkService.sysAddressBookGroup("getSysAddressBookGroup", map, FrequentContactPersonResponse.class, true, new SHNetworkService.NetworkServiceListener<FrequentContactPersonResponse>() {
            @Override
            public void success(Response<FrequentContactPersonResponse> response, FrequentContactPersonResponse shResponse) {
                //请求结果值
                if (shResponse.getResult().equals("0000")) {
                    //展示对应的布局
                    mPersonRecyclerview.setVisibility(View.GONE);
                    // Switches to the group list and redraws the breadcrumb from mYd.
                    mRecyclerview.setVisibility(View.VISIBLE);
                    __setYYKitMenu();
                    //拿到集合数据
                    FrequentContactGroupData data = shResponse.getData();
                    if (data!=null){
                        List<FrequentContactsGroupDataBean> sdp = data.getSysAddressBookGroupPageBean();
                        // An empty or missing list leaves the previously shown groups in place.
                        if (sdp != null && sdp.size() > 0) {
                            mNextClickBean.clear();
                            mNextClickBean.addAll(sdp);
                            __setRecyclerview();
                        }
                    }
                } else {
                    String msg = shResponse.getMsg();
                    // Empty messages are dropped silently instead of showing a blank snackbar.
                    if (msg == null || msg.equals("")) {
                        return;
                    }
                    WZPSnackbarUtils.showSnackbar(mMenu, msg);
                }
            }

            @Override
            public void falied(Response<FrequentContactPersonResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg == null || msg.equals("")) {
                    return;
                }
                WZPSnackbarUtils.showSnackbar(mMenu, msg);
            }
        });
    }
/*
    显示类别的人员
 */
private void __getPersoByGroupId(String groupId) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("currentPage", 1);
    // Asks for page 1 with a page size of 100000, so a single response is expected to hold the
    // whole group.
    map.put("pageSize", 100000);
    map.put("groupId", groupId);//没数据传递空
    mNetworkService.sysuser("getAddressGroupUser", map, SelectFrequentPersonResponse.class, true, new SHNetworkService.NetworkServiceListener<SelectFrequentPersonResponse>() {
        @Override
        public void success(Response<SelectFrequentPersonResponse> response, SelectFrequentPersonResponse shResponse) {
            //请求结果值
            if (shResponse.getResult().equals("0000")) {
                //展示对应的布局
                mRecyclerview.setVisibility(View.GONE);
                mPersonRecyclerview.setVisibility(View.VISIBLE);
                __setYYKitMenu();
                //拿到集合数据
                SelectFrequentPersonResponse.DataBean data = shResponse.getData();
                if (data!=null){
                    List<SelectFrequentPersonResponse.DataBean.UserOrgsBean> personList = data.getUserOrgs();
                    // An empty or missing list clears the previous rows and hides the select-all
                    // button.
                    if (personList != null && personList.size() > 0) {
                        mSelectAllGap.setVisibility(View.VISIBLE);
                        mTvSelectAll.setVisibility(View.VISIBLE);
                        List<SelectPersonDatas> dataList = __changeData(personList);
                        mCurrentPersons.clear();
                        mCurrentPersons.addAll(dataList);
                        // Applies stored select flags and sets the select-all label before the
                        // adapter redraws.
                        __updateData();//根据hashMap修改
                        __setPersonAdapter();
                    } else {
                        mSelectAllGap.setVisibility(View.GONE);
                        mTvSelectAll.setVisibility(View.GONE);
                        mCurrentPersons.clear();
                        __setPersonAdapter();
                    }
                }
            } else {
                String msg = shResponse.getMsg();
                if (msg == null || msg.equals("")) {
                    return;
                }
                WZPSnackbarUtils.showSnackbar(mMenu, msg);
            }
        }

        @Override
        public void falied(Response<SelectFrequentPersonResponse> response, SHOperationCode code) {
            String msg = code.getReason();
            if (msg == null || msg.equals("")) {
                return;
            }
            WZPSnackbarUtils.showSnackbar(mMenu, msg);
        }
    });
}
    /**
     * 人员数据转换
     */

    private List<SelectPersonDatas> __changeData(List<SelectFrequentPersonResponse.DataBean.UserOrgsBean> personList) {
        // Copies the name, org names and ids into new SelectPersonDatas; ids become strings by
        // concatenation, and the user id in SysOrgUserX later serves as the selection key.
        List<SelectPersonDatas> list=new ArrayList<>();
        for (SelectFrequentPersonResponse.DataBean.UserOrgsBean fp:personList){
            String realName = fp.getREAL_NAME();
            SelectPersonDatas spd=new SelectPersonDatas();
            spd.setRealName(realName);
            SysOrgUserX sox=new SysOrgUserX();
            sox.setOrgAllName(fp.getORG_ALL_NAME());
            sox.setId(fp.getID()+"");
            sox.setOrgName(fp.getORG_NAME());
            spd.setOrgId(fp.getORG_ID()+"");
            spd.setSysOrgUserX(sox);
            list.add(spd);
        }
        return list;
    }
    /**
     * 已经选中的部门，人员,不统计手动输入
     */

    private int getPersonsHasSelected() {
        int num=0;
        // When nothing is stored, the in-memory map and the label stay as they were and 0 is
        // returned.
        HashMap<String,SelectPersonDatas> selected=mSp.getSelectedSignPerson(this);
        if (selected!=null) {
            mHasSelectedPerson =selected;
            for (Map.Entry<String, SelectPersonDatas> entry : mHasSelectedPerson.entrySet()){
                // Entries whose key contains 手动 are left out of the count; for example, keys u1,
                // u2 and 手动x give 2.
                if (!entry.getKey().contains("手动")){
                    num++;
                }
            }
            mShowSelectNum.setText("已选择：" + num + "个");
        }
        return num;
    }

    private void __setPersonAdapter() {
        if (mPersonAdapter==null){
            // The listener toggles the tapped row, redraws only that row, saves, and then
            // recounts; saving before recounting keeps the reload from discarding the toggle.
            mPersonAdapter = new SHSelectPersonAdapter(SHToSignUpSelectFrequentPersonActivity.this,mCurrentPersons, R.layout.item_select_person, new SHSelectPersonAdapter.PersonMenuListener() {
                @Override
                public void select(SelectPersonDatas selectData, int pos) {
                    __updateSelectAllView(selectData);
                    mPersonAdapter.notifyItemChanged(pos);
                    saveSelect();
                    getPersonsHasSelected();
                }
            });
            mPersonRecyclerview.setLayoutManager(new LinearLayoutManager(SHToSignUpSelectFrequentPersonActivity.this));
            mPersonRecyclerview.setAdapter(mPersonAdapter);
        }else {
            mPersonAdapter.setData(mCurrentPersons);
            mPersonAdapter.notifyDataSetChanged();
        }
    }
    private void __initMenu() {
        mAllClickData.add("选择报名人员");
        // The root title is added directly without a rebuild, so only the second title, added
        // below, sends the first handler message and starts the group request.
        mCs = new WZPClickSpan(ContextCompat.getColor(this,R.color.color_39aaf2), mHandler);
        mMenu.setMovementMethod(LinkMovementMethod.getInstance());
        mMenu.setHighlightColor(getResources().getColor(android.R.color.transparent));
        __addClickSpan("常用联系人");
    }

    private void __addClickSpan(String title) {
        mAllClickData.add(title);
        processClickSpan(mAllClickData);
    }
    //对文字操作工作,耗时操作
    private void processClickSpan(final List<String> msg) {
        // Built on the main thread, which alone changes mAllClickData.
        final SpannableStringBuilder result = mCs.getClickSpan(msg,-100);
        // The thread only packs the path and span into YYKitData and posts it, so all view and
        // network work happens in handleMessage.
        new Thread(){
            @Override
            public void run() {
                Message msg1 = new Message();
                YYKitData yd = new YYKitData();
                yd.setData(mAllClickData);
                yd.setParams(result);
                msg1.obj = yd;
                mHandler.sendMessage(msg1);
            }
        }.start();
    }
    //展示yykit对应的菜单数据
    private void __setYYKitMenu() {
        // Greys the last path segment: the span starts just after the last slash and ends before
        // the final character. For example, with text of length 10 and its last slash at index 5,
        // characters 6 to 8 are greyed. With no slash, lastIndex is -1 and greying starts at 0.
        SpannableStringBuilder result = mYd.getParams();
        //想要的备注变色
        String total = result.toString();
        int lastIndex = total.lastIndexOf("/");
        //第一个参数是颜色,第二个是开始的索引,第三个是结束的索引
        result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_999)), lastIndex+1, result.length()-1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mMenu.setText(result);
        int totalSize = mAllClickData.size();
        // The screen title follows the deepest path title.
        changeTitle(mAllClickData.get(totalSize-1));
    }

    /**
     * 点击左侧事件
     */
    @Override
    public void leftFinish() {
        // Two titles means the group level, where leaving reports the current count and closes;
        // deeper levels step back one title.
        if (mAllClickData.size()==2){
            __setResult(SHAPPConstants.MENU_CHOSEN_PERSON);
            SHToSignUpSelectFrequentPersonActivity.this.finish();
        }else  {
            __removeClickSpan();
        }
    }
    /**
     * 拦截手机back键
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; it is always consumed, so the system never finishes
        // the activity on its own.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (mAllClickData.size()==2){
            __setResult(SHAPPConstants.MENU_CHOSEN_PERSON);
            SHToSignUpSelectFrequentPersonActivity.this.finish();
        }else {
            __removeClickSpan();
        }
        return true;
    }

    //移除换成成员变量以后的点击span事件
    private void __removeClickSpan() {
        int size = mAllClickData.size();
        // Never shrinks the path below two titles; removing one rebuilds the breadcrumb and
        // re-runs the handler for the new depth.
        if (size>2){
            mAllClickData.remove(size-1);
            processClickSpan(mAllClickData);
        }
    }

    /**
     * 根据hashMap已经选中的人员修改choose
     */

    private void __updateData() {
        // Copies each stored select flag onto the row with the same user id; rows with no stored
        // entry keep their current flag.
        if (mHasSelectedPerson.size()>0){
            for (Map.Entry<String, SelectPersonDatas> entry : mHasSelectedPerson.entrySet())
            {
                String id=entry.getKey();
                for (SelectPersonDatas selectDepartmentUnderGroup:mCurrentPersons){
                    if (selectDepartmentUnderGroup.getSysOrgUserX().getId().equals(id)){
                        boolean isSelect = entry.getValue().isSelect();
                        selectDepartmentUnderGroup.setSelect(isSelect);
                    }
                }
            }
            __updateSelectText();
        }else {
            // With nothing stored, the label is reset without counting rows.
            mTvSelectAll.setText("全选");
            mTvSelectAll.setSelected(false);
        }
    }

    private void __updateSelectText() {
        int num =__getSelectSize();
        // All rows selected shows 全不选 and marks the button selected, and anything less shows 全选;
        // for example, 3 of 3 selected gives 全不选 and 2 of 3 gives 全选.
        if (mCurrentPersons.size()==num){
            mTvSelectAll.setText("全不选");
            mTvSelectAll.setSelected(true);
        }else {
            mTvSelectAll.setText("全选");
            mTvSelectAll.setSelected(false);
        }
    }

    /*
    更新全选按钮,以userId为key保存SelectPersonDatas
     */
    private void __updateSelectAllView(SelectPersonDatas selectData) {
        // Toggles the row and adds it to the map or removes it under its user id; the label then
        // follows the same rule as __updateSelectText.
        String id = selectData.getSysOrgUserX().getId();
        if (!selectData.isSelect()){
            selectData.setSelect(true);
            mHasSelectedPerson.put(id,selectData);
        }else {
            selectData.setSelect(false);
            mHasSelectedPerson.remove(id);//从中移除
        }
        if (mCurrentPersons.size()==__getSelectSize()){
            mTvSelectAll.setText("全不选");
            mTvSelectAll.setSelected(true);
        }else {
            mTvSelectAll.setText("全选");
            mTvSelectAll.setSelected(false);
        }
    }


    /*
    保存选中的状态
     */
    private void saveSelect() {
        // Serialises the whole map, so the stored JSON replaces what was stored before.
        String selectJson = SHNetworkUtils.toJson(mHasSelectedPerson);
        mSp.setSelectedSignPerson(selectJson,this);
    }
    /*
    比较麻烦了,对于选中的进行取消选中,没选中的选中
     */
    private void __processSelectAll() {
        // The label sets the direction: 全选 selects and stores every unselected row, and any other
        // label clears and removes every selected row; entries from other groups stay in the map.
        String selectMsg = mTvSelectAll.getText().toString();
        for (SelectPersonDatas testSelectDepartment:mCurrentPersons){
            if (selectMsg.equals("全选")){
                if (!testSelectDepartment.isSelect()){
                    testSelectDepartment.setSelect(true);
                    String id=testSelectDepartment.getSysOrgUserX().getId();
                    mHasSelectedPerson.put(id,testSelectDepartment);
                }
            }else {
                if (testSelectDepartment.isSelect()){
                    testSelectDepartment.setSelect(false);
                    String id=testSelectDepartment.getSysOrgUserX().getId();
                    mHasSelectedPerson.remove(id);
                }
            }
        }
        // The label is flipped afterwards, so repeated taps alternate between selecting and
        // clearing.
        if (mTvSelectAll.getText().equals("全选")){
            mTvSelectAll.setText("全不选");
            mTvSelectAll.setSelected(true);
        }else {
            mTvSelectAll.setText("全选");
            mTvSelectAll.setSelected(false);
        }
        mPersonAdapter.setData(mCurrentPersons);
        mPersonAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityManager.removeOneActivity(this);
    }

    /**
     * 得到当前加入了多少人员
     */

    private int __getSelectSize() {
        // Counts only the rows of the open group, not the stored map.
        int result=0;
        for (SelectPersonDatas personDatas:mCurrentPersons){
            if (personDatas.isSelect()){
                result++;
            }
        }
        return result;
    }
    /**
     * 发送当前选中人数事件
     */
    private void __setResult(int type) {
        // The event carries __getSelectSize, so it reflects only the rows last loaded; at group
        // level these are the rows of the last group opened, since going back does not clear them.
        WZPEvent event = new WZPEvent(type,__getSelectSize());
        WZPEventBusUil.sendEvent(event);
    }
}
