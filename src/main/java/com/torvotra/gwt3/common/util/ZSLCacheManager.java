/*
 * Hands out one lazily created shared instance; synchronized getInstance stops concurrent first
 * calls from creating two.
 */
package com.torvotra.gwt3.common.util;

public class ZSLCacheManager {

    private static ZSLCacheManager mInstance = null;

    public synchronized static ZSLCacheManager getInstance() {
        if (mInstance == null) {
            mInstance = new ZSLCacheManager();
        }
        return mInstance;
    }


}
