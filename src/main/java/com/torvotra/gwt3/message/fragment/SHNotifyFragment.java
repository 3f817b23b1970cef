/*
 * Shows a pull-to-refresh list of notices for one notice type and app id. Tapping a row opens a
 * detail screen, or in edit mode passes the tap to a selection listener. The host calls setPararms
 * first, since initData stores appid and getDataByRefresh reads noticeType. The first visibility
 * starts the refresh helper, and its sucess callback replaces pageBeanDataList and builds or
 * updates the adapter. Editing goes setDataShow, setSelect, returnDelectList, notifyAdapterData,
 * then setDataNoShow, all sharing isEditOrSelect and delectList.
 */
package com.torvotra.gwt3.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.common.refresh.SHNoticyFragmentHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.message.activity.SHMakingDetailActivity;
import com.torvotra.gwt3.message.activity.SHMeetingNoticeDetailActivity;
import com.torvotra.gwt3.message.activity.SHNoticeDetailActivity;
import com.torvotra.gwt3.message.adapters.SHNotifyAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.WZPRefreshResponseListener;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 通知页面
 */

public class SHNotifyFragment extends SHBaseFragment implements WZPRefreshResponseListener<List<NoticePageBeanData>> {
    View mView;
    @BindView(R.id.swipe_target)
    WZPWrapRecyclerView mRecyclerview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView mRefreshHeader;

