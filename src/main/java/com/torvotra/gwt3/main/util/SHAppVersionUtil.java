/*
 * Drives an update dialog from showing the release notes to handing the downloaded APK to the
 * system installer. The constructor fills the dialog's views, and the confirm button asks for
 * storage permissions through the fragment or activity given by setTarget. The host reports the
 * outcome back through SHAppVersionUpdateUtil, which calls __todownLoad, toCancledPermission or
 * toDeniedPermission. __todownLoad downloads the file with a progress bar and builds a view intent
 * for the APK. On newer systems it first passes through an install-permission screen, and then
 * __nextProcess starts the installer.
 */
package com.torvotra.gwt3.main.util;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzy.okgo.model.Progress;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.main.adapter.SHOnLineUpdateAdapter;
import com.torvotra.gwt3.networkService.util.SHDownLoadUtil;
import com.torvotra.gwt3.common.util.SHAPPConstants;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.resultCallback.WZPResultBack;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHCenterDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class SHAppVersionUtil implements View.OnClickListener {

    private WZPWrapRecyclerView mRecyclerview;
    private TextView mBtnDown;
    private TextView mUpdateCancle;
    private String mDownloadUrl = "";
    private String mVerSionName;
    private String mUpdateContent;
    private boolean mIsForceUpdate = false;
    private Activity mContext;
    private SHCenterDialog mDialog;
    private ProgressBar mProgressBar;
    private LinearLayout mManuLine;
    /**
     * setTarget fills one of these two; when both are set, the activity takes precedence for
     * permission requests and result callbacks.
     */
    private Fragment mTargertFragment;
    private Activity mTargertActivity;


    ///////////////////
    public SHAppVersionUtil(SHCenterDialog dialog, Activity context, String downloadUrl, String versionName,
                            String updateDesc) {
        // The dialog must already hold the update layout, since __processView looks its views up
        // by id right away.
        mDialog = dialog;
        mContext = context;
        mDownloadUrl = downloadUrl;
        mVerSionName = versionName;
        mUpdateContent = updateDesc;
        __processView();
        __setRecyclerviewAdapter();
    }

    //////////////////////////强制升级
    public void forceUpdate() {
        mIsForceUpdate = true;
        // With the cancel button gone, the confirm button is the only action left in the dialog.
        mUpdateCancle.setVisibility(View.GONE);
        mBtnDown.setBackgroundResource(R.mipmap.update_only);
    }

    public void setTarget(Fragment target) {
        mTargertFragment = target;
    }

    public void setTarget(Activity target) {
        mTargertActivity = target;
    }


    private void __processView() {
        mRecyclerview = mDialog.findViewById(R.id.update_count);
        mBtnDown = mDialog.findViewById(R.id.update_ok);
        mUpdateCancle = mDialog.findViewById(R.id.update_cancle);
        mManuLine = mDialog.findViewById(R.id.manu_line);
        mProgressBar = mDialog.findViewById(R.id.progress_progressBar);

        TextView tvVersionName = mDialog.findViewById(R.id.update_version);
        tvVersionName.setText(mVerSionName);
        mBtnDown.setOnClickListener(SHAppVersionUtil.this);
        mUpdateCancle.setOnClickListener(SHAppVersionUtil.this);
    }

    private void __setRecyclerviewAdapter() {
        // Null or empty notes leave the list without an adapter.
        if (mUpdateContent != null && mUpdateContent.length() > 0) {
            String content = ZSLTools.__changeDesc(mUpdateContent);
            // Each '#'-separated piece of the processed text becomes one row; for example, "Fix
            // A#Add B" gives two rows.
            String[] split = content.split("#");
            if (split != null) {
                List<String> cl = Arrays.asList(split);
                SHOnLineUpdateAdapter adapter = new SHOnLineUpdateAdapter(mContext, cl, R.layout.item_online_update);
                mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerview.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two dialog buttons register this listener, so no other ids reach here.
        switch (v.getId()) {
            case R.id.update_cancle:
                mDialog.dismiss();
                break;
            case R.id.update_ok:
                __applyToMenuAnnex();
                break;

        }
    }

    //【Android升级】请求权限
    private void __applyToMenuAnnex() {
        // The permission result arrives in the host under request code
        // SHAPPConstants.SD_READ_WRITE.
        if (mTargertActivity != null) {
            WZPPermissionHelper.with(mTargertActivity)
                    .requestCode(SHAPPConstants.SD_READ_WRITE)
                    .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
        } else {
            WZPPermissionHelper.with(mTargertFragment)
                    .requestCode(SHAPPConstants.SD_READ_WRITE)
                    .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
        }
    }

    public void toCancledPermission() {
        WZPSnackbarUtils.showSnackbar(mBtnDown, "您取消了操作SD卡权限");
    }

    /**
     * The bean is not read; the dialog names only the SD card operation and this package.
     */
    public void toDeniedPermission(WZPDeniedBean bean) {
        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(mContext);
        pu.showDialog("操作SD卡", mContext.getPackageName());
    }

    boolean haveInstallPermission;

    /**
     * 验证权限后逻辑
     */
    public void __todownLoad() {
        // Swapping the button row for the progress bar removes the buttons while the download
        // runs.
        mManuLine.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);

        //downLoadApk
        SHDownLoadUtil.downLoadWithProgress(mDownloadUrl, ZSLTools.getAppName(mContext) + mVerSionName + ".apk", mContext, new SHDownLoadUtil.SHDownLoadWithProgressListener() {
            @Override
            public void onProgress(Progress progress) {
                float f = progress.fraction;
                // fraction runs from 0 to 1 and is scaled to a whole percent by truncation, so
                // 0.456 gives 45.
                int proint = (int) (f * 100);
                mProgressBar.setProgress(proint);
            }

            @Override
            public void singleError(String msg) {
                // On error the buttons come back so the user can retry, and the message is shown.
                mManuLine.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                WZPSnackbarUtils.showSnackbar(mBtnDown, msg);
            }

            @Override
            public void onFinish(File file, Progress progress) {
                if (file.exists()) {
                    String path = file.getPath();
                    //提示用户安装apk
                    String type = "application/vnd.android.package-archive";
                    File apkPath = null;
                    if (!TextUtils.isEmpty(path)) {
                        // Parsing the path as a Uri and taking its path part also accepts a
                        // "file:" style string.
                        apkPath = new File(Uri.parse(path).getPath());
                    }
                    if (apkPath == null) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // From API 24 the APK is exposed through the FileProvider with authority
                    // packageName + ".fileprovider" instead of a file Uri, so that authority must
                    // be declared in the manifest.
                    if (Build.VERSION.SDK_INT >= 24) { //如果手机的系统版本高出Android7.0,那么来判断,绕过检测机制
                        Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkPath);
                        intent.setDataAndType(apkUri, type);
                        // 授权
                        List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        // Each app able to open the intent gets read and write access to the
                        // content Uri.
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            mContext.grantUriPermission(packageName, apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            //mainfest中加入 android.permission.REQUEST_INSTALL_PACKAGES
                            // 是否有安装位置来源的权限
                            boolean haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
                            // When installing unknown apps is not allowed,
                            // AndroidOPermissionActivity opens first, and the installer is
                            // attempted when it returns, whatever its result code.
                            if (!haveInstallPermission) {
                                Intent permissionIntent = new Intent(mContext, AndroidOPermissionActivity.class);
                                if (mTargertActivity != null) {
                                    new WZPResultBack(mTargertActivity).startForResult(permissionIntent, new WZPResultBack.Callback() {
                                        @Override
                                        public void onActivityResult(int resultCode, Intent data) {
                                            __nextProcess(intent);
                                        }
                                    });
                                } else {
                                    new WZPResultBack(mTargertFragment).startForResult(permissionIntent, new WZPResultBack.Callback() {
                                        @Override
                                        public void onActivityResult(int resultCode, Intent data) {
                                            __nextProcess(intent);
                                        }
                                    });
                                }
                                // Returning here keeps the installer from starting twice, since
                                // the callback above starts it later.
                                return;
                            }
                        }
                    } else {
                        intent.setDataAndType(Uri.fromFile(apkPath), type);
                    }
                    // Reached below API 26, or when installs are already allowed.
                    __nextProcess(intent);
                }

            }
        });

    }

    private void __nextProcess(Intent intent) {
        List list = mContext.getPackageManager().queryIntentActivities(intent, 0);
        // Nothing happens when no activity can handle the APK intent.
        if (list.size() > 0) {
            mContext.startActivityForResult(intent, 2);
            // Ends this app's process right after handing the APK to the installer, so nothing in
            // the app runs after this call.
            Process.killProcess(Process.myPid());
        }
    }


    /**
     * 下载完成后自动安装
     */
    private void installApk(String path) {
        // The Uri depends on the API level: below M it is a file Uri of the path, from M to 23 a
        // file Uri of the path parsed as a Uri, and from 24 a FileProvider Uri with read and write
        // grant flags on the intent.
        File apkFile = new File(path);
        Intent intentInstall = new Intent();
        intentInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentInstall.setAction(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            uri = Uri.fromFile(apkFile);
        } else if (Build.VERSION.SDK_INT < 24) {
            File af = new File(Uri.parse(path).getPath());
            uri = Uri.fromFile(af);
        } else {
            String filename = apkFile.getName();
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkFile);
            intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intentInstall.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intentInstall);
    }

    private PendingIntent getContentIntent(String path) {
        File apkFile = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // Uses request code 0 with FLAG_UPDATE_CURRENT, so a later call replaces the data of an
        // earlier PendingIntent; the same intent is also started at once, before the PendingIntent
        // is returned.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mContext.startActivity(intent);
        return contentIntent;
    }


}
