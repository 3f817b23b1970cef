package com.torvotra.gwt3.message;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;

import java.io.File;

/**
 * 用其他应用打开下载好的附件
 */
public class SHBrowseFilesByOtherAppUtil {

    /**
     * Opens the file at path in an app that can view its type. The type comes from the file's
     * extension; from Android 7.0 the file is handed on as a FileProvider uri with read access
     * granted. When no app can open it, a snackbar on view says so.
     *
     * @param path    本地文件的完整路径
     * @param context 发起打开的界面
     * @param view    用于显示提示的控件
     */
    public static void openAndroidFile(String path, Context context, View view) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, getMimeType(file.getName()));
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            WZPSnackbarUtils.showSnackbar(view, "没有可以打开此文件的应用");
            return;
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            WZPSnackbarUtils.showSnackbar(view, "没有可以打开此文件的应用");
        }
    }

    /**
     * MIME type of a file name by its extension, any case; the wildcard type when it is unknown.
     */
    public static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            String extension = fileName.substring(dot + 1).toLowerCase();
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type == null ? "*/*" : type;
    }
}
