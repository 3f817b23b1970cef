/*
 * Shows one level of the contacts tree: the departments under a group, or under the whole domain
 * when the group id is "-1", beneath a tappable breadcrumb bar. initData reads the crumb list, the
 * clicked group and the domain id from the launching intent, and appends the group name. It then
 * calls processClickSpan, which builds the breadcrumb text and posts it to mHandler from a worker
 * thread. mHandler either closes screens or, when the crumb list holds neither one nor two names,
 * shows the breadcrumb, sets the title and calls getAllDepartmentUnderGroup, whose success
 * callback refills the list the adapter shares. Back presses pop crumbs through the same
 * processClickSpan path until three remain, and then finish.
 */
package com.torvotra.gwt3.Contacts.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.Contacts.util.WZPClickSpan;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SelectDepartmentData;
import com.torvotra.gwt3.networkService.module.SelectDepartmentDatas;
import com.torvotra.gwt3.networkService.module.SelectDepartmentReponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SysGetDepartmentUnderGroupBean;
import com.torvotra.gwt3.networkService.module.YYKitData;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 通讯录--群下面部门列表界面
 */

public class SHContactDepartmentUnderGroupActivity extends SHBaseUnProcessBackActivity {


    WZPWrapRecyclerView mRecyclerview;
    TextView mMenu;
    TextView mActivityTitle;

     /**
      * Breadcrumb names, oldest first. initData replaces this list with the one passed in under
      * "topSelect" and appends the current group's name, and its size drives the handler and
      * back-key branches.
      */
     private ArrayList<String> mAllClickData = new ArrayList<>();//所有点击过的群或者部门名称
     /**
      * The same list object is handed to the adapter, so it is cleared and refilled in place
      * rather than reassigned.
      */
     private List<SelectDepartmentUnderGroup> mNextClickSelect = new ArrayList<>();//当前点击之后的人群部门
     /**
      * The value "-1" switches getAllDepartmentUnderGroup to the domain-wide endpoint.
      */
     private String mGroupId;//要进入的群的id,
     private String mDomainId;//当前公司(域)的id,

