/*
 * Shows the current user's notice drafts in a pull-to-refresh list and tracks a multi-selection
 * for deletion. The first time the fragment becomes visible, getDataByRefresh configures a refresh
 * helper with the user id and starts a refresh. The helper reports back through sucess,
 * sucessEmpty or failed. Tapping a row opens the create screen for that draft, while selection
 * changes update two caches and are reported to the optional ItemSelectListener. isSelectAll and
 * cancleSelect change the selection, returnDelectList hands out the selected drafts, and
 * notifyAdapterData removes them from the list by notice id and resets the caches.
 */
package com.torvotra.gwt3.apply.webSite.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHDraftsListAdapter;
import com.torvotra.gwt3.apply.webSite.SHWebsiteCreateActivity;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.common.refresh.SHWebSiteDraftsFragmentHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.networkService.module.DraftsPageBeanData;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.LoginInfo;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知草稿箱
 */
public class SHWebsiteDraftsFragment extends SHBaseFragment implements WZPRefreshResponseListener<List<DraftsPageBeanData>>,SHEmptyView.EmptyRefreshListener{
    /**
     * These five views are assigned by SHWebsiteDraftsFragment_ViewBinding, so they are null
     * before binding and again after unbind.
     */
    WZPWrapRecyclerView mRecyclerview;
    SwipeToLoadLayout mSwipeToLoadLayout;
    WZPRefreshHeaderView mRefreshHeader;
    WZPLoadMoreFooterView mLoadView;
    SHEmptyView nodate;
    private View mView;
    /**
     * Replaced as a whole on every successful load. The click and selection code read this field,
     * so positions always index the latest list.
     */
    private List<DraftsPageBeanData> datas = new ArrayList<>();
    /**
     * The selection is kept two ways. The list holds the selected beans for deletion and for
     * matching by notice id. The map keys them by adapter position, so its size can be compared
     * with datas.size() for the select-all check.
     */
    private List<DraftsPageBeanData> mCacheList = new ArrayList<>();
    private Map<Integer,DraftsPageBeanData> mCacheMap = new HashMap<>();
    /**
     * False while select-all is active; sucess then reselects every row of newly loaded data.
     */
    private boolean isEditOrSelect = true;           //是否是编辑
    private SHDraftsListAdapter mAdapter;
    private TextView mLoadMsg;
    private ItemSelectListener mListener;//判断是否已经全选
    public SHWebsiteDraftsFragment(){

    }
    /**
     * The item selection callback reports to mListener only when it is set, so multi-select is
     * reported only with this constructor.
     */
    public SHWebsiteDraftsFragment(ItemSelectListener listener){
        mListener = listener;
    }
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = View.inflate(mActivity, R.layout.fragment_drafts,null);
        return mView;
    }

    @Override
    protected void onFragmentFirstVisible() {
        //展示数据，进行请求
        getDataByRefresh();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * The adapter, layout manager, listeners and footer are built only on the first call. Later
     * calls just hand the new list to the existing adapter, so the footer is added only once.
     */
    public void __setAdapterData(){
        if(mAdapter==null) {
            mAdapter = new SHDraftsListAdapter(mActivity, datas, R.layout.item_drafts);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
            mRecyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Reads the field, which sucess may have replaced since this listener was
                    // created, so the position indexes the newest list.
                    DraftsPageBeanData itemBeanData = datas.get(position);
                    itemBeanData.getNoticeType();
                    Bundle bundle = new Bundle();
                    // The create screen receives "drafts" as the source marker and the draft's
                    // notice id.
                    bundle.putString("fromResourcc", "drafts");               //判断从草稿箱进入发起
                    bundle.putString("noticeId",datas.get(position).getNoticeId());
                    enterActivity(bundle, SHWebsiteCreateActivity.class);
                }
            });
            /**
             *点击条目的多选
             */
            mAdapter.setItemMenuListener(new SHDraftsListAdapter.ItemMenuListener() {
                @Override
                public void isSelect( int position,DraftsPageBeanData data) {
                    // The adapter has already set the bean's flag; this only mirrors it into both
                    // caches.
                    boolean isSelect = data.isSelect();
                    if (isSelect) {
                        mCacheMap.put(position, data);
                        mCacheList.add(data);
                    } else {
                        mCacheMap.remove(position);
                        mCacheList.remove(data);
                    }
                    if (mListener != null) {
                        // isAll is true only when every loaded row is selected. For example, 3
                        // selected of 3 loaded gives true, while 2 of 3 gives false.
                        mListener.canDelete(mCacheMap,mCacheMap.size()==datas.size()?true : false);
                    }
                }
            });
        /*  *
            *添加底部刷新显示的view
            */
            __addRefreshBottom();
        }else{
            mAdapter.setData(datas);
            mAdapter.notifyDataSetChanged();
        }
    }
    //*************************************刷新的代码****************************************************//

    /**
     * 刷新的方式请求数据
     */
    private  void getDataByRefresh(){
        // Shows the list and hides the empty view before each request, undoing whatever
        // sucessEmpty set.
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);
        // The helper is created and bound to the views once. Later refreshes reuse it, with this
        // fragment as the response listener.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_website_drafts,mActivity);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView,this);
        }
        // With the fixed suffix the key is always "re_website_drafts_type0".
        mRefreshHeader.setRefreshKey("re_website_drafts_type"+0);
        LoginData loginData = mSp.getUserInfo(mActivity);
        LoginInfo loginInfo = loginData.getLoginInfo();
        // The user id is read through the stored login data's chain of getters. It is passed to
        // the helper together with the fixed value "7".
        String createUser = loginInfo.getSysUser().getSysOrgUserX().getId();//获取userID
        ((SHWebSiteDraftsFragmentHelper) mRefreshHelper).setParam("7",createUser);
        // Starts the refresh; the results come back through sucess, sucessEmpty or failed.
        mRefreshHelper.setAutoRefresh();
    }


    @Override
    public void sucess(List<DraftsPageBeanData> data, boolean isLastData, boolean isFirst, Date nextTime) {
        // The list is replaced, not appended to, so whatever the helper passes becomes the whole
        // visible list.
        datas = data;
        __setAdapterData();
        SHLogUtil.i("加载","===============55555555=========="+isLastData);
        // If select-all is on, the new rows are selected too, and both caches are rebuilt from
        // position 0.
        if(!isEditOrSelect){
            isSelectAll(true);
        }
        // mLoadMsg exists here because __setAdapterData has just added the footer. Only its text
        // differs between the last page and other pages; it is visible either way.
        if(isLastData){
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        }else{
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    @Override
    public void sucessEmpty(int type) {
        //有空的时候
        if(type==4){
            //第一个是emptyView
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            // Registering this fragment means a tap on the empty view calls emptyRefresh, which
            // repeats getDataByRefresh.
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
        }

        //刷新的时候
        if(mAdapter==null) {
            //第一个是emptyView
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(this);
            return;
        }
        //加载更多的时候
        if(type==2){
            if(mLoadMsg!=null){
                mLoadMsg.setVisibility(View.VISIBLE);
                mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
            }
        }
    }

    @Override
    public void failed(int code, String errorMsg,int type) {
        SHLogUtil.i("token","=============ttttt===============");
        WZPSnackbarUtils.showSnackbar(mRecyclerview, errorMsg);
    }


    /**
     * 添加底部刷新显示的view
     */
    private void __addRefreshBottom(){
        // Inflated against the recycler view without attaching, so its layout params fit the list.
        // It is then added as the wrapper's footer, and mLoadMsg points into it.
        View mFootView = LayoutInflater.from(mActivity).inflate(R.layout.refresh_layout,mRecyclerview,false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView)mFootView.findViewById(R.id.show);
    }

    @Override
    public void emptyRefresh() {
        getDataByRefresh();
    }


    /**
     *判断是否全选
     */
    public void isSelectAll(boolean isSelectAll) {
        if(mAdapter==null) {
            return;
        }
        mAdapter.setCanMenu(true);
        if (isSelectAll){
            isEditOrSelect = false;
            mCacheMap.clear();
            mCacheList.clear();
            for(int i = 0; i < datas.size(); i++){
                DraftsPageBeanData itemBeanData = datas.get(i);
                itemBeanData.setSelect(true);
                mCacheMap.put(i, itemBeanData);
                mCacheList.add(itemBeanData);
            }
        }else {
            isEditOrSelect = true;
            for(int i = 0; i < datas.size(); i++){
                DraftsPageBeanData itemBeanData = datas.get(i);
                itemBeanData.setSelect(false);
                mCacheMap.remove(i);
                if(mCacheList.size()>0){
                    mCacheList.clear();
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike isSelectAll(false), this also turns the adapter's menu mode off.
     */
    public void cancleSelect(){
        //取消选择是把所有的变状态
        for (DraftsPageBeanData data:datas){
            data.setSelect(false);
            mCacheMap.clear();
            mCacheList.clear();
        }
        if(mAdapter!=null) {
            mAdapter.setCanMenu(false);
            mAdapter.notifyDataSetChanged();
        }
    }

    //刷新界面，重新赋值
    public boolean notifyAdapterData() {
        // Drafts are matched to the selection by notice id rather than by position.
        if(mCacheList.size()>0){
            for(int m=0; m<mCacheList.size(); m++){
                for (int n=0;n<datas.size();n++){
                    if(TextUtils.equals(mCacheList.get(m).getNoticeId(), datas.get(n).getNoticeId())){
                        datas.remove(n);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        //重置参数
        mCacheList.clear();
        mCacheMap.clear();
        // Returns true when the deletion emptied the list, for example when 2 of 2 loaded drafts
        // were selected.
        return datas.size() == 0;
    }

    //获取删除的集合
    public List<DraftsPageBeanData>  returnDelectList(){
        // Returns the cache list itself, not a copy. When notifyAdapterData clears the cache, what
        // the caller holds is emptied too.
        return mCacheList;
    }

    /**
     * 用于判断是否已经全选
     */
    public interface ItemSelectListener{
       /**
        * Receives the position-keyed selection map and whether its size equals the number of
        * loaded drafts.
        */
       void canDelete(Map<Integer, DraftsPageBeanData> mapData, boolean isAll);
    }
}
