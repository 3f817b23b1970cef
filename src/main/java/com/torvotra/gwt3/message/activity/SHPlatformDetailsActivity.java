/*
 * Shows the details of one report message passed in through the "bean" extra, marks it read, and
 * sets the state of the action button. initData starts a chain of requests. getUpdateReadState
 * sends the read state, and only a "0000" result leads on to getResport. getResport fills the four
 * text views, and the report's app id picks one of three status queries, which set the button's
 * enabled state, text and background. The loading dialog is shared by the whole chain, and every
 * point where the chain stops dismisses it. Clicking the button opens a detail screen chosen by
 * the same app ids and reruns the status query when that screen returns RESULT_OK; finish returns
 * the read state to the caller.
 */
package com.torvotra.gwt3.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.message.Announcement.SHSelectAnnouncementDetailActivity;
import com.torvotra.gwt3.message.website.activity.SHWebsiteSelectReeportDetailActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.AnnouncementResponse;
import com.torvotra.gwt3.networkService.module.MsgSendNoticeBean;
import com.torvotra.gwt3.networkService.module.MsgSendResponse;
import com.torvotra.gwt3.networkService.module.NoticePageBeanData;
import com.torvotra.gwt3.networkService.module.ReportBeanData;
import com.torvotra.gwt3.networkService.module.ReportResponse;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.TbAnnouncement;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.library.view.SHLoadingDialog;

import java.util.HashMap;

/**
 * 系统消息 --- 平台 --举报详情
 */

