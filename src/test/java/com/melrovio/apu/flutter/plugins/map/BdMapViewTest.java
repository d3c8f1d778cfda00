/*
 * Drives BdMapView as the Dart side does. Each test creates the view through the registrar's
 * platform-view registry with id 7, then sends method calls on the channel VIEW_KEY + id and
 * subscribes to event channels named VIEW_KEY + suffix + id. The device position comes only from
 * LocationClient.supply, so a fix must be supplied before any call or creation that needs it.
 * NATIVE graphics mode gives marker icon bitmaps real pixels, which the colour checks read.
 */
package com.melrovio.apu.flutter.plugins.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.UiSettings;
import com.melrovio.apu.MainActivity;
import com.melrovio.apu.R;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.view.FlutterView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The map view as the Dart side makes and calls it through MainActivity's registrar and FlutterView. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BdMapViewTest {
    /**
     * Every channel name ends with this id, so calls and subscriptions reach the view made with
     * it.
     */
    private static final int ID = 7;
    private MainActivity activity;
    /**
     * MainActivity's FlutterView is the messenger for both the method channel and the event
     * channels.
     */
    private FlutterView messenger;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        messenger = activity.getFlutterView();
    }

    /**
     * Builds a map from alternating keys and values; for example args("a", 1, "b", 2) gives {a=1,
     * b=2}. An odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<Object, Object> args(Object... pairs) {
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    /**
     * Creates the view as the engine would for a platform view, with params as the creation
     * arguments and the fixed ID.
     */
    private PlatformView create(Map<Object, Object> params) {
        return activity.registrarFor("test").platformViewRegistry().createView(BdMapView.VIEW_KEY, ID, params);
    }

    private BaiduMap map(PlatformView view) {
        return ((MapView) view.getView()).getMap();
    }

    /** The replies the call got: a one-element list for success, null for notImplemented. */
    private List<Object> call(String method, Map<Object, Object> arguments) {
        List<Object> replies = new ArrayList<>();
        // Sends the MethodCall object itself rather than encoded bytes; the tests read the list as
        // soon as this returns.
        messenger.send(BdMapView.VIEW_KEY + ID, new MethodCall(method, arguments), replies::add);
        return replies;
    }

    private List<Object> listen(String channel) {
        List<Object> events = new ArrayList<>();
        // Passes the EventSink as the message, which subscribes it to that event channel; no reply
        // is wanted, so the callback is null. Events are appended in the order they are sent.
        messenger.send(BdMapView.VIEW_KEY + channel + ID, (EventChannel.EventSink) events::add, null);
        return events;
    }

    /**
     * Supplies a fix of type 161, the type the app keeps, with only the coordinates set.
     */
    private static void locate(double lat, double lont) {
        BDLocation fix = new BDLocation();
        fix.setLocType(161);
        fix.setLatitude(lat);
        fix.setLongitude(lont);
        LocationClient.supply(fix);
    }

    /**
     * Searches the overlays in order for a matching title and returns null if none matches. Each
     * overlay is cast to Marker, so an overlay of another kind would throw ClassCastException.
     */
    private static Marker marker(BaiduMap map, String title) {
        for (Overlay overlay : map.getOverlays()) {
            if (((Marker) overlay).getTitle().equals(title)) return (Marker) overlay;
        }
        return null;
    }

    @Test
    public void appliesCreationParams() {
        // zoom is passed as a double (15.0) and is read back as the float 15f.
        MapView mapView = (MapView) create(args("lat", 31.23, "lont", 121.47, "zoom", 15.0,
                "showScaleControl", false, "showZoomControl", true, "allGesturesEnabled", false)).getView();
        MapStatus status = mapView.getMap().getMapStatus();
        assertEquals(31.23, status.target.latitude, 1e-9);
        assertEquals(121.47, status.target.longitude, 1e-9);
        assertEquals(15f, status.zoom, 0f);
        assertFalse(mapView.isScaleControlShown());
        assertTrue(mapView.isZoomControlsShown());
        UiSettings ui = mapView.getMap().getUiSettings();
        // allGesturesEnabled false turns off scroll, rotate and overlook gestures together.
        assertFalse(ui.isScrollGesturesEnabled());
        assertFalse(ui.isRotateGesturesEnabled());
        assertFalse(ui.isOverlookingGesturesEnabled());
        // The my-location layer stays off unless it is asked for.
        assertFalse(mapView.getMap().isMyLocationEnabled());
    }

    @Test
    public void centresOnTheDeviceForMyLocationAndAutoLocation() {
        // The fix comes first because the view reads the current location when it is created.
        locate(39.9, 116.4);
        // With myLocationEnabled, the fix at 39.9, 116.4 overrides the lat/lont passed in, and the
        // zoom becomes 18.
        BaiduMap shown = map(create(args("lat", 31.23, "lont", 121.47, "myLocationEnabled", true)));
        assertTrue(shown.isMyLocationEnabled());
        assertEquals(39.9, shown.getLocationData().latitude, 1e-9);
        assertEquals(39.9, shown.getMapStatus().target.latitude, 1e-9);
        assertEquals(18f, shown.getMapStatus().zoom, 0f);

        // autoLocation on its own also centres on the fix and turns the location layer on.
        BaiduMap auto = map(create(args("autoLocation", true)));
        assertEquals(116.4, auto.getMapStatus().target.longitude, 1e-9);
        assertTrue(auto.isMyLocationEnabled());
        // With no params, the map does not centre on the fix.
        BaiduMap still = map(create(args()));
        assertNotEquals(39.9, still.getMapStatus().target.latitude, 1e-9);
    }

    @Test
    public void movesLocatesResumesAndDisposes() {
        PlatformView view = create(args());
        MapView mapView = (MapView) view.getView();
        // The reply to a successful void call is a one-element list holding the result null, so
        // replies is [[null]].
        assertEquals(Arrays.asList(Collections.singletonList(null)),
                call("moveTo", args("lat", 23.13, "lont", 113.27, "zoom", 16.0)));
        assertEquals(23.13, mapView.getMap().getMapStatus().target.latitude, 1e-9);
        assertEquals(16f, mapView.getMap().getMapStatus().zoom, 0f);
        // startLocation moves the camera to the fix supplied just before it.
        locate(39.9, 116.4);
        call("startLocation", null);
        assertEquals(39.9, mapView.getMap().getMapStatus().target.latitude, 1e-9);
        // onResume and dispose are passed through to the MapView's own lifecycle.
        call("onResume", null);
        assertTrue(mapView.isResumed());
        view.dispose();
        assertTrue(mapView.isDestroyed());
    }

    @Test
    public void addsMarkersWithTitlesAndIcons() {
        BaiduMap map = map(create(args()));
        // With no fix yet, addLocationMarker adds nothing.
        call("addLocationMarker", args("name", "me"));
        assertTrue(map.getOverlays().isEmpty());
        locate(39.9, 116.4);
        call("addLocationMarker", args("name", "me"));
        call("addDistricMarker", args("name", "黄浦", "lat", 31.23, "lont", 121.48, "count", 12, "select", true));
        call("addHouseMarker", args("name", "house-a", "lat", 31.24, "lont", 121.49, "select", true));
        call("addHouseMarker", args("name", "house-b", "lat", 31.25, "lont", 121.49));
        call("addHouseMarker2", args("name", "house-c", "lat", 31.26, "lont", 121.49));
        call("addNavigationHouseMarker", args("name", "house-d", "addr", "南京东路1号", "lat", 31.27, "lont", 121.49));
        call("addPlaceMarker", args("name", "place", "lat", 31.28, "lont", 121.49));
        // The seven adds after the fix give seven overlays: the location marker plus one for each
        // of the six other names.
        assertEquals(7, map.getOverlays().size());
        // The location marker sits at the fix, since no coordinates were passed for it.
        assertEquals(39.9, marker(map, "me").getPosition().latitude, 1e-9);
        assertEquals(31.25, marker(map, "house-b").getPosition().latitude, 1e-9);
        for (Overlay overlay : map.getOverlays()) {
            // Every marker icon is a bitmap wider than one pixel.
            assertTrue(((Marker) overlay).getIcon().getBitmap().getWidth() > 1);
        }
        // Pixel (5,5) of a house icon has the selected or the normal colour, depending on select;
        // when select is absent, the normal colour is used.
        assertEquals(activity.getColor(R.color.marker_house_select), marker(map, "house-a").getIcon().getBitmap().getPixel(5, 5));
        assertEquals(activity.getColor(R.color.marker_house_normal), marker(map, "house-b").getIcon().getBitmap().getPixel(5, 5));

        // Adding a name that already exists reuses the cached marker. No overlay is added, the
        // hidden marker becomes visible again and it keeps 31.24 instead of moving to 1.0.
        Marker house = marker(map, "house-a");
        house.setVisible(false);
        assertEquals(Arrays.asList(Collections.singletonList(null)),
                call("addHouseMarker", args("name", "house-a", "lat", 1.0, "lont", 1.0)));
        assertEquals(7, map.getOverlays().size());
        assertTrue(house.isVisible());
        assertEquals(31.24, house.getPosition().latitude, 1e-9);
    }

    @Test
    public void hidesRemovesAndClearsCachedMarkers() {
        BaiduMap map = map(create(args()));
        // No coordinates are passed, yet the markers are still created.
        call("addHouseMarker", args("name", "a"));
        call("addHouseMarker", args("name", "b"));
        call("addPlaceMarker", args("name", "p"));
        call("setMarkerVisible", args("name", "a", "visible", false));
        assertFalse(marker(map, "a").isVisible());
        call("removeMarker", args("name", "b"));
        // Removing by name takes "b" off the map but leaves the place marker "p", as the next two
        // asserts check.
        call("removeMarker", args("name", "p"));
        assertNull(marker(map, "b"));
        assertTrue(marker(map, "p") != null);
        // clearMarkers empties the map; adding "a" again afterwards puts a visible marker on it.
        call("clearMarkers", null);
        assertTrue(map.getOverlays().isEmpty());
        call("addHouseMarker", args("name", "a"));
        assertTrue(marker(map, "a").isVisible());
    }

    @Test
    public void fitsTheScreenToTheValidPoints() {
        // The map is laid out at 1000 by 2000 before fitting, so the fit has a size to work with.
        MapView mapView = (MapView) create(args("zoom", 5.0)).getView();
        mapView.layout(0, 0, 1000, 2000);
        // A list with no point that can be parsed leaves the camera alone, so the zoom stays at 5.
        call("setScreenRange", args("points", new ArrayList<>(Arrays.asList("bad"))));
        assertEquals(5f, mapView.getMap().getMapStatus().zoom, 0f);
        // "not json" is skipped. The two good points centre the map on their midpoint,
        // (31.20+31.30)/2 = 31.25 and (121.40+121.50)/2 = 121.45, and the zoom rises above 5.
        call("setScreenRange", args("points", new ArrayList<>(Arrays.asList(
                "{\"lat\":31.20,\"lont\":121.40}", "not json", "{\"lat\":31.30,\"lont\":121.50}"))));
        MapStatus status = mapView.getMap().getMapStatus();
        assertEquals(31.25, status.target.latitude, 1e-9);
        assertEquals(121.45, status.target.longitude, 1e-9);
        assertTrue(status.zoom > 5f);
    }

    @Test
    public void sendsNearbyPlacesOnThePoiChannel() throws Exception {
        create(args());
        // No one listens on "_poi" yet, so this result is not recorded.
        call("getPoi", args("lat", 39.93, "lont", 116.40, "pageNum", 0, "pageSize", 3));
        List<Object> events = listen("_poi");
        // With no lat/lont and no fix there is no centre, so success is false.
        call("getPoi", args("pageNum", 0, "pageSize", 3));
        assertFalse(new JSONObject((String) events.remove(0)).getBoolean("success"));
        locate(39.9087, 116.4039);
        // After the fix, the search returns exactly pageSize (3) entries; the first is more than
        // 2000 away.
        call("getPoi", args("lat", 39.93, "lont", 116.40, "pageNum", 0, "pageSize", 3));
        JSONObject nearby = new JSONObject((String) events.get(0));
        assertTrue(nearby.getBoolean("success"));
        // Nearby results have no "type" key; only keyword searches set it to "search".
        assertFalse(nearby.has("type"));
        JSONArray data = nearby.getJSONArray("data");
        assertEquals(3, data.length());
        assertEquals("景山公园", data.getJSONObject(0).getString("name"));
        assertTrue(data.getJSONObject(0).getDouble("distance") > 2000);

        // Page 99 has no results, so success is false and there is no "data" key.
        call("getPoi", args("pageNum", 99, "pageSize", 3));
        JSONObject none = new JSONObject((String) events.get(1));
        assertFalse(none.getBoolean("success"));
        assertFalse(none.has("data"));
    }

    @Test
    public void sendsKeywordMatchesOnThePoiChannel() throws Exception {
        create(args());
        // No one listens yet, so this result is not recorded.
        call("searchPoi", args("word", "公园", "lat", 31.23, "lont", 121.47, "pageNum", 0, "pageSize", 10));
        List<Object> events = listen("_poi");
        // With no centre and no fix, the reply still has type "search" but success is false.
        call("searchPoi", args("word", "公园", "pageNum", 0, "pageSize", 10));
        JSONObject noCentre = new JSONObject((String) events.remove(0));
        assertEquals("search", noCentre.getString("type"));
        assertFalse(noCentre.getBoolean("success"));
        locate(31.2378, 121.4780);
        // No centre is passed, so the fix is used. The first match, 人民公园, comes back at distance
        // 0, which shows that distances are measured from that fix.
        call("searchPoi", args("word", "公园", "pageNum", 0, "pageSize", 10));
        JSONObject found = new JSONObject((String) events.get(0));
        assertEquals("search", found.getString("type"));
        assertTrue(found.getBoolean("success"));
        JSONArray data = found.getJSONArray("data");
        assertEquals("人民公园", data.getJSONObject(0).getString("name"));
        assertEquals(0, data.getJSONObject(0).getDouble("distance"), 1e-6);
        // Every match contains the keyword.
        for (int i = 0; i < data.length(); i++) assertTrue(data.getJSONObject(i).getString("name").contains("公园"));

        // A keyword with no match gives success false.
        call("searchPoi", args("word", "没有这个地方", "pageNum", 0, "pageSize", 10));
        assertFalse(new JSONObject((String) events.get(1)).getBoolean("success"));
    }

    @Test
    public void reportsZoomMarkerClicksAndTouchDown() {
        MapView mapView = (MapView) create(args()).getView();
        // All three streams are subscribed before anything happens.
        List<Object> zooms = listen("_mapstatuschange");
        List<Object> clicks = listen("_marker");
        List<Object> touches = listen("_touch");
        call("moveTo", args("zoom", 14.0));
        // The last status event holds the new zoom, written as 14.0.
        assertEquals("{\"zoom\":14.0}", zooms.get(zooms.size() - 1));

        call("addHouseMarker", args("name", "a"));
        Marker marker = marker(mapView.getMap(), "a");
        // clickMarker stands for a tap, and the click stream receives the title as JSON.
        mapView.getMap().clickMarker(marker);
        assertEquals(Arrays.asList("{\"title\":\"a\"}"), clicks);
        call("setMarkerVisible", args("name", "a", "visible", false));
        // A click on a hidden marker is not reported, so the stream still has one entry.
        mapView.getMap().clickMarker(marker);
        assertEquals(1, clicks.size());

        // Only ACTION_DOWN is reported, as true; the move that follows adds nothing.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 20, 0));
        assertEquals(Arrays.asList(true), touches);
    }

    @Test
    public void answersUnknownMethodsNotImplemented() {
        create(args());
        // An unknown method gets the notImplemented answer, which arrives as a single null.
        List<Object> replies = call("noSuchMethod", null);
        assertEquals(1, replies.size());
        assertNull(replies.get(0));
    }
}
