/*
 * Browses frequently used contacts as a breadcrumb drill-down: groups, then the departments of a
 * chosen group, then the people of a chosen department, whose row opens a detail screen.
 * mAllClickData is the breadcrumb trail, and its size alone picks the level. Each change to the
 * trail goes through processClickSpan, which rebuilds the clickable trail and posts it to
 * mHandler; handleMessage then starts the request for that level. Each request's success callback
 * switches which list is visible, refills the shared list behind its adapter and calls
 * __setYYKitMenu to draw the trail and title. Back and the toolbar's left button pop one crumb
 * until two remain, then close the screen.
 */
package com.torvotra.gwt3.Contacts.activity;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.Contacts.util.WZPClickSpan;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.main.adapter.SHContactsAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.FrequentContactGroupData;
import com.torvotra.gwt3.networkService.module.FrequentContactPersonResponse;
import com.torvotra.gwt3.networkService.module.FrequentContactsGroupDataBean;
import com.torvotra.gwt3.networkService.module.FrequentDepartment;
import com.torvotra.gwt3.networkService.module.GetFrequentDepartmentData;
import com.torvotra.gwt3.networkService.module.GetFrequentDepartmentResponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentData;
import com.torvotra.gwt3.networkService.module.SelectDepartmentReponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SelectPersonData;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SelectPersonResponse;
import com.torvotra.gwt3.networkService.module.SysAddressBookOrgItemPageBean;
import com.torvotra.gwt3.networkService.module.SysGetDepartmentUnderGroupBean;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.module.SysUserPageBean;
import com.torvotra.gwt3.networkService.module.YYKitData;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class SHContactFrequentDepartmentActivity extends SHBaseUnProcessBackActivity {
    @BindView(R.id.activity_title)
    TextView mActivityTitle;
    @BindView(R.id.search)
    RRelativeLayout search;
    @BindView(R.id.menu)
    TextView mMenu;
    @BindView(R.id.recyclerview)
    WZPWrapRecyclerView mRecyclerview;
    @BindView(R.id.person_recyclerview)
    WZPWrapRecyclerView mPersonRecyclerview;
    @BindView(R.id.person_under_department_recyclerview)
    WZPWrapRecyclerView mPersonUnderDepartmentRecyclerview;
    @BindView(R.id.contact_view_gap)
    View mViewGap;

    /**
     * Builds the clickable breadcrumb text. It is created in __initMenu with mHandler, so it must
     * exist before any __addClickSpan call.
     */
    private WZPClickSpan mCs;
    private SHContactsAdapter mGroupAdapter;
    private FrequentDepartmentAdapter mPersonAdapter;
    /**
     * Holds the last payload handled by mHandler, and __setYYKitMenu reads its span. Every request
     * is started from handleMessage, so a payload is always stored before any callback reads it.
     */
    private YYKitData mYd;

    //存储当前点击过的菜单
    private List<String> mAllClickData = new ArrayList<>();
    //群组下部门
    private ContactPersonAdapter mPersonUnderDepartmentAdapter;
    //群组
    private List<FrequentContactsGroupDataBean> mNextClickBean = new ArrayList<>();
    //存储当前群组下完整的部门集合数据
    private List<SelectDepartmentUnderGroup> mAllSelectBean = new ArrayList<>();
    /**
     * Stays the empty string when the intent has no extras, but it is still pushed as the second
     * crumb.
     */
    private String mTitle = "";
    /**
     * Set only by a group row click and read when the trail reaches three crumbs, to get the group
     * id.
     */
    private FrequentContactsGroupDataBean mCurrentGroup = null;
    /**
     * Department rows for the second list. It is filled in place, so the adapter built over this
     * same list sees the new rows.
     */
    private List<SelectDepartmentUnderGroup> mPersonList = new ArrayList<>();
    /**
     * People of the selected department for the third list, cleared and refilled in place on each
     * load.
     */
    private List<SelectPersonDatas> mNextPersonSelect = new ArrayList<>();


    @Override
    protected void initViews() {
        this.setActivityType(10003, R.mipmap.back, new String[0]);
        setContentView(R.layout.activity_contact_frequent_child);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Handles clicks on the search bar: it opens the contact search screen with no extras.
     */
    public void processCurrentView(View view) {
        if (view.getId() == R.id.search){
            enterActivity(null,SHContactSearchActivity.class);
        }
    }

    @Override
    protected void initData() {
        // Nested scrolling is turned off on all three lists, so they scroll with their parent
        // instead of on their own.
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setNestedScrollingEnabled(false);
        mPersonRecyclerview.setHasFixedSize(true);
        mPersonRecyclerview.setNestedScrollingEnabled(false);
        mPersonUnderDepartmentRecyclerview.setHasFixedSize(true);
        mPersonUnderDepartmentRecyclerview.setNestedScrollingEnabled(false);


        search.setVisibility(View.GONE);
        // The caller's title becomes both the toolbar text and the second crumb.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTitle = bundle.getString("title");
            mActivityTitle.setText(mTitle);
        }

        // Order matters. __initMenu pushes the root and title crumbs and posts the first message,
        // which later loads the groups. __setRecyclerview only wires the still-empty group list,
        // which is filled in place when that load succeeds.
        __initMenu(mTitle);
        __setRecyclerview();

    }

    /**
     * Creates the group adapter once over mNextClickBean and later only refreshes it. Both paths
     * use the same list object, so clearing and refilling that list is how new groups reach the
     * screen.
     */
    private void __setRecyclerview() {
        if (mGroupAdapter == null) {
             mGroupAdapter = new SHContactsAdapter(this, mNextClickBean, R.layout.item_contact_mian, 0);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerview.setAdapter(mGroupAdapter);

            mGroupAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    //如果是群组，查询当前群组的联系人
                    if (mNextClickBean.size() > 0) {
                        // A group click records the group and pushes its name as the third crumb.
                        // The handler then sees three crumbs and loads this group's departments
                        // through mCurrentGroup.
                        mCurrentGroup = mNextClickBean.get(i);
                        String groupName = mCurrentGroup.getGroupName();
                        __addClickSpan(groupName);
                    }
                }

            });
        } else {
            mGroupAdapter.setData(mNextClickBean);
            mGroupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the frequent-contact groups for the two-crumb level. Only a non-empty result replaces
     * mNextClickBean, so an empty or missing list leaves the previous groups in place, though the
     * group list is still made visible.
     */
    private void __getFrequentContactsPerson() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupType", "2");
        mNetworkService.sysAddressBookGroup("getSysAddressBookGroup", map, FrequentContactPersonResponse.class, true, new SHNetworkService.NetworkServiceListener<FrequentContactPersonResponse>() {
            @Override
            public void success(Response<FrequentContactPersonResponse> response, FrequentContactPersonResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    mRecyclerview.setVisibility(View.VISIBLE);
                    mPersonRecyclerview.setVisibility(View.GONE);
                    __setYYKitMenu();
                    FrequentContactGroupData data = shResponse.getData();
                    if (data != null) {
                        List<FrequentContactsGroupDataBean> sdp = data.getSysAddressBookGroupPageBean();
                        if (sdp != null && sdp.size() > 0) {
                            mNextClickBean.clear();
                            mNextClickBean.addAll(sdp);
                            __setRecyclerview();
                        }
                    }
                } else {
                    // For any result other than "0000", only the server message, if any, is shown;
                    // views and trail styling stay as they were.
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mMenu, msg);
                    }
                }
            }

            @Override
            public void falied(Response<FrequentContactPersonResponse> response, SHOperationCode code) {
                // A failed request only shows its reason text, and the crumb already pushed stays
                // on the trail.
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mMenu, msg);
                }
            }
        });
    }

    /**
     * Loads a group's departments by asking for page 1 with a page size of 100000, so the whole
     * result is expected in one page.
     */
    private void __getPersoByGroupId(String groupId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", 100000);
        map.put("groupId", groupId);
        mNetworkService.sysAddressBookOrg("getOrgbyGroupId", map, GetFrequentDepartmentResponse.class, true, new SHNetworkService.NetworkServiceListener<GetFrequentDepartmentResponse>() {
            @Override
            public void success(Response<GetFrequentDepartmentResponse> response, GetFrequentDepartmentResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {

                    // Switches from the group list to the department list before filling it.
                    mRecyclerview.setVisibility(View.GONE);
                    mPersonRecyclerview.setVisibility(View.VISIBLE);
                    __setYYKitMenu();
                    GetFrequentDepartmentData data = shResponse.getData();
                    // The list is cleared before the null checks, and the adapter is refreshed
                    // in every case.
                    mPersonList.clear();
                    if (data != null) {
                        SysAddressBookOrgItemPageBean sdp = data.getData();
                        if (sdp != null) {
                            List<FrequentDepartment> personList = sdp.getDatas();
                            if (personList != null && personList.size() > 0) {
                                // Server rows are converted into the SelectDepartmentUnderGroup
                                // shape that the department adapter and the trail logic use.
                                mPersonList.addAll(__changeData(personList));
                            }
                        }
                    }
                    __setPersonAdapter();
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mMenu, msg);
                    }
                }
            }

            @Override
            public void falied(Response<GetFrequentDepartmentResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mMenu, msg);
                }
            }
        });
    }

    /**
     * Creates the department adapter once over mPersonList and refreshes it afterwards. The click
     * listener reads the mPersonList field when the click happens, so it always indexes the rows
     * currently shown.
     */
    private void __setPersonAdapter() {
        if (mPersonAdapter == null) {
            mPersonAdapter = new FrequentDepartmentAdapter(this, mPersonList, R.layout.item_select_department);
            mPersonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mPersonRecyclerview.setAdapter(mPersonAdapter);
            mPersonAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    SelectDepartmentUnderGroup sdug = mPersonList.get(i);
                    // mAllSelectBean grows in step with the trail, one entry per department crumb.
                    // The handler uses this to find the picked department at index size-4 of the
                    // trail.
                    mAllSelectBean.add(sdug);
                    String departmentName = sdug.getOrgName();
                    __addClickSpan(departmentName);

                }
            });
        } else {
            mPersonAdapter.setData(mPersonList);
            mPersonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the same create-once, refresh-later pattern for the people list. A row click passes the
     * SelectPersonDatas as the Parcelable extra "personBean" to the detail screen.
     */
    private void __setPersonRecyclerview() {
        if (mPersonUnderDepartmentAdapter == null) {
            mPersonUnderDepartmentAdapter = new ContactPersonAdapter(this, mNextPersonSelect, R.layout.item_select_department);
            mPersonUnderDepartmentRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mPersonUnderDepartmentRecyclerview.setAdapter(mPersonUnderDepartmentAdapter);

            mPersonUnderDepartmentAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    SelectPersonDatas spd = mNextPersonSelect.get(pos);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("personBean", spd);
                    enterActivity(bundle, SHContactPersonDetailActivity.class);
                }
            });
        } else {
            mPersonUnderDepartmentAdapter.setData(mNextPersonSelect);
            mPersonUnderDepartmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps each FrequentDepartment to a SelectDepartmentUnderGroup. orgAllName becomes the display
     * name, a null group id becomes parent id "-1", and the child count becomes a string by
     * concatenation. Input order is kept, and an empty input gives an empty list.
     */
    private List<SelectDepartmentUnderGroup> __changeData(List<FrequentDepartment> personList) {
        List<SelectDepartmentUnderGroup> list = new ArrayList<>();
        for (FrequentDepartment frequentDepartment : personList) {
            SelectDepartmentUnderGroup data = new SelectDepartmentUnderGroup();
            data.setOrgName(frequentDepartment.getOrgAllName());
            String groupId = frequentDepartment.getGroupId();
            data.setOrgParentId(groupId == null ? "-1" : groupId);
            data.setOrgId(frequentDepartment.getOrgId());
            data.setChildNum("" + frequentDepartment.getCHILDNUM());
            list.add(data);
        }
        return list;
    }

    /**
     * Department row: a fixed department icon plus the org name.
     */
    class FrequentDepartmentAdapter extends WZPRecyclerViewCommonAdapter<SelectDepartmentUnderGroup> {

        public FrequentDepartmentAdapter(Context context, List<SelectDepartmentUnderGroup> selectPersonDatas, int layoutId) {
            super(context, selectPersonDatas, layoutId);
        }

        @Override
        protected void convert(WZPRecyclerViewHolder vh, SelectDepartmentUnderGroup data, int position) {
            vh.setImageResource(R.id.contact_left_tag, R.mipmap.department);
            vh.setText(R.id.contact, data.getOrgName());
        }
    }

    /**
     * Loads all people of one department, again as a single page of up to 100000 rows. The
     * department list is hidden before the request, so this level shows only the people list or
     * nothing.
     */
    private void __getPensons(String selectOrgId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orgId", selectOrgId);
        map.put("currentPage", 1);
        map.put("pageSize", 100000);

        mPersonRecyclerview.setVisibility(View.GONE);
        mNetworkService.sysuser("getAllByOrgIdUserMobile", map, SelectPersonResponse.class, false, new SHNetworkService.NetworkServiceListener<SelectPersonResponse>() {
            @Override
            public void success(Response<SelectPersonResponse> response, SelectPersonResponse selectDepartmentReponse) {
                // Unlike the other loads, the trail is restyled before the result code is checked,
                // so the newest crumb is recolored even when the server reports an error.
                __setYYKitMenu();
                if (selectDepartmentReponse.getResult().equals("0000")) {
                    SelectPersonData data = selectDepartmentReponse.getData();

                    if (data != null) {
                        SysUserPageBean sdp = data.getSysUserPageBean();
                        if (sdp != null) {
                            List<SelectPersonDatas> datasList = sdp.getDatas();
                            // A non-empty department shows the people list and hides mViewGap. An
                            // empty one hides the people list and leaves mViewGap as it was.
                            if (datasList != null && datasList.size() > 0) {
                                mPersonUnderDepartmentRecyclerview.setVisibility(View.VISIBLE);
                                mViewGap.setVisibility(View.GONE);
                            }else {
                                mPersonUnderDepartmentRecyclerview.setVisibility(View.GONE);
                            }
                            // Cleared and refilled even when the result is empty, so a previous
                            // department's people do not remain. A null page bean skips this and
                            // leaves the old list.
                            mNextPersonSelect.clear();
                            if (datasList != null) {
                                mNextPersonSelect.addAll(datasList);
                            }
                            __setPersonRecyclerview();
                        }
                    }


                } else {
                    String msg = selectDepartmentReponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mMenu, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SelectPersonResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mMenu, msg);
                }
            }
        });
    }


    /**
     * People row: the real name, or empty text when it is null, plus a circular avatar.
     */
    class ContactPersonAdapter extends WZPRecyclerViewCommonAdapter<SelectPersonDatas> {
        public ContactPersonAdapter(Context context, List<SelectPersonDatas> selectPersonDatas, int layoutId) {
            super(context, selectPersonDatas, layoutId);
        }


        @Override
        protected void convert(WZPRecyclerViewHolder vh, SelectPersonDatas data, int position) {
            ImageView ivPhoto = (ImageView) vh.getView(R.id.contact_left_tag);
            vh.setText(R.id.contact, data.getRealName() == null ? "" : data.getRealName());

            // With no SysOrgUserX the URL stays the empty string. The same error image is set
            // below as both placeholder and error fallback.
            String imageUrl = "";
            SysOrgUserX suox = data.getSysOrgUserX();
            if (suox != null) {
                String url = suox.getHeadAddress();
                imageUrl = mNetworkService.pathImgUrl(url);
            }
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(ivPhoto, imageUrl).isCircle().error(R.mipmap.error).placeholder(R.mipmap.error).build();
            mImageUtil.showImage(options);
        }
    }


    private void __getChilds(String selectOrgId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("selectOrgId", selectOrgId);
        mNetworkService.SysOrg("getChildList", map, SelectDepartmentReponse.class, new SHNetworkService.NetworkServiceListener<SelectDepartmentReponse>() {
            @Override
            public void success(Response<SelectDepartmentReponse> response, SelectDepartmentReponse selectDepartmentReponse) {
                String status = selectDepartmentReponse.getResult();
                __setYYKitMenu();
                if (status.equals("0000")) {
                    SelectDepartmentData data = selectDepartmentReponse.getData();
                    mPersonList.clear();
                    if (data != null) {
                        SysGetDepartmentUnderGroupBean sdp = data.getSysOrgPageBean();
                        if (sdp != null) {
                            mPersonList = sdp.getDatas();
                            if (mPersonList != null && mPersonList.size() > 0) {
                                mViewGap.setVisibility(View.VISIBLE);
                            }else {
                                mViewGap.setVisibility(View.GONE);
                            }
                        }
                    }
                    __setPersonAdapter();
                } else {
                    String msg = selectDepartmentReponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }

                }
            }

            @Override
            public void falied(Response<SelectDepartmentReponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
                mAllClickData.remove(mAllClickData.size() - 1);
                mAllSelectBean.remove(mAllSelectBean.size() - 1);

            }
        });
    }

    /**
     * Seeds the trail with a fixed root label and the screen title, so the first message loads
     * groups. The span helper gets mHandler. Link movement plus a transparent highlight make
     * crumbs tappable without a visible press color.
     */
    private void __initMenu(String title) {
        mAllClickData.add("通讯录");
        mCs = new WZPClickSpan(ContextCompat.getColor(this, R.color.color_39aaf2), mHandler);
        mMenu.setMovementMethod(LinkMovementMethod.getInstance());
        mMenu.setHighlightColor(getResources().getColor(android.R.color.transparent));
        __addClickSpan(title);
    }

    /**
     * Every forward step goes through here: push one crumb, then rebuild and post the trail, which
     * makes handleMessage load the level for the new size.
     */
    private void __addClickSpan(String title) {
        mAllClickData.add(title);
        processClickSpan(mAllClickData);
    }

    /**
     * Created while the activity is constructed on the main thread, so messages posted from the
     * worker thread in processClickSpan are handled on the main thread. The trail size picks the
     * level: 1 closes the screen, 2 loads groups, 3 loads the current group's departments, and 4
     * or more loads people for a picked department.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mYd = (YYKitData) msg.obj;
            int totalSize = mAllClickData.size();
            if (totalSize == 1) {
                //先退到群组
                finish();
            } else if (totalSize == 2) {
                //在群组界面
                __getFrequentContactsPerson();
                mPersonUnderDepartmentRecyclerview.setVisibility(View.GONE);
            } else if (totalSize == 3) {
                // At group level, the picked departments are dropped because the department list
                // is reloaded from scratch.
                mAllSelectBean.clear();
                // mCurrentGroup is set here because a trail can only reach three crumbs after a
                // group click; a missing id is sent as the empty string.
                String groupid = mCurrentGroup.getGroupId();
                if (groupid == null || groupid.equals("")) {
                    groupid = "";
                }
                mPersonUnderDepartmentRecyclerview.setVisibility(View.GONE);
                mViewGap.setVisibility(View.VISIBLE);
                __getPersoByGroupId(groupid);
            } else {
                // Trims mAllSelectBean to totalSize-3 entries, so its last entry matches the last
                // crumb. Example: with 5 crumbs and 3 stored departments, index 2 is removed, 2
                // remain, and the one at index 1 is loaded.
                int selectDeanLength = mAllSelectBean.size();
                if (selectDeanLength > totalSize - 3) {
                    for (int i = selectDeanLength - 1; i >= totalSize - 3; i--) {
                        mAllSelectBean.remove(i);
                    }
                }
                // Requires at least totalSize-3 stored departments. The department click keeps
                // this by adding one entry for each crumb it pushes.
                SelectDepartmentUnderGroup sdug = mAllSelectBean.get(totalSize - 4);

                if (sdug != null) {
                    String selectOrgId = sdug.getOrgId();
                    if (selectOrgId != null) {

                        __getPensons(selectOrgId);
                    }
                }
            }
        }
    };

    /**
     * Builds the breadcrumb text and hands it, together with the trail, to handleMessage, which is
     * where each level's data gets loaded.
     */
    private void processClickSpan(final List<String> msg) {
        // The span is built here on the main thread, which alone changes the crumb list, and the
        // result is handed to mHandler so that views are only touched on the main thread. The live
        // mAllClickData list is passed, not a copy.
        final SpannableStringBuilder result = mCs.getClickSpan(msg, -100);
        // Each call starts a new thread that only posts the message. The handler runs it later on
        // the main thread, after the current call has returned.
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

    /**
     * Draws the trail into mMenu and sets the toolbar title to the last crumb. It recolors from
     * just after the last "/" up to one character before the end: for text "ab/cd?" lastIndex is 2
     * and the span covers indices 3 to 4, "cd". The span is added to mYd's builder in place, so
     * each call adds another span to that builder.
     */
    private void __setYYKitMenu() {
        SpannableStringBuilder result = mYd.getParams();
        String str = result.toString();
        int lastIndex = str.lastIndexOf("/");
        result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_999)), lastIndex + 1,
                result.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mMenu.setText(result);
        int totalSize = mAllClickData.size();
        String currentTitle = mAllClickData.get(totalSize - 1);
        changeTitle(currentTitle);
    }

    /**
     * Toolbar back: with two crumbs (root and title) the screen closes. Deeper, one crumb is
     * popped, and the previous level reloads through the handler.
     */
    @Override
    public void leftFinish() {
        if (mAllClickData.size() == 2) {
            //先退到群组
            finish();
        } else {
            __removeClickSpan();
        }
    }

    /**
     * Hardware back follows the same rule as leftFinish and consumes the event; other keys go to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAllClickData.size() == 2) {
                //先退到群组
                finish();
            } else {
                __removeClickSpan();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Never pops below two crumbs, so the root and title stay. The rebuilt trail makes the handler
     * reload the level for the new size.
     */
    private void __removeClickSpan() {
        int size = mAllClickData.size();
        if (size > 2) {
            mAllClickData.remove(size - 1);
            processClickSpan(mAllClickData);
        }
    }

}
