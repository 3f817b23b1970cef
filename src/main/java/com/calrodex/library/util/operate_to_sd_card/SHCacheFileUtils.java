package com.calrodex.library.util.operate_to_sd_card;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Folders for the app's cached files.
 */
public class SHCacheFileUtils {

    private static SHCacheFileUtils sInstance;
    private final Context mContext;

    private SHCacheFileUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized SHCacheFileUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SHCacheFileUtils(context);
        }
        return sInstance;
    }

    /**
     * Path of the folder dir (e.g. "/editPhoto") inside the app's cache folder, on the external
     * storage when it is mounted, else in internal storage. The folder is not created here.
     */
    public String __GetStorageDirectory(String dir) {
        File base = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            base = mContext.getExternalCacheDir();
        }
        if (base == null) {
            base = mContext.getCacheDir();
        }
        return base.getPath() + dir;
    }
}
