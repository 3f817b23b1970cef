/*
 * Collects a new password and sends it, with the phone number and real name from the launch
 * extras, in a resetPwd request as the last screen of the password flows. The title passed in the
 * activityTitle extra decides what goes with it: "修改初始密码" adds the fromSouce extra, and any other
 * title adds the code kept in mCode. After a "0000" result it waits one second, finishes screens
 * through SHActivityManager and posts the FIRSTRESETPWD event, which SHLoginActivity uses to clear
 * its form.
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
import com.torvotra.gwt3.networkService.module.ValidateResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

import java.util.HashMap;

public class SHUpdatePSActivity extends SHBaseActivity {
    REditText mUpdatePs;
    TextView mTvTitle;
    private String mCode;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();

    @Override
    protected void initViews() {
        // The right-hand text "完成" leads to processRightTextViewClick.
        setActivityType(10003, R.mipmap.back, new String[]{"", "完成"});
        setContentView(R.layout.activity_updateps);
        // Registered in initViews here rather than in initData; removeOneActivity in onDestroy
        // undoes it.
        mActivityManager.pushOneActivity(this);
    }

    @Override
    protected void initData() {
        // Shown on every open, repeating the "姓名正确" message that SHUserCheckActivity shows before
        // it navigates here.
        WZPSnackbarUtils.showSnackbar(mUpdatePs, "姓名正确");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("activityTitle");
            mCode = bundle.getString("code");
            // The displayed title is read back in __resetPwd to choose the request fields, so it
            // must be exactly "修改初始密码" for the fromSouce branch.
            mTvTitle.setText(title);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void processRightTextViewClick(TextView v) {
        String pwd = mUpdatePs.getText().toString();

        if (pwd == null || pwd.equals("")) {
            WZPSnackbarUtils.showSnackbar(mUpdatePs, "密码不能为空");
        } else {
            // __checkPwd returns true when it rejects the password, so the format message is shown
            // on true.
            if (__checkPwd(pwd)) {
                WZPSnackbarUtils.showSnackbar(mUpdatePs, "密码格式不正确，8-20位必须由字母和数字组成");
            } else {
                __resetPwd(pwd);
            }

        }
    }

    /**
     * Needs the launch extras: with none, nothing is sent and no message is shown. realName and
     * fromSouce come from SHUserCheckActivity, and phoneNum from SHForgetPSActivity through it.
     */
    private void __resetPwd(final String pwd) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String realName = bundle.getString("realName");
            String fromSouce = bundle.getString("fromSouce");
            String phoneNum = bundle.getString("phoneNum");
            HashMap<String, Object> map = new HashMap<>();
            map.put("realName", realName);
            map.put("passWord", pwd);
            map.put("mobilePhone", phoneNum);
            // Held as final so that the delayed success step below uses the title as it was when
            // the request was sent.
            final String title = mTvTitle.getText().toString();
            // Example: when the user arrives from the forget screen the title is "修改登录密码", so the
            // map gets code and no fromSouce.
            if (title.equals("修改初始密码")) {
                map.put("fromSouce", fromSouce);
            } else {
                map.put("code", mCode);
            }
            map.put("status","1000");
            mNetworkService.checkName("resetPwd",
                    map, ValidateResponse.class,
                    new SHNetworkService.NetworkServiceListener<ValidateResponse>() {

                        @Override
                        public void success(Response<ValidateResponse> response, ValidateResponse phoneResponse) {
                            if (phoneResponse.getResult().equals("0000")) {
                                WZPSnackbarUtils.showSnackbar(mUpdatePs, "设置密码成功");
                                // The one-second delay lets the success message show before
                                // screens are finished and the login form is reset.
                                mUpdatePs.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (title.equals("修改初始密码")) {
                                            mActivityManager.finishActivity(2);
                                        } else {
                                            mActivityManager.finishActivity(3);
                                        }
                                        WZPEvent<String> event = new WZPEvent<>(SHAPPConstants.FIRSTRESETPWD);
                                        WZPEventBusUil.sendEvent(event);
                                    }
                                }, 1000);
                            } else {
                                String msg = phoneResponse.getMsg();
                                if (msg != null && !msg.equals("")) {
                                    WZPSnackbarUtils.showSnackbar(mUpdatePs, msg);
                                }
                            }
                        }

                        @Override
                        public void falied(Response<ValidateResponse> response, SHOperationCode code) {

                            String msg = code.getReason();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mUpdatePs, msg);
                            }

                        }
                    });

        }
    }

    /**
     * Returns true to reject: empty text, fewer than 8 characters, or failing ZSLTools.IsPassword.
     * For example "abc1234" is rejected on length alone, while "abc12345" goes on to IsPassword
     * for its remaining rules.
     */
    private boolean __checkPwd(final String pwd) {
        if (pwd == null || pwd.equals("")) {
            return true;
        }
        if (pwd.length() < 8) {
            return true;
        }
        boolean isRight = ZSLTools.IsPassword(pwd);

        return !isRight;
    }

    @Override
    protected void onDestroy() {

        // The saved user and password in mSp are removed each time this screen is destroyed,
        // whether or not the reset succeeded; SHLoginActivity pre-fills its username from the same
        // store.
        mSp.removeUser(this);
        mSp.removePwd(this);
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
}
