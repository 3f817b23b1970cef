package com.torvotra.gwt3.networkService.module;

import android.graphics.drawable.Drawable;

/**
 * One app of the apps tab. drawable is the screen's own icon and is never part of the reply.
 */
public class ResList {
    private String resName;
    private String appUnique;
    private String appIconUrl;
    private transient Drawable drawable;

    public String getResName() {
        return resName;
    }

    public String getAppUnique() {
        return appUnique;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
