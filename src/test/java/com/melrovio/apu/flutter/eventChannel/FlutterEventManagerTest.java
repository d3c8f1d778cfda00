/*
 * Sends JSON requests on the "bmc" channel of MainActivity's FlutterView, as the Dart side does,
 * and checks the replies. eventType 1 asks for the current location. It succeeds only after a fix
 * with a non-empty city has arrived through LocationClient.supply, and then returns the fix's
 * fields with the coordinates as strings. Other types reply with the text "null", unparseable text
 * replies with a Java null, and a null message gets no reply at all.
 */
package com.melrovio.apu.flutter.eventChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.melrovio.apu.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The "bmc" answers, asked as the Dart side does through MainActivity's FlutterView. */
@RunWith(RobolectricTestRunner.class)
public class FlutterEventManagerTest {
    /**
     * Rebuilt before every test, so each test starts from a newly set-up activity.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * An empty list means the callback never ran; a single null element means it ran with null.
     */
    private List<Object> send(Object message) {
        List<Object> replies = new ArrayList<>();
        activity.getFlutterView().send("bmc", message, replies::add);
        return replies;
    }

    /**
     * Type 161 is the type the app keeps. The coordinates and address are fixed, and only the city
     * changes per test.
     */
    private static BDLocation fix(String city) {
        BDLocation location = new BDLocation();
        location.setLocType(161);
        location.setLatitude(31.23);
        location.setLongitude(121.47);
        location.setProvince("上海市");
        location.setCity(city);
        location.setAdCode("310101");
        location.setDistrict("黄浦区");
        location.setStreet("南京东路");
        location.setAddrStr("上海市黄浦区南京东路");
        return location;
    }

    @Test
    public void answersLocationOnlyForAFixWithACity() throws Exception {
        // With no fix yet, the reply still echoes eventType 1, but success is false.
        JSONObject none = new JSONObject((String) send("{\"eventType\":1}").get(0));
        assertEquals(1, none.getInt("eventType"));
        assertFalse(none.getBoolean("success"));

        // An empty city counts as no location, even when the type is 161.
        LocationClient.supply(fix(""));
        assertFalse(new JSONObject((String) send("{\"eventType\":1}").get(0)).getBoolean("success"));

        LocationClient.supply(fix("上海市"));
        JSONObject located = new JSONObject((String) send("{\"eventType\":1}").get(0));
        assertTrue(located.getBoolean("success"));
        // Coordinates come back as strings, so 31.23 becomes "31.23". adCode is sent as cityCode
        // and addrStr as address.
        assertEquals("31.23", located.getString("bdLat"));
        assertEquals("121.47", located.getString("bdLont"));
        assertEquals("上海市", located.getString("province"));
        assertEquals("上海市", located.getString("city"));
        assertEquals("310101", located.getString("cityCode"));
        assertEquals("黄浦区", located.getString("district"));
        assertEquals("南京东路", located.getString("street"));
        assertEquals("上海市黄浦区南京东路", located.getString("address"));
    }

    @Test
    public void answersOtherTypesNullAndBadMessagesNothing() {
        // An unhandled type replies with the four-character string "null", not a Java null.
        assertEquals("null", send("{\"eventType\":3}").get(0));
        List<Object> notJson = send("not json");
        assertEquals(1, notJson.size());
        assertNull(notJson.get(0));
        // A null message never calls the callback.
        assertTrue(send(null).isEmpty());
    }
}
