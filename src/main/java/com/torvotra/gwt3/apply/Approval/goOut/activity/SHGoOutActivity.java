/*
 * Builds the go-out request form from four parts: a reason field, a time layout for start, end and
 * duration, a picture fragment for attachments, and an approval fragment for copied users. It also
 * has a location line that a GPS lookup fills in. When the launching intent carries extras, the
 * form is prefilled from the "go_out" parcel, and submitting edits that record instead of creating
 * one. Getting a location runs as a chain: check that the GPS provider is on (otherwise show a
 * dialog leading to settings), request the location permissions, start the location helper, then
 * fetch the server time before showing the address and the timestamp. Submitting validates the
 * fields in order, builds a parameter map with Attachs and Ccusers lists, and posts it to either
 * the save or the edit endpoint.
 */
package com.torvotra.gwt3.apply.Approval.goOut.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHGoOutDetailActivity;
import com.torvotra.gwt3.apply.Approval.goOut.CHLocationUtils;
import com.torvotra.gwt3.apply.Approval.goOut.SHApprovalFragment;
import com.torvotra.gwt3.apply.Approval.goOut.SHPicFragment;
import com.torvotra.gwt3.apply.Approval.goOut.SHTimeLayout;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.ApprovalData;
import com.torvotra.gwt3.networkService.module.ApprovalData2;
import com.torvotra.gwt3.networkService.module.ApprovalResponse;
import com.torvotra.gwt3.networkService.module.AttachmentList;
import com.torvotra.gwt3.networkService.module.GetCurrentDateResponse;
import com.torvotra.gwt3.networkService.module.HrApprovalProcessUsers;
import com.torvotra.gwt3.networkService.module.HrBizGoout;
import com.torvotra.gwt3.networkService.module.HrGoOutProcessConfBeanData;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHGoOutActivity extends SHBaseFragmentActivity {
    private SHPicFragment mPicf;
    private SHApprovalFragment mApprovalFragment;
    /**
     * Starts true and is set to false in initData whenever the intent has any extras bundle.
     */
    private boolean mIsCreate = true;//当前页面的作用是编辑还是创建
    private String mApprovalId = null;
    /**
     * Sent as "unit" on submit and chosen in __setOriginData for the duration hint: "0" labels the
     * duration in hours, any other value in days.
     */
    private String mUnit = "1";
    /**
     * The record being edited; stays null when creating.
     */
    private HrGoOutProcessConfBeanData mOriginData;
    @BindView(R.id.time_fragment)
    SHTimeLayout mTimeFragment;
    @BindView(R.id.tv_show_location)
    TextView mShowLocation;
    @BindView(R.id.tv_get_location)
    TextView mGetLocation;
    @BindView(R.id.edit_meeting_content)
    EditText mEtReason;
    @BindView(R.id.rl_get_location_time)
    RelativeLayout mRlTimeGet;//定位成功后显示定位时间
    @BindView(R.id.tv_get_location_show_time)
    TextView mShowTimeGet;//定位时间textview
    @BindView(R.id.approval_gap)
    View mApprovalGap;//审批人布局上面的分割线
    private CHLocationUtils mLocationUtils;
    /**
     * Reset to false each time toSelectFile starts a location request, so each request shows the
     * network snackbar at most once.
     */
    private boolean mIsShowError=false;//查询网络状态,屏幕中只能显示一次加载错误


    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"外出"});
        setContentView(R.layout.activity_go_out);
    }

    @Override
    protected void initData() {
        mTimeFragment.setGoneLastLine();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOriginData = (HrGoOutProcessConfBeanData) bundle.getParcelable("go_out");
            mIsCreate = false;
            __setOriginData();
        }
        // The fragments are only assigned inside __initFragments, so the edit-mode calls on
        // mApprovalFragment and mPicf below must come after it.
        __initFragments();
        if (!mIsCreate) {
            mApprovalFragment.setApprovalUser(mOriginData.getHrApprovalCcusers());
            HrBizGoout bg = mOriginData.getHrBizGoout();
            if(bg!=null) {
                mPicf.setPrePic(bg.getAttachs());
            }
        }
    }

    /**
     * Copies the loaded HrBizGoout into the views; if it is null nothing is filled and mApprovalId
     * stays null, so __toSubmit later uses the save endpoint rather than edit.
     */
    private void __setOriginData() {
        HrBizGoout hbg = mOriginData.getHrBizGoout();
        if(hbg!=null){
            String reason = hbg.getReason();
            String startTimes = hbg.getStartTime();
            String endTimes = hbg.getEndTime();
            String location = hbg.getPosition();
            String unit = hbg.getUnit();
            mUnit = unit;
            String times = hbg.getTimes();
            mEtReason.setText(reason);
            mEtReason.setSelection(reason.length());
            // Drops the last three characters and swaps "-" for "/"; a value ending in "10:30:00"
            // shows as "10:30". __toSubmit swaps "/" back to "-", but the dropped part is not
            // restored.
            mTimeFragment.setBeginTime(startTimes.substring(0, startTimes.length() - 3).replace("-", "/"));
            mTimeFragment.setEndTime(endTimes.substring(0, endTimes.length() - 3).replace("-", "/"));
            mTimeFragment.setDuration(times);
            mTimeFragment.setDurationHint(unit.equals("0") ? "时长(小时)" : "时长(天)");
            mShowLocation.setVisibility(View.VISIBLE);
            mShowLocation.setText(location);
            // This is the only place mApprovalId is set; a non-null value is what routes submit to
            // "hrbizgoout/edit".
            mApprovalId = mOriginData.getId();
        }
    }

    private void __initFragments() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        mTimeFragment.setData(SHAPPConstants.mLeavingTypeIndex[0], this);
        mTimeFragment.hasLeavingType(SHAPPConstants.mLeavingTypeIndex[0]);
        mPicf = SHPicFragment.newInstance(9);
        ft.add(R.id.pic_fragment, mPicf);
        mApprovalFragment = SHApprovalFragment.newInstance("外出");
        ft.add(R.id.approval_fragment, mApprovalFragment);

        // Both fragment adds go out in this one commit.
        ft.commit();
    }

    /**
     * Created lazily on the first check that finds GPS off, then reused for later checks.
     */
    private SHCenterDialog mTipDialog;


    /**
     * Handles the two buttons of the GPS tip dialog, which initGPS registers with this listener.
     * Cancel closes the whole activity; confirm opens the system location source settings.
     */
    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.cancle_tip:
                mTipDialog.dismiss();
                finish();
                break;
            case R.id.finish_tip:
                mTipDialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @OnClick({R.id.tv_get_location, R.id.go_out_submit})
    public void onProcessViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_location:
                initGPS();
                break;
            case R.id.go_out_submit:
                __toSubmit();
                break;
        }

    }

    /**
     * Checks only the GPS provider. When it is off, the tip dialog is shown and no permission
     * request is made.
     */
    private void initGPS() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //没有打开,进行弹窗提示
            if (mTipDialog == null) {
                mTipDialog = new SHCenterDialog(R.layout.dialog_tip,this);
                TextView cancle = (TextView) mTipDialog.findViewById(R.id.cancle_tip);
                TextView entify = (TextView) mTipDialog.findViewById(R.id.finish_tip);
                TextView tip = (TextView) mTipDialog.findViewById(R.id.edit_add_group_name);
                tip.setText("开启位置服务");
                cancle.setOnClickListener(this);
                entify.setOnClickListener(this);
                entify.setText("确定");
            }
            mTipDialog.show();
        }else{
            __applyToFile();
        }


    }

    //开始申请位置权限
    private void __applyToFile() {
        WZPPermissionHelper.with(this)
                .requestCode(SHAPPConstants.REQUEST_LOCATION)
                .requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picture-picker results are handled; they are forwarded to mPicf.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectAll = PictureSelector.obtainMultipleResult(data);
                mPicf.selectImages(selectAll);
            }
        }
    }
    @WZPPermissionSuccess(requestCode = SHAPPConstants.REQUEST_LOCATION)//申请位置权限成功
    private void toSelectFile() {
        if(mLocationUtils==null) {
            mLocationUtils = new CHLocationUtils(this, new CHLocationUtils.LocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    String address = amapLocation.getAddress();
                    getCurrentTime(address);
                }

                @Override
                public void onError(int errorCode, String errorInfo) {
                    // Only error code 4 produces a message, and mIsShowError keeps it to once per
                    // request; all other errors are silent.
                    if(errorCode==4&&!mIsShowError){
                        WZPSnackbarUtils.showSnackbar(mEtReason, "暂无可用网络,请检查网络连接");
                        mIsShowError=true;
                    }
                }
            });
        }
        mIsShowError=false;
        mLocationUtils.startLocation();
    }

    /**
     * Stamps the fix with the server's current time, read as epoch milliseconds. It falls back to
     * the device clock when the data or its currentDate field is null or empty.
     */
    private void getCurrentTime(final String address) {
        mNetworkService.getMsgInfo("getCurrentDate", null,
                GetCurrentDateResponse.class, false, new SHNetworkService.NetworkServiceListener<GetCurrentDateResponse>() {
                    @Override
                    public void success(Response<GetCurrentDateResponse> response, GetCurrentDateResponse shResponse) {
                        // Only result "0000" updates the screen; any other result shows the server
                        // message if it is non-empty.
                        if (shResponse.getResult().equals("0000")) {
                            GetCurrentDateResponse.DataBean data = shResponse.getData();
                            long mCurrentMill;
                            if (data == null) {
                                mCurrentMill = System.currentTimeMillis();
                            } else {
                                String millStr = data.getCurrentDate();
                                if (millStr == null || millStr.equals("")) {
                                    mCurrentMill = System.currentTimeMillis();
                                } else {
                                    mCurrentMill = Long.parseLong(millStr);
                                }
                            }
                            // After a fix, the get-location label becomes "刷新" (refresh), the
                            // divider above the approvers is hidden and the timestamp row is
                            // shown. An empty address leaves the previously shown text in place.
                            mShowLocation.setVisibility(View.VISIBLE);
                            mGetLocation.setText("刷新");
                            String date = ZSLDateUtil.format3Str2(mCurrentMill);
                            mApprovalGap.setVisibility(View.GONE);
                            mRlTimeGet.setVisibility(View.VISIBLE);
                            mShowTimeGet.setText(date);
                            if (!TextUtils.isEmpty(address)) {
                                mShowLocation.setText(address);
                            }
                        } else {
                            String msg = shResponse.getMsg();
                            if (msg == null || msg.equals("")) {
                                return;
                            }
                            WZPSnackbarUtils.showSnackbar(mEtReason, msg);
                        }
                    }

                    @Override
                    public void falied(Response<GetCurrentDateResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg == null || msg.equals("")) {
                            return;
                        }
                        WZPSnackbarUtils.showSnackbar(mEtReason, msg);
                    }
                });
    }

    @WZPPermissionCancled(requestCode = SHAPPConstants.REQUEST_LOCATION)//申请位置权限取消
    private void readSdCardCancled() {
        WZPSnackbarUtils.showSnackbar(mTimeFragment, "您取消了读取位置");
    }

    @WZPPermissionDenied(requestCode = SHAPPConstants.REQUEST_LOCATION)//申请位置权限拒绝
    private void readSdCardDenied(WZPDeniedBean bean) {
        if (bean == null) return;
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(this);
        pu.showDialog("读取位置", getPackageName());
    }

    /**
     * Each check stops at the first failure and shows a snackbar. The checks run in order: reason,
     * start time, end time, duration, non-zero duration, at least one image. The time layout
     * returns "请选择" for an unpicked time.
     */
    private void __toSubmit() {
        String reason = mEtReason.getText().toString();
        if (TextUtils.isEmpty(reason.trim())) {
            WZPSnackbarUtils.showSnackbar(mEtReason, "请输入外出事由");
            return;
        }
        String st = mTimeFragment.getStartTime();
        if (st.equals("请选择")) {
            WZPSnackbarUtils.showSnackbar(mEtReason, "请选择开始时间");
            return;
        }
        String et = mTimeFragment.getEndTime();
        if (et.equals("请选择")) {
            WZPSnackbarUtils.showSnackbar(mEtReason, "请选择结束时间");
            return;
        }
        String duration = mTimeFragment.getDuration();
        if (TextUtils.isEmpty(duration)) {
            WZPSnackbarUtils.showSnackbar(mEtReason, "请输入时长");
            return;
        }
        // Rejects any duration that parses to zero, such as "0" or "00".
        if (!TextUtils.isEmpty(duration) && Integer.parseInt(duration) == 0) {
            WZPSnackbarUtils.showSnackbar(mEtReason, "时长必须大于零");
            return;
        }
        List<AttachmentList> images = mPicf.getImages();
        if (images.size() == 0) {
            WZPSnackbarUtils.showSnackbar(mEtReason, "请选择图片");
            return;
        }
        List<HrApprovalProcessUsers> copyers = mApprovalFragment.getCopyer();
        // Only the attachment ids are sent, each wrapped in its own Attachs object.
        List<Attachs> imagesAttach = new ArrayList<>();
        for (AttachmentList image :
                images) {
            String id = image.getId();
            Attachs a = new Attachs();
            a.setAttachId(id);
            imagesAttach.add(a);
        }
        List<Ccusers> list = new ArrayList<>();
        // A null copyer list sends an empty "ccusers" list.
        if (copyers != null) {
            for (HrApprovalProcessUsers copyer :
                    copyers) {
                Ccusers c = new Ccusers();
                c.setEmpId(copyer.getUserXid());
                c.setSn(copyer.getSn());
                list.add(c);
            }
        }
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("startTime", st.replace("/", "-"));
        requestParams.put("endTime", et.replace("/", "-"));
        requestParams.put("reason", reason.trim());
        // The position is taken from the displayed text, so in edit mode it is the loaded position
        // unless a new fix replaced it; it is omitted when empty.
        String position = mShowLocation.getText().toString();
        if (!TextUtils.isEmpty(position)) {
            requestParams.put("position", position);
        }
        requestParams.put("ccusers", list);
        requestParams.put("attachs", imagesAttach);
        requestParams.put("times", mTimeFragment.getDuration());
        // The unit is sent as "1" for a new record, or as the unit the loaded record had.
        requestParams.put("unit", mUnit);
        String url;
        // Edit needs both flags, because an edit launch whose record lacked HrBizGoout leaves
        // mApprovalId null.
        if (!mIsCreate && mApprovalId != null) {
            requestParams.put("approvalId", mApprovalId);
            url = "hrbizgoout/edit";
        } else {
            url = "hrbizgoout/save";
        }
        mNetworkService.hrSave(url, requestParams, ApprovalResponse.class, true, new SHNetworkService.NetworkServiceListener<ApprovalResponse>() {
            @Override
            public void success(Response<ApprovalResponse> response, ApprovalResponse shResponse) {
                String status = shResponse.getResult();
                String msg = shResponse.getMsg();
                if (status.equals("0000")) {
                    ApprovalData d = shResponse.getData();
                    Bundle b = new Bundle();
                    b.putString("msgType","我发起的");
                    // The detail screen opens only when both the data and its hash map are
                    // present; the form closes either way on success.
                    if (d != null) {
                        ApprovalData2 d2 = d.getHashMap();
                        if (d2 != null) {
                            String approvalId = d2.getApprovalId();
                            String detailId = d2.getDetailId();
                            b.putString("applyId", approvalId);
                            b.putString("detailId", detailId);
                            enterActivity(b, SHGoOutDetailActivity.class);
                        }
                    }
                    // Editing closes through mToFinishAll with argument 3; creating just finishes
                    // this activity.
                    if (mApprovalId != null) {
                        mToFinishAll.finishActivity(3);
                    } else {
                        finish();
                    }
                } else {
                    if (msg == null || msg.equals("")) {
                        return;
                    }
                    WZPSnackbarUtils.showSnackbar(mEtReason, msg);
                }
            }

            @Override
            public void falied(Response<ApprovalResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg == null || msg.equals("")) {
                    return;
                }
                WZPSnackbarUtils.showSnackbar(mEtReason, msg);
            }
        });
    }

    //创建外出的json对象
    class Attachs {
        String attachId;

        /**
         * A null id is returned as "".
         */
        public String getAttachId() {
            return attachId == null ? "" : attachId;
        }

        public void setAttachId(String attachId) {
            this.attachId = attachId;
        }
    }

    /**
     * One copied user, holding the id from getUserXid and the order value from getSn.
     */
    class Ccusers {
        String empId;
        int sn;

        public String getEmpId() {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location helper only if a permission grant created it.
        if(mLocationUtils!=null){
            mLocationUtils.destory();
        }
    }


}
