/*
 * Shows one level of the organisation contacts tree: the members of the current department in one
 * list and its child departments in another, under a clickable breadcrumb of level names. Each
 * navigation step (start, tapping a department, going back) edits the crumb list and calls
 * processClickSpan, whose message reaches mHandler. The handler picks the org id for the level,
 * then __getPensons loads members and on success chains to __getChilds, which loads
 * sub-departments and redraws the breadcrumb through setMenu. mAllClickData and
 * mAllDepartmentSelectBean are kept in step, so each crumb past the fourth matches one selected
 * department.
 */
package com.torvotra.gwt3.Contacts.activity;

import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.Contacts.util.WZPClickSpan;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectPersonDepartmentAdapter;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SelectDepartmentData;
import com.torvotra.gwt3.networkService.module.SelectDepartmentReponse;
import com.torvotra.gwt3.networkService.module.SelectDepartmentUnderGroup;
import com.torvotra.gwt3.networkService.module.SelectPersonData;
import com.torvotra.gwt3.networkService.module.SelectPersonDatas;
import com.torvotra.gwt3.networkService.module.SelectPersonResponse;
import com.torvotra.gwt3.networkService.module.SysGetDepartmentUnderGroupBean;
import com.torvotra.gwt3.networkService.module.SysOrgUserX;
import com.torvotra.gwt3.networkService.module.SysUserPageBean;
import com.torvotra.gwt3.networkService.module.YYKitData;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人组织模块的组织成员和部门查看activity
 */
public class SHContactPersonUnderDepartmentActivity extends SHBaseUnProcessBackActivity {

