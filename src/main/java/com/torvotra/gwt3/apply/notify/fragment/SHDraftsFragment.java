/*
 * Shows the current user's drafts of one notice type in a pull-to-refresh list and tracks which
 * drafts are ticked for deletion. The first time the fragment becomes visible, it configures a
 * refresh helper with the type and the user's id. Results come back through sucess, sucessEmpty
 * and failed, and sucess builds the adapter on first use and swaps its data afterwards. Row ticks,
 * select-all and cancel keep two caches of the selected drafts: a position-keyed map reported to
 * the ItemSelectListener, and a list read by returnDelectList and used by notifyAdapterData to
 * drop rows. setPararms must run before the first refresh so the type is known.
 */
package com.torvotra.gwt3.apply.notify.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.activity.SHMaterialCollectionActivity;
import com.torvotra.gwt3.apply.notify.activity.SHMeetingActivity;
import com.torvotra.gwt3.apply.notify.activity.SHNotifyCreateActivity;
import com.torvotra.gwt3.apply.notify.adapter.SHDraftsListAdapter;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.common.refresh.SHDraftsFragmentHelper;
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

public class SHDraftsFragment  extends  SHBaseFragment
        implements WZPRefreshResponseListener<List<DraftsPageBeanData>>, SHEmptyView.EmptyRefreshListener{

    WZPWrapRecyclerView mRecyclerview;
    SwipeToLoadLayout mSwipeToLoadLayout;
    WZPRefreshHeaderView mRefreshHeader;
    WZPLoadMoreFooterView mLoadView;
    SHEmptyView nodate;
    private SHDraftsListAdapter mAdapter;
    /**
     * Each successful load replaces this list wholesale, so the positions in mCacheMap refer to
     * the list that was current when they were recorded.
     */
    private List<DraftsPageBeanData> datas = new ArrayList<>();
    private TextView mLoadMsg;
    /**
     * Holds the same selected beans as mCacheMap. The map is what the listener sees; the list is
     * what removal matches on.
     */
    private List<DraftsPageBeanData> mCacheList = new ArrayList<>();
    private Map<Integer,DraftsPageBeanData> mCacheMap = new HashMap<>();
    private View mView;
    private int noticeType = -1;//草稿类型:0 会议 1通知 2材料征集 3全部
    /**
     * true means select-all is not in force. isSelectAll(true) sets it to false, and while it is
     * false each new load is selected in full again.
     */
    private boolean isEditOrSelect = true;//记录全选或者是选择取消的状态
    private ItemSelectListener mListener;//草稿列表条目选中时


    /**
     * This constructor leaves mListener null. Row selection reports through mListener, so
     * without the listener constructor selection is not reported.
     */
    public SHDraftsFragment(){

    }

    public SHDraftsFragment(ItemSelectListener mListener){
        this.mListener = mListener;
    }

    /**
     * With no "noticeType" key, getInt returns 0, which picks the meeting refresh key.
     */
    public void setPararms(Bundle bundle) {
        noticeType = bundle.getInt("noticeType");

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = View.inflate(mActivity, R.layout.fragment_drafts, null);
        return mView;
    }

    @Override
    protected void onFragmentFirstVisible() {
        getDataByRefresh();

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    public void __setAdapterData(){

        // The adapter, layout manager, listeners and footer are set up once, on the first
        // successful load; later loads only swap the data.
        if (mAdapter == null) {
            mAdapter = new SHDraftsListAdapter(mActivity
                    , datas, R.layout.item_drafts);
            final   LinearLayoutManager   layoutManager   =   new   LinearLayoutManager(mActivity);
            mRecyclerview.setLayoutManager(layoutManager);
            mRecyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    String type = datas.get(position).getNoticeType(); //草稿类型:1 会议 2通知 其他 材料征集
                    Bundle bundle = new Bundle();
                    bundle.putString("fromResourcc","drafts");
                    bundle.putString("noticeId",datas.get(position).getNoticeId());//草稿箱的id
                    // Example: a row of type "2" opens SHNotifyCreateActivity, while "3" or "5"
                    // opens SHMaterialCollectionActivity.
                    if(type.equals("1")){//会议
                        enterActivity(bundle,SHMeetingActivity.class);
                    }else if(type.equals("2")){//通知
                        enterActivity(bundle, SHNotifyCreateActivity.class);
                    }else{//材料征集
                        enterActivity(bundle,SHMaterialCollectionActivity.class);
                    }
                }
            });

           mAdapter.setItemMenuListener(new SHDraftsListAdapter.ItemMenuListener() {
               @Override
               public void isSelect(int position, DraftsPageBeanData bean) {

                   // The caches follow the bean's current flag: a ticked row is stored under its
                   // position and an unticked one is removed.
                   boolean isSelect = bean.isSelect();
                   if(isSelect){
                       mCacheMap.put(position,bean);
                       mCacheList.add(bean);
                   }else{
                       mCacheMap.remove(position);
                        mCacheList.remove(bean);
                   }
                   if(mListener!=null){
                       // Example: with 5 drafts all ticked, the map size of 5 equals the datas
                       // size of 5, so isAllSelect is true.
                       mListener.canDelete(mCacheMap,mCacheMap.size()==datas.size());
                   }

               }
           });

            // The footer is added only here, so mLoadMsg is set by the time sucess writes to it.
            __addRefreshBottom();

        }else{
            mAdapter.setData(datas);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getDataByRefresh() {

        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        nodate.setVisibility(View.GONE);

        // The helper is created and wired once, with this fragment as its response listener.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory
                    .RefreshEnum.re_drafts, mActivity);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView,this);
        }

        // Each type gets its own refresh key; a noticeType outside 0 to 3 leaves the header's key
        // as it was.
        if(noticeType==0){//会议
            mRefreshHeader.setRefreshKey("re_drafts_type0");
        }else if(noticeType==1){//通知
            mRefreshHeader.setRefreshKey("re_drafts_type1");
        }else if(noticeType==2){//材料征集
            mRefreshHeader.setRefreshKey("re_drafts_type2");
        }else if(noticeType==3){//全部
            mRefreshHeader.setRefreshKey("re_drafts_type3");
        }
        LoginData loginData = mSp.getUserInfo(mActivity);
        LoginInfo loginInfo = loginData.getLoginInfo();
        // The creator id is read from the saved login info's org user and sent with the type; for
        // example, noticeType 2 is sent as "2".
        String createUser = loginInfo.getSysUser().getSysOrgUserX().getId();
        ((SHDraftsFragmentHelper)mRefreshHelper).setParam(noticeType+"",createUser);
        //采用SwipeToLoadLayout控件,启动自动刷新效果
        mRefreshHelper.setAutoRefresh();
    }

    @Override
    public void sucess(List<DraftsPageBeanData> data, boolean isLastData, boolean isFirst, Date mCashDate) {

        datas = data;
        __setAdapterData();

        SHLogUtil.i("加载","===============55555555=========="+isLastData);
        //处于全选状态时，对新数据重新全选
        if(!isEditOrSelect){
            isSelectAll(true);
        }
        // The footer is shown either way; only its text differs between the no-more-data message
        // and the view-more prompt.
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

        // Type 4 always shows the empty view. With no adapter yet, any type does the same. Once an
        // adapter exists, a type 2 result only updates the footer text.
        if (type == 4) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(SHDraftsFragment.this);
        }
        if (mAdapter == null) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(SHDraftsFragment.this);
        }else{
            if(type==2){//加载时
                if(mLoadMsg!=null){
                    mLoadMsg.setVisibility(View.VISIBLE);
                    mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
                }
            }
        }
    }

    @Override
    public void failed(int code, String msg, int type) {
        SHLogUtil.i("token","=============ttttt===============");
        // Failures only show the message in a snackbar; the list and the empty view stay as they
        // were.
        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
    }


    /**
     * 创建列表的尾部view 显示正在加载等信息
     */
    private void __addRefreshBottom() {
        View mFootView = LayoutInflater.from(mActivity).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);

    }

    @Override
    public void emptyRefresh() {
        getDataByRefresh();
    }

    /**
     * 用于重新刷新草稿列表和点击全选等操作
     * @param isSelectAll
     */
    public void isSelectAll(boolean isSelectAll){

        //针对没有数据 数据无法初始化 但是可以点击全选还有取消
        if (mAdapter==null){
           return;
        }
        // Both branches turn the adapter's menu flag on, while cancleSelect turns it off.
        mAdapter.setCanMenu(true);
        if(isSelectAll){//选择 全选
            isEditOrSelect = false;
            mCacheMap.clear();
            mCacheList.clear();

            // Example: with 3 drafts the map ends with keys 0, 1 and 2, and the list holds the
            // same three beans.
            for(int i=0;i<datas.size();i++){
                DraftsPageBeanData bean = datas.get(i);
                bean.setSelect(true);
                mCacheMap.put(i,bean);
                mCacheList.add(bean);
            }
        }else{
            isEditOrSelect = true;
            // Removes keys 0 to size-1 from the map and empties the list, leaving select-all mode.
            for(int i=0;i<datas.size();i++){
                         DraftsPageBeanData bean = datas.get(i);
                     bean.setSelect(false);
                     mCacheMap.remove(i);
                     if( mCacheList.size()>0){
                          mCacheList.clear();
                     }
               }
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Unticks every draft, empties both caches and turns the adapter's menu flag off. With no
     * adapter yet, only the beans and caches change.
     */
    public void cancleSelect(){
        for (DraftsPageBeanData draftsPageBeanData : datas) {
            draftsPageBeanData.setSelect(false);
            mCacheMap.clear();
            mCacheList.clear();
        }

        if (mAdapter!=null){
            mAdapter.setCanMenu(false);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 草稿箱 条目选中移除操作
     */
    public void notifyAdapterData(){

        if(mCacheList.size()>0){
            for(int i=0;i<mCacheList.size();i++){
                for(int j=0;j<datas.size();j++){

                    // TextUtils.equals also treats two null ids as a match.
                    if(TextUtils.equals(mCacheList.get(i).getNoticeId(), datas.get(j).getNoticeId())){
                        datas.remove(j);
                    }
                }
            }
        }else{
            // With nothing selected, the list is replaced by the empty view.
            mSwipeToLoadLayout.setVisibility(View.GONE);
            nodate.setVisibility(View.VISIBLE);
            nodate.setContent(R.mipmap.nodate);
            nodate.setEmptyRefreshListener(SHDraftsFragment.this);
        }
        // mAdapter is used without a check, so this needs at least one successful load first. The
        // caches are emptied afterwards, so callers must read returnDelectList before calling
        // this.
        mAdapter.notifyDataSetChanged();
        mCacheList.clear();
        mCacheMap.clear();
    }

    /**
     * 返回选中的草稿数据
     * @return
     */
    public List<DraftsPageBeanData> returnDelectList(){
         // Returns the cache list itself, so it changes with later ticks and is emptied by
         // notifyAdapterData and cancleSelect.
         return mCacheList;
     }

    /**
     * 草稿条目 选中监听器
     */
    public  interface  ItemSelectListener{
         /**
          * map is the fragment's own position-keyed cache, passed after every row tick.
          */
         void  canDelete(Map<Integer, DraftsPageBeanData> map, boolean isAllSelect);

     }
}
