/*
 * Confirms or abandons a PC login started by scanning a QR code; the code's UUID arrives in the
 * "UUID" extra. onViewClicked sends the UUID with oper "sure" to "/pcLogin". On "0000" a snackbar
 * reports success, and a delayed handler message closes the screen 1.5 seconds later. The back
 * action opens a confirmation dialog instead of leaving. The dialog's cancel button just closes
 * the screen, while its confirm button sends oper "cancel" and closes the screen only after the
 * server accepts. The screen registers with SHActivityManager in initViews and removes itself in
 * onDestroy.
 */
package com.torvotra.gwt3.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.module.ScanResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.util.SHActivityManager;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;

import java.util.HashMap;

// 确认扫码登录
public class SHScanActivity extends SHBaseUnProcessBackActivity {
    /**
     * Shared registry of open screens. This one is added in initViews and removed in onDestroy, so
     * the list holds it only while it exists.
     */
    private SHActivityManager mActivityManager = SHActivityManager.getInstance();

    // 二维码UUID
    private String mUUID;

    RTextView mOk;

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"扫码登录", ""});
        setContentView(R.layout.activity_scan);
        mActivityManager.pushOneActivity(this);
    }

    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Defaults to "" when the extra is missing. With no extras at all, mUUID stays null
            // and is sent as null.
            mUUID = b.getString("UUID", "");
        }
    }

    // 登录
    public void onViewClicked() {
        __pcLogin();
    }

    /**
     * Every message closes the activity, and the message code is not checked. The delay lets the
     * success snackbar stay visible before the screen goes.
     */
    private Handler mHadler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();
        }
    };

    @Override
    public void leftFinish() {
        // Back never leaves directly; it always goes through the confirmation dialog.
        __showDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cancel button closes the screen without telling the server anything.
            case R.id.cancle_tip:
                finish();
                mQuitDialog.dismiss();
                break;
            case R.id.finish_tip:
                // The confirm button asks the server to cancel the PC login. The clicked button is
                // passed along so that error snackbars are anchored to it.
                __canclePCLogin(v);
                break;
        }
    }

    private SHCenterDialog mQuitDialog;

    private void __showDialog() {
        // The dialog is built on the first back press and reused afterwards. Both of its buttons
        // route into onClick with this activity as their listener.
        if (mQuitDialog == null) {
            mQuitDialog = new SHCenterDialog(R.layout.dialog_tip, this);
            TextView cancle = (TextView) mQuitDialog.findViewById(R.id.cancle_tip);
            TextView entify = (TextView) mQuitDialog.findViewById(R.id.finish_tip);
            TextView mContent = (TextView) mQuitDialog.findViewById(R.id.edit_add_group_name);
            mContent.setText("确定要放弃登录吗？");
            cancle.setOnClickListener(this);
            entify.setOnClickListener(this);
            entify.setText("确定");
        }
        mQuitDialog.show();
    }

    // 退出 activity
    @Override
    protected void onDestroy() {
        mActivityManager.removeOneActivity(this);
        super.onDestroy();
    }


    private void __pcLogin() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", mUUID);
        map.put("oper", "sure");
        // The fourth argument is true here and false in __canclePCLogin; what it changes happens
        // inside SHNetworkService.
        mNetworkService.getSmsCodeUUID("/pcLogin",
                map,
                SHResponse.class,
                true,
                new SHNetworkService.NetworkServiceListener<SHResponse>() {
                    @Override
                    public void success(Response<SHResponse> response, SHResponse shResponse) {
                        if (shResponse.getResult().equals("0000")) {
                            WZPSnackbarUtils.showSnackbar(mOk, "登录成功");
                            // Closes the screen after 1500 ms through mHadler, instead of at once.
                            mHadler.sendEmptyMessageDelayed(1, 1500);
                        } else {
                            String msg = shResponse.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mOk, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<SHResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mOk, msg);
                        }
                    }
                });
    }

    private void __canclePCLogin(final View mView) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", mUUID);
        map.put("oper", "cancel");
        mNetworkService.getSmsCodeUUID("/pcLogin",
                map,
                ScanResponse.class,
                false,
                new SHNetworkService.NetworkServiceListener<ScanResponse>() {
                    @Override
                    public void success(Response<ScanResponse> response, ScanResponse shResponse) {
                        // On a "0000" reply the dialog and the screen both close. Otherwise the
                        // dialog stays open and the error is shown.
                        if (shResponse.getResult().equals("0000")) {
                            mQuitDialog.dismiss();
                            finish();
                        } else {
                            String msg = shResponse.getMsg();
                            if (msg != null && !msg.equals("")) {
                                WZPSnackbarUtils.showSnackbar(mView, msg);
                            }
                        }
                    }

                    @Override
                    public void falied(Response<ScanResponse> response, SHOperationCode code) {
                        String msg = code.getReason();
                        if (msg != null && !msg.equals("")) {
                            WZPSnackbarUtils.showSnackbar(mView, msg);
                        }
                    }
                });
    }
}
