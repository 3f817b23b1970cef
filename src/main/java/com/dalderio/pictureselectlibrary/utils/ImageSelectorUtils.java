package com.dalderio.pictureselectlibrary.utils;

import android.app.Activity;
import android.content.Intent;

import com.dalderio.fileselectlibrary.filepicker.FilePickerActivity;

/**
 * Opens the picture picker: FilePickerActivity showing only pictures. The chosen paths come back
 * to the activity's onActivityResult(requestCode, ...) as a string list under "select_result".
 */
public class ImageSelectorUtils {
    private static final String[] IMAGE_TYPES = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        openPhoto(activity, requestCode, isSingle, maxSelectCount, 0);
    }

    /** limitSize: the largest picture in MB, 0 for no limit. */
    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount, int limitSize) {
        Intent intent = new Intent(activity, FilePickerActivity.class);
        intent.putExtra("COUNT", isSingle ? 1 : maxSelectCount);
        intent.putExtra("limitSize", limitSize);
        intent.putExtra(FilePickerActivity.FILE_TYPES, IMAGE_TYPES);
        activity.startActivityForResult(intent, requestCode);
    }
}
