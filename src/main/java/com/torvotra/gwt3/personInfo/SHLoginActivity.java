/*
 * Shows the login form, pre-filled with a saved username, and signs in through
 * SHNetworkLocalCache.login, opening MainActivity and finishing on success. As a TextWatcher on
 * the password field it toggles the clear-password icon and switches the login button between an
 * active blue style and a pale style. It also listens on the event bus for the reset event that
 * SHUpdatePSActivity sends after a password change, and then empties the form. Launch extras can
 * mark a token-expiry return, which selects a closing animation after login, and can carry an
 * error message to show on open.
 */
package com.torvotra.gwt3.personInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivityWithNoStatusBar;
import com.torvotra.gwt3.main.MainActivity;
import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.module.UserNameAndPassword;
import com.torvotra.gwt3.personInfo.util.SHNetworkLocalCache;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

public class SHLoginActivity extends SHBaseActivityWithNoStatusBar implements TextWatcher {

    ImageView mDelete;
    REditText mUsername;
    EditText mPassword;
    TextView mForgetPw;
    RTextView mLogin;
    private boolean mCanFinish = true;

    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    private boolean mIsTokenException = false;

    @Override
    protected void initViews() {

        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initData() {

        // Only the password field is watched, so the button style is re-checked on password edits,
        // reading the username's text at that moment.
        mPassword.addTextChangedListener(this);
        mActivityManager.pushOneActivity(this);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Bundle.getBoolean returns false for a missing key, so an extras bundle without
                // these keys sets both flags to false; with no extras they keep their field
                // defaults of true and false.
                mCanFinish = bundle.getBoolean("isCanFinish");
                mIsTokenException = bundle.getBoolean("isTokenException");
            }
        }

        // A null name gives an empty field with the cursor at 0; otherwise the cursor is placed
        // after the last character of the name.
        UserNameAndPassword up = mSp.getUserPasswordAndName(this);
        if (up != null) {
            String name = up.getName();
            mUsername.setText(name != null ? name : "");
            mUsername.setSelection(name == null ? 0 : name.length());
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A non-empty "error" extra is shown once when the screen opens.
            String msg = bundle.getString("error");
            if (msg != null && !msg.equals("")) {
                WZPSnackbarUtils.showSnackbar(mLogin, msg);
            }

        }


    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_delete:
                mPassword.setText("");
                break;
            case R.id.m_forget_pw:
                // Starts the recovery flow that ends in SHUpdatePSActivity, whose reset event
                // clears this form.
                enterActivity(null, SHForgetPSActivity.class);
                break;
            case R.id.m_login:

                String userName = mUsername.getText().toString();
                String pwd = mPassword.getText().toString();

                // The username is checked before the password, and a request is made only when
                // both are non-empty.
                if (userName.equals("") || userName == null) {
                    WZPSnackbarUtils.showSnackbar(mUsername, "请输入手机号码");
                } else if (pwd.equals("") || pwd == null) {
                    WZPSnackbarUtils.showSnackbar(mUsername, "请输入密码");
                } else {

                    SHNetworkLocalCache.login(userName, pwd, this, false, new SHNetworkLocalCache.LoginListener() {
                        @Override
                        public void getLoginResponse(LoginData response) {

                            enterActivity(null, MainActivity.class);
                            finish();
                            // Set from the isTokenException extra; when true, the finish uses
                            // R.anim.activity_close as the exit animation and no enter animation.
                            if (mIsTokenException) {
                                overridePendingTransition(0, R.anim.activity_close);
                            }
                        }

                        @Override
                        public void loginFail(int code, String msg) {

                            if (!msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(view, msg);
                            }

                        }
                    });


                }

                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String userName = mUsername.getText().toString();
        RTextViewHelper textviewHelper = mLogin.getHelper();
        // The delete icon follows the password alone: typing one character shows it, and clearing
        // the field hides it.
        if (s.length() > 0) {
            mDelete.setVisibility(View.VISIBLE);
        } else {
            mDelete.setVisibility(View.GONE);
        }
        SHLogUtil.i("你好", "---" + count);

        // The active style needs both fields non-empty; otherwise the button goes back to the pale
        // background with blue text.
        if (s.length() > 0 && userName.length() > 0) {
            textviewHelper.setBackgroundColorNormal(ContextCompat.getColor(this, R.color.color_39aaf2));
            mLogin.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            textviewHelper.setBackgroundColorNormal(ContextCompat.getColor(this, R.color.color_d7eefc));

            mLogin.setTextColor(ContextCompat.getColor(this, R.color.color_39aaf2));
        }


    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        // Sent by SHUpdatePSActivity about one second after a successful reset; both fields are
        // emptied and the button is put back to its inactive style.
        if (event.getCode() == SHAPPConstants.FIRSTRESETPWD) {
            mPassword.setText("");
            mUsername.setText("");
            RTextViewHelper textviewHelper = mLogin.getHelper();
            textviewHelper.setBackgroundColorNormal(ContextCompat.getColor(this, R.color.color_d7eefc));

            mLogin.setTextColor(ContextCompat.getColor(this, R.color.color_39aaf2));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        super.finish();

    }

    @Override
    protected void onDestroy() {
        // Undoes the pushOneActivity from initData.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }
}
