/*
 * Shows a pageable list of website notices for one app and lets the user read, acknowledge or
 * delete them. initData reads the launching extras and starts an auto refresh through a platform
 * refresh helper. The helper calls back into sucess, sucessEmpty or failed, and sucess builds or
 * updates the adapter. A tap either opens the detail screen, shows a removal-reason dialog, or
 * toggles selection, depending on isEditOrSelect. Selected items gather in delectList, go to the
 * server as one comma-joined id string, and are then pruned from the shown list.
 */
package com.torvotra.gwt3.message.website.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.refresh.SHPlatformHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.message.adapters.SHNotifyAdapter;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.MessagePageBean;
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

public class SHWebSiteNotifyActivity extends SHBaseActivity implements
        WZPRefreshResponseListener<List<NoticePageBeanData>> {
    @BindView(R.id.swipe_target)
    WZPWrapRecyclerView mRecyclerview;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.swipe_refresh_header)
    WZPRefreshHeaderView mRefreshHeader;

    @BindView(R.id.swipe_load_more_footer)
    WZPLoadMoreFooterView mLoadView;

    @BindView(R.id.current_title)
    TextView currentTitle;

///////////////////////////////////////////////////////////////////////////
// variable
///////////////////////////////////////////////////////////////////////////

    private TextView mLoadMsg;
    /**
     * Replaced wholesale by sucess with the list the refresh helper delivers, so listeners must
     * read this field at use time rather than keep a reference.
     */
    private List<NoticePageBeanData> pageBeanDataList=new ArrayList<>();
    private SHNotifyAdapter shNotifyAdapter;
    private Intent intent;
    private Bundle bundle;
    private MessagePageBean bean;
    private SHCenterDialog mSureDialog;
    /**
     * True means browse mode, where a tap opens a notice; false means edit mode, where a tap
     * toggles selection for deletion.
     */
    private Boolean isEditOrSelect=true;
    private SHCenterDialog mTokenDialog;
    /**
     * Items selected for deletion. Refreshes prune it with retainAll, and leaving edit mode or a
     * successful delete clears it.
     */
    private List<NoticePageBeanData> delectList=new ArrayList<>();
    private String type;

    @Override
    protected void initViews() {
        // The right-hand label "编辑" set here is the text processRightTextViewClick tests to decide
        // between entering edit mode and deleting.
        setActivityType(10003, R.mipmap.back, new String[]{"网站信息", "编辑"});
        setContentView(R.layout.activity_website_notice);
    }

    @Override
    protected void initData() {
        // These fields are overwritten again by the item click listener when it builds the detail
        // intent.
        intent=getIntent();
        bundle=intent.getExtras();
        if (bundle!=null){
            // The 'bean' extra must be present, because getDataByRefresh reads its APP_ID to
            // parameterise the request.
            bean=bundle.getParcelable("bean");
            type=bundle.getString("type");
            currentTitle.setText(type);
        }

        // No adapter exists yet; it is created on the first successful load in sucess.
        getDataByRefresh();
    }

    /**
     * On the first call this sets the layout manager, creates the adapter with its click listener
     * and adds the footer. Later calls only hand the current list to the adapter and redraw.
     */
    public void __setAdapterData() {
        if (shNotifyAdapter==null){
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            shNotifyAdapter=new SHNotifyAdapter(this,pageBeanDataList,R.layout.item_notify);
            mRecyclerview.setAdapter(shNotifyAdapter);
            shNotifyAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    if (isEditOrSelect){
                        // A notice whose NOTICE_STATUS is "删除" has been removed by an
                        // administrator, so the tap shows the reason dialog instead of opening the
                        // detail screen.
                        if (!pageBeanDataList.get(i).getNOTICE_STATUS().equals("删除")){
                            intent=new Intent(SHWebSiteNotifyActivity.this,SHWebSiteDetailActivity.class);
                            bundle=new Bundle();
                            bundle.putParcelable("bean",(Parcelable) pageBeanDataList.get(i));
                            bundle.putString("type",type);
                            WZPResultBack mResultBack=new WZPResultBack(SHWebSiteNotifyActivity.this);
                            intent.putExtras(bundle);
                            // When the detail screen returns RESULT_OK, its "readState" and
                            // "signState" extras are copied onto the tapped item so the row
                            // updates without a reload.
                            mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                                @Override
                                public void onActivityResult(int resultCode, Intent data) {
                                    if (resultCode==RESULT_OK){
                                        pageBeanDataList.get(i).setREAD_FLAG(data.getStringExtra("readState"));
                                        pageBeanDataList.get(i).setREC_STATUS(data.getStringExtra("signState"));
                                        shNotifyAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }else {
                            __showDialogTittle(i);
                        }
                    }else{
                        setSelect(i);
                    }
                }
            });
            // The footer is added only on the first call, and this is what assigns mLoadMsg, which
            // sucess uses straight after this method.
            __addRefreshBottom();
        }else{
            shNotifyAdapter.setData(pageBeanDataList);
            shNotifyAdapter.notifyDataSetChanged();
        }
    }



    @Override
    public void onClick(View v) {

    }

    /**
     * 用户提示
     *
     */
    private void __showDialogTittle(final int i) {
        mTokenDialog = new SHCenterDialog(R.layout.dialog_notice_select, this);
        mTokenDialog.setCancelable(false);
        mTokenDialog.setCanceledOnTouchOutside(false);
        TextView tip = (TextView) mTokenDialog.findViewById(R.id.tip);
        tip.setText("提示");
        TextView tipMsg = (TextView) mTokenDialog.findViewById(R.id.my_delete_case_content);
        tipMsg.setText("该条网站通知由于'"+pageBeanDataList.get(i).getDELETE_REASON()+"'的理由已被管理员删除");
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
     * Sends an "update" request with the item's MSG_RECEIVE_ID and state "1". Only a result code
     * "0000" sets the local STATE to "已读" and redraws; on failure a non-empty reason is shown in a
     * snackbar.
     */
    public void getUpdateReadState(final int i){
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",pageBeanDataList.get(i).getMSG_RECEIVE_ID());
        map.put("state","1");
        mNetworkService.MobleList("update", map, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")){
                    pageBeanDataList.get(i).setSTATE("已读");
                    shNotifyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                }
            }
        });
    }


    /**
     * Enters edit mode and flags every item with M_check 1. sucess calls it again after a refresh
     * in edit mode, so newly loaded items get the flag too.
     */
    public void setDataShow() {
        isEditOrSelect=false;
        for (int i = 0; i < pageBeanDataList.size(); i++) {
            pageBeanDataList.get(i).setM_check(1);
        }
        if (shNotifyAdapter!=null){
            shNotifyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Leaves edit mode, resets every item's M_check to 0 and empties the selection, so a later
     * delete can't include items picked in an earlier session.
     */
    public void setDataNoShow() {
        isEditOrSelect=true;
        for (int j = 0; j < pageBeanDataList.size(); j++) {
            pageBeanDataList.get(j).setM_check(0);
        }
        delectList.clear();
        if (shNotifyAdapter!=null){
            shNotifyAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Toggles M_state between 0 and 1 and keeps delectList in step. A first tap on an item sets 1
     * and adds it; a second tap sets 0 and removes it.
     */
    public void setSelect(int pos) {
        if (pageBeanDataList.get(pos).getM_state() == 0) {
            pageBeanDataList.get(pos).setM_state(1);
            delectList.add(pageBeanDataList.get(pos));
        } else {
            pageBeanDataList.get(pos).setM_state(0);
            delectList.remove(pageBeanDataList.get(pos));
        }
        shNotifyAdapter.notifyDataSetChanged();
    }



    /**
     * 刷新适配器数据
     */
    public void notifyAdapterData() {
        // For each selected item, removes from the shown list any entry with an equal ID. Two null
        // IDs count as equal here.
        if (delectList.size() > 0) {
            for (int i = 0; i < delectList.size(); i++) {
                Long deleteId = delectList.get(i).getID();
                for (int j = 0; j < pageBeanDataList.size(); j++) {
                    Long itemId = pageBeanDataList.get(j).getID();
                    if (deleteId == null ? itemId == null : deleteId.equals(itemId)) {
                        pageBeanDataList.remove(j);
                    }
                }
            }
        }
        shNotifyAdapter.notifyDataSetChanged();
        // Clearing after the removal keeps a later delete from resending ids that are already
        // gone.
        delectList.clear();
    }

    @Override
    protected void processRightTextViewClick(TextView v) {
        String rightText = v.getText().toString();
        // The right label is "编辑" in browse mode and "删除" in edit mode, so any other text is
        // treated as a delete request.
        if (rightText.equals("编辑")) {
            updateLeftTextView("取消", "删除");
            setDataShow();
        } else {
            SHLogUtil.i(rightText, "删除" + delectList.size() + "个");
            if (delectList.size() > 0) {
                __showDialog();
            } else {
                WZPSnackbarUtils.showSnackbar(mRecyclerview, "请选择要删除的消息！");
            }
        }
    }

    @Override
    protected void processLeftTextViewClick(TextView v) {
        // The left label is the cancel action in edit mode; it restores the single "编辑" label and
        // leaves edit mode.
        updateAllTextView("编辑");
        setDataNoShow();
    }

///////////////////////////////////////////////////////////////////////////
// 网络请求
///////////////////////////////////////////////////////////////////////////

    private void __showDialog() {
        mSureDialog = new SHCenterDialog(R.layout.dialog_notice_delect, this);
        mSureDialog.setCancelable(false);
        mSureDialog.setCanceledOnTouchOutside(false);
        TextView tip = (TextView) mSureDialog.findViewById(R.id.tip);
        tip.setText("提示");
        TextView tipMsg = (TextView) mSureDialog.findViewById(R.id.my_delete_case_content);
        tipMsg.setText("您确定要删除吗？");
        mSureDialog.findViewById(R.id.my_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delectCheck();
            }
        });
        mSureDialog.findViewById(R.id.my_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSureDialog.dismiss();
            }
        });
        mSureDialog.show();
    }

    /**
     * Joins the selected IDs into one comma-separated string. IDs 5, 9 and 12 give "5,9,12", and a
     * single ID 5 gives "5". Only a "0000" result removes the items locally, closes the dialog and
     * shows the success snackbar.
     */
    public void delectCheck() {
        List<NoticePageBeanData> data = delectList;
        if (data.size() > 0) {
            HashMap<String, Object> map = new HashMap<>();
            String id = "";
            if (data.size() == 1) {
                id = Long.toString(data.get(0).getID());
            } else {
                for (int i = 0; i < data.size(); i++) {
                    if (id.equals("")) {
                        id = Long.toString(data.get(i).getID());
                    } else {
                        id = id + "," + Long.toString(data.get(i).getID());
                    }
                }
            }

            map.put("id",id);

            mNetworkService.mMessageDelete("delete", map, SHResponse.class, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                @Override
                public void success(Response<SHResponse> response, SHResponse bean) {
                    if (bean.getResult().equals("0000")) {
                        notifyAdapterData();
                        mSureDialog.dismiss();
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, "删除成功！");
                    }
                }

                @Override
                public void falied(Response<SHResponse> response, SHOperationCode code) {
                    String msg = code.getReason();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);
                    }
                }
            });
        }

    }



    ///////////////////////////////////////////////////////////////////////////
