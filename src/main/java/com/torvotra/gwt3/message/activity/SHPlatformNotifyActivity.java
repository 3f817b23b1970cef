/*
 * Shows a paged list of notices for one app and lets the user mark them read, open details or
 * delete a selection. initViews sets the title bar and layout, and initData reads the "bean" and
 * "type" extras and starts an automatic refresh. The refresh helper reports back through sucess,
 * sucessEmpty and failed; the first successful page builds the adapter, the click routing and the
 * footer, and later pages only swap the data in. The right title button toggles between normal
 * mode and a selection mode whose picks collect in delectList, and deleting them is confirmed in a
 * dialog. pageBeanDataList, delectList and isEditOrSelect are shared by all these callbacks.
 */
package com.torvotra.gwt3.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.announcement.SHAnnouncementDetailActivity;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.common.refresh.SHPlatformHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.message.adapters.SHPlatformNotifyAdapter;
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

public class SHPlatformNotifyActivity extends SHBaseActivity implements WZPRefreshResponseListener<List<NoticePageBeanData>> {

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

    /**
     * Replaced as a whole by each refresh result in sucess, so the adapter must be handed the new
     * list through setData every time.
     */
    private List<NoticePageBeanData> pageBeanDataList = new ArrayList<>();

    private SHPlatformNotifyAdapter shNotifyAdapter;

    private SHCenterDialog mTokenDialog;
    private Intent intent;
    private Bundle bundle;
    private TextView mLoadMsg;
    private  String type;
    private MessagePageBean bean;
    /**
     * true is normal mode, where taps open notices or mark them read; false is selection mode,
     * where taps toggle rows for deletion. It starts true, matching the initial "编辑" right-button
     * label.
     */
    private Boolean isEditOrSelect = true;//默认是编辑  true为编辑

    /**
     * Rows picked for deletion. It is emptied when selection mode is left and after a successful
     * delete, and after each refresh it is trimmed to rows still present.
     */
    private List<NoticePageBeanData> delectList = new ArrayList<>();
    private SHCenterDialog mSureDialog;

