/*
 * Shows one duty item's details and offers actions on it that depend on its status and on the
 * viewer's role. initData reads the item id and leader from the launching Intent, then
 * __getDutyDeatilsData fetches the item, works out whether the viewer is the leader, and fills the
 * screen through setViewData. The "更多" title button opens a bottom sheet whose buttons start edit,
 * report or handle screens, or open a dialog for a leader's approval opinion. Before each of those
 * screens starts, the item is copied into the local NewAddDuty table. When one of them returns
 * RESULT_OK, the details are fetched again.
 */
package com.torvotra.gwt3.apply.attendance.handover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.REditText;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.attendance.registration.SHAddMatterActivity;
import com.torvotra.gwt3.apply.attendance.registration.SHMatterBanliActivity;
import com.torvotra.gwt3.apply.attendance.registration.SHMatterTopActivity;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;
import com.torvotra.gwt3.gwtSqliteDB.NewAddDutyDao;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.DutyItemHandle;
import com.torvotra.gwt3.networkService.module.DutyItemReport;
import com.torvotra.gwt3.networkService.module.DutyList;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.NewAddDuty;
import com.torvotra.gwt3.networkService.module.SHDutyDetailResponse;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.calrodex.library.view.SHCenterDialog;

import java.util.HashMap;

public class SHMatterDeatilsActivity extends SHBaseActivity {

    /**
     * Clickable header rows for the report, approval and handling sections; initData hides all
     * three.
     */
    TextView linOnClickTop,linOnClickPishi,linOnClickBanli;

    TextView mTittle,mAddress,mShixiangContent,mLaiyuan,mLeibie,mJinjiChengdu,mShemiChengdu;
    TextView mDanwei,mName,mPhone;
    TextView mDengjiren,mDengjiTime;
    TextView mBanliStyle,mBanliGroup,mBanliIdea,mBanliName,mBanliTime;
    TextView mTopLingdao,mTopMessage,mTopName,mTopTime;
    TextView mPishiMessage,mPishiName,mPishiTime;

    /**
     * The outer section containers, which setViewData makes visible only when the item has data
     * for that section.
     */
    LinearLayout linTop, linPishi, linBanli;
    /**
     * The collapsible bodies of the same sections; onClickView shows and hides them.
     */
    LinearLayout linTopView, linPishiView, linBanliView;

    /**
     * Approval-opinion dialog, created lazily by __showNewFolderDialog and then reused.
     */
    private SHCenterDialog mDialog;
    /**
     * Input field inside mDialog; it stays null until that dialog has been built once.
     */
    private REditText jujue_case;

    /**
     * Action sheet; it is set to null after every successful detail load so that its buttons are
     * rebuilt for the new status and role.
     */
    private SHBottomDialog mBottomSelectLikeIOS;
    private DutyList dutyItem; //查看的事项对象

    private int dutyStatus = -1;//事项状态，-1默认
    private String id,leaderId,leaderName;//事项ID，和领导ID（上上报时需要用到）
    private boolean isShowTop = false, isShowPishi = false, isShowBanli = false;//控制上报、批示、办理信息的展开
    private Bundle bundle;
    private Intent intent;

    private boolean isRefreshList = false;//表示返回的时候是否需要刷新列表

    private String userid,state;//登录人ID,其状态，是群众还是领导

    private DaoSession daoSession;
    private NewAddDutyDao newAddDutyDao;

    @Override
    protected void initViews() {
        // The second title entry "更多" is the text that processRightTextViewClick checks before
        // opening the action sheet.
        setActivityType(10003, R.mipmap.back, new String[]{"事项详情", "更多"});
        setContentView(R.layout.activity_matter_deatil);
    }

    @Override
    protected void initData() {
        daoSession = ((SHGWTApplication)getApplication()).getDaoSession();
        newAddDutyDao = daoSession.getNewAddDutyDao();

        // The Intent is kept in a field because leftFinish passes it back with setResult.
        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null){
            // Without extras, dutyStatus keeps -1; with extras but no "status" key, getInt yields
            // 0. Either value is replaced once the server reply arrives.
            dutyStatus = bundle.getInt("status");
            id = bundle.getString("id");
            leaderId = bundle.getString("leaderId");
            leaderName = bundle.getString("leaderName");

        }

        linOnClickBanli.setVisibility(View.GONE);
        linOnClickPishi.setVisibility(View.GONE);
        linOnClickTop.setVisibility(View.GONE);

