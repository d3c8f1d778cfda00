// Stand-in for Baidu's map SDK (not served by any registry here): makes map status updates.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLng(LatLng target) { return new MapStatusUpdate(target, Float.NaN); }
    public static MapStatusUpdate newMapStatus(MapStatus status) { return new MapStatusUpdate(status.target, status.zoom); }
    public static MapStatusUpdate zoomTo(float zoom) { return new MapStatusUpdate(null, zoom); }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int width, int height) {
        float zoom = Float.NaN;
        if (width > 0 && height > 0) {
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
            double zx = lngSpan > 0 ? log2(width * 360 / (256 * lngSpan)) : Double.POSITIVE_INFINITY;
            double zy = latSpan > 0 ? log2(height * 360 / (256 * latSpan)) : Double.POSITIVE_INFINITY;
            zoom = (float) Math.max(3, Math.min(21, Math.min(zx, zy)));
        }
        return new MapStatusUpdate(bounds.getCenter(), zoom);
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
