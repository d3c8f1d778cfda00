/*
 * Shows toasts from anywhere, using the application instance as context so that no activity is
 * needed.
 */
package com.melrovio.apu.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.melrovio.apu.MyApplication;

public class ToastUtil {

    /**
     * 显示短Toast
     */
    public static void showShort(String msg) {
        showToast(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
    }

    /**
     * 显示长Toast
     */
    public static void showLong(String msg) {
        showToast(MyApplication.getInstance(), msg, Toast.LENGTH_LONG);
    }

    private static void showToast(Context context, String msg, int duration) {
        // Null or empty messages are dropped silently instead of showing a blank toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        Toast.makeText(context, msg, duration).show();
    }

}
