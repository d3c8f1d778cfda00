/*
 * Tints the activity's status bar with a colour resource through StatusBarCompat.
 */
package com.melrovio.apu.utils;

import android.app.Activity;

import com.melrovio.apu.R;
import com.githang.statusbar.StatusBarCompat;

public class StatusBarUtils {

    public static void setWhite(Activity activity) {
        setStatusBar(activity, R.color.white);
    }

    public static void setStatusBar(Activity activity, int colorId) {
        // Any Throwable, such as a missing colour resource, is only printed and never propagated.
        try {
            StatusBarCompat.setStatusBarColor(activity, activity.getResources().getColor(colorId));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
