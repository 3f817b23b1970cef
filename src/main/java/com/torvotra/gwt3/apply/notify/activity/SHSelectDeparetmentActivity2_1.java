/*
 * Drills into one department domain. A breadcrumb of names (mAllClickData) is shown as clickable
 * text in the header, and the beans of tapped groups are kept in a parallel list. initData reads
 * groupName and domainModule, adds the root crumb and the title, and processClickSpan hands the
 * built span to mHandler. Whenever the breadcrumb holds exactly two entries, the handler loads the
 * groups under the domain. Tapping a group opens SHSelectDeparetmentActivity2_2 with the path.
 * Back pops crumbs; at the domain level it returns the selection label as the result and finishes.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.content.Intent;
import android.os.Bundle;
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
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.Contacts.util.WZPClickSpan;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectDepartMentAdapter;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SelectDepartmentData;
import com.torvotra.gwt3.networkService.module.SelectDepartmentDatas;
import com.torvotra.gwt3.networkService.module.SelectDepartmentReponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SysDomainPageBean;
import com.torvotra.gwt3.networkService.module.TestSelectDepartment;
import com.torvotra.gwt3.networkService.module.YYKitData;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 选择部门
 */
public class SHSelectDeparetmentActivity2_1 extends SHBaseUnProcessBackActivity {
    //所有部门
    @BindView(R.id.recyclerview)
    WZPWrapRecyclerView mRecyclerview;
    /**
     * Its text is the selection label, also returned to the caller as the selectedNum extra.
     */
    @BindView(R.id.show_select_num)
    TextView mShowSelectNum;
    /**
     * Built on mNextClickSelect, which the load callback fills in place before calling setData and
     * notifyDataSetChanged.
     */
    private SHSelectDepartMentAdapter mAdapter;

    /**
     * Holds the groups currently listed, with the synthetic "默认" entry first after a successful
     * load.
     */
    private List<SelectDepartmentDatas> mNextClickSelect = new ArrayList<>();
    //所有的选择过的流程数据
    private ArrayList<String> mAllClickData = new ArrayList<>();
    /**
     * Parallel to the crumbs past the first two: bean i matches crumb i+2, which is what the index
     * arithmetic in handleMessage and __removeClickSpan relies on.
     */
    private List<SelectDepartmentDatas> mAllSelectBean = new ArrayList<>();
    //搜索
    private RRelativeLayout search;

    private List<TestSelectDepartment> mDataMap;

    private HashMap<String, List<TestSelectDepartment>> mOriginalDataMap = new HashMap<>();

    private HashMap<String,HashMap<String, TestSelectDepartment>> mSelected=new HashMap<>();


    /**
     * The header TextView that shows the breadcrumb path, found in __initRecyclerviewAdapter.
     */
    private TextView mMenu;


    private String mPreKey = "";
    /**
     * Set in handleMessage to the target name carried by the last processed message.
     */
    private String mCurrentSelect = "";

    /**
     * Created in __initMenu with the crumb color and mHandler.
     */
    private WZPClickSpan mCs;
    //顶级部门的bean
    private SelectDepartmentDatas mDomainBean;
    //全选按钮
    private TextView mSelectAll;
    //管理当前所有的Activity
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();

    @Override
    protected void initViews() {
        // Uses the same title as the top-level screen.
        setActivityType(10003, R.mipmap.back, new String[]{"选择接收部门", ""});
        setContentView(R.layout.activity_select_department_2);
    }

    @Override
    protected void initData() {
        mActivityManager.pushOneActivity(this);

        // Without extras, the title stays "" and mDomainBean stays null. The group request then
        // does nothing, and tapping search or a group would dereference the null bean.
        Bundle bundle = getIntent().getExtras();

        String title="";

        if (bundle!=null){
            title = bundle.getString("groupName");
            mDomainBean = bundle.getParcelable("domainModule");
        }

        //recyclerview 设置适配器
        __initRecyclerviewAdapter();
        //初始化 头部的内容
        __initMenu(title);

        //获取已选中的
        getHasSelected();
    }

    /**
     * Must run before __initMenu: it finds mMenu, which __initMenu configures, and creates
     * mAdapter, which the group load triggered by the first handled message fills.
     */
    private void __initRecyclerviewAdapter() {
        mAdapter = new SHSelectDepartMentAdapter(this, mNextClickSelect, R.layout.item_select_department);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);

        View headerView = View.inflate(SHSelectDeparetmentActivity2_1.this, R.layout.layout_select_department_header_2, null);
        TextView tv_search = headerView.findViewById(R.id.search_txt);
        tv_search.setHint("请输入部门名称");
        mRecyclerview.addHeaderView(headerView);

