/*
 * Stores and reads strings in one private SharedPreferences file through the application instance.
 */
package com.melrovio.apu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrovio.apu.MyApplication;
import com.melrovio.apu.constant.SPConst;

public class SPUtils {

    public static void setString(String key, String value) {
        if (key == null) return;
        // commit() writes synchronously on the calling thread, and a null key is ignored.
        MyApplication.getInstance().getSharedPreferences(SPConst.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .commit();
    }

    public static String getString(String key) {
        if (key == null) return "";

        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SPConst.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (sp == null) return "";
        // Missing keys and null keys both read as an empty string.
        return sp.getString(key, "");
    }

}
