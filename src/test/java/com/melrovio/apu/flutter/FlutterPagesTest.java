/*
 * Checks that FlutterUtils starts MyFlutterActivity on the right engine. startNewActivity gives a
 * fresh engine whose initial route is the given route, with "?" appended when the route has no
 * query. startCacheActivity reuses the engine the application stored in FlutterEngineCache under
 * that route.
 */
package com.melrovio.apu.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melrovio.apu.MainActivity;
import com.melrovio.apu.base.MyFlutterActivity;
import com.melrovio.apu.utils.FlutterUtils;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Flutter pages opened through FlutterUtils on new or cached engines. */
@RunWith(RobolectricTestRunner.class)
public class FlutterPagesTest {

    /**
     * Takes the intent MainActivity started last and checks that it targets MyFlutterActivity. It
     * then runs that page through its whole lifecycle, and callers read the engine after destroy.
     */
    private static MyFlutterActivity open(MainActivity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MyFlutterActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MyFlutterActivity> controller = Robolectric.buildActivity(MyFlutterActivity.class, intent);
        MyFlutterActivity page = controller.create().resume().get();
        // getNextStartedActivity also removes the intent from the queue, so each open sees the
        // next one.
        controller.pause().stop().destroy();
        return page;
    }

    @Test
    public void startsPagesOnNewEnginesWithTheRoute() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FlutterUtils.startNewActivity(activity, "/home");
        FlutterEngine engine = open(activity).getFlutterEngine();
        // "/home" has no query, so a "?" is appended and the route becomes "/home?".
        assertEquals("/home?", engine.getNavigationChannel().getInitialRoute());
        FlutterUtils.startNewActivity(activity, "/home?id=1");
        // A route that already has a query is passed unchanged.
        assertEquals("/home?id=1", open(activity).getFlutterEngine().getNavigationChannel().getInitialRoute());
    }

    @Test
    public void startsPagesOnTheEnginesTheApplicationCached() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cache is filled when the application starts, before any page opens, and is keyed by
        // the route itself.
        FlutterEngine cached = FlutterEngineCache.getInstance().get(FlutterRoute.PAGE_ORDER_MSG);
        assertNotNull(cached);
        assertEquals(FlutterRoute.PAGE_ORDER_MSG, cached.getNavigationChannel().getInitialRoute());
        FlutterUtils.startCacheActivity(activity, FlutterRoute.PAGE_ORDER_MSG);
        // assertSame requires the very engine from the cache, not a new one.
        assertSame(cached, open(activity).getFlutterEngine());
    }
}