        mMenu = (TextView) headerView.findViewById(R.id.menu);
        //搜索
        search = (RRelativeLayout) headerView.findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The search screen is limited to this domain through its id.
                bundle.putString("domainId",mDomainBean.getDomainId());
                String receiveNoticeType = getIntent().getExtras().getString("receiveNoticeType");
                bundle.putString("receiveNoticeType",receiveNoticeType);
                enterActivity(bundle, SHSearchFieldActivity.class);
            }
        });
        mSelectAll = (TextView) headerView.findViewById(R.id.tv_select_all);
        mSelectAll.setOnClickListener(this);
        // Hidden, and its listener is the empty onClick, so select-all has no effect here.
        mSelectAll.setVisibility(View.GONE);

        mAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped name is appended, so the path passed on ends with the tapped group.
                SelectDepartmentDatas tp = mNextClickSelect.get(position);
                String msg = tp.getName();
                mAllClickData.add(msg);
                mAllSelectBean.add(tp);

                // topSelect carries the full path. From the domain level, for example, it is
                // [选择接收部门, groupName, tapped name].
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("topSelect",mAllClickData);
                bundle.putParcelable("currentGroup",tp);
                bundle.putString("groupId",tp.getId());
                bundle.putString("domainId",mDomainBean.getDomainId());
                String receiveNoticeType = getIntent().getExtras().getString("receiveNoticeType");
                bundle.putString("receiveNoticeType",receiveNoticeType);
                enterActivity(bundle,SHSelectDeparetmentActivity2_2.class);
                // The last path entry and bean are dropped right after launching the next screen,
                // undoing the append above for this screen.
                mAllClickData.remove(mAllClickData.size()-1);
                mAllSelectBean.remove(mAllSelectBean.size()-1);
            }
        });
    }

    private void __initMenu(String title) {

        // The root crumb comes first, so a size of 2 after the title is added marks the domain
        // level that the handler, back key and left button all test for.
        mAllClickData.add("选择接收部门");
        //字体的点击实现类
        mCs = new WZPClickSpan(ContextCompat.getColor(SHSelectDeparetmentActivity2_1.this, R.color.color_39aaf2), mHandler);
        //使TextView的部分文字可以点击
        mMenu.setMovementMethod(LinkMovementMethod.getInstance());
        //设置点击后的背景色
        mMenu.setHighlightColor(getResources().getColor(android.R.color.transparent));

        // Adds the title and triggers the first render, whose handled message starts the group
        // load.
        __addClickSpan(title);
    }


    //点击事件
    @Override
    public void onClick(View v) {
    }

    //添加一级并刷新头部的路径文字
    private void __addClickSpan(String title) {

        // After initData, this gives [选择接收部门, title], a size of 2.
        mAllClickData.add(title);
        //处理文字
        processClickSpan(mAllClickData,title);
    }

    /**
     * 处理文字
     */
    private void processClickSpan(final List<String> msg, final String clickTarget) {
        // The span is built here on the main thread, which alone changes the crumb list. The
        // result is posted back through mHandler, so mMenu is only touched on the main thread.
        final SpannableStringBuilder result = mCs.getClickSpan(msg, -100);
        // The thread only packs the crumbs, span and target into a YYKitData message. All list
        // changes and view updates happen when mHandler handles it.
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                YYKitData yd = new YYKitData();
                yd.setData(mAllClickData);
                yd.setParams(result);
                yd.setClickTarget(clickTarget);
                msg.obj = yd;
                mHandler.sendMessage(msg);
            }
        }.start();
    }

    //点击后的送回消息
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            YYKitData yd = (YYKitData) msg.obj;

            // Only the root crumb remains, so the screen returns the selection label and closes
            // instead of rendering.
            if (mAllClickData.size()==1){
                __setResult();
                finish();
                return;
            }

            SpannableStringBuilder result = yd.getParams();
            //找到最后一个 / 并让后面的字颜色变灰
            int str = result.toString().lastIndexOf("/ ");
            result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(SHSelectDeparetmentActivity2_1.this, R.color.color_999)), str + 1, result.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mMenu.setText(result);

            final String currentContent = yd.getClickTarget();
            mCurrentSelect = currentContent;

            final List<String> remaining = yd.getData();
            int totalSize = mAllClickData.size();
            int remainingSize = remaining.size();

            // A shorter carried path trims the crumbs to its size, and the beans from index
            // remainingSize-2 (at least 0) onward. Example: total 5, remaining 3 removes crumbs 4
            // and 3 and the beans from index 1, keeping bean 0 for crumb 2.
            if (remainingSize<totalSize){
                for (int i = totalSize-1; i >= remainingSize; i--) {
                    mAllClickData.remove(i);
                }

                for (int i = mAllSelectBean.size()-1; i >= Math.max(remainingSize-2, 0); i--) {
                    mAllSelectBean.remove(i);
                }

            }

            // The screen title always follows the last crumb.
            changeTitle(mAllClickData.get(mAllClickData.size()-1));

            // Groups are reloaded only at the domain level, using the id of the domain bean passed
            // in.
            if (mAllClickData.size()==2){
                String nextRequestId = mDomainBean != null ? mDomainBean.getDomainId() : null;
                getAllGroupUnderDomain(nextRequestId);
            }


        }
    };

    @Override
    public void leftFinish() {
        // At the domain level, the left button returns the result and finishes. Deeper, it pops
        // one crumb; at a size below 2 nothing happens.
        if (mAllClickData.size() == 2) {
            __setResult();
            finish();
        } else {
            __removeClickSpan();
        }
    }
    /**
     * selectedNum holds the label text, such as "已选择：3个", not a bare number.
     */
    private void __setResult(){
        Intent intent = getIntent();
        intent.putExtra("selectedNum",mShowSelectNum.getText().toString());
        setResult(RESULT_OK,intent);
    }
    //处理点击手机上的返回键
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The back key is always consumed by returning true, so the default back handling never
        // runs. It uses the same rule as leftFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAllClickData.size() == 2) {
                __setResult();
                finish();
            } else {
                __removeClickSpan();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void __removeClickSpan() {
        int size = mAllClickData.size();
        // Pops the last crumb and its bean at size-3. Example: size 4 removes crumb 3 and bean 1.
        // Re-rendering with two crumbs left makes the handler reload the groups.
        if (size > 2) {
            mAllClickData.remove(size - 1);
            mAllSelectBean.remove(size-3);
            processClickSpan(mAllClickData, mAllClickData.get(mAllClickData.size()-1));
        }
    }




    /**
     * Does nothing without a domain bean. Otherwise it loads every group under the domain in a
     * single page of up to 100000.
     */
    private void getAllGroupUnderDomain(final String domainId) {
        if (mDomainBean!=null){
            HashMap<String, Object> map = new HashMap<>();
            map.put("domainId",domainId);
            map.put("currentPage", 1);
            map.put("pageSize", 100000);
            mNetworkService.sysDomain("sysgroup/list", map, SelectDepartmentReponse.class, true, new SHNetworkService.NetworkServiceListener<SelectDepartmentReponse>() {
                @Override
                public void success(Response<SelectDepartmentReponse> response, SelectDepartmentReponse result) {

                    if (result.getResult().equals("0000")){
                        SelectDepartmentData data = result.getData();
                        if (data!=null){
                            // Reads the group page bean, unlike the top-level screen, which reads
                            // the domain page bean.
                            SysDomainPageBean sdp = data.getSysGroupPageBean();
                            mNextClickSelect.clear();
                            if (sdp!=null){
                                List<SelectDepartmentDatas> datas = sdp.getDatas();
                                for (SelectDepartmentDatas selectDepartmentDatas:datas) {
                                    // Each returned group and the default entry get type 1 before
                                    // display.
                                    selectDepartmentDatas.setType(1);
                                }
                                // The synthetic "默认" group with id "-1" is inserted first, so
                                // after a successful load it is always at position 0.
                                SelectDepartmentDatas itemData = new SelectDepartmentDatas();
                                itemData.setName("默认");
                                itemData.setId("-1");
                                itemData.setType(1);
                                mNextClickSelect.add(itemData);
                                mNextClickSelect.addAll(datas);
                                mAdapter.setData(mNextClickSelect);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }else {
                        String msg = result.getMsg();
                        if (msg!=null &&  !msg.equals("")){
                            WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                        }
                    }
                }

                @Override
                public void falied(Response<SelectDepartmentReponse> response, SHOperationCode code) {
                    String msg = code.getReason();
                    if (msg!=null &&  !msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            });

        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    //监听已选择界面的返回
    @Override
    protected void receiveEvent(WZPEvent event) {
        int code = event.getCode();
        int type = (int)event.getData();
        if (code == SHAPPConstants.SELECT_DEPARTMENT || code == SHAPPConstants.MENU_CHOSEN_DEPARTMENY){
            getHasSelected();
        }
    }
    //已选择个数
    private int getHasSelected(){
        // Counts the map stored by mSp, treating null as zero, and writes the label that
        // __setResult returns.
        int num=0;
        HashMap<String,SelectDepartmentUnderGroup> selected = mSp.getNewSelectedDepartment(this);
        if (selected!=null){
            num=selected.size();
        }
        mShowSelectNum.setText("已选择："+num+"个");
        return num;
    }
    //点击进入 已选择部门界面
    @OnClick(R.id.show_select_num)
    public void onProcessViewClicked(View view) {
        // Re-reads the stored count on each tap; with none selected, it shows a prompt instead of
        // opening SHChosenActivity.
        if (getHasSelected()>0){
            Bundle bun = new Bundle();
            bun.putString("title","已选部门");
            enterActivity(bun,SHChosenActivity.class);
        }else {
            WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择部门");
        }
    }
    @Override
    protected void onDestroy() {
        // Unregisters from the shared manager before the base class tears down.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
}
