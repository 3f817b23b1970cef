/*
 * Lets a signed-in user replace their phone number in two rounds of requests. Tapping the code
 * button checks the new number, derives a request id from its last six digits, fetches a uuid from
 * /getEquipRandom and then asks /getPhoneValidateCode to send a code, keeping the loading dialog
 * up across both calls. Tapping the title's right text verifies the typed code through
 * /checkPhoneValidateCode, and only on result "0000" sends changPhone with the old number read
 * from stored credentials. On success a dialog forces a fresh login by closing every activity in
 * the shared activity manager and clearing the stored user and password.
 */
package com.torvotra.gwt3.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.REditText;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.SysResponse;
import com.torvotra.gwt3.networkService.module.UserNameAndPassword;
import com.torvotra.gwt3.networkService.module.ValidateResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.torvotra.gwt3.personInfo.SHLoginActivity;
import com.calrodex.library.util.MD5Util;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.SHCoder;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.calrodex.library.view.SHLoadingDialog;
import com.calrodex.library.view.SHMsgCodeButton;

import java.util.HashMap;

/**
 * 类描述：修改手机号
 */
public class SHUpdateTellActivity extends SHBaseActivity {
    REditText mNewTell;
    ImageView mDeleteTell;
    REditText mNewYzm;
    ImageView mDeleteYzm;
    SHMsgCodeButton mYzm;
    /**
     * Set true only when /getPhoneValidateCode answers "0000"; every failure path in the
     * code-request chain resets it to false.
     */
    private boolean mHasGetSms = false;
    /**
     * Shared registry; this activity joins it in initData and leaves it in onDestroy, so
     * finishAllActivity after a phone change also closes this screen.
     */
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    /**
     * Created once in initData; shown before /getEquipRandom and dismissed only when that call
     * fails or when /getPhoneValidateCode finishes, so one dialog spans both requests.
     */
    private SHLoadingDialog mLoadingDialog;//加载框
    /**
     * Built lazily on the first successful change and reused if the dialog is needed again.
     */
    private SHCenterDialog mTokenDialog;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"修改手机号", "完成"});
        setContentView(R.layout.activity_updatetell);
    }

    @Override
    protected void initData() {
        // Both fields get the same kind of watcher, which picks the clear icon to toggle by the
        // field's id.
        __addTextWatcher(mNewTell);
        __addTextWatcher(mNewYzm);
        mActivityManager.pushOneActivity(this);
        // The null check keeps a single dialog instance even if initData runs again.
        if (mLoadingDialog == null) {
            mLoadingDialog = new SHLoadingDialog(this, R.style.MyDialogStyle);
        }
    }

    @Override
    protected void processRightTextViewClick(TextView view) {
        String tell = mNewTell.getText().toString();
        String yzm = mNewYzm.getText().toString();
        if (tell != null && !tell.equals("")) {
            if (yzm != null && !yzm.equals("")) {
                __checkPhoneValidateCode(tell, yzm);
            } else {
                WZPSnackbarUtils.showSnackbar(view, "请输入验证码");
            }
        } else {
            WZPSnackbarUtils.showSnackbar(view, "请输入手机号码");
        }
    }

    /**
     * First step of the change: the server must accept the code for this phone before changPhone
     * is sent; a non-"0000" result or a transport failure shows the server message, if it is
     * non-empty, and stops the flow.
     */
    private void __checkPhoneValidateCode(String newPhone, String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", newPhone);
        map.put("userCode", code);
        mNetworkService.getSmsCode("/checkPhoneValidateCode", map, ValidateResponse.class, new SHNetworkService.NetworkServiceListener<ValidateResponse>() {
            @Override
            public void success(Response<ValidateResponse> response, ValidateResponse shResponse) {
                if (shResponse.getResult().equals("0000")) {
                    __changePhone(newPhone);
                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mYzm, msg);
                    }
                }
            }

            @Override
            public void falied(Response<ValidateResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mYzm, msg);
                }
            }
        });
    }

    private void __changePhone(String newPhone) {
        HashMap<String, Object> map = new HashMap<>();
        // The old number is the stored login name, so the change request relies on saved
        // credentials being present.
        UserNameAndPassword unp = mSp.getUserPasswordAndName(this);
        String oldPhone = unp.getName();
        map.put("newPhoneNum", newPhone);
        map.put("oldPhone", oldPhone);
        mNetworkService.sysUserZone("changPhone",
                map, SHResponse.class, true, new SHNetworkService.NetworkServiceListener<SHResponse>() {
                    @Override
                    public void success(Response<SHResponse> response, SHResponse shResponse) {
                        if (shResponse.getResult().equals("0000")) {
                            __showDialog();
                        } else {
                            String msg = shResponse.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mYzm, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SHResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mYzm, msg);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }

    /**
     * The dialog cannot be dismissed by the back key or an outside touch, leaving the OK button as
     * the only way on.
     */
    private void __showDialog() {
        if (mTokenDialog == null) {
            mTokenDialog = new SHCenterDialog(R.layout.dialog_notice_select, this);
            mTokenDialog.setCancelable(false);
            mTokenDialog.setCanceledOnTouchOutside(false);
            ((TextView) mTokenDialog.findViewById(R.id.tip)).setText("提示");
            ((TextView) mTokenDialog.findViewById(R.id.my_delete_case_content)).setText("手机号修改成功，请用新手机号登录");

            mTokenDialog.findViewById(R.id.my_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the login screen, then closes all registered activities including this
                    // one, and clears the saved user and password so the next login starts from
                    // empty stored credentials.
                    mTokenDialog.dismiss();
                    enterActivityWithAnim(null, SHLoginActivity.class);
                    mActivityManager.finishAllActivity();
                    mSp.removeUser(SHUpdateTellActivity.this);
                    mSp.removePwd(SHUpdateTellActivity.this);
                }
            });
        }
        mTokenDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_delete_tell:
                mNewTell.setText("");
                break;
            case R.id.m_delete_yzm:
                mNewYzm.setText("");
                break;
            // The code button validates locally before any request: empty input, or anything other
            // than exactly 11 digits such as the ten-digit "1381234567", is rejected with a
            // snackbar.
            case R.id.m_yzm:
                String acount = mNewTell.getText().toString();
                if (acount == null || acount.equals("")) {
                    WZPSnackbarUtils.showSnackbar(v, "请输入手机号码");
                } else {
                    if (!acount.matches("\\d{11}")) {
                        WZPSnackbarUtils.showSnackbar(v, "请输入正确的手机号码");
                    } else {
                        getEquipRandom(acount);
                    }
                }
                break;
        }
    }

    private void __addTextWatcher(REditText et) {
        // Only onTextChanged does work; the other two callbacks are empty.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                int length = charSequence.length();
                // Each field toggles its own clear icon: typing into m_new_tell shows mDeleteTell,
                // and clearing it back to length 0 hides the icon again.
                switch (et.getId()) {
                    case R.id.m_new_tell:
                        __changeViewVisible(length, mDeleteTell);
                        break;
                    case R.id.m_new_yzm:
                        __changeViewVisible(length, mDeleteYzm);
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so a hidden icon takes no layout space.
     */
    private void __changeViewVisible(int length, ImageView ivDelete) {
        if (length > 0) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Step one of requesting a code; on "0000" it hands the returned uuid to __sendSms without
     * dismissing the loading dialog.
     */
    private void getEquipRandom(final String userName) {

        // Repeats the length rule, so the substring below always has six characters to take.
        if (userName.length() != 11) {
            WZPSnackbarUtils.showSnackbar(mYzm, "请输入完整的手机号码！");
            return;
        }
        // 手机号后六位倒序加 123，再经 BASE64 与 MD5 得到请求 id
        StringBuffer strNum = new StringBuffer(userName.substring(userName.length() - 6, userName.length()));
        // Example: for 13812345678 the last six "345678" reversed give 876543, plus 123 is 876666;
        // for a number ending 123400 the reversal "004321" parses as 4321, so leading zeros vanish
        // and the sum is 4444.
        Long strLong = Long.valueOf(strNum.reverse().toString()) + 123L;
        // The decimal text of that sum is BASE64-encoded and the result MD5-hashed; the hash is
        // sent as id together with the phone.
        String md5Json = MD5Util.encrypt(SHCoder.encryptBASE64(strLong + ""));
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", md5Json);
        map.put("phone", userName);
        mLoadingDialog.show();
        mNetworkService.getSmsCodeUUID("/getEquipRandom", map, SysResponse.class, false, new SHNetworkService.NetworkServiceListener<SysResponse>() {
            @Override
            public void success(Response<SysResponse> response, SysResponse validateResponse) {
                if (validateResponse.getResult().equals("0000")) {
                    String uuid = validateResponse.getData().getUuid();
                    __sendSms(uuid, userName);
                } else {
                    mLoadingDialog.dismiss();
                    mHasGetSms = false;
                    String msg = validateResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mYzm, msg);
                    }
                }
            }

            @Override
            public void falied(Response<SysResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                mHasGetSms = false;
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mYzm, msg);
                }
            }
        });
    }

    /**
     * Step two: sends the uuid with the old number as phone and the new one as newPhoneNum, tagged
     * with source "updatePhone".
     */
    private void __sendSms(String uuid, String newPhoneNum) {
        HashMap<String, Object> map = new HashMap<>();
        UserNameAndPassword unp = mSp.getUserPasswordAndName(this);
        String oldPhone = unp.getName();
        map.put("id", uuid);
        map.put("phone", oldPhone);
        map.put("fromSource", "updatePhone");
        map.put("newPhoneNum", newPhoneNum);
        mNetworkService.getSmsCodeUUID("/getPhoneValidateCode", map, ValidateResponse.class, false, new SHNetworkService.NetworkServiceListener<ValidateResponse>() {
            @Override
            public void success(Response<ValidateResponse> response, ValidateResponse validateResponse) {
                if (validateResponse.getResult().equals("0000")) {
                    // Only a "0000" reply calls changeNumber on the button and marks a code as
                    // sent.
                    mYzm.changeNumber();
                    mHasGetSms = true;
                    WZPSnackbarUtils.showSnackbar(mYzm, "验证码获取成功");
                } else {
                    mHasGetSms = false;
                    String msg = validateResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mYzm, msg);
                    }
                }
                // Dismissed after either branch, closing the dialog opened in getEquipRandom.
                mLoadingDialog.dismiss();
            }

            @Override
            public void falied(Response<ValidateResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                mHasGetSms = false;
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mYzm, msg);
                }
            }
        });
    }

}