public class SHPlatformDetailsActivity extends SHBaseActivity  {
    /**
     * These views and mJubaoDelect are assigned by SHPlatformDetailsActivity_ViewBinding from the
     * layout ids, not in this class.
     */
    TextView mJubaoName;
    TextView mJubaoTime;
    TextView mJubaoType;
    TextView mJubaoContent;
    RTextView mJubaoDelect;
    /**
     * The message read from the "bean" extra; its MSG_RECEIVE_ID, ID, REPORT_APP_ID and
     * TB_ANNOUNCEMENT_ID build every request and pick the detail screen.
     */
    private NoticePageBeanData noticePageBeanData;
    private MsgSendNoticeBean sendNoticeBean;
    /**
     * Set by getResport; its content id is the key for all three status queries, and onClick
     * passes it on together with sendNoticeBean.
     */
    private ReportBeanData reportBeanData;
    private TbAnnouncement tbAnnouncement;
    private Bundle bundle;
    /**
     * Starts as the launching intent; onClick reassigns it to the intent it starts, and
     * __setResult writes the result onto whichever intent the field holds when finish runs.
     */
    private Intent intent;
    /**
     * Becomes true only after the update call returns "0000", and __setResult turns it into the
     * "已读" or "未读" extra.
     */
    private Boolean isUpdateReadState = false;
    private SHLoadingDialog mLoadingDialog;
    private SHCenterDialog mDialog;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"举报详情", ""});
        setContentView(R.layout.activity_platform_details);
    }

    /**
     * Left empty; clicks on the button reach the no-argument onClick below through the view
     * binding.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {
        // The message must be read here before any request, since each request takes its
        // parameters from noticePageBeanData.
        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle!=null){
            noticePageBeanData = bundle.getParcelable("bean");
        }
        // The dialog is created once and shown by getUpdateReadState. It is dismissed in the
        // status-query callbacks, or wherever the chain stops early, so it stays up through the
        // whole update, report and status chain.
        if (mLoadingDialog==null){
            mLoadingDialog = new SHLoadingDialog(this,R.style.MyDialogStyle);
        }
        //将消息标记为已读
        getUpdateReadState();
    }

    public  void getUpdateReadState(){
        // Sends id = the message's MSG_RECEIVE_ID with state "1" to the "update" action, showing
        // the dialog just before the call.
        HashMap<String,Object>map = new HashMap<>();
        map.put("id",noticePageBeanData.getMSG_RECEIVE_ID());
        map.put("state","1");
        mLoadingDialog.show();
        mNetworkService.MobleList("update", map, SHResponse.class,false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                // Only a "0000" result sets the read flag and calls getResport with isShow false,
                // leaving the dialog up; any other result ends the chain by closing the dialog.
                if (shResponse.getResult().equals("0000")){
                    isUpdateReadState = true;
                    getResport(false);
                }else{
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                // On failure the flag is cleared, the dialog is closed, and the reason is shown in
                // a snackbar anchored on mJubaoContent only when it is non-empty; the other
                // failure handlers follow the same pattern.
                isUpdateReadState = false;
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mJubaoContent,msg);
                }
            }
        });
    }

    //获取举报消息的详情
    public  void getResport(Boolean isShow){
        // Asks the "get" action for the report, keyed by msgId = the message's ID.
        HashMap<String,Object>map = new HashMap<>();
        map.put("msgId",noticePageBeanData.getID());
        mNetworkService.sysReport("get", map, ReportResponse.class, isShow, new SHNetworkService.NetworkServiceListener<ReportResponse>() {
            @Override
            public void success(Response<ReportResponse> response, ReportResponse shResponse) {
                // The text views are filled only when the result is "0000" and both the data and
                // its sysReport are present.
                if (shResponse.getResult().equals("0000")){
                    ReportResponse.DataResponse dataResponse = shResponse.getData();
                    if (dataResponse!=null){
                        reportBeanData = dataResponse.getSysReport();
                        if (reportBeanData!=null){
                            mJubaoName.setText(reportBeanData.getRealName());
                            mJubaoTime.setText(reportBeanData.getReportTime());
                            mJubaoType.setText(reportBeanData.getContentType());
                            mJubaoContent.setText(reportBeanData.getCause());
                        }
                    }

                }
                // This branch runs whatever the result was, so it uses any reportBeanData already
                // held. App id "37" goes to getAnnMsgInfoData, "5" to getMsgInfoData and "6" to
                // getWebsiteMsgInfoData; any other id, or no report at all, closes the dialog.
                if (reportBeanData != null) {
                    if (reportBeanData.getAppId().equals("37")){
                        getAnnMsgInfoData(false);
                    }else if(reportBeanData.getAppId().equals("5")){
                        getMsgInfoData(false);
                    }else if(reportBeanData.getAppId().equals("6")){
                        getWebsiteMsgInfoData(false);
                    }else{
                        mLoadingDialog.dismiss();
                    }
                }else{
                    mLoadingDialog.dismiss();
                }

            }

            @Override
            public void falied(Response<ReportResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mJubaoContent,msg);
                }
            }
        });
    }

    //消息源为 5 时，查询所对应的消息状态
    public void getMsgInfoData(Boolean isShow) {
        // Looks up the notice by the report's content id. Status "1002" disables the button and
        // sets "该举报已被处理！" on the f7abab background; any other status enables it as "查看详情" on the
        // 39aaf2 background.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("noticeId", reportBeanData.getContentId());
        mNetworkService.getMsgInfo("get", hashMap, MsgSendResponse.class, isShow, new SHNetworkService.NetworkServiceListener<MsgSendResponse>() {
            @Override
            public void success(Response<MsgSendResponse> response, MsgSendResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    MsgSendResponse.MsgInfoData data = shResponse.getData();
                    if (data!=null){
                        sendNoticeBean = data.getTbNotice();
                        if (sendNoticeBean.getNoticeStatus().equals("1002")){

                            mJubaoDelect.setEnabled(false);
                            mJubaoDelect.setText("该举报已被处理！");
                            mJubaoDelect.setBackground(ContextCompat.getDrawable(SHPlatformDetailsActivity.this,R.drawable.textview_bg_f7abab));
                        }else{
                            mJubaoDelect.setEnabled(true);
                            mJubaoDelect.setText("查看详情");
                            mJubaoDelect.setBackground(ContextCompat.getDrawable(SHPlatformDetailsActivity.this,R.drawable.textview_bg_39aaf2));
                        }
                    }

                }
                // Closed after every success response, whatever its result, since this is the last
                // step of the chain.
                mLoadingDialog.dismiss();
            }

            @Override
            public void falied(Response<MsgSendResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mJubaoContent,msg);
                }
            }
        });
    }

    //网站选传   查询消息状态
    public void getWebsiteMsgInfoData(Boolean isShow) {
        // Works the same way as getMsgInfoData but goes through the mTbWedsite call, with the same
        // "1002" rule for the button.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("noticeId", reportBeanData.getContentId());
        mNetworkService.mTbWedsite("get", hashMap, MsgSendResponse.class, isShow, new SHNetworkService.NetworkServiceListener<MsgSendResponse>() {
            @Override
            public void success(Response<MsgSendResponse> response, MsgSendResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    MsgSendResponse.MsgInfoData data = shResponse.getData();
                    if (data!=null){
                        sendNoticeBean = data.getTbNotice();
                        if (sendNoticeBean.getNoticeStatus().equals("1002")){

                            mJubaoDelect.setEnabled(false);
                            mJubaoDelect.setText("该举报已被处理！");
                            mJubaoDelect.setBackground(ContextCompat.getDrawable(SHPlatformDetailsActivity.this,R.drawable.textview_bg_f7abab));
                        }else{
                            mJubaoDelect.setEnabled(true);
                            mJubaoDelect.setText("查看详情");
                            mJubaoDelect.setBackground(ContextCompat.getDrawable(SHPlatformDetailsActivity.this,R.drawable.textview_bg_39aaf2));
                        }
                    }
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void falied(Response<MsgSendResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mJubaoContent,msg);
                }
            }
        });
    }

    //公告  查询消息状态
    public void getAnnMsgInfoData(Boolean isShow) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Keyed by annoId with needOrgListFlag "Y". Here the button state comes from the
        // announcement's isDelete value ("1" disables it) rather than from a notice status.
        hashMap.put("annoId", reportBeanData.getContentId());
        hashMap.put("needOrgListFlag", "Y");
        mNetworkService.tbAnnouncement("getAnnoDetailForPhone", hashMap, AnnouncementResponse.class, isShow, new SHNetworkService.NetworkServiceListener<AnnouncementResponse>() {
            @Override
            public void success(Response<AnnouncementResponse> response, AnnouncementResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    AnnouncementResponse.DataResponse data = shResponse.getData();
                    if (data!=null){
                         tbAnnouncement = data.getTbAnnouncement();
                        if (tbAnnouncement.getIsDelete().equals("1")){

                            mJubaoDelect.setEnabled(false);
                            mJubaoDelect.setText("该举报已被处理！");
                            mJubaoDelect.setBackground(ContextCompat.getDrawable(SHPlatformDetailsActivity.this,R.drawable.textview_bg_f7abab));
                        }else{
                            mJubaoDelect.setEnabled(true);
                            mJubaoDelect.setText("查看详情");
                            mJubaoDelect.setBackground(ContextCompat.getDrawable(SHPlatformDetailsActivity.this,R.drawable.textview_bg_39aaf2));
                        }
                    }
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void falied(Response<AnnouncementResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                if (msg!=null&&!msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mJubaoContent,msg);
                }
            }
        });
    }


    @Override
    public void finish() {
        // The result has to be set before super.finish so that the caller receives the read state.
        __setResult();
        super.finish();
    }

    /**
     * Always answers RESULT_OK; only the readState extra shows whether the update succeeded.
     */
    private void __setResult(){
        if (isUpdateReadState){
             intent.putExtra("readState","已读");
        }else{
            intent.putExtra("readState","未读");
        }
        setResult(RESULT_OK,intent);
    }

    /**
     * Picks the target screen by the message's REPORT_APP_ID, not by reportBeanData's app id: "6"
     * goes to the website screen, "5" to the report screen and "37" to the announcement screen.
     * Only "37" also adds annoId. All three beans go into the bundle as parcelables, even when
     * they are still null.
     */
    public void onClick() {
        Bundle bundle = new Bundle();
        if (noticePageBeanData.getREPORT_APP_ID().equals("6")){
            intent = new Intent(SHPlatformDetailsActivity.this, SHWebsiteSelectReeportDetailActivity.class);
        }else if (noticePageBeanData.getREPORT_APP_ID().equals("5")){
            intent = new Intent(SHPlatformDetailsActivity.this, SHSelectReeportDetailActivity.class);
        }else if(noticePageBeanData.getREPORT_APP_ID().equals("37")){
            intent = new Intent(SHPlatformDetailsActivity.this, SHSelectAnnouncementDetailActivity.class);
            bundle.putString("annoId",noticePageBeanData.getTB_ANNOUNCEMENT_ID());
        }

        bundle.putParcelable("noticePageBeanData",noticePageBeanData);
        bundle.putParcelable("sendNoticeBean",sendNoticeBean);
        bundle.putParcelable("reportBeanData",reportBeanData);
        WZPResultBack mResultBack;
        mResultBack = new WZPResultBack(this);
        intent.putExtras(bundle);
        // The callback receives the result code and data of the started screen.
        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // On RESULT_OK, shows "删除成功！" and reruns the status query for the same app id so
                // the button reflects the new state; any other result code changes nothing.
                if (resultCode==RESULT_OK){
                    WZPSnackbarUtils.showSnackbar(mJubaoContent,"删除成功！");
                    if (noticePageBeanData.getREPORT_APP_ID().equals("6")){
                        getWebsiteMsgInfoData(false);
                    }else if (noticePageBeanData.getREPORT_APP_ID().equals("5")){
                        getMsgInfoData(false);
                    }else if (noticePageBeanData.getREPORT_APP_ID().equals("37")){
                        getAnnMsgInfoData(false);
                    }
                }
            }
        });
    }
}
