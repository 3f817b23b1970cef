/*
 * Lets a logged-in user change the login password, then forces a fresh login. Each of the three
 * inputs (old, new, confirm) gets a watcher that toggles its own clear icon, and onClick empties
 * the field matching the tapped icon. processRightTextViewClick validates the inputs in a fixed
 * order and sends the old and new passwords to the selectPassWord operation. On a "0000" result it
 * shows a non-cancelable dialog whose OK button clears the saved password and user, opens the
 * login screen and calls finishAllActivity on the shared SHActivityManager. The activity registers
 * with that manager in initViews and unregisters in onDestroy.
 */
package com.torvotra.gwt3.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.REditText;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.personInfo.SHLoginActivity;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;

import java.util.HashMap;

public class SHUpdateLoginPSActivity extends SHBaseActivity {

    @BindView(R.id.m_old_ps)
    REditText mOldPs;
    @BindView(R.id.m_delete_old)
    ImageView mDeleteOld;
    @BindView(R.id.m_new_ps_one)
    REditText mNewPsOne;
    @BindView(R.id.m_delete_ps_one)
    ImageView mDeletePsOne;
    @BindView(R.id.m_new_ps_two)
    REditText mNewPsTwo;
    @BindView(R.id.m_delete_ps_two)
    ImageView mDeletePsTwo;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    /**
     * Created lazily on the first success and then reused, so repeated successes show the same
     * dialog instance.
     */
    private SHCenterDialog mTokenDialog;//下线提示dialog

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"修改登录密码", "完成"});
        setContentView(R.layout.activity_update_login_ps);
        // Registers with the same manager the logout dialog later calls finishAllActivity on;
        // removeOneActivity in onDestroy undoes this.
        mActivityManager.pushOneActivity(this);
    }

    @Override
    protected void initData() {
        __addTextWatcher(mOldPs);
        __addTextWatcher(mNewPsOne);
        __addTextWatcher(mNewPsTwo);
    }

    /**
     * Each field gets its own watcher. The switch on the field's id picks which clear icon to
     * toggle, so an input with any other id changes no icon.
     */
    private void __addTextWatcher(final REditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                switch (et.getId()) {
                    case R.id.m_old_ps:
                        SHLogUtil.i("设置","rrrrrrrrr"+0);
                        __changeViewVisible(length, mDeleteOld);
                        break;
                    case R.id.m_new_ps_one:
                        __changeViewVisible(length, mDeletePsOne);
                        SHLogUtil.i("设置","rrrrrrrrrrr"+1);
                        break;
                    case R.id.m_new_ps_two:
                        __changeViewVisible(length, mDeletePsTwo);
                        SHLogUtil.i("设置","rrrrrrrrrrrr"+2);
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Visible for any non-empty text and GONE, taking no layout space, when empty.
     */
    private void __changeViewVisible(int length, ImageView ivDelete) {
        if (length > 0) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
    }

    @Override
    protected void processRightTextViewClick(final TextView view) {
        String mOldPwd = mOldPs.getText().toString();
        final String mNewPwd = mNewPsOne.getText().toString();
        String mResetNewPwd = mNewPsTwo.getText().toString();
        // Checks run in this order and stop at the first failure, each with its own snackbar: old
        // empty, new empty, new equal to old, new format invalid, confirmation empty, confirmation
        // different. For example, old "abc12345" with new "abc123" fails the format check for
        // being under 8 characters before the confirmation is even read.
        if (mOldPwd == null || mOldPwd.equals("")) {
            WZPSnackbarUtils.showSnackbar(view, "请输入原密码");
        } else if (mNewPwd == null || mNewPwd.equals("")) {
            WZPSnackbarUtils.showSnackbar(view, "请输入新密码");
        } else if(mNewPwd.equals(mOldPwd)){
            WZPSnackbarUtils.showSnackbar(view, "新密码与原密码一样，请重新修改");
        } else if(__checkPwd(mNewPwd)){
            WZPSnackbarUtils.showSnackbar(view, "新密码格式不正确，8-20位必须由字母和数字组成");
        }else if (mResetNewPwd == null || mResetNewPwd.equals("")) {
            WZPSnackbarUtils.showSnackbar(view, "请再次输入新密码");
        } else if (!mNewPwd.equals(mResetNewPwd)) {
            WZPSnackbarUtils.showSnackbar(view, "两次输入密码不一致");
        } else {
            // Only the old and new passwords are sent; the confirmation stays local.
            HashMap<String, Object> map = new HashMap<>();
            map.put("firstPassWord", mOldPwd);
            map.put("newPassWord", mNewPwd);
            mNetworkService.sysUserZone("selectPassWord", map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                @Override
                public void success(Response<SHResponse> response, SHResponse shResponse) {

                    // Success shows a snackbar and the logout dialog. Any other result only shows
                    // the server message, and only when that message is non-empty.
                    if (shResponse.getResult().equals("0000")) {
                        WZPSnackbarUtils.showSnackbar(view, "设置密码成功");
                        __showDialog();
                    }else {
                        String msg = shResponse.getMsg();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(view, msg);
                        }
                    }
                }

                @Override
                public void falied(Response<SHResponse> response, SHOperationCode code) {
                    String msg = code.getReason();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(view, msg);
                    }
                }
            });
        }
    }


    /**
     * Reached from the binding's listeners on the three clear icons. Clearing a field makes its
     * watcher hide the icon again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_delete_old:
                mOldPs.setText("");
                break;
            case R.id.m_delete_ps_one:
                mNewPsOne.setText("");
                break;
            case R.id.m_delete_ps_two:
                mNewPsTwo.setText("");
                break;
        }
    }

    /**
     * Returns true when the password is rejected: it is empty, shorter than 8 characters, or
     * ZSLTools.IsPassword returns false. For example, "abc123" is rejected by length alone,
     * without calling IsPassword.
     */
    private boolean __checkPwd(String pwd) {
        if (pwd == null || pwd.equals("") || pwd.length() < 8) {
            return true;
        }
        return !ZSLTools.IsPassword(pwd);
    }

    @Override
    protected void onDestroy() {
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }

    //下线
    private void __showDialog() {
        if (mTokenDialog == null) {
            mTokenDialog = new SHCenterDialog(R.layout.dialog_notice_select, this);
            // Neither back nor an outside tap dismisses the dialog, so the user must press OK.
            mTokenDialog.setCancelable(false);
            mTokenDialog.setCanceledOnTouchOutside(false);
            ((TextView) mTokenDialog.findViewById(R.id.tip)).setText("提示");
            ((TextView) mTokenDialog.findViewById(R.id.my_delete_case_content)).setText("密码修改成功，请重新登录");
            mTokenDialog.findViewById(R.id.my_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the stored password and user before opening the login screen, then
                    // calls finishAllActivity on the manager this activity registered with.
                    mSp.removePwd(SHUpdateLoginPSActivity.this);
                    mSp.removeUser(SHUpdateLoginPSActivity.this);
                    mTokenDialog.dismiss();
                    enterActivityWithAnim(null,SHLoginActivity.class);
                    mActivityManager.finishAllActivity();
                }
            });
        }
        mTokenDialog.show();
    }
}
