/*
 * Shows the groups of one domain as a list under a breadcrumb menu, and opens the department
 * screen for a tapped group. Start-up reads the group name and domain bean from the intent, puts
 * the contacts label and that name into the crumb list, and builds a clickable span. A worker
 * thread hands that span to mHandler, which styles the menu, sets the title and requests the group
 * list. A successful reply refills mNextClickSelect and rebuilds the adapter. Back, from the
 * toolbar or the key, either finishes or drops the last crumb and runs the same span, handler and
 * request path again.
 */
package com.torvotra.gwt3.Contacts.activity;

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
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.Contacts.util.WZPClickSpan;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectDepartMentAdapter;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SelectDepartmentData;
import com.torvotra.gwt3.networkService.module.SelectDepartmentDatas;
import com.torvotra.gwt3.networkService.module.SelectDepartmentReponse;
import com.torvotra.gwt3.networkService.module.SysDomainPageBean;
import com.torvotra.gwt3.networkService.module.YYKitData;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHContactGroupUnderDomainActivity extends SHBaseUnProcessBackActivity {
    WZPWrapRecyclerView mRecyclerview;
    TextView mMenu;
    TextView mActivityTitle;


    /**
     * Breadcrumb labels in order: index 0 is the contacts label and the last entry is the current
     * group. Its size drives back handling (two finishes, more drops one), and the whole list is
     * passed on to the next screen.
     */
    private ArrayList<String> mAllClickData = new ArrayList<>();//本地维护的一份数据
    /**
     * Backs the adapter directly and is cleared and refilled in place on each successful reply,
     * with a default entry at index 0, so list positions match adapter positions.
     */
    private List<SelectDepartmentDatas> mNextClickSelect = new ArrayList<>();//下一级的数据，接口返回的对象列表数据
    /**
     * Created in __initMenu with the highlight colour and mHandler, so processClickSpan needs
     * __initMenu to have run first.
     */
    private WZPClickSpan mCs;

    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    /**
     * Domain bean from the intent extras. Its domain id is both the request key and the value
     * forwarded on item taps, and while it is null no request is sent.
     */
    private SelectDepartmentDatas mDomainBean;


    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[0]);
        setContentView(R.layout.activity_contact_child);
    }

    @Override
    protected void initData() {
        // Registers with the shared activity manager; onDestroy removes it again, so the two calls
        // must stay paired.
        mActivityManager.pushOneActivity(this);//activity生命周期监听add
        Bundle bundle = getIntent().getExtras();
        String title = "";
        if (null != bundle) {
            mActivityTitle.setText(title);
            title = bundle.getString("groupName");
            //续传数据到下一个
            mDomainBean = bundle.getParcelable("domainModule");
        }
        __initMenu(title);
        // Attaches an adapter over the still-empty list. The message posted by __initMenu is
        // handled on the main thread only after this method returns, so the list is filled later.
        __setRecyclerview();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Bound by the view binding to the search view; it opens the search screen with no extras.
     */
    public void processCurrentView(View view) {
        switch (view.getId()) {
            case R.id.search:
                enterActivity(null, SHContactSearchActivity.class);
                break;
        }
    }

    /**
     * Requests every group of the domain as one page (page 1, size 100000) and, on success,
     * replaces the list contents. The whole call is skipped while mDomainBean is null, whatever
     * domainId holds.
     */
    private void getAllGroupUnderDomain(String domainId) {
        if (mDomainBean != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("domainId", domainId);
            map.put("currentPage", 1);
            map.put("pageSize", 100000);

            mNetworkService.sysDomain("sysgroup/list", map, SelectDepartmentReponse.class, true,
                    new SHNetworkService.NetworkServiceListener<SelectDepartmentReponse>() {
                        @Override
                        public void success(Response<SelectDepartmentReponse> response, SelectDepartmentReponse selectDepartmentReponse) {
                            // Replies that arrive after the screen has started finishing are
                            // dropped, so no view is touched.
                            if (!SHContactGroupUnderDomainActivity.this.isFinishing()) {
                                // Only result code 0000 counts as success; any other code shows
                                // the server message as a snackbar when it is non-empty.
                                if (selectDepartmentReponse.getResult().equals("0000")) {
                                    SelectDepartmentData data = selectDepartmentReponse.getData();
                                    if (null != data) {
                                        SysDomainPageBean sdp = data.getSysGroupPageBean();
                                        // The list is emptied as soon as data is present, before
                                        // the page bean is checked.
                                        mNextClickSelect.clear();
                                        if (null != sdp) {
                                            List<SelectDepartmentDatas> datas = sdp.getDatas();
                                            for (SelectDepartmentDatas selectDepartmentDatas : datas) {
                                                // Every returned entry, and the default entry added
                                                // below, is tagged type 1 before it reaches the
                                                // adapter.
                                                selectDepartmentDatas.setType(1);
                                            }
                                            // A default entry with id -1 goes first, so position 0
                                            // opens the default group and the server's groups
                                            // start at position 1. Example: two groups returned
                                            // give a three-row list.
                                            SelectDepartmentDatas datas2 = new SelectDepartmentDatas();
                                            datas2.setName("默认");
                                            datas2.setId("-1");
                                            datas2.setType(1);
                                            mNextClickSelect.add(datas2);
                                            mNextClickSelect.addAll(datas);
                                            // Builds a fresh adapter instead of notifying the old
                                            // one, which also sets the layout manager and click
                                            // listener again.
                                            __setRecyclerview();
                                        }
                                    }
                                } else {
                                    String msg = selectDepartmentReponse.getMsg();
                                    if (null != msg && !msg.equals("")) {
                                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                                    }
                                }

                            }

                        }

                        @Override
                        public void falied(Response<SelectDepartmentReponse> response, SHOperationCode code) {
                            // Failures show the operation code's reason. Unlike the success path,
                            // this one does not check whether the screen is finishing.
                            String msg = code.getReason();
                            if (null != msg && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                            }
                        }
                    });
        }
    }

    /**
     * Each call creates a new adapter over mNextClickSelect. The item listener reads the list at
     * tap time, so a position always refers to the current contents.
     */
    private void __setRecyclerview() {
        SHSelectDepartMentAdapter adapter = new SHSelectDepartMentAdapter(this, mNextClickSelect, R.layout.item_select_department);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                /**
                 *  点击单个item时，域Id还是同一个，组id（返回一个
                 *  对象类型，向下传）
                 */
                String domainId = mDomainBean.getDomainId();
                // The next screen gets the same domain id, the tapped group bean and the current
                // crumb list under topSelect.
                bundle.putString("domainId", domainId);
                bundle.putParcelable("groupBean", mNextClickSelect.get(position));
                bundle.putStringArrayList("topSelect", mAllClickData);

                enterActivity(bundle, SHContactDepartmentUnderGroupActivity.class);
            }
        });
    }


    private void __initMenu(String title) {
        // Index 0 of the crumb list is always the contacts label. The group title follows at index
        // 1, so a freshly opened screen has two crumbs.
        mAllClickData.add("通讯录");
        mCs = new WZPClickSpan(ContextCompat.getColor(this, R.color.color_39aaf2), mHandler);
        // LinkMovementMethod is needed for taps on clickable spans in the menu text to be
        // delivered.
        mMenu.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colour LinkMovementMethod would otherwise draw over a
        // tapped span.
        mMenu.setHighlightColor(getResources().getColor(android.R.color.transparent));

        __addClickSpan(title);
    }


    private void __addClickSpan(String title) {
        mAllClickData.add(title);
        processClickSpan(mAllClickData, title);
    }

    /**
     * Builds the span here on the main thread, which alone changes the crumb list. Views are only
     * touched in mHandler, which runs on the main thread.
     */
    private void processClickSpan(final List<String> msg, final String clickTarget) {
        final SpannableStringBuilder result = mCs.getClickSpan(msg, -100);
        // The worker thread only packs the crumb list, span and target into a message. The handler
        // applies it on the main thread after the current call has returned.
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

    /**
     * Made with the no-argument constructor while the activity is constructed, so it uses the main
     * thread's looper and all view work below runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {//用于接收子线程发送的数据
            YYKitData yd = (YYKitData) msg.obj;
            // A single crumb leaves nothing to show, so the screen closes. Start-up adds two
            // crumbs and removal stops at two, so these paths keep at least two.
            if(mAllClickData.size()==1){
                finish();
            }else{
                SpannableStringBuilder result = yd.getParams();
                String stString = result.toString();
                // The current crumb is the text after the last "/ ". The grey span runs from the
                // character after the slash to just before the last character. If no "/ " exists,
                // i is -1 and the span starts at index 0.
                int i = stString.lastIndexOf("/ ");//后面有一个空格
                result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(SHContactGroupUnderDomainActivity.this, R.color.color_999)), i+1, result.length()-1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mMenu.setText(result);
                // The title always follows the last crumb, so after a back step it shows the
                // previous group.
                changeTitle(mAllClickData.get(mAllClickData.size()-1));
                //重新请求数据，更新列表数据
                String nextRequestId = mDomainBean != null ? mDomainBean.getDomainId() : null;
                getAllGroupUnderDomain(nextRequestId);

            }

        }
    };
    /**
     * Drops the last crumb only while more than two remain, then reruns the span path with the new
     * last crumb as target. With two or fewer crumbs it does nothing.
     */
    private void __removeClickSpan() {
        int size = mAllClickData.size();
        if (size > 2) {//大于两个的时候才需要移除
            mAllClickData.remove(size - 1);
            //然后发请求前一页数据，更新点击列表数据
            processClickSpan(mAllClickData, mAllClickData.get(mAllClickData.size() - 1));

        }
    }


    @Override
    public void leftFinish() {
        //尺寸==2时只剩"通讯录"和当前组，退出即可，否则调用__removeClickSpan方法
        if (mAllClickData.size() == 2) {
            // Two crumbs are the contacts label and this group, so back leaves the screen.
            finish();
        } else {
            __removeClickSpan();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAllClickData.size() == 2) {
                finish();
            } else {
                __removeClickSpan();
            }
            // Returning true consumes the back key, so the default finish does not also run; other
            // keys fall through to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityManager.removeOneActivity(this);
    }


}