        // Only status 4 takes this branch before loading; for every other status the fields stay
        // as the layout defines them until setViewData runs.
        if (dutyStatus >=0){
            if (dutyStatus == 4){

                updateAllTextView("");
            }
        }
        __getDutyDeatilsData();
    }

    /**
     * Back navigation reports RESULT_OK only after a report, handle or approval succeeded, so the
     * caller knows to reload its list; an edit alone does not set isRefreshList.
     */
    @Override
    public void leftFinish() {
        if (isRefreshList){
            setResult(RESULT_OK, intent);
        }
        onBackPressed();
    }

    /**
     * Requests "getDutyItem" for the id from the extras. Every successful action calls this again,
     * so the screen, dutyStatus and state always follow the latest server copy.
     */
    private void __getDutyDeatilsData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        mNetworkService.getDutyItemList("getDutyItem", map, SHDutyDetailResponse.class, true, new SHNetworkService.NetworkServiceListener<SHDutyDetailResponse>() {
            @Override
            public void success(Response<SHDutyDetailResponse> response, SHDutyDetailResponse shResponse) {
                // "0000" is the success code; any other result shows the server's message, but
                // only if it is non-empty.
                if (shResponse.getResult().equals("0000")) {
                    SHDutyDetailResponse.Data data = shResponse.getData();
                    if (data!=null){
                        dutyItem = data.getDutyItem();
                        if (dutyItem != null) {
                            // The server's status replaces the one from the extras, and this value
                            // drives the button layout in showBottomSelectFile.
                            dutyStatus = dutyItem.getStatus();
                            LoginData ld = mSp.getUserInfo(SHMatterDeatilsActivity.this);
                            userid = ld.getLoginInfo().getSysUser().getSysOrgUserX().getId();
                            // The role is decided only by comparing the logged-in user id with the
                            // leaderId passed in. For example, if the user id equals leaderId the
                            // viewer is "领导"; if leaderId was absent (null) the viewer is always
                            // "群众".
                            if (userid.equals(leaderId)) {
                                state = "领导";
                            } else {
                                state = "群众";
                            }
                            setViewData(dutyItem);
                            // Dropping the sheet forces a rebuild on its next open, because the
                            // visibility and labels set earlier are never undone.
                            mBottomSelectLikeIOS = null;
                        }
                    }
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mLaiyuan, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHDutyDetailResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mLaiyuan, msg);
                }
            }
        });
    }

    /**
     * Turns numeric codes into display labels and fills the sections. A code outside a listed
     * range leaves that TextView's previous text in place, so source 7 changes nothing while
     * source 4 shows "人员来访".
     */
    public void setViewData(DutyList dutyItem) {
        //0:电话，1:电报，2:传真，3:信函，4:人员来访，5:领导安排
        if (dutyItem.getSource() >= 0) {
            if (dutyItem.getSource() == 0) {
                mLaiyuan.setText("电话");
            }else if (dutyItem.getSource() == 1){
                mLaiyuan.setText("电报");
            }else if (dutyItem.getSource() == 2){
                mLaiyuan.setText("传真");
            }else if (dutyItem.getSource() == 3){
                mLaiyuan.setText("信函");
            }else if (dutyItem.getSource() == 4){
                mLaiyuan.setText("人员来访");
            }else if (dutyItem.getSource() == 5){
                mLaiyuan.setText("领导安排");
            }
        }

        //事项类别 0:群众生活，1:安全生产，2:社会稳定，3:政务事务
        if (dutyItem.getType() >= 0){
            if (dutyItem.getType() == 0){
                mLeibie.setText("群众生活");
            }else if (dutyItem.getType() == 1){
                mLeibie.setText("安全生产");
            }else if (dutyItem.getType() == 2){
                mLeibie.setText("社会稳定");
            }else if (dutyItem.getType() == 3){
                mLeibie.setText("政务事务");
            }
        }

        //紧急程度 0:普通，1:紧急，2:特急
        if (dutyItem.getEmergencyLevel() >= 0){
            if (dutyItem.getEmergencyLevel() == 0){
                mJinjiChengdu.setText("普通");
            }else if (dutyItem.getEmergencyLevel() == 1){
                mJinjiChengdu.setText("紧急");
            }else if (dutyItem.getEmergencyLevel() == 2){
                mJinjiChengdu.setText("特急");
            }
        }

        // Secret degree 0 means classified ("涉密") and 1 means not classified ("非涉密").
        if (dutyItem.getSecretDegree() >= 0){
            if (dutyItem.getSecretDegree() == 0){
                mShemiChengdu.setText("涉密");
            }else if (dutyItem.getSecretDegree() == 1){
                mShemiChengdu.setText("非涉密");
            }
        }

        mDanwei.setText(dutyItem.getUnitName());
        mName.setText(dutyItem.getUserName());
        mPhone.setText(dutyItem.getUserPhone());
        mTittle.setText(dutyItem.getItemTitle());
        // Every "/" is removed from the region path, so "A/B/C" is shown as "ABC".
        mAddress.setText(dutyItem.getItemRegion().replace("/", ""));
        mShixiangContent.setText(dutyItem.getItemContent());
        mDengjiren.setText(dutyItem.getCreateName());
        mDengjiTime.setText(dutyItem.getCreateTime());

        DutyItemHandle itemHandle = dutyItem.getDutyItemHandle();
        // The handling section appears only when a handling organisation name is present. Way 0
        // shows "分流转办", way 1 shows "现场办理", and any other value leaves the label unchanged.
        if (itemHandle.getOrgName() != null && !itemHandle.getOrgName().equals("")){
            linBanli.setVisibility(View.VISIBLE);

            if (itemHandle.getWay()>=0){
                if (itemHandle.getWay() == 0){
                    mBanliStyle.setText("分流转办");
                }else if (itemHandle.getWay() == 1){
                    mBanliStyle.setText("现场办理");
                }
            }
            mBanliGroup.setText(itemHandle.getOrgName());
            mBanliIdea.setText(itemHandle.getOpinion());
            mBanliName.setText(itemHandle.getHandleUser());
            mBanliTime.setText(itemHandle.getHandleTime());
        }

        DutyItemReport itemReport = dutyItem.getDutyItemReport();
        // The report section depends on a non-empty leader name.
        if (itemReport.getLeaderName() != null && !itemReport.getLeaderName().equals("")){
            linTop.setVisibility(View.VISIBLE);
            mTopLingdao.setText(itemReport.getLeaderName());
            mTopMessage.setText(itemReport.getRemark());
            mTopName.setText(itemReport.getHandleUser());
            mTopTime.setText(itemReport.getHandleTime());
        }

        // The approval section depends on a non-empty approval time. Its name line reuses the
        // report's leader name, because the approving person is the leader the item was reported
        // to.
        if (itemReport.getApprovalTime() != null && !itemReport.getApprovalTime().equals("")){
            linPishi.setVisibility(View.VISIBLE);
            mPishiMessage.setText(itemReport.getOpinion());
            mPishiName.setText(itemReport.getLeaderName());
            mPishiTime.setText(itemReport.getApprovalTime());
        }
    }

    /**
     * Receives clicks from both the action sheet (edit, report, handle, cancel) and the approval
     * dialog (cancel, confirm), since both register this activity as their listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_bottom_select:
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.btn_update:
                // Replacing the intent and bundle fields here also changes which Intent leftFinish
                // later passes to setResult.
                intent = new Intent(this, SHAddMatterActivity.class);
                bundle = new Bundle();
                bundle.putString("dutyType", "修改");
                bundle.putString("dutyID", dutyItem.getId());
                intent.putExtras(bundle);
                // The local table is cleared and refilled with the current item just before the
                // next screen starts. That screen therefore finds exactly this item in it.
                newAddDutyDao.deleteAll();
                setSqliteDuty(dutyItem);
                WZPResultBack mResultBack = new WZPResultBack(SHMatterDeatilsActivity.this);
                mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // After a successful edit the details are reloaded, but isRefreshList is
                        // left unchanged.
                        if (resultCode == RESULT_OK) {
                            __getDutyDeatilsData();
                            WZPSnackbarUtils.showSnackbar(mLaiyuan, "事项修改成功！");
                        }
                    }
                });
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.btn_top:
                // Only the "群众" role reports upward, passing the leader's id and name on. For "领导"
                // the same button is labelled "批示" and opens the opinion dialog instead.
                if (state.equals("群众")){
                    intent = new Intent(this, SHMatterTopActivity.class);
                    bundle = new Bundle();
                    bundle.putString("dutyID", dutyItem.getId());
                    bundle.putString("leaderId", leaderId);
                    bundle.putString("leaderName", leaderName);
                    intent.putExtras(bundle);
                    newAddDutyDao.deleteAll();
                    setSqliteDuty(dutyItem);
                    WZPResultBack mResultBack1 = new WZPResultBack(SHMatterDeatilsActivity.this);
                    mResultBack1.startForResult(intent, new WZPResultBack.Callback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            if (resultCode == RESULT_OK) {
                                __getDutyDeatilsData();
                                WZPSnackbarUtils.showSnackbar(mLaiyuan, "事项上报成功！");
                                isRefreshList = true;
                            }
                        }
                    });
                }else {
                    __showNewFolderDialog();
                }
                mBottomSelectLikeIOS.dismiss();
                break;
            case R.id.btn_banli:
                intent = new Intent(this, SHMatterBanliActivity.class);
                bundle = new Bundle();
                bundle.putString("dutyID", dutyItem.getId());
                intent.putExtras(bundle);
                newAddDutyDao.deleteAll();
                setSqliteDuty(dutyItem);
                WZPResultBack mResultBack1 = new WZPResultBack(SHMatterDeatilsActivity.this);
                mResultBack1.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            __getDutyDeatilsData();
                            WZPSnackbarUtils.showSnackbar(mLaiyuan, "事项办理成功！");
                            isRefreshList = true;
                        }
                    }
                });
                mBottomSelectLikeIOS.dismiss();
                break;

            case R.id.cancle:
                mDialog.dismiss();
                break;
            case R.id.finish:
                // The text is read before dismissing the dialog. Empty input is rejected inside
                // __PostdutyApproval with a snackbar, and the dialog closes either way.
                __PostdutyApproval(jujue_case.getText().toString());
                mDialog.dismiss();
                break;
        }
    }

    /**
     * Clears the table and inserts one row, so after this call the table holds only this item. A
     * null item inserts nothing. The region code from the server is stored as ItemRegionCode, next
     * to the region text and the address.
     */
    public void setSqliteDuty(DutyList dutyItem){
        if (dutyItem != null){
            newAddDutyDao.deleteAll();
            NewAddDuty newAddDuty = new NewAddDuty();
            newAddDuty.setSource(dutyItem.getSource());
            newAddDuty.setType(dutyItem.getType());
            newAddDuty.setEmergencyLevel(dutyItem.getEmergencyLevel());
            newAddDuty.setSecretDegree(dutyItem.getSecretDegree());
            newAddDuty.setUnitName(dutyItem.getUnitName());
            newAddDuty.setUserName(dutyItem.getUserName());
            newAddDuty.setUserPhone(dutyItem.getUserPhone());
            newAddDuty.setItemTitle(dutyItem.getItemTitle());
            newAddDuty.setItemRegion(dutyItem.getItemRegion());
            newAddDuty.setItemRegionCode(dutyItem.getRegionCode());
            newAddDuty.setItemAddress(dutyItem.getItemAddress());
            newAddDuty.setItemContent(dutyItem.getItemContent());
            newAddDutyDao.insert(newAddDuty);
        }
    }

    /**
     * 事项批示
     *
     * @param caseName 批示意见
     */
    private void __PostdutyApproval(String caseName) {
        // Empty or null opinions are not sent. On success the details are reloaded and the list is
        // marked for refresh, as with a report or handle.
        if (caseName != null && !caseName.equals("")) {
            HashMap<String, Object> map = new HashMap<>();
            // The item id from the launching extras is used here, not dutyItem.getId().
            map.put("itemId", id);
            map.put("opinion", caseName);
            mNetworkService.dutyitemreport("approval", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                @Override
                public void success(Response<SHResponse> response, SHResponse shResponse) {
                    if (shResponse.getResult().equals("0000")) {
                        __getDutyDeatilsData();
                        WZPSnackbarUtils.showSnackbar(mLaiyuan, "事项批示成功！");
                        isRefreshList = true;
                    } else {
                        String msg = shResponse.getMsg();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mTopLingdao, msg);
                        }
                    }
                }

                @Override
                public void falied(Response<SHResponse> response, SHOperationCode code) {
                    String msg = code.getReason();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mTopLingdao, msg);
                    }
                }
            });
        }else {
            WZPSnackbarUtils.showSnackbar(mTopLingdao, "批示意见不能为空！");
        }
    }

    @Override
    protected void processRightTextViewClick(TextView mRightTv) {
        // Only the "更多" title set in initViews opens the sheet, once the details have loaded.
        if (mRightTv.getText().toString().equals("更多") && state != null) {
            showBottomSelectFile();
        }
    }

    private void showBottomSelectFile() {
        // The sheet is built and its buttons labelled on the first open after each detail load,
        // so it follows the latest dutyStatus and state.
        if (mBottomSelectLikeIOS == null) {
            mBottomSelectLikeIOS = new SHBottomDialog(R.layout.dialog_bottom_select_matter, this, R.style.MyDialogStyle);
            Button btn1 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_update);
            Button btn2 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_top);
            Button btn3 = (Button) mBottomSelectLikeIOS.findViewById(R.id.btn_banli);
            View view1 = mBottomSelectLikeIOS.findViewById(R.id.textView1);
            View view2 = mBottomSelectLikeIOS.findViewById(R.id.textView2);
            Button btn4 = (Button) mBottomSelectLikeIOS.findViewById(R.id.cancle_bottom_select);
            // Button table by status. Status 1: "群众" sees edit, report and handle; a "领导" who
            // created the item sees edit and handle; any other "领导" sees handle only. Status 2:
            // "群众" sees handle only; "领导" sees approve and handle. Status 3: handle only. For any
            // other status the buttons keep the labels and visibility from the layout.
            if (dutyStatus >= 0){
                if (dutyStatus == 1){
                    if (state.equals("群众")){
                        btn1.setText("修改");
                        btn2.setText("上报");
                        btn3.setText("办理");
                    }else {
                        if (userid.equals(dutyItem.getCreateUser())){
                            btn1.setText("修改");
                            btn2.setVisibility(View.GONE);
                            // The divider views are hidden together with the button above them, so
                            // no stray separator lines remain.
                            view2.setVisibility(View.GONE);
                            btn3.setText("办理");
                        }else {
                            btn1.setVisibility(View.GONE);
                            view1.setVisibility(View.GONE);
                            btn2.setVisibility(View.GONE);
                            view2.setVisibility(View.GONE);
                            btn3.setText("办理");
                        }
                    }

                }else if (dutyStatus == 2){
                    if (state.equals("群众")){
                        btn1.setVisibility(View.GONE);
                        view1.setVisibility(View.GONE);
                        btn2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        btn3.setText("办理");
                    }else {
                        btn1.setVisibility(View.GONE);
                        view1.setVisibility(View.GONE);
                        btn2.setText("批示");
                        btn3.setText("办理");
                    }

                }else if (dutyStatus == 3){
                    btn1.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    btn3.setText("办理");
                }
            }

            // Listeners are attached even to hidden buttons, which is harmless because hidden
            // buttons cannot be clicked.
            btn1.setOnClickListener(this);
            btn2.setOnClickListener(this);
            btn3.setOnClickListener(this);
            btn4.setOnClickListener(this);
        }

        mBottomSelectLikeIOS.show();
    }

    /**
     * The dialog is built once and then kept. jujue_case is not cleared here, so text typed
     * earlier is still there the next time the dialog opens.
     */
    private void __showNewFolderDialog() {
        if (mDialog == null) {
            mDialog = new SHCenterDialog(R.layout.dialog_jujue_case, this);

            TextView cancle = (TextView) mDialog.findViewById(R.id.cancle);
            TextView tip = (TextView) mDialog.findViewById(R.id.tip);
            tip.setText("请输入批示意见");
            TextView mToCheckPwd = (TextView) mDialog.findViewById(R.id.finish);
            jujue_case = (REditText) mDialog.findViewById(R.id.jujue_case);
            mToCheckPwd.setText("确认");

            cancle.setOnClickListener(this);
            mToCheckPwd.setOnClickListener(this);
        }

        mDialog.show();
    }

    /**
     * Each header row flips its own flag and the visibility of its section body. The three
     * sections toggle independently of one another, so two clicks return a section to its first
     * state.
     */
    public void onClickView(View view) {
        switch (view.getId()) {

            case R.id.lin_onClick_banli:
                if (isShowBanli) {
                    isShowBanli = false;
                    linBanliView.setVisibility(View.GONE);
                } else {
                    isShowBanli = true;
                    linBanliView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lin_onClick_pishi:
                if (isShowPishi) {
                    isShowPishi = false;
                    linPishiView.setVisibility(View.GONE);
                } else {
                    isShowPishi = true;
                    linPishiView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lin_onClick_top:
                if (isShowTop) {
                    isShowTop = false;
                    linTopView.setVisibility(View.GONE);
                } else {
                    isShowTop = true;
                    linTopView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
