/*
 * Runs the first step of recovering a login password: the user enters a phone number, requests an
 * SMS code, then submits that code for checking. Requesting a code takes two chained requests,
 * /getEquipRandom to get a uuid from a value derived from the number, then /getPhoneValidateCode
 * with that uuid, and the loading dialog stays open across both. A correct code opens
 * SHUserCheckActivity with the phone number, the entered code and the title "修改登录密码", which that
 * screen passes on to SHUpdatePSActivity. The screen registers itself with the shared
 * SHActivityManager in initData and removes itself in onDestroy.
 */
package com.torvotra.gwt3.personInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.REditText;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SysResponse;
import com.torvotra.gwt3.networkService.module.ValidateResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.MD5Util;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.SHCoder;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHLoadingDialog;
import com.calrodex.library.view.SHMsgCodeButton;

import java.util.HashMap;

public class SHForgetPSActivity extends SHBaseActivity {
    /**
     * The three views below are assigned by SHForgetPSActivity_ViewBinding rather than in this
     * class, and are null again after its unbind.
     */
    REditText mForgetPhone;
    REditText mForgetNumber;
    SHMsgCodeButton mForgetYzm;
    private boolean mHasGetSms = false;
    /**
     * Created once in initData and reused; getEquipRandom shows it and one of the request
     * callbacks dismisses it.
     */
    private SHLoadingDialog mLoadingDialog;

    private SHActivityManager mActivityManager = SHActivityManager.getInstance();

    @Override
    protected void initViews() {
        // The second string is the right-hand title text "下一步"; its clicks are handled by
        // processRightTextViewClick below.
        setActivityType(10003, R.mipmap.back, new String[]{"", "下一步"});
        setContentView(R.layout.activity_forgetps);

    }

    @Override
    protected void initData() {
        // Paired with removeOneActivity in onDestroy.
        mActivityManager.pushOneActivity(this);
        if (mLoadingDialog == null) {
            mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        }
    }

    /**
     * Left empty; taps on the code button reach the no-argument onClick below through the view
     * binding.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Called by the view binding when the code button is tapped. The empty check runs before the
     * pattern check, and only input that passes both is sent.
     */
    public void onClick() {
        String userName = mForgetPhone.getText().toString();
        if (userName == null || userName.equals("")) {
            WZPSnackbarUtils.showSnackbar(mForgetPhone, "请输入手机号码");
        }else if (!userName.matches(".*\\d{6}")) {
            WZPSnackbarUtils.showSnackbar(mForgetPhone, "请输入正确的手机号码");
        }else{
            getEquipRandom(userName);
        }
    }


