/*
 * Collects an overtime application (start and end time, hours, a holiday yes/no choice, a reason
 * and copy recipients) and posts it to the server. When the launching intent has extras, the
 * screen is in edit mode: the "over_time" record fills the fields, its id goes into mApprovalId,
 * and submission uses the edit endpoint with that id instead of the save endpoint. The holiday
 * choice comes from an SHLeavingTypeUtil picker and is kept in mPreSelectedType, which both the
 * picker callback and __toSubmit use. Copy recipients come from an SHApprovalFragment added at
 * startup. On a success code, the detail screen for the returned approval opens and this screen
 * closes.
 */
package com.torvotra.gwt3.apply.Approval.overTime;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHAddWordDetailActivity;
import com.torvotra.gwt3.apply.Approval.goOut.SHApprovalFragment;
import com.torvotra.gwt3.apply.Approval.goOut.SHTimeLayout;
import com.torvotra.gwt3.apply.Approval.leaving.util.SHLeavingTypeUtil;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.ApprovalData;
import com.torvotra.gwt3.networkService.module.ApprovalData2;
import com.torvotra.gwt3.networkService.module.ApprovalResponse;
import com.torvotra.gwt3.networkService.module.HrApprovalProcessConfBeanData;
import com.torvotra.gwt3.networkService.module.HrApprovalProcessUsers;
import com.torvotra.gwt3.networkService.module.HrBizOvertime;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.LoginInfo;
import com.torvotra.gwt3.networkService.module.SysUser;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHOverTimeActivity extends SHBaseFragmentActivity{
    /**
     * These four fields are package-private so SHOverTimeActivity_ViewBinding can assign them.
     * They are null before binding and after unbind.
     */
    TextView mName;
    TextView mOverTime;
    SHTimeLayout mTimeLayout;
    EditText mOverTimeReason;

    private SHLeavingTypeUtil mDictUtils;
    private List<String> mOvertimeTypes = new ArrayList<>();
    /**
     * Holds the holiday choice as the option text, not as the "1"/"0" server code. It stays null
     * until it is loaded from a record or picked, and __toSubmit will not send while it is empty.
     */
    private String mPreSelectedType = null;
    private SHApprovalFragment mApprovalFragment;
    private HrApprovalProcessConfBeanData mOriginData;
    private boolean mIsCreate = true;
    /**
     * Non-null only in edit mode. When set, it selects the edit endpoint and adds approvalId to
     * the request.
     */
    private String mApprovalId = null;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"加班"});
        setContentView(R.layout.activity_overtime);
    }

    @Override
    protected void initData() {
        // mTimeLayout is used first, so the views must already be bound when this runs.
        mTimeLayout.setGoneLastLine();

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            mOriginData = bundle.getParcelable("over_time");
            mIsCreate = false;

            __setOriginData();
        }

        __initFragments();
        if(!mIsCreate){
            // In edit mode, the stored copy users are also preloaded into the approval fragment.
            mApprovalFragment.setApprovalUser(mOriginData.getHrApprovalCcusers());
        }
        mTimeLayout.setData(SHAPPConstants.mLeavingTypeIndex[0], this);
        mTimeLayout.hasLeavingType(SHAPPConstants.mLeavingTypeIndex[0]);
        mTimeLayout.setDurationHint("时长(小时)");


        // The order matters: the picker reports these exact strings, and __toSubmit sends "1" for
        // 是 and "0" for anything else.
        mOvertimeTypes.add("是");
        mOvertimeTypes.add("否");

        // Shows the logged-in user's real name. If the login info or the user is missing, the name
        // view is left as it was.
        LoginData ld = mSp.getUserInfo(this);
        LoginInfo li = ld.getLoginInfo();
        if(li != null){
            SysUser su = li.getSysUser();
            if(su != null){
                String realName = su.getRealName();
                mName.setText(realName);
            }
        }
    }

    private void __setOriginData(){
        mApprovalId = mOriginData.getId();

        HrBizOvertime ov = mOriginData.getHrBizOvertime();
        String reason = ov.getReason();
        String startTimes = ov.getStartTime();
        String endTimes = ov.getEndTime();
        String hours = ov.getHours();
        String legalHolidays = ov.getLegalHolidays();


        mOverTimeReason.setText(reason);
        // Puts the cursor after the restored reason.
        mOverTimeReason.setSelection(reason.length());

        // strip the seconds and show dates with slashes
        mTimeLayout.setBeginTime(startTimes.substring(0, startTimes.length() - 3).replace("-", "/"));
        mTimeLayout.setEndTime(endTimes.substring(0, endTimes.length() - 3).replace("-", "/"));
        mTimeLayout.setDuration(hours + "");

        // Only a stored "1" shows 是; any other value shows 否.
        mPreSelectedType = legalHolidays.equals("1") ? "是" : "否";
        mOverTime.setText(mPreSelectedType);
    }

    private void __initFragments(){
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        mApprovalFragment = SHApprovalFragment.newInstance("加班");
        ft.add(R.id.approval_fragment, mApprovalFragment);
        ft.commit();
    }

    @Override
    public void onClick(View v) {

    }


    public void onProcessViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_overtime_typw:
                __showDicts();
                break;
            case R.id.leaving_submit:
                __toSubmit();
                break;
        }
    }

    private void __showDicts(){
        // The dialog and picker are built on the first call and reused. Each call reloads both
        // options with the current choice, so the wheel opens on it.
        if(mDictUtils == null){
            SHBottomDialog dialog = new SHBottomDialog(R.layout.dialog_bussiness_dict, this, R.style.BottomDialogSyle);
            mDictUtils = new SHLeavingTypeUtil(dialog, "是否法定节假日", new SHLeavingTypeUtil.LoopviewSelectedListener() {
                @Override
                public void selected(String item, int index) {
                    // Switches to the normal text color once a real choice replaces the
                    // placeholder.
                    mOverTime.setTextColor(ContextCompat.getColor(SHOverTimeActivity.this, R.color.color_4c4c4c));
                    mOverTime.setText(item);
                    mPreSelectedType = item;
                }
            });
        }
        mDictUtils.setData(mOvertimeTypes, mPreSelectedType);
    }

    /**
     * Checks run in order and stop at the first problem with a snackbar: start time, end time,
     * empty hours, hours of exactly "0", then the holiday choice. A time that still shows the
     * placeholder text counts as unset.
     */
    public void __toSubmit(){
        String st = mTimeLayout.getStartTime();
        if(st.equals("请选择")){
            WZPSnackbarUtils.showSnackbar(mTimeLayout, "请选择开始时间");
            return;
        }
        String et = mTimeLayout.getEndTime();
        if(et.equals("请选择")){
            WZPSnackbarUtils.showSnackbar(mTimeLayout, "请选择结束时间");
            return;
        }
        String duration = mTimeLayout.getDuration();
        if(TextUtils.isEmpty(duration)){
            WZPSnackbarUtils.showSnackbar(mTimeLayout, "请输入时长");
            return;
        }
        if (!TextUtils.isEmpty(duration) && duration.equals("0")) {
            WZPSnackbarUtils.showSnackbar(mTimeLayout, "时长必须大于零");
            return;
        }

        if(TextUtils.isEmpty(mPreSelectedType)){
            WZPSnackbarUtils.showSnackbar(mTimeLayout, "请选择是否法定节假日");
            return;
        }

        List<HrApprovalProcessUsers> copyers = mApprovalFragment.getCopyer();
        // Each copy user becomes a Ccusers with its user id and sn. A null list still sends an
        // empty ccusers entry.
        List<Ccusers> list = new ArrayList<>();
        if(copyers != null){
            for(HrApprovalProcessUsers copyer : copyers){
                Ccusers c = new Ccusers();
                c.setEmpId(copyer.getUserXid());
                c.setSn(copyer.getSn());
                list.add(c);
            }
        }

        HashMap<String, Object> requestParams = new HashMap<>();
        // Times go back to dash-separated form, reversing the slash form used for display.
        requestParams.put("startTime", st.replace("/", "-"));
        requestParams.put("endTime", et.replace("/", "-"));
        String reason = mOverTimeReason.getText().toString();
        // The reason is sent trimmed, and left out when it is empty.
        if(!TextUtils.isEmpty(reason)){
            requestParams.put("reason", reason.trim());
        }
        requestParams.put("ccusers", list);
        requestParams.put("hours", mTimeLayout.getDuration());
        requestParams.put("legalHolidays", mPreSelectedType.equals("是") ? "1" : "0");

        String url;
        if(mApprovalId != null){
            requestParams.put("approvalId", mApprovalId);
            url = "hrbizovertime/edit";
        }else {
            url = "hrbizovertime/save";
        }

        mNetworkService.hrSave(url, requestParams, ApprovalResponse.class, true, new SHNetworkService.NetworkServiceListener<ApprovalResponse>() {
            @Override
            public void success(Response<ApprovalResponse> response, ApprovalResponse shResponse) {
                String status = shResponse.getResult();
                String msg = shResponse.getMsg();
                // "0000" means success. Any other result shows the server message, if it has one,
                // and keeps the screen open so the user can correct the form.
                if(status.equals("0000")){
                    ApprovalData d = shResponse.getData();
                    Bundle b = new Bundle();
                    b.putString("msgType", "我发起的");
                    // The detail screen opens only when the response carries both data and its
                    // hash map, but the screen closes in either case.
                    if(d != null){
                        ApprovalData2 d2 = d.getHashMap();
                        if(d2 != null){

                            String approvalId = d2.getApprovalId();
                            String detailId = d2.getDetailId();
                            b.putString("applyId", approvalId);
                            b.putString("detailId", detailId);
                            enterActivity(b, SHAddWordDetailActivity.class);
                        }
                    }
                    // In edit mode, closing is handed to mToFinishAll with 3 instead of finishing
                    // only this activity.
                    if(mApprovalId != null){
                        mToFinishAll.finishActivity(3);
                    }else {
                        finish();
                    }
                }else {
                    if(msg != null && !msg.equals("")){
                        WZPSnackbarUtils.showSnackbar(mTimeLayout, msg);
                    }
                }

            }

            @Override
            public void falied(Response<ApprovalResponse> response, SHOperationCode code) {
                // On failure, the reason from the operation code is shown when it is not empty.
                String msg = code.getReason();
                if(msg != null && !msg.equals("")){
                    WZPSnackbarUtils.showSnackbar(mTimeLayout, msg);
                }
            }
        });
    }

    /**
     * Request shape for one copy user, filled from HrApprovalProcessUsers in __toSubmit.
     */
    class Ccusers{
        String empId;
        int sn;

        public String getEmpId() {
            // Returns an empty string rather than null for an unset id.
            return empId == null ? "" : empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }
    }
}
