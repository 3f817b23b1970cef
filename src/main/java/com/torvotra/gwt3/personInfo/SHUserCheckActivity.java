/*
 * Checks that the entered real name matches the phone number passed in from the previous screen by
 * sending both in a validateName request. On a "0000" result it forwards the incoming extras, plus
 * realName and fromSouce set to "first", to SHUpdatePSActivity; on any other result it shows the
 * server's message.
 */
package com.torvotra.gwt3.personInfo;

import android.content.Intent;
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
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

import java.util.HashMap;

public class SHUserCheckActivity extends SHBaseActivity {
    REditText mName;
    private Intent mIntent;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();

    @Override
    protected void initViews() {
        // The "下一步" right-hand text leads to processRightTextViewClick, which sends the check.
        setActivityType(10003, R.mipmap.back, new String[]{"", "下一步"});
        setContentView(R.layout.activity_usercheck);
        mActivityManager.pushOneActivity(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void processRightTextViewClick(TextView v) {
        //输入姓名，手机号通过接口比对
        mIntent = getIntent();
        // Needs the launching intent to carry extras with phoneNum, as SHForgetPSActivity
        // supplies; the name is sent exactly as typed.
        String phone = mIntent.getExtras().getString("phoneNum");
        final String name = mName.getText().toString();
        HashMap<String, Object> map = new HashMap<>();
        map.put("realName", name);
        map.put("mobilePhone", phone);
        mNetworkService.checkName("validateName",
                map, ValidateResponse.class,
                new SHNetworkService.NetworkServiceListener<ValidateResponse>() {

                    @Override
                    public void success(Response<ValidateResponse> response, ValidateResponse phoneResponse) {
                        if (phoneResponse.getResult().equals("0000")) {
                            //跳转到设置密码页面
                            WZPSnackbarUtils.showSnackbar(v, "姓名正确");
                            // Builds on the incoming extras, so phoneNum, activityTitle and code
                            // reach SHUpdatePSActivity unchanged; that screen uses fromSouce only
                            // when the title is "修改初始密码".
                            Bundle bundle = mIntent.getExtras();
                            bundle.putString("fromSouce", "first");
                            bundle.putString("realName", name);
                            // Writes back the same code value that was read from the incoming
                            // extras.
                            bundle.putString("code", mIntent.getExtras().getString("code"));
                            enterActivity(bundle, SHUpdatePSActivity.class);
                        } else {
                            String msg = phoneResponse.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(v, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<ValidateResponse> response, SHOperationCode code) {

                        String msg = code.getReason();

                        if (!msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(v, msg);
                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {

        // Like SHUpdatePSActivity, clears the stored password and user on each destroy, including
        // when the user backs out to the previous screen.
        mSp.removePwd(this);
        mSp.removeUser(this);
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
}
