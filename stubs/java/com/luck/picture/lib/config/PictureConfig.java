package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureConfig: the request code, the selection mode and the
 * Intent extra under which a picker hands back its chosen media.
 */
public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int MULTIPLE = 2;
    /** ArrayList&lt;LocalMedia&gt; (Parcelable) of the chosen media in the result Intent. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
