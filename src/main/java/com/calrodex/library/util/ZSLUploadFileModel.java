package com.calrodex.library.util;

import android.graphics.Bitmap;

/**
 * A picked picture: the file to upload and a small bitmap to show.
 */
public class ZSLUploadFileModel {
    private String originalPath;
    private Bitmap thumbnail;

    public ZSLUploadFileModel(String originalPath, Bitmap thumbnail) {
        this.originalPath = originalPath;
        this.thumbnail = thumbnail;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }
}
