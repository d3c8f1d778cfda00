// Stand-in for Baidu's map SDK (not served by any registry here): a marker on a map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final String title;
    private final LatLng position;
    private final BitmapDescriptor icon;

    Marker(BaiduMap map, String title, LatLng position, BitmapDescriptor icon) {
        super(map);
        this.title = title;
        this.position = position;
        this.icon = icon;
    }

    public String getTitle() { return title; }
    public LatLng getPosition() { return position; }
    public BitmapDescriptor getIcon() { return icon; }
}
