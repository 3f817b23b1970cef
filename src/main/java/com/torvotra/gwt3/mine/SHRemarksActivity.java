/*
 * Lets the user edit a remark. The launching intent's extras fill the text field. The title bar's
 * "完成" button sends the text to the server, together with sex, phone and duty taken from those
 * same extras. When the server replies "0000", the activity hands the new remark back to its
 * caller and closes; on any other reply or on failure it stays open and may show a message.
 * mRemark is filled in by SHRemarksActivity_ViewBinding.
 */
package com.torvotra.gwt3.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.UpdateUserInfo;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

// 备注
public class SHRemarksActivity extends SHBaseActivity {

    /**
     * Extras from the launching intent. They are kept so that updateUserInfo can send the other
     * profile fields again, unchanged, beside the new remark.
     */
    private Bundle mBundle;
    EditText mRemark;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"备注", "完成"});
        setContentView(R.layout.activity_remarks);
    }

    @Override
    protected void initData() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            String sexName = mBundle.getString("remark");
            mRemark.setText(sexName);
            // Puts the cursor after the existing text, so a 5-character remark leaves the caret at
            // index 5.
            mRemark.setSelection(sexName.length());
        }
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        // The field's text is sent exactly as typed, and an empty field sends an empty string.
        String remark = mRemark.getText().toString();
        updateUserInfo(remark);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The duty argument holds the remark text and goes into setRemark. The duty field itself is
     * filled from the "profession" extra.
     */
    private void updateUserInfo(final String duty) {
        UpdateUserInfo updateUserInfo = new UpdateUserInfo();
        UpdateUserInfo.SysOrgUserXBean soux = new UpdateUserInfo.SysOrgUserXBean();
        soux.setRemark(duty);
        updateUserInfo.setSysOrgUserX(soux);
        if (mBundle != null) {
            if (mBundle.getString("sex") != null) {
                // Turns the shown sex text into the server code: "男" becomes "1" and any other
                // non-null value becomes "0". If the extra is missing, setSex is never called.
                updateUserInfo.setSex(mBundle.getString("sex").equals("男") ? "1" : "0");
            }
            soux.setPhone(mBundle.getString("tell"));
            soux.setDuty(mBundle.getString("profession"));
        }
        mNetworkService.updateUserInfo("updateUser",
                updateUserInfo,
                SHResponse.class,
                new SHNetworkService.NetworkServiceListener<SHResponse>() {
                    @Override
                    public void success(Response<SHResponse> response, SHResponse shResponse) {
                        // Only the result code "0000" counts as success. The reused launching
                        // intent carries the new remark back with RESULT_OK, so the caller can
                        // show it.
                        if (shResponse.getResult().equals("0000")) {
                            Intent intent = getIntent();
                            intent.putExtra("remark", duty);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            String msg = shResponse.getMsg();
                            // A rejection with a missing or empty message stays silent, and the
                            // screen stays open.
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mRemark, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SHResponse> response, SHOperationCode code) {
                        // On a transport or request failure the reason comes from the operation
                        // code, and it is shown only when non-empty.
                        String msg = code.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mRemark, msg);
                        }
                    }
                });
    }
}
