package com.calrodex.library.gson;

import com.google.gson.Gson;

/**
 * Gson factory shared by the converters.
 */
public class MGson {

    public static Gson newGson() {
        return new Gson();
    }
}
