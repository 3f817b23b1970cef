/*
 * Asks the server for the newest app version and, when an update is due, builds an update dialog
 * managed by an SHAppVersionUtil. getVersion posts the installed version code and reads the result
 * flag. It then calls __showDownloadDialog, which compares version codes and configures the
 * dialog. One shared instance keeps the fragment, dismiss listener, force flag and latest
 * SHAppVersionUtil between calls, so setTargetFragment should come before getVersion. The public
 * to... methods work only after a dialog has been built, because they forward to that
 * SHAppVersionUtil.
 */
package com.torvotra.gwt3.main.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.lzy.okserver.OkDownload;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.main.MainActivity;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.GetAppVersionResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;

import java.util.HashMap;

public class SHAppVersionUpdateUtil implements DialogInterface.OnKeyListener, DialogInterface.OnDismissListener {
    private Fragment mTargertFragment;
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    /**
     * Notified through onDismiss whenever the update dialog closes.
     */
    private DialiogDimissListener mListener;
    /**
     * Overwritten by each getVersion call; true marks a silent check where only an outdated
     * version produces UI.
     */
    private boolean mIsForceUpdate;
    private SHAppVersionUtil mAppVersionUtil;

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the first Back press while a forced check is active, so Back
        // cannot close the dialog then; other keys and non-forced checks fall through to default
        // handling.
        return mIsForceUpdate && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mListener != null) {
            mListener.dimiss();
        }
    }

    public interface DialiogDimissListener {
        void dimiss();
    }

    private static SHAppVersionUpdateUtil mInstance;

    private SHAppVersionUpdateUtil() {
    }

    /**
     * Created lazily on first use; every later call returns the same object and so the same stored
     * state.
     */
    public static SHAppVersionUpdateUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SHAppVersionUpdateUtil();
        }
        return mInstance;
    }

    public void setTargetFragment(Fragment target, DialiogDimissListener dl) {
        mTargertFragment = target;
        mListener = dl;
    }

    /**
     * At least one view must be passed whenever a snackbar may appear, since every message is
     * anchored on v[0]; the OkDownload argument is not read here.
     */
    public void getVersion(Activity context, boolean isForceUpdate, OkDownload mOkDownLoad, View... v) {
        mIsForceUpdate = isForceUpdate;
        HashMap<String, Object> map = new HashMap<String, Object>();
        String code = ZSLTools.getAppVersionCode(context) + "";
        map.put("versionCode", code);//当前版本号
        map.put("versionType", "0001");
        map.put("appType", "1");
        mNetworkService.getSmsCodeUUID("/getAppVersion", map, GetAppVersionResponse.class, !isForceUpdate, new SHNetworkService.NetworkServiceListener<GetAppVersionResponse>() {
            @Override
            public void success(Response<GetAppVersionResponse> response, GetAppVersionResponse shResponse) {
                // Only result "0000" is treated as success; any other result shows the server's
                // message when it is non-empty.
                if (shResponse.getResult().equals("0000")) {
                    GetAppVersionResponse.DataBean data = shResponse.getData();
                    if (data != null) {
                        GetAppVersionResponse.DataBean.HashMapBean hashMapBean = data.getHashMap();
                        if (hashMapBean != null) {
                            int flg = hashMapBean.getCODE();
                            String msg = hashMapBean.getMSG();

                            // For a manual check any flag other than 1 opens the dialog and
                            // returns, while flag 1 only shows the message or the up-to-date text.
                            // A forced check skips this block and reacts only to flag 0 below. For
                            // example, flag 2 opens the dialog on a manual check and does nothing
                            // on a forced one.
                            if (!isForceUpdate) {
                                if (flg != 1) {
                                    __showDownloadDialog(context, hashMapBean);
                                    return;
                                }
                                String showMsg = (msg != null && !msg.equals("")) ? msg : "当前已经是最新版本";
                                WZPSnackbarUtils.showSnackbar(v[0], showMsg);
                            }

                            if (flg == 0) {
                                __showDownloadDialog(context, hashMapBean);
                            }

                        }
                    }

                } else {
                    String msg = shResponse.getMsg();
                    if (msg != null && !msg.equals("")) {
                        WZPSnackbarUtils.showSnackbar(v[0], msg);
                    }
                }

            }

            @Override
            public void falied(Response<GetAppVersionResponse> response, SHOperationCode reason) {
                // Failures show the reason only when it is non-empty.
                String msg = reason.getReason();
                if (msg != null && !msg.equals("")) {
                    WZPSnackbarUtils.showSnackbar(v[0], msg);
                }
            }
        });
    }

    private void __showDownloadDialog(Activity context, GetAppVersionResponse.DataBean.HashMapBean bean) {
        GetAppVersionResponse.DataBean.HashMapBean.AppVersionBean appVersion = bean.getAppVersion();
        String s = appVersion.getVersionCode();
        long l = ZSLTools.getAppVersionCode(context);//当前版本Code
        // Long.parseLong throws NumberFormatException on an empty or non-numeric code. With
        // version 12 installed, a server code of "13" shows the dialog, while "12" shows nothing.
        long newVersion = Long.parseLong(s);//新版本code
        boolean isShowDialog = (newVersion > l) ? true : false;
        if (isShowDialog) {
            String downUrl = appVersion.getVersionDown();
            // Without a download URL no dialog is built at all.
            if (downUrl != null && !downUrl.equals("")) {
                SHCenterDialog dialog = new SHCenterDialog(R.layout.dialog_online_update, context);
                // A forced check locks the dialog even when the server does not mark the update as
                // forced.
                if (mIsForceUpdate) {
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                }
                // Both listeners point back to this instance, so onKey and onDismiss above apply
                // to every dialog built here.
                dialog.setOnKeyListener(this);
                mAppVersionUtil = new SHAppVersionUtil(dialog, context, downUrl, appVersion.getVersionName(), appVersion.getVersionDesc());
                String isForce = appVersion.getForcedUpdate();
                // Server flag "Y" also locks the dialog and, through forceUpdate, hides its cancel
                // button.
                if (!TextUtils.isEmpty(isForce) && isForce.equals("Y")) {
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    mAppVersionUtil.forceUpdate();
                }
                dialog.setOnDismissListener(this);

                // Permission requests later go through the fragment when one was set, otherwise
                // through the activity.
                if (mTargertFragment != null) {
                    mAppVersionUtil.setTarget(mTargertFragment);
                } else {
                    mAppVersionUtil.setTarget(context);
                }

                // With flag "N" on MainActivity the dialog is prepared and mAppVersionUtil is
                // replaced, but the dialog is not shown; the to... methods still act on this new
                // instance.
                if (!TextUtils.isEmpty(isForce) && isForce.equals("N")) {
                    if (context instanceof MainActivity) {
                        return;
                    }
                }

                dialog.show();
            }
        }
    }


    //////////////////////////////对外方法//////////////////////////////
    public void toDownLoad() {
        // Starts the APK download inside the current dialog, once storage permissions are granted.
        mAppVersionUtil.__todownLoad();
    }

    public void toCancle() {
        mAppVersionUtil.toCancledPermission();
    }

    public void toDenied(WZPDeniedBean bean) {
        mAppVersionUtil.toDeniedPermission(bean);
    }

    public void toInstall8() {
        mAppVersionUtil.__todownLoad();
    }

    public void toInstall8Cancle() {
        mAppVersionUtil.toCancledPermission();
    }

    public void toInstall8Denied(WZPDeniedBean bean) {
        mAppVersionUtil.toDeniedPermission(bean);
    }
}