    private WZPClickSpan mCs;
    private SHDepartUnderGroupAdapter mAdapter;
    /**
     * Shared registry: this activity is pushed in initData and removed in onDestroy, and mHandler
     * also calls finishActivity on it.
     */
    private  SHActivityManager mActivityManager=SHActivityManager.getInstance();

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[0]);
        setContentView(R.layout.activity_contact_child);
    }

    @Override
    protected void initData() {
         mActivityManager.pushOneActivity(this);
        mNextClickSelect.clear();
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            mAllClickData = bundle.getStringArrayList("topSelect");//获得所有的选择过的对象
            SelectDepartmentDatas  groupBean=bundle.getParcelable("groupBean");//本次点击到的对象
            mGroupId=groupBean.getId();
            mDomainId=bundle.getString("domainId");
            // The name is appended to the caller's list. With two crumbs passed in, this screen
            // starts with three, the count that leftFinish and onKeyDown treat as the top of this
            // screen.
            mAllClickData.add(groupBean.getName());
        }
        // __initMenu already posts the message that triggers the first fetch, but mHandler runs on
        // the main thread only after initData returns, so mAdapter created here exists by then.
        __initMenu();//初始化导航条
        __setRecyclerview();//初始化列表
    }

    /**
     * Bound to the search view's click by the generated view binding; any other id is ignored.
     */
    public void processCurrentView(View view){
        if (view.getId()==R.id.search){
            enterActivity(null,SHContactSearchActivity.class);
        }
    }

    /***
     * 获取当前群下面的部门
     */

    private void getAllDepartmentUnderGroup() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("domainId", mDomainId);
        map.put("groupId", mGroupId);
        // A single page of up to 100000 rows is requested, so the whole list arrives in one
        // response with no paging.
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        String url=null;
        //对不同的要求进行不同的声明
        if (mGroupId.equals("-1")){//等于 -1 表示要获取的是当前公司下面的所有部门
                url="getOrgByDomainIdPage";
        }else {//否则是在某个群里面的部门
                url="sysgroup/getOrgByGroupIdPage";
        }
        mNetworkService.sysDomain(url, map, SelectDepartmentReponse.class,true,
                new SHNetworkService.NetworkServiceListener<SelectDepartmentReponse>() {
                    @Override
                    public void success(Response<SelectDepartmentReponse> response, SelectDepartmentReponse selectDepartmentReponse) {
                              // Only result "0000" updates the list; a missing data or page bean
                              // leaves the current rows shown.
                              if (selectDepartmentReponse.getResult().equals("0000")){//代表成功
                                  SelectDepartmentData data=selectDepartmentReponse.getData();
                                  if (data!=null){
                                      SysGetDepartmentUnderGroupBean  sdp=data.getSysOrgPageBean();
                                      if (sdp!=null){
                                          List<SelectDepartmentUnderGroup>  datasList= sdp.getDatas();
                                          // Clearing and refilling the shared list keeps the
                                          // adapter and the item-click handler indexing the same
                                          // object.
                                          mNextClickSelect.clear();
                                          mNextClickSelect.addAll(datasList);
                                          mAdapter.setData(mNextClickSelect);
                                          mAdapter.notifyDataSetChanged();
                                      }
                                  }
                              }else {//代表失败
                                  // On a non-success result only a snackbar is shown, and only
                                  // when the message is non-empty; the list keeps its rows.
                                  String msg = selectDepartmentReponse.getMsg();
                                  if (msg != null && !msg.equals("")) {
                                      WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                                  }
                              }
                    }
                    @Override
                    public void falied(Response<SelectDepartmentReponse> response, SHOperationCode operationCode) {
                        // Transport failures are handled the same way: a snackbar for a non-empty
                        // reason and no change to the list.
                        String msg = operationCode.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                        }
                    }
                });

    }

    /***
     * 声明列表
     */
    private void __setRecyclerview() {
            // The adapter receives mNextClickSelect itself, so positions from item clicks index
            // the same list.
            mAdapter = new SHDepartUnderGroupAdapter(this, mNextClickSelect, R.layout.item_contact_mian);
           mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
           mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new WZPItemClickListener() {
                  @Override
                  public void onItemClick(int pos) {
                      Bundle  bundle=new Bundle();
                      // The clicked row is passed on as a Parcelable under "groupBean" along with
                      // the crumb list, the same keys this screen reads in initData.
                      bundle.putParcelable("groupBean",(Parcelable) mNextClickSelect.get(pos));
                      bundle.putStringArrayList("topSelect",mAllClickData);
                      enterActivity(bundle,SHContactPersonUnderDepartmentActivity.class);
                  }
              });
    }

    private void __initMenu() {
        // mCs receives mHandler as well as the link color, so it holds the handler that applies
        // breadcrumb changes.
        mCs = new WZPClickSpan(ContextCompat.getColor(this, R.color.color_39aaf2), mHandler);
        //点击黑色部门返回上一层次
        mMenu.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the default press background on the clickable spans.
        mMenu.setHighlightColor(getResources().getColor(android.R.color.transparent));
        processClickSpan(mAllClickData);
    }


    /***
     * 显示导航栏
     */
    private void processClickSpan(final List<String> msg) {

                    // The span text is built here on the main thread, which alone changes the
                    // crumb list. The result is posted to mHandler, which was created on the main
                    // thread and applies it there.
                    final SpannableStringBuilder result = mCs.getClickSpan(msg, -100);
                    new Thread() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            YYKitData yd = new YYKitData();
                            yd.setData(mAllClickData);
                            yd.setParams(result);
                            msg.obj = yd;
                            mHandler.sendMessage(msg);
                        }
                    }.start();
    }


    /***
     * 删除最后一个点击的对象
     */
    private void __removeClickSpan(){
         // Pops only when more than two crumbs exist; with two or fewer, nothing changes and no
         // message is posted. Example: four crumbs become three, and mHandler then redraws the bar
         // and refetches.
         int size=mAllClickData.size();
         if (size>2){//点的是群下面的部门
                 mAllClickData.remove(size-1);
                 processClickSpan(mAllClickData);
         }
    }

    /***
     * 监听点击事件，重新显示字符串
     * 最后一个点击默认不加入数组内部
     */
    private  Handler mHandler=new Handler(){
        // Runs on the main thread, where the handler was created. One crumb passes 2 to
        // mActivityManager.finishActivity, and two crumbs finish this screen. Any other count
        // redraws the bar, sets the title to the last crumb and reloads the list with the current
        // mGroupId and mDomainId.
        @Override
        public void handleMessage(Message msg) {
            YYKitData yd= (YYKitData) msg.obj;
            if (mAllClickData.size()==1) {//只点击1次，则直接返回到组织架构界面
                mActivityManager.finishActivity(2);
            } else if(mAllClickData.size()==2){//点击2次
                finish();
            }else {
                SpannableStringBuilder result= yd.getParams();
                String newString=result.toString();
                // The text after the last "/ " is grayed, from lastIndex+1 to one before the end.
                // Example: in a 12-character text whose last "/ " starts at 7, indices 8 to 10
                // turn gray and index 11 keeps its color. With no "/ ", lastIndex is -1 and the
                // span starts at 0.
                int lastIndex=newString.lastIndexOf("/ ");
                result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(SHContactDepartmentUnderGroupActivity.this,R.color.color_999))
                        ,lastIndex+1,result.length()-1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                mMenu.setText(result);
                changeTitle(mAllClickData.get(mAllClickData.size()-1));
                getAllDepartmentUnderGroup();//获取部门列表
            }
        }
    };

    /***
     * 返回键返回
     */
    @Override
    public void leftFinish() {
        // Three crumbs mark the top of this screen, so back finishes. Above three, one crumb is
        // popped and the view refreshes; below three, __removeClickSpan does nothing.
        if (mAllClickData.size()==3){//退回到部门上一级
            finish();
        }else {
            __removeClickSpan();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            //重新定义用户点击返回后的操作,返回上一级
            if (mAllClickData.size()==3){//退回到部门上一级
                finish();
            }else {
                __removeClickSpan();
            }
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Renders each department as its name with a fixed department icon.
     */
    class SHDepartUnderGroupAdapter extends WZPRecyclerViewCommonAdapter<SelectDepartmentUnderGroup> {

        public SHDepartUnderGroupAdapter(Context context, List<SelectDepartmentUnderGroup> testSelectDepartments, int layoutId) {
            super(context, testSelectDepartments, layoutId);
        }
        @Override
        protected void convert(WZPRecyclerViewHolder vh, SelectDepartmentUnderGroup data, int position) {
                  vh.setText(R.id.contact,data.getOrgName());
                  vh.setImageResource(R.id.contact_left_tag, R.mipmap.department);

        }
    }


    @Override
    protected void onDestroy() {
        // Undoes the pushOneActivity call made in initData.
        super.onDestroy();
        //移出map里面的activity
        mActivityManager.removeOneActivity(this);
    }
    @Override
    public void onClick(View v) {

    }

}
