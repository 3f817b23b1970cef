package com.calrodex.library.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Picture picking helpers.
 */
public class WZPPictureUtils {

    /**
     * The content Uri of the picture returned by a gallery pick. Some galleries return a file://
     * Uri; it is looked up in the media store so that its DATA column can be queried like any
     * other pick. A file that the media store does not know is returned as it came.
     */
    public static Uri geturi(Intent intent, Context context) {
        Uri uri = intent.getData();
        if (uri == null || !ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri;
        }
        String path = uri.getPath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{path}, null);
        if (cursor == null) {
            return uri;
        }
        try {
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            }
            return uri;
        } finally {
            cursor.close();
        }
    }
}
