package com.calrodex.library.permissions.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * After a permission was refused for good, explains why it is needed and offers to open the
 * app's settings page, where it can be granted by hand.
 */
public class ZSLProcessPermissionUtil {

    private Context mContext;

    public ZSLProcessPermissionUtil(Context context) {
        mContext = context;
    }

    /**
     * @param what        the action that needs the permission, e.g. "打开相机"
     * @param packageName the package whose settings page opens
     */
    public void showDialog(String what, final String packageName) {
        new AlertDialog.Builder(mContext)
                .setTitle("权限申请")
                .setMessage("您已拒绝" + what + "的权限，请到设置-应用-权限中开启后再试")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", packageName, null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                })
                .show();
    }
}
