package com.torvotra.gwt3.networkService.util;

import com.google.gson.Gson;

/**
 * Gson to and from JSON for request bodies, replies and stored preferences. JSON keys are the
 * Java field names.
 */
public class SHNetworkUtils {

    public static Gson createGson() {
        return new Gson();
    }

    public static String toJson(Object o) {
        return createGson().toJson(o);
    }

    /** Returns null for a null or empty string. */
    public static <T> T fromJson(String json, Class<T> t) {
        return createGson().fromJson(json, t);
    }
}
