/*
 * Lets the user pick message recipients from frequent-contact groups, driven by the crumb list in
 * mAllClickData. Adding or removing a crumb rebuilds the clickable menu text and posts it to
 * mHandler, which uses the crumb count to close the screen, load the group list, or load one
 * group's members. Ticking members updates mSelected, keyed by org id and then user id. mSelected
 * is saved as JSON through mSp after each change and read back at start, so choices survive moving
 * between groups. Leaving or submitting posts an event carrying a result type and the total count
 * selected.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import java.util.Set;

/**
 * Describe:常用联系人
 */

public class SHSelectFrequentPersonActivity extends SHBaseUnProcessBackActivity {
    /**
     * These view fields are filled by the binding class. mRecyclerview shows groups and
     * mPersonRecyclerview shows one group's members, and each network reply shows one list and
     * hides the other.
     */
    WZPWrapRecyclerView mRecyclerview;
    WZPWrapRecyclerView mPersonRecyclerview;
    TextView mMenu;
    TextView mActivityTitle;
    TextView mShowSelectNum;
    View mSelectAllGap;
    TextView mTvSelectAll;
    LinearLayout mBottomControl;
    RRelativeLayout search;
    //菜单点击结果集合
    private List<String> mAllClickData = new ArrayList<>();
    //常用联系人分组集合
    private List<FrequentContactsGroupDataBean> mNextClickBean = new ArrayList<>();
    /**
     * Created on the first call to __setRecyclerview. Later calls reuse it and only hand it
     * mNextClickBean again.
     */
    private SHContactsAdapter mGroupAdapter;
    //菜单文字点击处理
    private WZPClickSpan mCs;
    //最新菜单消息序号
    private int mSpanSeq;
    //当前勾选的组
    private FrequentContactsGroupDataBean mCurrentGroup = null;
    //自定义控件类字符串数据
    private YYKitData mYd;
    //已选中的人员，按组织分组
    private HashMap<String,HashMap<String,SelectPersonDatas>> mSelected = new HashMap<>();
    //Activity管理器
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    private SHSelectPersonAdapter mPersonAdapter;
    /**
     * Members of the open group with their tick flags. Select-all, the all-ticked check and the
     * person adapter all read and change this one list, so it is cleared and refilled rather than
     * replaced.
     */
    private List<SelectPersonDatas> mCurrentPersons = new ArrayList<>();

    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[]{"","提交"});
        setContentView(R.layout.activity_contact_child);
        // Loads the saved selection into mSelected before any list is fetched, so members fetched
        // later can be shown ticked and the count starts correct.
        getPersonsHasSelected();
    }

    @Override
    protected void initData() {
        search.setVisibility(View.GONE);
        mBottomControl.setVisibility(View.VISIBLE);
        mActivityManager.pushOneActivity(this);
        mActivityTitle.setVisibility(View.GONE);
        // __initMenu adds the second crumb, which makes the handler fetch the groups later. The
        // recycler is set up at once with the still-empty group list, and the fetch refills it.
        __initMenu();
        __setRecyclerview();
    }

    /**=====================================初始化设置========================================**/
    // 设置recyclerview
    private void __setRecyclerview() {
        if (mGroupAdapter == null) {
            mGroupAdapter = new SHContactsAdapter(this,mNextClickBean,R.layout.item_contact_mian,0);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerview.setAdapter(mGroupAdapter);
            mGroupAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Guards against a click on an empty list. The group is stored before its
                    // crumb is added, because the handler reads mCurrentGroup's id only when the
                    // new crumb's message arrives.
                    if (mNextClickBean.size()>0) {
                        mCurrentGroup = mNextClickBean.get(position);
                        String mTitle = mCurrentGroup.getGroupName();
                        __addClickSpan(mTitle);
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

    public void processCurrentView(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.search:
                break;
            case R.id.tv_select_all:
                //全选
                __processSelectAll();
                // The count is taken from mSelected after the toggle, and the whole map is then
                // saved.
                int num = __getSelectSize();
                mShowSelectNum.setText("已选择"+num+"个");
                saveSelect();
                break;
        }
    }

    /**===============================获取常用联系人====================================**/
    private void __getFrequentContactsPerson() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("groupType","1");
        mNetworkService.sysAddressBookGroup("getSysAddressBookGroup",map,FrequentContactPersonResponse.class,true,new SHNetworkService.NetworkServiceListener<FrequentContactPersonResponse>() {
            @Override
            public void success(Response<FrequentContactPersonResponse> response, final FrequentContactPersonResponse shResponse) {
                // Only the result code 0000 counts as success. Any other code shows the server
                // message when it is non-empty.
                if (shResponse.getResult().equals("0000")) {
                    mRecyclerview.setVisibility(View.VISIBLE);
                    mPersonRecyclerview.setVisibility(View.GONE);
                    // Redraws the crumb menu from mYd, which the handler set before it sent this
                    // request.
                    __setYYKitMenu();
                    FrequentContactGroupData data = shResponse.getData();
                    if (data!=null) {
                        List<FrequentContactsGroupDataBean> sdp = data.getSysAddressBookGroupPageBean();
                        // A missing or empty group list leaves the earlier groups on screen,
                        // because mNextClickBean is cleared only when new data is present.
                        if (sdp!=null && sdp.size()>0) {
                            mNextClickBean.clear();
                            mNextClickBean.addAll(sdp);
                            __setRecyclerview();
                        }
                    }
                }else {
                    //显示错误信息
                    String msg = shResponse.getMsg();
                    if (msg!=null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mMenu,msg);
                    }
                }
            }
            @Override
            public void falied(Response<FrequentContactPersonResponse> response, SHOperationCode shOperationCode) {
                //显示错误信息
                String msg = shOperationCode.getReason();
                if (msg!=null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mMenu,msg);
                }
            }
        });
    }

    /**===============================获取通讯录成员信息============================**/
    private void __getPersoByGroupId(String groupId) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("currentPage",1);
        // Asks for one page of 100000 rows, so a whole group arrives in a single call.
        map.put("pageSize",100000);
        map.put("groupId",groupId);

        mNetworkService.checkNamePeople("getAddressGroupUser", map, true, SelectFrequentPersonResponse.class, new SHNetworkService.NetworkServiceListener<SelectFrequentPersonResponse>() {
            @Override
            public void success(Response<SelectFrequentPersonResponse> response, SelectFrequentPersonResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    // Skips all view work when the screen is already closing by the time the reply
                    // arrives.
                    if (!isFinishing()) {
                        mRecyclerview.setVisibility(View.GONE);
                        mPersonRecyclerview.setVisibility(View.VISIBLE);
                        __setYYKitMenu();
                        SelectFrequentPersonResponse.DataBean data = shResponse.getData();
                        // Cleared before it is filled, and the adapter is set up even when no data
                        // came back. A group with no members therefore shows an empty list instead
                        // of the previous group's members.
                        mCurrentPersons.clear();
                        if (data != null) {
                            List<SelectFrequentPersonResponse.DataBean.UserOrgsBean> sdp = data.getUserOrgs();
                            if (sdp != null && sdp.size() > 0) {
                                // The select-all controls appear only when the group has members.
                                mSelectAllGap.setVisibility(View.VISIBLE);
                                mTvSelectAll.setVisibility(View.VISIBLE);
                                //转化数据
                                List<SelectPersonDatas> dataList = __changeData(sdp);
                                // __updateData marks people already held in mSelected as ticked
                                // and sets the select-all label before the list is shown.
                                mCurrentPersons.addAll(__updateData(dataList));
                            }
                        }
                        {
                            __setPersonAdapter(mCurrentPersons);
                        }
                    }
                }else {
                    //显示错误信息
                    String msg = shResponse.getMsg();
                    if (msg!=null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mMenu,msg);
                    }
                }
            }

            @Override
            public void falied(Response<SelectFrequentPersonResponse> response, SHOperationCode shOperationCode) {
                //显示错误信息
                String msg = shOperationCode.getReason();
                if (msg!=null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mMenu,msg);
                }
            }
        });
    }

    /**========================数据转化===============================**/
    private List<SelectPersonDatas> __changeData(List<SelectFrequentPersonResponse.DataBean.UserOrgsBean> personList) {
        // Each server row becomes a SelectPersonDatas holding the name, the org's full name and
        // the id turned into a string. That id string is the inner key used in mSelected.
        List<SelectPersonDatas> list = new ArrayList<>();
        for (SelectFrequentPersonResponse.DataBean.UserOrgsBean fp : personList) {
            String realName = fp.getREAL_NAME();
            SelectPersonDatas spd = new SelectPersonDatas();
            spd.setRealName(realName);
            SysOrgUserX sox = new SysOrgUserX();
            sox.setOrgAllName(fp.getORG_ALL_NAME());
            sox.setId(fp.getID()+"");
            spd.setSysOrgUserX(sox);
            list.add(spd);
        }
        return list;
    }

    /**===============================设置适配============================**/
    private void __setPersonAdapter(List<SelectPersonDatas> personList) {
        if (mPersonAdapter == null) {
            // Tapping a person toggles that person in mSelected, redraws only that row and saves
            // the whole selection.
            mPersonAdapter = new SHSelectPersonAdapter(this, personList, R.layout.item_select_person, new SHSelectPersonAdapter.PersonMenuListener() {
                @Override
                public void select(SelectPersonDatas selectData, int position) {
                    //	取消时，删除,选中时，添加
                    __updateSelectAllView(selectData);
                    //刷新当前适配器选中数据
                    mPersonAdapter.notifyItemChanged(position);
                    saveSelect();
                }
            });
            mPersonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mPersonRecyclerview.setAdapter(this.mPersonAdapter);
        }else {
            mPersonAdapter.setData(personList);
            mPersonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void processRightTextViewClick(TextView tvRight) {
        // The count is read again from storage, which also replaces mSelected with the stored
        // copy. With nothing selected the user gets a prompt and no event is sent.
        int size = getPersonsHasSelected();
        if (size==0) {
            WZPSnackbarUtils.showSnackbar(mMenu,"请选择接收人员");
            return;
        }
        __setResult(SHAPPConstants.SELECT_FREQUENT_PERSON);
        mActivityManager.finishActivity(2);
    }

    /**===========================菜单数据处理==================================**/
    private void __initMenu() {
        // The first crumb stands for the calling screen. When the handler sees only this crumb
        // left, it sends the result and finishes.
        mAllClickData.add("选择接收人");
        mCs = new WZPClickSpan(ContextCompat.getColor(this, R.color.color_39aaf2), mHandler);
        mMenu.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the tapped crumb from showing a coloured background.
        mMenu.setHighlightColor(getResources().getColor(android.R.color.transparent));
        __addClickSpan("常用联系人");
    }

    // 点击,添加菜单
    private void __addClickSpan(String title) {
        mAllClickData.add(title);
        processClickSpan(mAllClickData);
    }

    //设置菜单
    private void processClickSpan(final List<String> msg) {
        // The span is built here on the main thread, which alone changes the crumb list, and the
        // result goes through mHandler, so views are only touched on the main thread.
        final SpannableStringBuilder result = mCs.getClickSpan(msg,-100);
        // The pre-increment makes the first menu message number 1, so 0 stays free for crumb
        // clicks. Each rebuild gets a higher number than the last.
        final int seq = ++mSpanSeq;
        new Thread(){
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = seq;
                YYKitData yd = new YYKitData();
                yd.setData(mAllClickData);
                yd.setParams(result);
                msg.obj = yd;
                mHandler.sendMessage(msg);
            }
        }.start();
    }

    //菜单消息异步处理
    private Handler mHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            // Only the latest menu message counts. Crumb clicks from mCs carry what 0.
            if (msg.what != 0 && msg.what != mSpanSeq) {
                return;
            }
            mYd = (YYKitData) msg.obj;
            // The size is read when the message is handled, not when it was sent. Size 1 leaves
            // the screen, size 2 is the group level, and 3 or more means a group is open. For
            // example, [选择接收人, 常用联系人, a group name] has size 3 and loads that group's members.
            int totalSize = mAllClickData.size();
            if (totalSize==1) {  //结束当前界面
                __setResult(SHAPPConstants.MENU_CHOSEN_PERSON);
                finish();
            }else if (totalSize==2){ //加载常用联系人
                //隐藏全选操作
                mSelectAllGap.setVisibility(View.GONE);
                mTvSelectAll.setVisibility(View.GONE);
                __getFrequentContactsPerson();
            }else { //获取常用联系人成员信息
                // mCurrentGroup is set by the group click before its crumb is added, so it is
                // filled whenever the list holds more than two crumbs. A missing id is sent as an
                // empty string.
                String groupid = mCurrentGroup.getGroupId();
                if (groupid==null || groupid.equals("")) {
                    groupid = "";
                }
                __getPersoByGroupId(groupid);
            }
        }

    };

    private void __setYYKitMenu() {
        // Greys the last crumb, from the character after the last '/' up to but not including the
        // final character. With no '/', lastIndexOf returns -1 and the span starts at 0.
        SpannableStringBuilder result = mYd.getParams();
        int lastIndex = result.toString().lastIndexOf("/");
        result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_999)),lastIndex + 1, result.length()-1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mMenu.setText(result);

        //设置标题
        int totalSize = mAllClickData.size();
        // The screen title follows the deepest crumb.
        changeTitle(mAllClickData.get(totalSize-1));
    }
    //原生返回控件点击事件
    @Override
    public void leftFinish() {
        //通讯录结束当前界面
        if (mAllClickData.size()==2) {
            // At the group level the on-screen back sends MENU_CHOSEN_PERSON and finishes. Deeper
            // down, it only drops one crumb.
            __setResult(SHAPPConstants.MENU_CHOSEN_PERSON);
            finish();
        }else {
            //移除点击的文字
            __removeClickSpan();
        }
    }
    //返回键点击事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (mAllClickData.size()==2) {
                // Unlike leftFinish, the hardware back at the group level sends
                // SELECT_FREQUENT_PERSON.
                __setResult(SHAPPConstants.SELECT_FREQUENT_PERSON);
                finish();
            }else {
                //移除点击的文字
                __removeClickSpan();
            }
            // The back key is consumed in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void __removeClickSpan() {
        int size = mAllClickData.size();
        // Removes a crumb only when there are more than two, so this path never reaches the
        // handler's size-1 branch that closes the screen.
        if (size>2) {
            mAllClickData.remove(size-1);
            processClickSpan(mAllClickData);
        }
    }

    /**==========================回显=============================**/
    private List<SelectPersonDatas> __updateData(List<SelectPersonDatas> nextClickSelect) {
        // With nothing saved, the lookup is skipped and the label reset to 全选. Otherwise each
        // person is matched by org id and then user id, and the saved flag is copied over. People
        // not found keep the flag they were built with.
        if (mSelected.size()>0) {
            for (SelectPersonDatas personDatas : nextClickSelect) {
                String groupId = personDatas.getOrgId();
                if (mSelected.containsKey(groupId)) {
                    HashMap<String, SelectPersonDatas> map = mSelected.get(groupId);
                        for (Map.Entry<String, SelectPersonDatas> entry : map.entrySet()) {
                            String id =  entry.getKey();
                            if (personDatas.getSysOrgUserX().getId().equals(id)) {
                                boolean isSelect = entry.getValue().isSelect();
                                personDatas.setSelect(isSelect);
                            }
                        }
                }
            }
            //是否需要改变全选状态
            __updateSelectText(nextClickSelect);
            return nextClickSelect;
        }
        mTvSelectAll.setText("全选");
        mTvSelectAll.setSelected(false);
        return nextClickSelect;
    }

    private void __updateSelectText(List<SelectPersonDatas> nextClickSelect) {
        // The label becomes 全不选 only when every person is ticked. The first unticked person ends
        // the scan with 全选.
        for (SelectPersonDatas personDatas : nextClickSelect) {
            boolean isSelect = personDatas.isSelect();
            if (!isSelect) {
                mTvSelectAll.setText("全选");
                mTvSelectAll.setSelected(false);
                return;
            }
        }
        mTvSelectAll.setText("全不选");
        mTvSelectAll.setSelected(true);
    }

    private boolean __getTheValuesSize() {
        int num = 0;
        for (SelectPersonDatas mCurrentPerson : mCurrentPersons) {
            if (mCurrentPerson.isSelect()){
                num ++;
            }
        }
        // An empty list gives 0 == 0, so it counts as all ticked.
        if (num == mCurrentPersons.size()){
            return true;
        }else {
            return false;
        }
    }

    //选中一个item时，更新全选状态
    private void __updateSelectAllView(SelectPersonDatas selectData) {
        String outerKey = selectData.getOrgId();
        HashMap<String,SelectPersonDatas> mCacheMap;
        // Reuses the org's inner map or makes a new one. The person's flag is flipped, and the map
        // gets the person added or removed to match.
        if (mSelected.containsKey(outerKey)) {
            mCacheMap = mSelected.get(outerKey);
        }else {
            mCacheMap = new HashMap<>();
        }

        if (selectData.isSelect()==false) {
            //选中状态，添加
            selectData.setSelect(true);
            mCacheMap.put(selectData.getSysOrgUserX().getId(),selectData);
        }else {
            selectData.setSelect(false);
            mCacheMap.remove(selectData.getSysOrgUserX().getId());
        }
        // An org left with no one ticked is dropped from mSelected, so the count and the saved
        // JSON only hold orgs with selections.
        if (mCacheMap.size()>0) {
            mSelected.put(outerKey,mCacheMap);
        }else {
            mSelected.remove(outerKey);
        }

        if (__getTheValuesSize()) {
            mTvSelectAll.setText("全不选");
            mTvSelectAll.setSelected(true);
        }else {
            mTvSelectAll.setText("全选");
            mTvSelectAll.setSelected(false);
        }
        int num = __getSelectSize();
        mShowSelectNum.setText("已选择"+num+"个");
    }

    //保存选中的人员
    private void saveSelect() {
        String selectJson = SHNetworkUtils.toJson(mSelected);
        mSp.setSelectedPerson(selectJson,SHSelectFrequentPersonActivity.this);
    }

    private void __processSelectAll() {
        for (SelectPersonDatas mCurrentPerson : mCurrentPersons) {
            String outerKey = mCurrentPerson.getOrgId();
            String id = mCurrentPerson.getSysOrgUserX().getId();
            HashMap<String,SelectPersonDatas> mCacheMap;
            if (mSelected.containsKey(outerKey)) {
                mCacheMap = mSelected.get(outerKey);
            }else {
                mCacheMap = new HashMap<>();
            }
            // The label is read inside the loop but changed only after it, so every person gets
            // the same action. Selecting adds only unticked people, and deselecting removes only
            // ticked ones.
            String selectMsg = mTvSelectAll.getText().toString();
            if (selectMsg.equals("全选")) {
                if (mCurrentPerson.isSelect() == false) {
                    //选中状态，添加
                    mCurrentPerson.setSelect(true);
                    mCacheMap.put(id,mCurrentPerson);
                }
            }else {
                if (mCurrentPerson.isSelect() == true) {
                    //选中状态，做移除
                    mCacheMap.remove(id);
                    mCurrentPerson.setSelect(false);
                }
            }

            if (mCacheMap.size()>0) {
                mSelected.put(outerKey,mCacheMap);
            }else {
                mSelected.remove(outerKey);
            }
        }

        // The label is flipped after the loop, and the adapter then redraws every row with its new
        // flag.
        if (mTvSelectAll.getText().equals("全选")) {
            mTvSelectAll.setText("全不选");
            mTvSelectAll.setSelected(true);
        }else {
            mTvSelectAll.setText("全选");
            mTvSelectAll.setSelected(false);
        }
        mPersonAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityManager.removeOneActivity(this);
    }

    //获取选中的人员
    private int getPersonsHasSelected() {
        int num = 0;
        //上个页面回显选中人数
        HashMap<String, HashMap<String, SelectPersonDatas>> selected = mSp.getSelectedPerson(this);
        if (selected!=null) {
            mSelected = selected;
            for (Map.Entry<String, HashMap<String, SelectPersonDatas>> entry : selected.entrySet()) {
                HashMap<String, SelectPersonDatas> se = entry.getValue();
                if (se!=null) {
                    num+=se.size();
                }
            }
        }
        mShowSelectNum.setText("已选择"+num+"个");
        return num;
    }

    //获取所有选中人员的个数
    private int __getSelectSize() {
        int result = 0;
        // Sums the sizes of the inner maps. For example, {orgA:{1,2}, orgB:{3}} gives 3.
        Set<String> sets = mSelected.keySet();
        for (String key : sets) {
            HashMap<String, SelectPersonDatas> t = mSelected.get(key);
            result+=t.size();
        }
        return result;
    }

    private void __setResult(int type) {
        // The event carries the result type and the current total selected.
        WZPEvent event = new WZPEvent<>(type,__getSelectSize());
        WZPEventBusUil.sendEvent(event);
    }

}
