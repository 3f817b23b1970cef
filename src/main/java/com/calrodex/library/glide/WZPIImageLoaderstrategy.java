/*
 * Declares the image loading operations an implementation provides: setup from a config, showing
 * per options, pause, resume, hiding and memory cleanup.
 */
package com.calrodex.library.glide;

import android.content.Context;
import android.view.View;

public interface WZPIImageLoaderstrategy {
    void init(Context context, WZPImageLoaderConfig config);

    void showImage(WZPImageLoaderOptions options);

    void pause(Context context);

    void resume(Context context);

    void hideImage(View view, int type);

    void cleanMemory(Context context);
}
