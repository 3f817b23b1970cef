/*
 * Shows a drill-down list of frequent-contact groups and, once a group is picked, the people in
 * it, with a clickable breadcrumb in mMenu that tracks the depth. mAllClickData holds the crumb
 * labels, and every push or pop rebuilds the breadcrumb span and posts it through mHandler. The
 * handler reads the crumb count to decide what to load: two crumbs fetch the group list, more
 * fetch the people of mCurrentGroup. Each successful fetch swaps which of the two recycler views
 * is visible and redraws the breadcrumb from the span in mYd. Back and the left title button pop
 * one crumb, or close the screen at the group level.
 */
package com.torvotra.gwt3.Contacts.activity;

import android.app.Activity;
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

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.Contacts.adapter.SHFrequentPersonAdapter;
import com.torvotra.gwt3.Contacts.util.WZPClickSpan;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.main.adapter.SHContactsAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.FrequentContactGroupData;
import com.torvotra.gwt3.networkService.module.FrequentContactPersonResponse;
import com.torvotra.gwt3.networkService.module.FrequentContactsGroupDataBean;
import com.torvotra.gwt3.networkService.module.FrequentPerson;
import com.torvotra.gwt3.networkService.module.GetFrequentPersonData;
import com.torvotra.gwt3.networkService.module.GetFrequentPersonResponse;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SysAddressBookPersonItemPageBean;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.module.YYKitData;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHContactFrequentPersonActivity extends SHBaseUnProcessBackActivity {

    @BindView(R.id.recyclerview)
    WZPWrapRecyclerView mRecyclerview;
    @BindView(R.id.recyclerview_v2)
    WZPWrapRecyclerView mPersonRecyclerview;
    @BindView(R.id.menu)
    TextView mMenu;
    @BindView(R.id.activity_title)
    TextView mActivityTitle;
    @BindView(R.id.search)
    RRelativeLayout search;

    /**
     * Breadcrumb labels in order: a fixed root label at index 0, the screen title at index 1, then
     * the picked group's name; its size is the depth every navigation decision reads.
     */
    private List<String> mAllClickData = new ArrayList<>();
    private SHContactsAdapter mGroupAdapter;
    /**
     * Backing list handed to the group adapter; fetches clear and refill this same object, so the
     * adapter keeps seeing current data.
     */
    private List<FrequentContactsGroupDataBean> mNextClickBean = new ArrayList<>();
    private String mTitle = "";
    private FrequentContactsGroupDataBean mCurrentGroup = null;   //保存当前单击数据的信息
    private List<FrequentPerson> mPersonList;
    private SHFrequentPersonAdapter mPersonAdapter;
    /**
     * Created once together with the person adapter; it starts the detail screen and delivers that
     * screen's result to the callback.
     */
    private WZPResultBack mResultBack;
    /**
     * Payload of the last handled message. __setYYKitMenu reads its span, so fetch callbacks rely
     * on handleMessage having set it, which happens before any fetch starts.
     */
    private YYKitData mYd;

    /**
     * Created on the main thread, so handleMessage runs there even though messages are sent from a
     * worker thread. Every breadcrumb change ends here and reloads the list for the new
     * depth.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mYd = (YYKitData) msg.obj;
            int totalSize = mAllClickData.size();
            if (totalSize == 1)
                finish();
            else if (totalSize == 2)
                __getFrequentContactsPerson();
            else {
                // Only reached past the group level, after a group click has set mCurrentGroup.
                String groupid = mCurrentGroup.getGroupId();
                // A null id is sent as an empty string.
                if (groupid == null || groupid.equals(""))
                    groupid = "";
                __getPersoByGroupId(groupid);
            }
        }
    };
    private WZPClickSpan mCs;

    @Override
    protected void initViews() {
        setActivityType(10003,R.mipmap.back,new String[]{"常用联系人"});

        setContentView(R.layout.activity_contact_child);
    }

    @Override
    protected void initData() {
        // The search entry is hidden on this screen, so processCurrentView cannot be reached
        // through it here.
        search.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The title labels the header, becomes the second crumb, and is compared in
            // __getFrequentContactsPerson to choose the group type; without extras mTitle stays
            // empty and is still pushed.
            mTitle = bundle.getString("title");
            mActivityTitle.setText(mTitle);
        }

        // Seeding the crumbs triggers the first load: pushing the title posts a message whose
        // handling, at two crumbs, fetches the group list.
        __initMenu(mTitle);
        // Builds the group adapter while mNextClickBean is still empty; a later fetch refills the
        // list and calls this method again to refresh it.
        __setRecyclerview();
    }

    private void __setRecyclerview() {
        if (mGroupAdapter == null) {
            mGroupAdapter = new SHContactsAdapter(this, mNextClickBean, R.layout.item_contact_mian, 0);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerview.setAdapter(mGroupAdapter);
            mGroupAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // A click picks the group at pos and pushes its name, raising the depth to
                    // three, so the handler loads that group's people.
                    if (mNextClickBean.size() > 0) {
                        mCurrentGroup = mNextClickBean.get(pos);
                        String groupName = mCurrentGroup.getGroupName();
                        __addClickSpan(groupName);
                    }
                }
            });
        } else {
            // Later calls only refresh, since the adapter already holds mNextClickBean.
            mGroupAdapter.setData(mNextClickBean);
            mGroupAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Reached through the binding's debounced click listener; only the search view's id opens the
     * search screen, with no extras bundle.
     */
    public void processCurrentView(View view) {
        if (view.getId() == R.id.search)
            enterActivity(null, SHContactSearchActivity.class);
    }

    private void __getFrequentContactsPerson() {
        HashMap<String, Object> map = new HashMap<>();
        // groupType is "1" when the title equals the same literal used as the default title in
        // initViews, and "2" otherwise.
        if (mTitle.equals("常用联系人"))
            map.put("groupType", "1");
        else
            map.put("groupType", "2");

        mNetworkService.sysAddressBookGroup("getSysAddressBookGroup", map, FrequentContactPersonResponse.class, true, new SHNetworkService.NetworkServiceListener<FrequentContactPersonResponse>() {
            @Override
            public void success(Response<FrequentContactPersonResponse> response, FrequentContactPersonResponse shResponse) {
                // "0000" is the only result treated as success; anything else shows the server's
                // message, when non-empty, in a snackbar anchored on mMenu.
                if (shResponse.getResult().equals("0000")) {
                    mRecyclerview.setVisibility(View.VISIBLE);
                    mPersonRecyclerview.setVisibility(View.GONE);
                    __setYYKitMenu();
                    FrequentContactGroupData data = shResponse.getData();
                    if (data != null) {
                        List<FrequentContactsGroupDataBean> sdp = data.getSysAddressBookGroupPageBean();
                        if (sdp != null) {
                            // A missing or empty group list leaves the groups already shown in
                            // place instead of clearing them.
                            if (sdp.size() > 0) {
                                mNextClickBean.clear();
                                mNextClickBean.addAll(sdp);
                                __setRecyclerview();
                            }
                        }
                    }
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals(""))
                        WZPSnackbarUtils.showSnackbar(mMenu, msg);
                }
            }

            @Override
            public void falied(Response<FrequentContactPersonResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals(""))
                    WZPSnackbarUtils.showSnackbar(mMenu, msg);
            }
        });
    }

    private void __getPersoByGroupId(String groupId) {
        HashMap<String, Object> map = new HashMap<>();
        // Requests page 1 with a page size of 100000, so the group's people come back in a single
        // page.
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        map.put("groupId", groupId);
        mNetworkService.sysAddressBookUser("getPersoByGroupId", map, GetFrequentPersonResponse.class, true, new SHNetworkService.NetworkServiceListener<GetFrequentPersonResponse>() {

            @Override
            public void success(Response<GetFrequentPersonResponse> response, GetFrequentPersonResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    mRecyclerview.setVisibility(View.GONE);
                    mPersonRecyclerview.setVisibility(View.VISIBLE);
                    // The breadcrumb is redrawn from mYd before the list, so it shows the crumbs
                    // that started this fetch.
                    __setYYKitMenu();
                    GetFrequentPersonData data = shResponse.getData();
                    if (data != null) {
                        SysAddressBookPersonItemPageBean sdp = data.getSysAddressBookPersonItemPageBean();
                        if (sdp != null) {
                            List<FrequentPerson> personList = sdp.getDatas();
                            if (personList != null) {
                                // Kept in step with the adapter so the click handler indexes
                                // the same list. An empty result empties the list.
                                mPersonList = personList;
                                __setPersonAdapter(personList);
                            }
                        }
                    }

                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals(""))
                        WZPSnackbarUtils.showSnackbar(mMenu, msg);
                }
            }

            @Override
            public void falied(Response<GetFrequentPersonResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals(""))
                    WZPSnackbarUtils.showSnackbar(mMenu, msg);
            }
        });
    }

    private void __setPersonAdapter(List<FrequentPerson> personList) {
        // The first call wires the adapter, layout manager and click listener; later calls reuse
        // that adapter.
        if (mPersonAdapter == null) {
            mResultBack = new WZPResultBack(this);
            mPersonAdapter = new SHFrequentPersonAdapter(this, personList, R.layout.item_select_department);
            mPersonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mPersonRecyclerview.setAdapter(mPersonAdapter);
            mPersonAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    // Indexes mPersonList, which the success callback keeps pointing at the list
                    // last given to the adapter.
                    FrequentPerson fp = mPersonList.get(i);
                    String realName = fp.getRealName();
                    SelectPersonDatas spd = new SelectPersonDatas();
                    spd.setRealName(realName);

                    // The fixed phone goes on SysOrgUserX, while the mobile phone is set on
                    // SelectPersonDatas itself.
                    SysOrgUserX sox = new SysOrgUserX();
                    sox.setHeadAddress(fp.getHEADIMGPATH());
                    sox.setOrgAllName(fp.getOrgAllName());
                    sox.setUserLevelName(fp.getLevel());
                    sox.setDuty(fp.getDuty());
                    sox.setPhone(fp.getFixedPhone());
                    spd.setMobilePhone(fp.getMobilePhone());
                    sox.setId(fp.getUserxId());

                    spd.setSysOrgUserX(sox);

                    // The detail screen receives the assembled person as a Parcelable plus the
                    // entry's id, change flag and disable state, and a flag saying it came from
                    // this list.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("personBean", spd);
                    bundle.putBoolean("isFromFrequent",true);
                    bundle.putString("userDetailId",fp.getUserDetailId());
                    bundle.putString("changeFlag",fp.getChangeFlag());
                    bundle.putInt("isDisable",fp.getIsDisable());

                    Intent intent = new Intent(SHContactFrequentPersonActivity.this, SHContactPersonDetailActivity.class);
                    intent.putExtras(bundle);
                    mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            // On RESULT_OK the current group's people are fetched again, using
                            // mCurrentGroup's id as it stands, without the empty-string
                            // substitution done in the handler.
                            if(resultCode== Activity.RESULT_OK){
                                String groupid = mCurrentGroup.getGroupId();
                                __getPersoByGroupId(groupid);
                            }
                        }
                    });
                }
            });
        } else {
            mPersonAdapter.setData(personList);
            mPersonAdapter.notifyDataSetChanged();
        }
    }

    //初始化menu，默认点击就是通讯录
    private void __initMenu(String title) {
        //默认显示通讯录
        mAllClickData.add("通讯录");
        // The click span is given the highlight color and mHandler.
        mCs = new WZPClickSpan(ContextCompat.getColor(this, R.color.color_39aaf2), mHandler);
        // LinkMovementMethod lets the clickable spans in mMenu respond to taps, and the
        // transparent highlight hides the press background.
        mMenu.setMovementMethod(LinkMovementMethod.getInstance());
        mMenu.setHighlightColor(getResources().getColor(android.R.color.transparent));
        __addClickSpan(title);
    }

    private void __addClickSpan(String title) {
        // Each push after the root crumb goes through here; processClickSpan then drives the load
        // for the new depth.
        mAllClickData.add(title);
        processClickSpan(mAllClickData);
    }

    private void processClickSpan(final List<String> msg) {
        // The span is built here on the main thread, which alone changes the crumb list, and handed
        // back through mHandler. msg is the same list object as mAllClickData, not a copy.
        final SpannableStringBuilder result = mCs.getClickSpan(msg, -100);
        new Thread() {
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

    private void __setYYKitMenu() {
        SpannableStringBuilder result = mYd.getParams();
        //设置字体颜色
        int lastIndex = result.toString().lastIndexOf("/");
        result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_999)), lastIndex + 1, result.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mMenu.setText(result);
        //设置标题
        int totalSize = mAllClickData.size();
        // The header title follows the last crumb, so it tracks the current depth.
        changeTitle(mAllClickData.get(totalSize - 1));
    }

    @Override
    public void leftFinish() {
        // At two crumbs (root plus title) there is nothing left to pop, so the screen closes;
        // deeper, the last crumb is removed and the previous level reloads.
        if (mAllClickData.size() == 2)
            finish();
        else
            __removeClickSpan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAllClickData.size() == 2)
                finish();
            else
                __removeClickSpan();
            // Back is consumed in both branches; super sees only other keys.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void __removeClickSpan() {
        int size = mAllClickData.size();
        // Never pops below two crumbs, so the root and title stay; at exactly two this does
        // nothing.
        if (size > 2) {
            mAllClickData.remove(size - 1);
            // After a pop down to two crumbs the handler reloads the groups; at three or more it
            // reloads mCurrentGroup, which popping leaves unchanged.
            processClickSpan(mAllClickData);
        }
    }
}
