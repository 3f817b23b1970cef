/*
 * Edits the user's landline number and saves it through the network service's updateUser
 * operation. The current number arrives in the intent extras under "tell", along with "sex",
 * "remark" and "profession". Those three are resent unchanged, so the update carries them together
 * with the new phone. Two text watchers share the input: the activity itself shows or hides the
 * clear icon, and an inner watcher caps the text at 12 characters. On a "0000" result the new
 * number goes back to the caller as "updateTell" with RESULT_OK, and the screen finishes.
 */
package com.torvotra.gwt3.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.UpdateUserInfo;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

public class SHTellPhoneActivity extends SHBaseActivity implements TextWatcher {

    @BindView(R.id.m_job_name)
    EditText mJobName;
    @BindView(R.id.m_delete)
    ImageView mDelete;
    /**
     * Extras from the launching intent, which may be null. They are kept after initData so that
     * updateUserInfo can copy the other profile fields into the request.
     */
    private Bundle mBundle;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"固定电话","完成"});
        setContentView(R.layout.activity_telliphone);
    }

    @Override
    protected void initData() {
        mBundle=getIntent().getExtras();
        if (mBundle != null) {
            String sexName = mBundle.getString("tell");
            mJobName.setText(sexName);
            // Places the cursor after the existing number, so typing appends to it.
            mJobName.setSelection(sexName.length());
        }
        mJobName.addTextChangedListener(this);
        mJobName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims anything past 12 characters. For example, pasting 15 digits keeps the
                // first 12 and shows a warning. The delete changes the text again, but the new
                // length of 12 passes this check, so it does not trim a second time.
                if (s.length() > 12) {
                    WZPSnackbarUtils.showSnackbar(mJobName,"固定电话不能超过12位！");
                    s.delete(12, s.length());
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        String duty=mJobName.getText().toString();
        updateUserInfo(duty);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the clear icon only while there is text. Tapping m_delete sets empty text, which
        // fires this again with length 0 and hides the icon.
        if (s.length() > 0) {
            mDelete.setVisibility(View.VISIBLE);
        } else {
            mDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick(R.id.m_delete)
    public void onProcessViewClicked() {
        mJobName.setText("");
    }

    /**
     * 修改用户信息
     */
    private void updateUserInfo(final String duty) {

        UpdateUserInfo updateUserInfo = new UpdateUserInfo();
        UpdateUserInfo.SysOrgUserXBean soux = new UpdateUserInfo.SysOrgUserXBean();
        soux.setPhone(duty);
        updateUserInfo.setSysOrgUserX(soux);
        if (mBundle != null) {
            if (mBundle.getString("sex") != null) {
                // Maps the stored sex label to the server code: "男" becomes "1" and any other
                // non-null value becomes "0". When the extra is absent, the sex is left unset.
                updateUserInfo.setSex(mBundle.getString("sex").equals("男") ? "1" : "0");
            }
            soux.setRemark(mBundle.getString("remark"));
            soux.setDuty(mBundle.getString("profession"));
        }

        mNetworkService.updateUserInfo("updateUser", updateUserInfo, SHResponse.class, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    // Reuses the launching intent as the result, so the caller gets back its own
                    // extras plus "updateTell".
                    Intent intent=getIntent();
                    intent.putExtra("updateTell",duty);
                    setResult(RESULT_OK,intent);
                    finish();
                } else {
                    String msg = shResponse.getMsg();
                    if (msg!=null && ! msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mJobName, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg !=null && ! msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mJobName, msg);
                }
            }
        });
    }
}
