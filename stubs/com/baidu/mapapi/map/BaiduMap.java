// Stand-in for Baidu's map SDK (not served by any registry here): holds the map state the project sets.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerListener;
    private OnMapTouchListener touchListener;
    private boolean myLocationEnabled;
    private MyLocationData locationData;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);
        void onMapStatusChangeStart(MapStatus status, int reason);
        void onMapStatusChange(MapStatus status);
        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener l) { statusListener = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerListener = l; }
    public void setOnMapTouchListener(OnMapTouchListener l) { touchListener = l; }

    /**
     * The new status takes effect at once, and the listener hears start and finish inside this
     * call with no onMapStatusChange between them, whereas Baidu's map animates over time and
     * reports the change as it goes.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        status = update.apply(status);
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    public MapStatus getMapStatus() { return status; }

    public Overlay addOverlay(MarkerOptions o) {
        Marker m = new Marker(this, o.title, o.position, o.icon);
        overlays.add(m);
        return m;
    }

    public void clear() { overlays.clear(); }
    public List<Overlay> getOverlays() { return overlays; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationData(MyLocationData data) { locationData = data; }
    public MyLocationData getLocationData() { return locationData; }
    public UiSettings getUiSettings() { return uiSettings; }
    public boolean clickMarker(Marker m) { return markerListener != null && markerListener.onMarkerClick(m); }

    void touch(MotionEvent e) {
        if (touchListener != null) touchListener.onTouch(e);
    }
}
