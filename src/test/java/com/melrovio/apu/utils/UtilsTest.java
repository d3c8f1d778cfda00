/*
 * Checks small helpers on a running app. SPUtils stores strings in the FlutterSharedPreferences
 * file, and ToastUtil skips null or empty text. StatusBarUtils takes the status bar colour from a
 * colour resource, BDMapUtils opens the Baidu Map app by URI only when its package is installed
 * and shows a toast otherwise, and PrintUtils logs nothing while its output is off.
 */
package com.melrovio.apu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;

import com.melrovio.apu.MainActivity;
import com.melrovio.apu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The small public calls, on a started app. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void storesStringsInFlutterPreferences() {
        // The key keeps the "flutter." prefix that Flutter's shared_preferences plugin uses, so
        // the Dart side reads the same entry.
        SPUtils.setString("flutter.IS_LOGIN", "true");
        // A null key is ignored and does not throw.
        SPUtils.setString(null, "ignored");
        assertEquals("true", SPUtils.getString("flutter.IS_LOGIN"));
        assertEquals("true", com.melrovio.apu.MyApplication.getInstance()
                .getSharedPreferences("FlutterSharedPreferences", 0).getString("flutter.IS_LOGIN", null));
        // A missing key and a null key both read as an empty string, not null.
        assertEquals("", SPUtils.getString("flutter.USER_INFO"));
        assertEquals("", SPUtils.getString(null));
    }

    @Test
    public void toastsOnlyNonEmptyMessages() {
        ToastUtil.showShort("");
        ToastUtil.showLong(null);
        // Neither the empty nor the null message shows a toast.
        assertEquals(0, ShadowToast.shownToastCount());
        ToastUtil.showLong("已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setsStatusBarColourFromAColourResource() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StatusBarUtils.setWhite(activity);
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        // The colour value of the resource, not its id, ends up on the status bar.
        StatusBarUtils.setStatusBar(activity, R.color.marker_house_select);
        int selected = activity.getColor(R.color.marker_house_select);
        assertEquals(selected, activity.getWindow().getStatusBarColor());
        // A layout id is not a colour, so the previous colour stays.
        StatusBarUtils.setStatusBar(activity, R.layout.marker_house);
        assertEquals(selected, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void opensTheBaiduMapAppOnlyWhenInstalled() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the Baidu Map package, no activity starts and a toast appears instead.
        BDMapUtils.openForRoute(activity, "外滩", "31.24", "121.49");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("请安装百度地图", ShadowToast.getTextOfLatestToast());

        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        // Installing a PackageInfo with that package name makes the installed check pass.
        shadowOf(activity.getPackageManager()).installPackage(baiduMap);
        BDMapUtils.openForRoute(activity, "外滩", "31.24", "121.49");
        Intent route = shadowOf(activity).getNextStartedActivity();
        // The route URI puts the name and "lat,lng" into the destination parameter.
        assertEquals("baidumap://map/direction?destination=name:外滩|latlng:31.24,121.49&src=andr.baidu.openAPIdemo",
                route.getDataString());
        BDMapUtils.openForShow(activity, "外滩", "31.24", "121.49");
        assertEquals("baidumap://map/marker?location=31.24,121.49&title=外滩&src=andr.baidu.openAPIdemo",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void logsNothingWhileOutLogIsOff() {
        // "apu:" is the tag the test expects PrintUtils to use; nothing is logged under it while
        // output is off.
        PrintUtils.log("hidden");
        assertTrue(ShadowLog.getLogsForTag("apu:").isEmpty());
    }
}
