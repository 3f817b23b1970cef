package com.calrodex.library.glide;

/**
 * Settings handed to {@link WZPIImageLoaderstrategy#init}. The Glide strategy runs with Glide's
 * own defaults, so it holds no settings yet.
 */
public class WZPImageLoaderConfig {
}
