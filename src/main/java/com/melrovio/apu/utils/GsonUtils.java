/*
 * Turns any object into JSON through one shared Gson instance.
 */
package com.melrovio.apu.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        // A null object gives "null".
        return gson.toJson(object);
    }
}