    @BindView(R.id.swipe_load_more_footer)
    WZPLoadMoreFooterView mLoadView;
    /**
     * Filled by setPararms, and saved through mSp in initData so getDataByRefresh can read it
     * back.
     */
    private String appid;
    private TextView mLoadMsg;
    private SHNotifyAdapter shNotifyAdapter;
    private Intent intent;
    private Bundle bundle;
    private SHCenterDialog mTokenDialog;
    /**
     * Stays -1 until setPararms runs, and -1 matches none of the refresh keys in getDataByRefresh.
     */
    private int noticeType=-1;
    /**
     * Replaced as a whole on each successful load; adapter positions index straight into this
     * list.
     */
    private List<NoticePageBeanData> pageBeanDataList=new ArrayList<>();
    private OnItemSelectListener mListener;
    /**
     * True means taps open detail screens; false means edit mode, where taps go to mListener
     * instead.
     */
    private Boolean isEditOrSelect=true;
    /**
     * Rows marked in edit mode; emptied on each load, on leaving edit mode and after
     * notifyAdapterData.
     */
    private List<NoticePageBeanData> delectList=new ArrayList<>();

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_notify,null);
        return mView;
    }

    @Override
    protected void initData() {
        mSp.setAppID(appid,mActivity);
    }

    /**
     * Bundle.getInt returns 0 when "noticeType" is missing, so a missing key selects type 0, not
     * -1.
     */
    public void setPararms(Bundle bundle){
        appid=bundle.getString("bean");
        noticeType=bundle.getInt("noticeType");

    }

    /**
     * The first call creates the adapter, the click handling and the footer; later calls only hand
     * the current list to the existing adapter. It does nothing while the views are not yet bound.
     */
    public void __setAdapterData(){
        if (shNotifyAdapter==null){
            if (mRecyclerview==null){
                return;
            }
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
            shNotifyAdapter=new SHNotifyAdapter(mActivity,
                    pageBeanDataList,R.layout.item_notify);
            // Stable ids, together with turning off change animations, let notifyDataSetChanged
            // redraw rows without the change cross-fade.
            shNotifyAdapter.setHasStableIds(true);
            ((DefaultItemAnimator) mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecyclerview.setAdapter(shNotifyAdapter);
            shNotifyAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(final int i) {
                    if(isEditOrSelect) {
                        NoticePageBeanData beanData = pageBeanDataList.get(i);
                        String noticeStatus = beanData.getNOTICE_STATUS();
                        // A row whose status is "删除" (deleted) shows the deletion dialog instead
                        // of opening a detail screen.
                        if (!noticeStatus.equals("删除")) {
                            String type = beanData.getTYPE_DESC();
                            // TYPE_DESC "1", "2" and "3" pick the three detail activities; any
                            // other value ignores the tap.
                            if (type.equals("1")) {
                                intent = new Intent(mActivity,
                                        SHMeetingNoticeDetailActivity.class);
                            } else if (type.equals("2")) {
                                intent = new Intent(mActivity,
                                        SHNoticeDetailActivity.class);
                            } else if (type.equals("3")) {
                                intent = new Intent(mActivity, SHMakingDetailActivity.class);
                            } else {
                                return;
                            }
                            bundle = new Bundle();
                            bundle.putParcelable("bean", pageBeanDataList.get(i));
                            bundle.putString("type", "消息");
                            WZPResultBack mResultBack = new WZPResultBack(mActivity);
                            intent.putExtras(bundle);
                            // On RESULT_OK the detail screen's readState and signState extras are
                            // copied into row i, so the list shows the changed status.
                            mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                                @Override
                                public void onActivityResult(int resultCode, Intent data) {
                                    if (resultCode == mActivity.RESULT_OK) {
                                        pageBeanDataList.get(i).setREAD_FLAG(data.getStringExtra
                                                ("readState"));
                                        pageBeanDataList.get(i).setREC_STATUS(data.getStringExtra
                                                ("signState"));
                                        shNotifyAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        } else {
                            __showDialogTittle(i);
                        }
                    }else {
                        // Edit mode: only the position is forwarded, to the listener set through
                        // setSHNotifyFragmentSelect.
                        mListener.canDelete(i);
                    }
                }
            });
            // This branch runs once, so the footer and mLoadMsg are created only when the first
            // load builds the adapter.
            __addRefreshBottom();
        }else {
            shNotifyAdapter.setData(pageBeanDataList);
            shNotifyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog can't be cancelled, so the user must press OK, which marks row i as read on the
     * server. NOTICE_TYPE "1", "2" or "3" picks the wording; other values leave the layout's
     * default text.
     */
    private void __showDialogTittle(final int i) {
        mTokenDialog =new SHCenterDialog(R.layout.dialog_notice_select,mActivity);
        mTokenDialog.setCancelable(false);
        mTokenDialog.setCanceledOnTouchOutside(false);
        TextView tipTitle= (TextView) mTokenDialog.findViewById(R.id.tip);
        tipTitle.setText("提示");
        TextView tipMsg= (TextView) mTokenDialog.findViewById(R.id.my_delete_case_content);
        String str = pageBeanDataList.get(i).getNOTICE_TYPE();
        if (str.equals("1")){
            tipMsg.setText("该条会议由于'"+pageBeanDataList.get(i).getDELETE_REASON()+"'的理由" +
                    "已被管理员删除");
        }else if (str.equals("2")){
            tipMsg.setText("该条通知由于'"+pageBeanDataList.get(i).getDELETE_REASON()+"'的理由" +
                    "已被管理员删除");
        }else if (str.equals("3")){
            tipMsg.setText("该条材料征集由于'"+pageBeanDataList.get(i).getDELETE_REASON()+"'的理由" +
                    "已被管理员删除");
        }
        mTokenDialog.findViewById(R.id.my_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUpdateReadState(i);
                mTokenDialog.dismiss();
            }
        });
        mTokenDialog.show();
    }

    /**
     * Sends "changStatus" with the receive id, message id and receiving org id of row i. Result
     * "0000" sets the row's READ_FLAG to "已读" locally. A failure shows its reason in a snackbar
     * only when the reason is non-empty.
     */
    public void getUpdateReadState(final int i){
        HashMap<String,Object> map = new HashMap<String, Object>();
        map.put("receId",pageBeanDataList.get(i).getRECEIVE_ID());
        map.put("messageId",pageBeanDataList.get(i).getID());
        map.put("receOrgId",pageBeanDataList.get(i).getRECEIVE_ORG_ID());

        mNetworkService.getMsgInfo("changStatus", map, SHResponse.class, false,
                new SHNetworkService.NetworkServiceListener<SHResponse>() {
                    @Override
                    public void success(Response<SHResponse> response, SHResponse bean) {
                    if (bean.getResult().equals("0000")){
                        pageBeanDataList.get(i).setREAD_FLAG("已读");
                        shNotifyAdapter.notifyDataSetChanged();
                    }
                    }

                    @Override
                    public void falied(Response<SHResponse> t, SHOperationCode code) {
                    String msg= code.getReason();
                    if (msg!=null&&!msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
                    }
                    }
                });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        // Loading waits until the fragment is first visible, when setPararms has already supplied
        // the type and app id.
        getDataByRefresh();
    }

    public static interface OnItemSelectListener{
       void canDelete(int position);
    }

    /**
     * Every row gets M_check 1 (show the delete box) and M_state 0 (unselected), so edit mode
     * always starts with nothing chosen.
     */
    public void setDataShow(){//点击编辑时展示删除按钮
        isEditOrSelect=false;
        for (int i=0;i<pageBeanDataList.size();i++){
            pageBeanDataList.get(i).setM_check(1);//展示 标志
            pageBeanDataList.get(i).setM_state(0);//置为未选择 标志
        }
        if (shNotifyAdapter!=null){
            shNotifyAdapter.notifyDataSetChanged();
        }

    }

    /**
     * M_state is left unchanged here; setDataShow resets it the next time edit mode starts.
     */
    public void setDataNoShow(){//退出编辑时隐藏删除按钮
        isEditOrSelect=true;
        for (int i=0;i<pageBeanDataList.size();i++){
            pageBeanDataList.get(i).setM_check(0);//不展示 标志
        }
        delectList.clear();

        if (shNotifyAdapter!=null){
            shNotifyAdapter.notifyDataSetChanged();
        }

    }
    /**
     * Toggles row pos between M_state 0 and 1 and keeps delectList in step. For example, tapping
     * position 3 twice leaves it unselected and not in the list.
     */
    public void setSelect(int pos) {
        if (pageBeanDataList.get(pos).getM_state()==0) {
            pageBeanDataList.get(pos).setM_state(1);
            delectList.add(pageBeanDataList.get(pos));
        }else {
            pageBeanDataList.get(pos).setM_state(0);
            delectList.remove(pageBeanDataList.get(pos));
        }
        shNotifyAdapter.notifyDataSetChanged();

    }

    /**
     * Returns the same list instance that setSelect fills and notifyAdapterData clears.
     */
    public List<NoticePageBeanData> returnDelectList(){
        return delectList;
    }

    /**
     * Drops every loaded row whose ID equals a selected row's ID, then empties the selection.
     * Nothing is sent to the server here.
     */
    public void notifyAdapterData(){
        if (delectList.size()>0){
            for (int i=0;i<delectList.size();i++){
                for (int j=0;j<pageBeanDataList.size();j++){
                    if (delectList.get(i).getID()==pageBeanDataList.get(j).getID()){
                        pageBeanDataList.remove(j);
                    }
                }
            }
        }
        shNotifyAdapter.notifyDataSetChanged();
        delectList.clear();
    }

    public void setSHNotifyFragmentSelect(OnItemSelectListener onItemSelectListener){
        mListener=onItemSelectListener;
    }


    /**
     * The helper is created and bound to the views once, with this fragment as its listener. Each
     * call then sets the header key for types 0, 2, 3 or 4 (other types keep the header's current
     * key) and passes the type as a string with the stored app id before auto-refreshing.
     */
    private void getDataByRefresh(){
        //上拉下拉刷新
        if (mRefreshHelper==null){
            mRefreshHelper=
                    SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_notice_type,mActivity);
            mRefreshHelper.setViews(mSwipeToLoadLayout,mRecyclerview,mRefreshHeader,mLoadView,this);
        }
        if (noticeType==0){
            mRefreshHeader.setRefreshKey("re_notice_type0");
        }else if (noticeType==2){
            mRefreshHeader.setRefreshKey("re_notice_type2");
        }else if (noticeType==3){
            mRefreshHeader.setRefreshKey("re_notice_type3");
        }else if (noticeType==4){
            mRefreshHeader.setRefreshKey("re_notice_type4");
        }
        ((SHNoticyFragmentHelper)mRefreshHelper).setParam(noticeType+"",mSp.getAppID(mActivity));
        mRefreshHelper.setAutoRefresh();
    }

    @Override
    public void sucess(List<NoticePageBeanData> data, boolean isLastData, boolean isFirst, Date
            headerRefreshTime) {
        SHLogUtil.i("token","===========yyy=============");
        // New data makes the old selection meaningless; if edit mode is still on, setDataShow
        // reapplies the edit flags to the new rows.
        delectList.clear();
        pageBeanDataList=data;
        __setAdapterData();
        if (!isEditOrSelect){
            setDataShow();
        }

        // The footer shows load_more_msg on the last page and the "查看更多" prompt otherwise.
        if (isLastData) {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");//查看更多
        }
    }

    @Override
    public void sucessEmpty(int type) {
        SHLogUtil.i("token","============eeeee===============");
        // Before the first load nothing is changed; after it, only type 2 updates the footer text.
        if (shNotifyAdapter==null)
            return;
        if (type==2){
           if (mLoadMsg!=null) {
               mLoadMsg.setVisibility(View.VISIBLE);
               mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
           }
        }
    }

    @Override
    public void failed(int code, String msg, int type) {
        SHLogUtil.i("token","=============ttttt===============");
        WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
    }

    private void __addRefreshBottom() {
        // Inflating with the recycler as parent but not attaching gives the footer the right
        // layout params; addFooterView attaches it.
        View mFootView =
                LayoutInflater.from(mActivity).inflate(R.layout.refresh_layout, mRecyclerview,
                        false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }
}