// 使用刷新控件
// tip ： 获取数据的方法 自定义 无限制
// 提供 数据请求成功的 三个回调 sucess sucessEmpty  failed（statusCode）
// 具体使用请 各个处理类中查看
///////////////////////////////////////////////////////////////////////////
    private void getDataByRefresh() {
        // The helper is created and bound to the views once. Later calls only reset its key and
        // parameters and trigger another auto refresh.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_platform, this);
            mRefreshHelper.setViews(mSwipeToLoadLayout, mRecyclerview, mRefreshHeader, mLoadView, this);
        }
        mRefreshHeader.setRefreshKey("re_platform");
        ((SHPlatformHelper) mRefreshHelper).setParam("0",bean.getAPP_ID()+"");
        mRefreshHelper.setAutoRefresh();
    }

    /**
     * 刷新数据成功
     *
     * @param data  data
     * @param last  last
     * @param first first
     * @param date  date
     */
    @Override
    public void sucess(List<NoticePageBeanData> data, boolean last, boolean first, Date date) {
        SHLogUtil.i("token", "===========yyy=============");
        pageBeanDataList = data;
        delectList.retainAll(data);
        __setAdapterData();
        if (!isEditOrSelect) {
            setDataShow();
        }
        if (last) {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    /**
     * 刷新数据为空
     *
     * @param type type
     */
    @Override
    public void sucessEmpty(int type) {
        SHLogUtil.i("token", "============eeeee===============");
        if (shNotifyAdapter == null) {
            return;
        }
        if (type == 2) {
            if (mLoadMsg != null) {
                mLoadMsg.setVisibility(View.VISIBLE);
                mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
            }
        }
    }

    @Override
    public void failed(int code, String msg, int type) {
        SHLogUtil.i("token", "=============ttttt===============");
        WZPSnackbarUtils.showSnackbar(mRecyclerview, msg);

    }


    ///////////////////////////////////////////////////////////////////////////
// 头脚 适配器 操作
///////////////////////////////////////////////////////////////////////////
    /**
     * 添加底部刷新
     */
    private void __addRefreshBottom() {
        View mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mRecyclerview, false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }


    @Override
    public void finish() {
        __setResult();
        super.finish();
    }

    private void __setResult(){
        setResult(RESULT_OK,getIntent());
    }

}