    @Override
    protected void initViews() {
        // The second array entry is the right-button label that processRightTextViewClick later
        // compares against.
        setActivityType(10003,R.mipmap.back,new String[]{"公告管理","编辑"});
        setContentView(R.layout.activity_platform_notice);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
         if(bundle!=null){
            bean = bundle.getParcelable("bean");
            type = bundle.getString("type");
            // type is dereferenced unchecked, so the "type" extra must be present whenever extras
            // exist. Any value containing "平台" gets the title "平台", the exact value "公告" gets
            // "公告管理", and other values keep the initViews title.
            if(type.contains("平台")){
                changeTitle("平台");
            }else if (type.equals("公告")){
                changeTitle("公告管理");
            }
             currentTitle.setText(type);
        }
        // getDataByRefresh reads bean, so the "bean" extra is needed for the first load.
        getDataByRefresh();
    }
    /**
     * Builds the adapter, list settings, click routing and footer on the first call only; later
     * calls give the existing adapter the new list and redraw. Because it is called from sucess,
     * the footer and mLoadMsg exist only after the first successful page.
     */
    public void __setAdapterData(){
        if(shNotifyAdapter==null){
            shNotifyAdapter=new SHPlatformNotifyAdapter(this,pageBeanDataList,R.layout.item_platfprm_notify);
            shNotifyAdapter.setHasStableIds(true);
            RecyclerView.ItemAnimator itemAnimator = mRecyclerview.getItemAnimator();
            // Change animations are turned off so the frequent notifyDataSetChanged calls redraw
            // rows without a cross-fade.
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerview.setAdapter(shNotifyAdapter);
            if(type.equals("平台公告")){
                shNotifyAdapter.setIsShowContent(false);
            }
            shNotifyAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(final int i) {
                       // In selection mode a tap only toggles the row; otherwise it is routed by
                       // the list type.
                       if(!isEditOrSelect){
                           setSelect(i);
                       }else {
                           if(type.equals("平台公告")) {
                               // TYPE_DESC "6" or "8", and titles about deleted or reported files,
                               // are not opened here; the dialog shown marks them read when
                               // confirmed.
                               if (pageBeanDataList.get(i).getTYPE_DESC().equals("6") || pageBeanDataList.get(i).getTYPE_DESC().equals("8")) {
                                   showDialogTittle(i, "手机端暂不支持处理，请登录PC端处理！",type);
                               } else {
                                   if (pageBeanDataList.get(i).getTITLE().contains("被管理员删除")) {
                                       showDialogTittle(i, pageBeanDataList.get(i).getTITLE(),type);
                                   } else if (pageBeanDataList.get(i).getTITLE().contains("的文件被举报")) {
                                       showDialogTittle(i, "手机端暂不支持处理，请登录PC端处理！",type);
                                   } else {
                                       intent = new Intent(SHPlatformNotifyActivity.this, SHPlatformDetailsActivity.class);
                                       bundle = new Bundle();
                                       bundle.putParcelable("bean", pageBeanDataList.get(i));
                                       WZPResultBack mResultBack = new WZPResultBack(SHPlatformNotifyActivity.this);
                                       intent.putExtras(bundle);
                                       // Only RESULT_OK from the detail screen updates the row,
                                       // taking STATE from its "readState" extra.
                                       mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                                           @Override
                                           public void onActivityResult(int resultCode, Intent data) {
                                               if (resultCode == Activity.RESULT_OK) {
                                                   pageBeanDataList.get(i).setSTATE(data.getStringExtra("readState"));
                                                   shNotifyAdapter.notifyDataSetChanged();
                                               }
                                           }
                                       });
                                   }
                               }
                           }else if(type.equals("公告管理")){
                               // A deleted announcement only shows its delete reason and deleter,
                               // and confirming marks it read. Any other announcement is marked
                               // read and then opened, because isDelete is true.
                               if(pageBeanDataList.get(i).getIS_DELETE().equals("已删除")){
                                   showDialogTittle(i,"该条公告由于'"+pageBeanDataList.get(i).getDELETE_REASON()+"'的理由已被'"+pageBeanDataList.get(i).getDELETE_USER_NAME()+"'删除",type);
                               }else { //未删除
                                   getAnnUpdateReadState(i,true);
                               }
                          }
                       }
                }
            });
            addRefreshBottom();
        }else {

            shNotifyAdapter.setData(pageBeanDataList);
            shNotifyAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View view) {
    }

    /**
     * Shows a non-cancellable dialog with the text count. Its OK button marks row i read through
     * the endpoint that matches type and then closes; OK is the only handler attached.
     */
    private void showDialogTittle(final int i, String count, final String type){
        mTokenDialog=new SHCenterDialog(R.layout.dialog_notice_select,this);
        mTokenDialog.setCancelable(false);
        mTokenDialog.setCanceledOnTouchOutside(false);

        TextView tip = (TextView) mTokenDialog.findViewById(R.id.tip);
        tip.setText("提示");

        TextView tipMsg = (TextView) mTokenDialog.findViewById(R.id.my_delete_case_content);
        tipMsg.setText(count);

        mTokenDialog.findViewById(R.id.my_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("平台公告")){
                    getUpdateReadState(i);//已删除和不能处理的公告直接标记已读
                }else {
                    getAnnUpdateReadState(i,false);//错误公告也要标记已读
                }
                mTokenDialog.dismiss();
            }
        });
        mTokenDialog.show();
    }

    /**
     * Sends state "1" for the row's MSG_RECEIVE_ID. Only result "0000" sets the local STATE to
     * "已读". A failure shows the server reason when it is non-empty.
     */
    public void getUpdateReadState(final int i){
        HashMap<String,Object> params=new HashMap<>();
        params.put("id",pageBeanDataList.get(i).getMSG_RECEIVE_ID());
        params.put("state","1");
        mNetworkService.MobleList("update", params, SHResponse.class,false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if(shResponse.getResult().equals("0000")){
                    pageBeanDataList.get(i).setSTATE("已读");
                    shNotifyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode operationCode) {
                String msg = operationCode.getReason();
                if(null!=msg&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
                }
            }
        });
    }

    /**
     * Marks an announcement read by its receive ID and announcement ID. When isDelete is true and
     * the result is "0000", it then opens the detail screen with the announcement ID and the
     * current type.
     */
    public void getAnnUpdateReadState(final int i, final boolean isDelete){
        HashMap<String,Object> params=new HashMap<>();
        params.put("id",pageBeanDataList.get(i).getMSG_RECEIVE_ID());
        params.put("annoId",pageBeanDataList.get(i).getTB_ANNOUNCEMENT_ID());
        mNetworkService.mTbAnnoReceiveUser("updateStatus", params, SHResponse.class,true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if(shResponse.getResult().equals("0000")){
                    pageBeanDataList.get(i).setREAD_FLAG("已读");
                    shNotifyAdapter.notifyDataSetChanged();
                    if(isDelete){
                        Bundle bundle=new Bundle();
                        bundle.putString("annoId",pageBeanDataList.get(i).getTB_ANNOUNCEMENT_ID());
                        bundle.putString("type",type);
                        enterActivity(bundle, SHAnnouncementDetailActivity.class);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode operationCode) {
                String msg = operationCode.getReason();
                if(null!=msg&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
                }
            }
        });
    }

    /**
     * Enters selection mode by setting M_check to 1 on every row for the adapter to read. The
     * redraw is skipped when no adapter exists yet.
     */
    public void setDataShow(){
        isEditOrSelect = false;
        for(int i=0;i<pageBeanDataList.size();i++){
            pageBeanDataList.get(i).setM_check(1);
        }
        if(shNotifyAdapter!=null){
            shNotifyAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Leaves selection mode, resets M_check to 0 and empties delectList. The M_state values set by
     * setSelect are left unchanged.
     */
    public void setDataNoShow(){
        isEditOrSelect = true;
        for(int i=0;i<pageBeanDataList.size();i++){
            pageBeanDataList.get(i).setM_check(0);
        }
        delectList.clear();
        if(shNotifyAdapter!=null){
            shNotifyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles the row's M_state between 0 and 1 and keeps delectList in step. Tapping row 2 once
     * adds it with state 1; tapping it again removes it with state 0.
     */
    public void setSelect(int pos){
        if(pageBeanDataList.get(pos).getM_state()==0){
            pageBeanDataList.get(pos).setM_state(1);
            delectList.add(pageBeanDataList.get(pos));
        }else {
            pageBeanDataList.get(pos).setM_state(0);
            delectList.remove(pageBeanDataList.get(pos));
        }
        shNotifyAdapter.notifyDataSetChanged();
    }

    /**
     * Runs after a successful delete: it removes from pageBeanDataList each row whose ID matches a
     * selected item, redraws, and clears the selection.
     */
    public void notifyAdapterData(){
        if(delectList.size()>0){
            for(int i=0;i<delectList.size();i++){
                for(int j=0;j<pageBeanDataList.size();j++){
                    if(delectList.get(i).getID()==pageBeanDataList.get(j).getID()){
                        pageBeanDataList.remove(j);
                    }
                }
            }
        }
        shNotifyAdapter.notifyDataSetChanged();
        delectList.clear();
    }

    /**
     * The right button's label picks the action. "编辑" switches the labels to "取消"/"删除" and enters
     * selection mode; any other label is treated as delete, which needs at least one selected row.
     */
    @Override
    protected void processRightTextViewClick(TextView v) {

        String s = v.getText().toString();
        if(s.equals("编辑")) {
            updateLeftTextView("取消","删除");
            setDataShow();
        }else {//删除
            SHLogUtil.i(s,"删除"+delectList.size()+"个");
            if(delectList.size()>0) {
                showDialog();
            }else {
                WZPSnackbarUtils.showSnackbar(mRecyclerview,"请选择要删除的消息！");
            }
        }
    }

    /**
     * The left button cancels selection mode and restores the single "编辑" label.
     */
    @Override
    protected void processLeftTextViewClick(TextView v) {
        updateAllTextView("编辑");
        setDataNoShow();
    }


    /**
     * OK starts the delete request, which closes this dialog only on success; cancel just closes
     * it.
     */
    private void showDialog(){
        mSureDialog=new SHCenterDialog(R.layout.dialog_notice_delect,this);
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
     * data is the same list object as delectList. The selected IDs are joined with commas into one
     * "id" parameter, so IDs 5, 9 and 12 become "5,9,12" and a single row gives "5". Nothing is
     * sent when no row is selected.
     */
    public void delectCheck(){
        String select = "";
        List<NoticePageBeanData> data = delectList;
        if(data.size()>0) {
            HashMap<String, Object> params = new HashMap<>();
            if(data.size()==1){
                select=Long.toString(data.get(0).getID());
            }else {
                for (int i = 0; i < data.size(); i++) {
                    if (select.equals("")) {
                        select=Long.toString(data.get(i).getID());
                    }else{
                        select += "," + Long.toString(data.get(i).getID());
                    }
                }
            }
            params.put("id",select);
            mNetworkService.mMessageDelete("delete", params, SHResponse.class, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                @Override
                public void success(Response<SHResponse> response, SHResponse shResponse) {
                    // Other result codes leave the dialog open and show no message.
                    if(shResponse.getResult().equals("0000")){
                        notifyAdapterData();
                        mSureDialog.dismiss();
                        WZPSnackbarUtils.showSnackbar(mRecyclerview,"删除成功！");
                    }
                }
                @Override
                public void falied(Response<SHResponse> response, SHOperationCode operationCode) {
                    String msg = operationCode.getReason();
                    if(null!=msg&&!msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mRecyclerview,msg);
                    }
                }
            });
        }
    }

    //下拉刷新
    private void getDataByRefresh(){
        // The helper is created and bound to the views only once; later calls reuse it and just
        // reset the key and parameters, then trigger a refresh.
        if(null==mRefreshHelper){
            mRefreshHelper= SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_platform,this);
            mRefreshHelper.setViews(mSwipeToLoadLayout,mRecyclerview,mRefreshHeader,mLoadView,this);
        }
        mRefreshHeader.setRefreshKey("re_platform");
        ((SHPlatformHelper)mRefreshHelper).setParam("0",bean.getAPP_ID()+"");
        mRefreshHelper.setAutoRefresh();
    }

    /**
     * Each result replaces the whole list. Selection mode is reapplied afterwards so that new rows
     * also get M_check 1.
     */
    @Override
    public void sucess(List<NoticePageBeanData> noticePageBeanDatas, boolean isLoadMore, boolean isCache,Date time) {
        SHLogUtil.i("token","===========yyy=============");
        pageBeanDataList = noticePageBeanDatas;
        // retainAll keeps only those selected rows that equal, by equals, an item in the new list.
        delectList.retainAll(noticePageBeanDatas);
        __setAdapterData();
        if(!isEditOrSelect){
            setDataShow();
        }
        if(isLoadMore){
            // mLoadMsg was just created by __setAdapterData on the first page, so it is set here.
            // The text depends on isLoadMore: the load-more string after a load-more, and "查看更多"
            // after a refresh.
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        }else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    @Override
    public void sucessEmpty(int isRefreshOrLoadMore) {
        SHLogUtil.i("token","============eeeee===============");
        if(shNotifyAdapter==null){
            return;
        }
        if(isRefreshOrLoadMore==2){
            if (mLoadMsg != null) {
                mLoadMsg.setVisibility(View.VISIBLE);
                mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
            }
        }
    }

    @Override
    public void failed(int errorCode, String failedMsg, int isRefreshOrLoadMore) {
        SHLogUtil.i("token","=============ttttt===============");
        // Every refresh or load-more failure shows the message from the helper.
        WZPSnackbarUtils.showSnackbar(mRecyclerview,failedMsg);
    }

    private void addRefreshBottom(){
        // attachToRoot is false because addFooterView attaches the view. Its "show" TextView
        // becomes mLoadMsg.
        View mFootView = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mRecyclerview,false);
        mRecyclerview.addFooterView(mFootView);
        mLoadMsg = (TextView) mFootView.findViewById(R.id.show);
    }

    @Override
    public void finish() {
        // Every exit through finish reports RESULT_OK with the launching intent.
        sendResult();
        super.finish();
    }

    private void sendResult(){
        setResult(RESULT_OK,getIntent());
    }
}
