// Stand-in for Baidu's map SDK (not served by any registry here): great-circle distance.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {
    public static double getDistance(LatLng a, LatLng b) {
        double p1 = Math.toRadians(a.latitude), p2 = Math.toRadians(b.latitude);
        double dLat = Math.sin((p2 - p1) / 2);
        double dLng = Math.sin(Math.toRadians(b.longitude - a.longitude) / 2);
        double h = dLat * dLat + Math.cos(p1) * Math.cos(p2) * dLng * dLng;
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
