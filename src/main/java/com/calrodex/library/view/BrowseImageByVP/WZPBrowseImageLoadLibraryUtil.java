package com.calrodex.library.view.BrowseImageByVP;

import android.widget.ImageView;

/**
 * Loads a page's picture from its url; the caller plugs in its image library.
 */
public abstract class WZPBrowseImageLoadLibraryUtil {

    public abstract void loadImage(ImageView imageView, String path);
}
