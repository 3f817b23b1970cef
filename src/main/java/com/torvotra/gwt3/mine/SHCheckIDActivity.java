/*
 * Verifies a phone number by SMS code before letting the user reach the main screen. Tapping the
 * code button runs getEquipRandom, which derives a request id from the phone number and, on a
 * "0000" result, chains into __sendSms with the returned uuid. Tapping OK runs
 * __checkPhoneValidateCode, which on "0000" chains into __getAuth; on its "0000" it calls
 * finishAllActivity on the shared SHActivityManager and enters MainActivity. Each non-"0000"
 * result or failed request shows the server message or failure reason in a snackbar when it is
 * non-empty. Leaving through the back arrow or the Back key calls removeUser and removePwd on mSp.
 */
package com.torvotra.gwt3.mine;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity;
import com.torvotra.gwt3.main.MainActivity;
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

public class SHCheckIDActivity extends SHBaseActivity {

    /**
     * Assigned by SHCheckIDActivity_ViewBinding; mPhone shows the number from the phoneNum extra
     * and supplies the phone value for every request here.
     */
    RTextView mPhone;
    REditText mIdNumber;
    SHMsgCodeButton mIdYzm;
    RTextView mIdOk;
    /**
     * Created once in initData; it stays visible from getEquipRandom until the chained SMS request
     * finishes, or until the first request fails.
     */
    private SHLoadingDialog mLoadingDialog;
    /**
     * Set true only when the SMS send returns "0000"; every failure path in the two SMS requests
     * resets it to false.
     */
    private boolean mHasGetSms = false;
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();
    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back);
        setContentView(R.layout.activity_check_id);
    }

    @Override
    protected void initData() {
        // Registering here puts this screen among those closed by finishAllActivity in __getAuth;
        // onDestroy removes it again.
        mActivityManager.pushOneActivity(this);
        String phoneNum = getIntent().getStringExtra("phoneNum");
        // Without the extra, mPhone keeps whatever text the layout gives it.
        if(phoneNum != null) {
            mPhone.setText(phoneNum);
        }
        if(mLoadingDialog == null) {
            mLoadingDialog  = new SHLoadingDialog(this, R.style.MyDialogStyle);
        }
    }

    @Override
    protected void processRightTextViewClick(TextView view) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Click target wired by the view binding for both the code button and OK, while onClick(View)
     * stays empty. Each branch checks its inputs and shows a snackbar prompt instead of sending a
     * request when one is empty.
     */
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.m_id_yzm:
                String userName = mPhone.getText().toString();
                if(userName == null || userName.equals("")) {
                    WZPSnackbarUtils.showSnackbar(v,"请输入手机号码");
                    break;
                }
                getEquipRandom(userName);
                break;
            case R.id.m_id_ok:
                // OK checks the code before the phone, so with both empty only the code prompt
                // appears.
                String code = mIdNumber.getText().toString();
                String phoneNum = mPhone.getText().toString();
                if(code == null || code.equals("")) {
                    WZPSnackbarUtils.showSnackbar(v,"请输入验证码");
                    break;
                }
                if(phoneNum == null || phoneNum.equals("")) {
                    WZPSnackbarUtils.showSnackbar(v,"请输入手机号码");
                    break;
                }
                __checkPhoneValidateCode(phoneNum,code);
                break;
        }
    }

    /**
     * The phone number must end in six digits: fewer than six characters makes substring throw,
     * and a non-digit among those six makes Long.valueOf throw NumberFormatException.
     */
    private void getEquipRandom(String userName) {
        // Request id: MD5 of the Base64 of the reversed last six digits plus 123
        StringBuffer strNum = new StringBuffer(userName.substring(userName.length() - 6,userName.length()));
        // Leading zeros vanish after reversal: for 13812340012 the tail 340012 reverses to 210043,
        // giving 210166; a tail of 123400 reverses to 004321, which parses as 4321 and gives 4444.
        Long strLong = Long.valueOf(strNum.reverse().toString()) + 123;
        String md5Json = MD5Util.encrypt(SHCoder.encryptBASE64(strLong + ""));
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", md5Json);
        map.put("phone",userName);
        // Shown before the request; on a "0000" result it is not dismissed here but left open for
        // __sendSms to close.
        mLoadingDialog.show();
        mNetworkService.getSmsCodeUUID("/getEquipRandom", map, SysResponse.class, false, new SHNetworkService.NetworkServiceListener<SysResponse>() {
            @Override
            public void success(Response<SysResponse> response, SysResponse validateResponse) {
                if (validateResponse.getResult().equals("0000")) {
                    String uuid = validateResponse.getData().getUuid();
                    // The uuid returned by /getEquipRandom becomes the id of the SMS send request,
                    // so the two calls must run in this order.
                    __sendSms(uuid,userName);
                } else {
                    mLoadingDialog.dismiss();
                    mHasGetSms = false;
                    String msg = validateResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mIdOk,msg);
                    }
                }
            }

            @Override
            public void falied(Response<SysResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                mHasGetSms = false;
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mIdOk,msg);
                }
            }
        });
    }

    /**
     * Second step of the code request; besides showing a result, success starts the countdown on
     * the code button through changeNumber.
     */
    private void __sendSms(String uuid,String userName) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",uuid);
        map.put("phone",userName);
        mNetworkService.getSmsCodeUUID("/getPhoneValidateCode",map, ValidateResponse.class, false, new SHNetworkService.NetworkServiceListener<ValidateResponse>() {
            @Override
            public void success(Response<ValidateResponse> response, ValidateResponse validateResponse) {
                if (validateResponse.getResult().equals("0000")) {
                    mHasGetSms = true;
                    mIdYzm.changeNumber();
                    WZPSnackbarUtils.showSnackbar(mIdOk,"验证码获取成功");
                } else {
                    mHasGetSms = false;
                    String msg = validateResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mIdOk,msg);
                    }
                }
                // Dismissal comes after either branch, closing the dialog opened in
                // getEquipRandom.
                mLoadingDialog.dismiss();
            }

            @Override
            public void falied(Response<ValidateResponse> response, SHOperationCode code) {
                mLoadingDialog.dismiss();
                String msg = code.getReason();
                mHasGetSms = false;
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mIdOk,msg);
                }
            }
        });
    }

    /**
     * No loading dialog is shown for this step or for __getAuth; the typed code travels as
     * userCode alongside the phone.
     */
    private void __checkPhoneValidateCode(String userName,String code) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("phone",userName);
        map.put("userCode",code);
        mNetworkService.getSmsCode("/checkPhoneValidateCode",map, ValidateResponse.class, new SHNetworkService.NetworkServiceListener<ValidateResponse>() {
            @Override
            public void success(Response<ValidateResponse> response, ValidateResponse validateResponse) {
                if (validateResponse.getResult().equals("0000")) {
                    __getAuth();
                } else {
                    String msg = validateResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mIdOk,msg);
                    }
                }
            }

            @Override
            public void falied(Response<ValidateResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mIdOk,msg);
                }
            }
        });
    }

    private void __getAuth() {
        // Runs only after the code check has returned "0000".
        mNetworkService.getAuth("save",ValidateResponse.class, new SHNetworkService.NetworkServiceListener<ValidateResponse>() {
            @Override
            public void success(Response<ValidateResponse> response, ValidateResponse validateResponse) {
                if (validateResponse.getResult().equals("0000")) {
                    // finishAllActivity is called on the shared manager, whose list includes this
                    // screen, before MainActivity is entered.
                    mActivityManager.finishAllActivity();
                    enterActivity(null, MainActivity.class);
                } else {
                    String msg = validateResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(mIdOk,msg);
                    }
                }
            }

            @Override
            public void falied(Response<ValidateResponse> response, SHOperationCode code) {
                String msg = code.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(mIdOk,msg);
                }
            }
        });
    }

    @Override
    public void leftFinish() {
        mSp.removeUser(this);
        mSp.removePwd(this);
        super.leftFinish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the Back key triggers the removal; both branches return the base class result.
        if(keyCode == event.KEYCODE_BACK) {
            mSp.removeUser(this);
            mSp.removePwd(this);
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the shared manager no longer holds this finished activity.
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }

}
