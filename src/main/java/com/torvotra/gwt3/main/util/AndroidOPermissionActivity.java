/*
 * On create, checks whether the app may install packages. If it may, the screen finishes at once;
 * otherwise it shows a dialog that either opens this app's unknown-sources settings page or
 * finishes. Each of these paths ends in __finish, which checks the permission again. The result
 * code therefore reflects the setting when the screen closes, not which button the user tapped.
 */
package com.torvotra.gwt3.main.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Android 8.0 安装未知应用权限: SHAppVersionUtil starts this screen before it installs a
 * downloaded APK when the app may not yet request package installs. It asks the user to allow
 * it in the system settings and finishes with RESULT_OK when the permission is held, else
 * RESULT_CANCELED.
 */
public class AndroidOPermissionActivity extends Activity {

    private static final int INSTALL_PACKAGES_REQUEST_CODE = 10012;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below Android 8.0 this is true at once, so older devices never see the dialog.
        if (__canInstall()) {
            __finish();
            return;
        }
        // setCancelable(false) stops the back key and outside taps from dismissing the dialog, so
        // the screen is left only through one of its two buttons.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("安装应用需要打开安装未知来源应用权限，请去设置中开启权限")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, INSTALL_PACKAGES_REQUEST_CODE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        __finish();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings page's own result code is ignored; __finish rereads the permission instead.
        if (requestCode == INSTALL_PACKAGES_REQUEST_CODE) {
            __finish();
        }
    }

    private boolean __canInstall() {
        // The version check comes first, so canRequestPackageInstalls, which exists only from API
        // 26, is never called on older versions.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls();
    }

    private void __finish() {
        setResult(__canInstall() ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