    private void getEquipRandom(String userName) {
        // Worked example: for "13800138000" the last six characters are "138000", reversed to
        // "000831", parsed as 831, plus 123 gives 954; the text "954" is Base64-encoded and then
        // MD5-hashed to form the id.
        StringBuffer strNum = new StringBuffer(userName.substring(userName.length()-6,userName.length()));
        Long strLong = Long.valueOf(strNum.reverse().toString())+123l;
        String  md5Json = MD5Util.encrypt(SHCoder.encryptBASE64(strLong+""));

        HashMap<String, Object> map = new HashMap<>();
        map.put("id",md5Json);
        map.put("phone",userName);
        // Left open on success so that it also covers the follow-up __sendSms request; at this
        // stage only the failure paths dismiss it.
        mLoadingDialog.show();
        mNetworkService.getSmsCodeUUID("/getEquipRandom",
                map, SysResponse.class,
                false, new SHNetworkService.NetworkServiceListener<SysResponse>() {

                    @Override
                    public void success(Response<SysResponse> response, SysResponse validateResponse) {


                        // Only the result "0000" counts as success; any other result shows the
                        // server message when there is one.
                        if (validateResponse.getResult().equals("0000")) {
                            String uuid = validateResponse.getData().getUuid();

                            // The uuid from the first response becomes the id of the SMS request,
                            // and userName here is the phone number.
                            __sendSms(uuid,userName);
                        } else {
                            mLoadingDialog.dismiss();
                            mHasGetSms = false;
                            String msg = validateResponse.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mForgetPhone, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SysResponse> response, SHOperationCode code) {
                        mLoadingDialog.dismiss();
                        String msg = code.getReason();
                        mHasGetSms = false;
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mForgetPhone, msg);
                        }
                    }
                });
    }

    /**
     * 发送验证码
     */
    private void __sendSms(String uuid,final String userName) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("id",uuid);
        map.put("phone",userName);
        // Unlike the first request, both outcomes of this one close the dialog opened in
        // getEquipRandom.
        mNetworkService.getSmsCodeUUID("/getPhoneValidateCode",
                map, ValidateResponse.class,
                false, new SHNetworkService.NetworkServiceListener<ValidateResponse>() {

                    @Override
                    public void success(Response<ValidateResponse> response, ValidateResponse validateResponse) {


                        if (validateResponse.getResult().equals("0000")) {
                            // The code button is updated only once the server has accepted the
                            // request.
                            mForgetYzm.changeNumber();
                            mHasGetSms = true;
                            WZPSnackbarUtils.showSnackbar(mForgetPhone, "验证码获取成功");
                        } else {
                            mHasGetSms = false;
                            String msg = validateResponse.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mForgetPhone, msg);
                            }
                        }
                        mLoadingDialog.dismiss();

                    }

                    @Override
                    public void falied(Response<ValidateResponse> response, SHOperationCode code) {
                        mLoadingDialog.dismiss();
                        String msg = code.getReason();
                        mHasGetSms = false;
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mForgetPhone, msg);
                        }
                    }
                });
    }

    @Override
    protected void processRightTextViewClick(TextView v) {
        // Despite its name, userName holds the SMS code typed into mForgetNumber and phoneNum the
        // phone number; the code is checked for emptiness before the phone.
        String userName = mForgetNumber.getText().toString();
        String phoneNum = mForgetPhone.getText().toString();
        if (userName == null || userName.equals("")) {
            WZPSnackbarUtils.showSnackbar(v, "请输入验证码");
        } else if (phoneNum == null || phoneNum.equals("")) {
            WZPSnackbarUtils.showSnackbar(v, "请输入手机号码");
        } else {
            // Passed as (phone, code), matching __checkPhoneValidateCode, whose first parameter is
            // also named userName.
            __checkPhoneValidateCode(phoneNum, userName);
        }
    }

    /**
     * 检查电话号码验证码
     *
     * @param userName
     * @param code
     */
    private void __checkPhoneValidateCode(final String userName, final String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", userName);
        map.put("userCode", code);
        // No loading dialog is shown for this check, and a failure only shows a message, leaving
        // the screen as it is.
        mNetworkService.getSmsCode("/checkPhoneValidateCode",
                map, ValidateResponse.class,
                new SHNetworkService.NetworkServiceListener<ValidateResponse>() {

                    @Override
                    public void success(Response<ValidateResponse> response, ValidateResponse validateResponse) {
                        if (validateResponse.getResult().equals("0000")) {
                            Bundle bundle = new Bundle();

                            // These three extras are read by SHUserCheckActivity, which adds
                            // fromSouce and realName before opening SHUpdatePSActivity; there, the
                            // title "修改登录密码" selects sending this code instead of fromSouce.
                            bundle.putString("phoneNum", userName);
                            bundle.putString("activityTitle", "修改登录密码");
                            bundle.putString("code", code);
                            enterActivity(bundle, SHUserCheckActivity.class);

                        } else {
                            String msg = validateResponse.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mForgetNumber, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<ValidateResponse> response, SHOperationCode code) {

                        String msg = code.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mForgetNumber, msg);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Undoes the pushOneActivity from initData.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
}
