/*
 * Edits the user's job title and saves it to the server. initData fills the field from the
 * profession extra, shows a clear icon only while text is present, and cuts input to 10
 * characters. The right-hand button sends the text through updateUserInfo. On "0000" the new title
 * goes back to the caller in the result intent with RESULT_OK and the screen finishes; otherwise a
 * snackbar shows the message or failure reason.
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

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.UpdateUserInfo;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

public class SHJobActivity extends SHBaseActivity implements TextWatcher {

    ImageView mDelete;
    EditText mJobName;
    /**
     * Extras from the launching intent, reused by updateUserInfo to send sex, remark and phone
     * with the new duty.
     */
    private Bundle mBundle;
    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back,"职位","完成");
        setContentView(R.layout.activity_job);
    }

    @Override
    protected void initData() {
        mBundle = getIntent().getExtras();
        // When extras exist the profession key must be present, since length() on a null value
        // throws; setSelection puts the cursor after the existing text.
        if(mBundle != null) {
            String sexName = mBundle.getString("profession");
            mJobName.setText(sexName);
            mJobName.setSelection(sexName.length());
        }
        mJobName.addTextChangedListener(this);
        // Second watcher enforcing the 10-character limit: pasting 12 characters shows the warning
        // and delete(10, 12) keeps the first 10. The delete fires the watchers again, but the
        // length is then 10, so the trim does not repeat.
        mJobName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() > 10) {
                    WZPSnackbarUtils.showSnackbar(mJobName,"职位不能超过10字！");
                    s.delete(10, s.length());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * No-argument handler bound to mDelete; emptying the field hides the icon through
     * onTextChanged.
     */
    public void onClick() {
        mJobName.setText("");
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        // Any text, even an empty one, is sent; there is no emptiness check on this path.
        String duty = mJobName.getText().toString();
        updateUserInfo(duty);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the clear icon only while the field has text.
        if(s.length() > 0) {
            mDelete.setVisibility(View.VISIBLE);
        } else {
            mDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    /**
     * Sends a fuller update than the duty alone: sex, remark and phone come from mBundle, so with
     * no extras only the duty is set.
     */
    private void updateUserInfo(final String duty) {
        UpdateUserInfo  updateUserInfo = new UpdateUserInfo();
        UpdateUserInfo.SysOrgUserXBean soux = new UpdateUserInfo.SysOrgUserXBean();
        soux.setDuty(duty);
        updateUserInfo.setSysOrgUserX(soux);
        if (mBundle != null) {
            if (mBundle.getString("sex") != null) {
                // Sex text 男 maps to "1" and any other value to "0"; a missing sex leaves the
                // field unset.
                updateUserInfo.setSex(mBundle.getString("sex").equals("男") ? "1" : "0");
            }
            soux.setRemark(mBundle.getString("remark"));
            soux.setPhone(mBundle.getString("tell"));
        }
        mNetworkService.updateUserInfo("updateUser", updateUserInfo, SHResponse.class, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    // Reuses the launching intent as the result so the caller reads the saved
                    // value under the profession key.
                    Intent intent = getIntent();
                    intent.putExtra("profession",duty);
                    setResult(RESULT_OK,intent);
                    finish();
                    finish();
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mJobName, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mJobName, msg);
                }
            }
        });
    }
}
