/*
 * Robolectric tests of start-up. Building MainActivity brings up MyApplication, which sets the
 * BD09LL coordinate type and starts a location client with a 10 s scan, answers the version query
 * on the "bmc" channel and registers the map view plugin. A second test feeds fixes through
 * LocationClient.supply, which hands a fix to the listeners of every started client. It checks
 * that only a fix of type 161 is kept and that keeping it widens the scan to 180 s.
 */
package com.melrovio.apu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MapView;
import com.melrovio.apu.flutter.plugins.map.BdMapView;
import com.melrovio.apu.flutter.plugins.map.BdMapViewPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The start: the application and launcher activity from the manifest, and the first location fix. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Reads MyApplication's private mLocationClient field by reflection. If that field is renamed,
     * getDeclaredField throws NoSuchFieldException and both tests fail.
     */
    static LocationClient locationClient(MyApplication app) throws Exception {
        Field field = MyApplication.class.getDeclaredField("mLocationClient");
        field.setAccessible(true);
        return (LocationClient) field.get(app);
    }

    @Test
    public void startsApplicationAndMainActivity() throws Exception {
        // setup() runs the activity through create, start, resume and visible; the Application
        // already exists by then.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyApplication app = MyApplication.getInstance();
        // getInstance must be the Application object Robolectric created, not a second instance.
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertEquals(CoordType.BD09LL, SDKInitializer.getCoordType());
        LocationClient client = locationClient(app);
        assertTrue(client.isStarted());
        // The scan span is 10000 ms before any fix is kept.
        assertEquals(10000, client.getLocOption().getScanSpan());
        assertEquals("bd09ll", client.getLocOption().getCoorType());

        List<Object> replies = new ArrayList<>();
        // The request is a JSON string, and eventType 9 asks for the version. The reply comes
        // through the callback before send returns, so replies can be read at once.
        activity.getFlutterView().send("bmc", "{\"eventType\":9}", replies::add);
        assertEquals("{\"code\":1,\"name\":\"1.0.0\"}", replies.get(0));

        assertTrue(activity.hasPlugin(BdMapViewPlugin.class.getCanonicalName()));
        // Creating a view under the registered key must give Baidu's MapView; id 0 and empty
        // params are enough.
        Object mapView = activity.registrarFor("test").platformViewRegistry()
                .createView(BdMapView.VIEW_KEY, 0, new HashMap<>()).getView();
        assertTrue(mapView instanceof MapView);
    }

    @Test
    public void keepsOnlyASuccessfulFixAndSlowsTheScan() throws Exception {
        // No activity is built here. supply reaches only started clients, so the Application alone
        // has started this client.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        BDLocation failed = new BDLocation();
        // A fix of type 62 is dropped: no location is stored and the span stays 10000.
        failed.setLocType(62);
        LocationClient.supply(failed);
        assertNull(app.getBDLocation());
        assertEquals(10000, locationClient(app).getLocOption().getScanSpan());

        BDLocation fix = new BDLocation();
        fix.setLocType(161);
        // A fix of type 161 is stored as the same object, and the scan slows to 180000 ms, which
        // is 3 minutes.
        LocationClient.supply(fix);
        assertSame(fix, app.getBDLocation());
        assertEquals(180000, locationClient(app).getLocOption().getScanSpan());
    }
}