    @BindView(R.id.rv_person)
    WZPWrapRecyclerView mRvPerson;
    @BindView(R.id.rv_department)
    WZPWrapRecyclerView mRvDepartment;
    @BindView(R.id.nestedScrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.menu)
    TextView mMenu;
    @BindView(R.id.activity_title)
    TextView mActivityTitle;
    @BindView(R.id.view_line)
    View mViewLine;
    /**
     * Builds the coloured, clickable breadcrumb text from the crumb list; it is also handed
     * mHandler when created.
     */
    private WZPClickSpan mCs;
    private SHActivityManager mActivityManager=SHActivityManager.getInstance();
    /**
     * Breadcrumb labels, outermost first. The last entry is the current level's name and becomes
     * the title, and the list's size decides in the handler whether this screen reloads or closes.
     */
    private ArrayList<String> mAllClickData=new ArrayList<>();
    /**
     * Child departments on screen. This same list object backs the department adapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<SelectDepartmentUnderGroup> mNextClickSelect=new ArrayList<>();
    /**
     * Members on screen. Like mNextClickSelect, it backs its adapter and is refilled in place.
     */
    private List<SelectPersonDatas> mNextPersonSelect=new ArrayList<>();
    private ContactPersonAdapter mAdapter;
    private SHSelectPersonDepartmentAdapter mDepartmentAdapter;
    /**
     * Group handed in by the caller. Its org id is the fallback level when no sub-department is
     * selected.
     */
    private SelectDepartmentUnderGroup mDomainBean;
    /**
     * Latest payload taken by the handler. setMenu reads its span, and the handler sets it before
     * starting the requests whose success calls setMenu.
     */
    private YYKitData mYd;
    /**
     * Created on first use in processRightTextViewClick and reused afterwards.
     */
    private WZPResultBack mResultBack;
    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"","设为常用"});
        setContentView(R.layout.activity_contact_multi_person);
    }

    /**
     * Departments tapped since the starting group, one per crumb past the fourth. The last entry's
     * org id is the level being shown, and an empty list means the starting group.
     */
    private List<SelectDepartmentUnderGroup> mAllDepartmentSelectBean=new ArrayList<>();
    @Override
    protected void initData() {
        mActivityManager.pushOneActivity(this);
        // Both lists sit inside mNestedScrollView. Turning off their own nested scrolling and
        // focus lets the outer view scroll them as one page.
        mRvPerson.setFocusable(false);
        mRvPerson.setNestedScrollingEnabled(false);
        mRvDepartment.setFocusable(false);
        mRvDepartment.setNestedScrollingEnabled(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // The caller's crumbs are extended with this group's name, so the list ends with the
            // current level. The group's org id is kept as the root fallback.
            mAllClickData = bundle.getStringArrayList("topSelect");
            mDomainBean = bundle.getParcelable("groupBean");
            mOrgIdOfCurrentPerson = mDomainBean.getOrgId();
            mAllClickData.add(mDomainBean.getOrgName());
        }
        // __initMenu only queues a message. The handler runs it on the main thread after this
        // method returns, so the adapters built next exist before any response is handled.
        __initMenu();
        __initDepartmentRecyclerviewAdapter();
        __initRecyclerviewAdapter();
    }

    private void __initDepartmentRecyclerviewAdapter() {
        mDepartmentAdapter = new SHSelectPersonDepartmentAdapter(this, mNextClickSelect, R.layout.item_select_department);
        mRvDepartment.setLayoutManager(new LinearLayoutManager(this));
        mRvDepartment.setAdapter(mDepartmentAdapter);
        mDepartmentAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes mNextClickSelect because the adapter was built on that
                // list.
                SelectDepartmentUnderGroup selectData = mNextClickSelect.get(position);
                String msg = selectData.getOrgName();
                // Appending the crumb and the bean together keeps the two lists in step.
                // processClickSpan then makes the handler load this department, because the last
                // bean's id becomes mCurrentSelectId.
                mAllClickData.add(msg);
                mAllDepartmentSelectBean.add(selectData);
                processClickSpan(mAllClickData,msg);
            }
        });
    }

    private void __initRecyclerviewAdapter() {
        mAdapter = new ContactPersonAdapter(this, mNextPersonSelect, R.layout.item_select_department);
        mRvPerson.setLayoutManager(new LinearLayoutManager(this));
        mRvPerson.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen with the tapped member passed as "personBean".
                SelectPersonDatas spd = mNextPersonSelect.get(position);
                Bundle extras = new Bundle();
                extras.putParcelable("personBean", spd);
                enterActivity(extras, SHContactPersonDetailActivity.class);
            }
        });
    }
    /**
     * Fetches the child departments of selectOrgId as a single page (page 1, size 1000000), so no
     * paging is needed. It is called only from the success path of __getPensons.
     */
    private void __getChilds(final String selectOrgId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("selectOrgId",selectOrgId);
        map.put("currentPage",1);
        map.put("pageSize",1000000);
        mNetworkService.SysOrg("getChildList",map, SelectDepartmentReponse.class,
                new SHNetworkService.NetworkServiceListener<SelectDepartmentReponse>() {
                    @Override
                    public void success(Response<SelectDepartmentReponse> response, SelectDepartmentReponse selectDepartmentReponse) {
                        // "0000" marks success. On success the breadcrumb and title are redrawn
                        // first, even when the data is null; any other code shows the server
                        // message if it is non-empty.
                        if (selectDepartmentReponse.getResult().equals("0000")) {
                            setMenu();
                            SelectDepartmentData data = selectDepartmentReponse.getData();
                            if (data!=null){
                                SysGetDepartmentUnderGroupBean sdp = data.getSysOrgPageBean();
                                if (sdp!=null){
                                    List<SelectDepartmentUnderGroup> datasList = sdp.getDatas();
                                    mNextClickSelect.clear();
                                    mNextClickSelect.addAll(datasList);
                                    // The divider shows only when both lists have entries. For
                                    // example, 3 departments and 0 members hide it, while 3 and 2
                                    // show it. mNextPersonSelect is read as it stands when this
                                    // response arrives.
                                    if (mNextClickSelect.size()==0) {
                                        mViewLine.setVisibility(View.GONE);
                                    } else if (mNextPersonSelect.size()==0) {
                                        mViewLine.setVisibility(View.GONE);
                                    } else {
                                        mViewLine.setVisibility(View.VISIBLE);
                                    }
                                    mDepartmentAdapter.setData(mNextClickSelect);
                                    mDepartmentAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            String msg = selectDepartmentReponse.getMsg();
                            if (msg!=null&&!msg.equals("")){
                                WZPSnackbarUtils.showSnackbar(mRvDepartment, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SelectDepartmentReponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg!=null&&!msg.equals("")){
                            WZPSnackbarUtils.showSnackbar(mRvDepartment, msg);
                        }
                    }
                });
    }
    //当前左上角的组织Id
    private String mOrgIdOfCurrentPerson;
    /**
     * Loads every member of selectOrgId (page 1, size 100000) and passes isShow to the network
     * service; the handler passes false. On success it starts __getChilds for the same id, so the
     * department list, divider and breadcrumb update only after members load successfully.
     */
    private void __getPensons(final String selectOrgId, boolean isShow) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orgId", selectOrgId);
        map.put("currentPage",1);
        map.put("pageSize",100000);
        mNetworkService.sysuser("getAllByOrgIdUserMobile",map, SelectPersonResponse.class, isShow,
                new SHNetworkService.NetworkServiceListener<SelectPersonResponse>() {
                    @Override
                    public void success(Response<SelectPersonResponse> response, SelectPersonResponse selectDepartmentReponse) {
                        if (selectDepartmentReponse.getResult().equals("0000")) {
                            __getChilds(selectOrgId);
                            SelectPersonData data = selectDepartmentReponse.getData();
                            if (data!=null) {
                                SysUserPageBean sdp = data.getSysUserPageBean();
                                if (sdp!=null) {
                                    List<SelectPersonDatas> datasList = sdp.getDatas();
                                    // Refilled in place because this list also backs mAdapter.
                                    mNextPersonSelect.clear();
                                    mNextPersonSelect.addAll(datasList);
                                    mAdapter.setData(mNextPersonSelect);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            String msg = selectDepartmentReponse.getMsg();
                            if (msg!=null&&!msg.equals("")){
                                WZPSnackbarUtils.showSnackbar(mRvPerson, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SelectPersonResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg!=null&&!msg.equals("")){
                            WZPSnackbarUtils.showSnackbar(mRvPerson, msg);
                        }
                    }
                });
    }
    private void __initMenu() {
        // Crumbs get a colour resource and click spans. LinkMovementMethod lets the TextView
        // dispatch taps to those spans, and the transparent highlight hides the press background.
        mCs = new WZPClickSpan(ContextCompat.getColor(this,R.color.color_39aaf2), mHandler);
        mMenu.setMovementMethod(LinkMovementMethod.getInstance());
        mMenu.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // The first draw uses the full list with its last crumb, the starting group.
        processClickSpan(mAllClickData,mAllClickData.get(mAllClickData.size()-1));
    }

    private void processClickSpan(final List<String> msg, final String clickTarget) {
        // The span is built here on the main thread, which alone changes the crumb list, and
        // delivered through mHandler. That handler was created with the activity on the main
        // thread, so views are touched only there.
        final SpannableStringBuilder result = mCs.getClickSpan(msg, -100);
        // The payload bundles the crumb list, the span and the clicked target. Of these, this
        // class reads only the span, through mYd in setMenu.
        new Thread(){
            @Override
            public void run() {
                Message message = new Message();
                YYKitData yd = new YYKitData();
                yd.setData(mAllClickData);
                yd.setParams(result);
                yd.setClickTarget(clickTarget);
                message.obj = yd;
                mHandler.sendMessage(message);
            }
        }.start();
    }

    /**
     * Dispatches on the crumb count. A count of 3 finishes this activity, counts of 2 and 1 pass 2
     * and 3 to the manager's finishActivity, and four or more reload the level here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            YYKitData yd = (YYKitData) msg.obj;
            int totalSize = mAllClickData.size();
            if (totalSize==3) {
                finish();
            } else if (totalSize==2) {
                mActivityManager.finishActivity(2);
            } else if (totalSize==1) {
                mActivityManager.finishActivity(3);
            } else {
                mYd = yd;
                // Trims mAllDepartmentSelectBean to totalSize - 4 entries to match the crumbs past
                // the fourth. Example: 6 crumbs and 3 beans give a limit of 2, so index 2 is
                // removed and the bean at index 1 is loaded. With 4 crumbs the list empties and
                // mOrgIdOfCurrentPerson is loaded.
                int selectDeanLength = mAllDepartmentSelectBean.size();
                if (selectDeanLength>totalSize-4){
                    for (int i=selectDeanLength-1;i>=totalSize-4;i--) {
                       mAllDepartmentSelectBean.remove(i);
                    }
                    if (mAllDepartmentSelectBean.size()>0) {
                        mCurrentSelectId=mAllDepartmentSelectBean.get(mAllDepartmentSelectBean.size()-1).getOrgId();
                    } else {
                        mCurrentSelectId = mOrgIdOfCurrentPerson;
                    }
                } else {
                    // The bean count is already within the limit, so nothing is removed and only
                    // the id is chosen.
                    if (mAllDepartmentSelectBean.size()>0) {
                        mCurrentSelectId = mAllDepartmentSelectBean.get(mAllDepartmentSelectBean.size()-1).getOrgId();
                    } else {
                        mCurrentSelectId = mOrgIdOfCurrentPerson;
                    }

                }

                __getPensons(mCurrentSelectId,false);
            }
        }
    };

    //当前点击的组织ID
    private String mCurrentSelectId = "";

    /**
     * Needs mYd, which the handler sets before any request it starts. It greys the span from just
     * after the last "/ " up to one character before the end. With no separator, lastIndexOf gives
     * -1 and the span starts at 0. It then sets both titles to the last crumb.
     */
    private void setMenu() {
        SpannableStringBuilder result = mYd.getParams();
        int lastIndex = result.toString().lastIndexOf("/ ");
        result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_999)), lastIndex + 1, result.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mMenu.setText(result);
        int totalSize = mAllClickData.size();
        changeTitle(mAllClickData.get(totalSize-1));
        mActivityTitle.setText(mAllClickData.get(totalSize-1));
    }

    /**
     * The search button opens SHContactSearchActivity without extras.
     */
    @OnClick(R.id.search)
    public void onClick() {
        enterActivity(null, SHContactSearchActivity.class);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Steps back one level. With more than three crumbs it drops the last crumb and the last
     * selected department, then redraws from the new last crumb, which makes the handler reload
     * that level. Example: 5 crumbs and 1 bean become 4 and 0, so mOrgIdOfCurrentPerson is loaded.
     * With three or fewer crumbs it does nothing.
     */
    private void __removeClickSpan() {
        int size = mAllClickData.size();
        if (size > 3) {
            mAllClickData.remove(size - 1);
            if (mAllDepartmentSelectBean.size()>0){
                mAllDepartmentSelectBean.remove(mAllDepartmentSelectBean.size()-1);
            }
           processClickSpan(mAllClickData,mAllClickData.get(mAllClickData.size()-1));
        }
    }

    @Override
    public void leftFinish() {
        // Four crumbs is the starting group, so back closes the screen; deeper levels step back
        // one department instead.
        if (mAllClickData.size()==4) {
            finish();
        } else {
            __removeClickSpan();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key mirrors leftFinish. Returning true consumes the key, so the default finish
        // does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAllClickData.size()==4) {
                finish();
            } else {
                __removeClickSpan();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the push onto the manager in initData.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        if (mResultBack == null) {
            mResultBack = new WZPResultBack(this);
        }
        Intent intent = new Intent(this, SHContactsAddActivity.class);
        Bundle bundle = new Bundle();
        // Hands the add screen group type 2 and the id of the level currently loaded.
        bundle.putInt("groupType", 2);
        bundle.putString("contactData",mCurrentSelectId);
        intent.putExtras(bundle);
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // Only RESULT_OK shows the confirmation; other results are ignored.
                if (resultCode == RESULT_OK) {
                    WZPSnackbarUtils.showSnackbar(mRvPerson, "添加常用联系部门操作成功");
                }
            }
        });
    }

    /**
     * Binds members into the same row layout the departments use: the real name, or an empty
     * string when it is null, and a circular avatar.
     */
    class ContactPersonAdapter extends WZPRecyclerViewCommonAdapter<SelectPersonDatas> {

        public ContactPersonAdapter(Context context, List<SelectPersonDatas> selectPersonDatas, int layoutId) {
            super(context, selectPersonDatas, layoutId);
        }

        @Override
        protected void convert(WZPRecyclerViewHolder vh, SelectPersonDatas data, int position) {
            ImageView ivPhoto = vh.getView(R.id.contact_left_tag);
            vh.setText(R.id.contact, data.getRealName() == null ? "" : data.getRealName());
            String imageUrl = "";
            SysOrgUserX suox = data.getSysOrgUserX();
            // Without an org-user record the loader is called with an empty URL. Both error and
            // placeholder use R.mipmap.error.
            if (suox!=null) {
                String url = suox.getHeadAddress();
                imageUrl=mNetworkService.pathImgUrl(url);
            }
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(ivPhoto, imageUrl)
                    .isCircle()
                    .error(R.mipmap.error)
                    .placeholder(R.mipmap.error)
                    .build();
            mImageUtil.showImage(options);
        }
    }

}
