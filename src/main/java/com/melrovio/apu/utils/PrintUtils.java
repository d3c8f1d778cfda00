/*
 * Writes debug log lines under one tag, only when the build flag OUT_LOG is true.
 */
package com.melrovio.apu.utils;

import android.util.Log;

import com.melrovio.apu.BuildConfig;

public class PrintUtils {
    private static final String TAG = "apu:";

    public static void log(Object msg) {
        if (BuildConfig.OUT_LOG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
