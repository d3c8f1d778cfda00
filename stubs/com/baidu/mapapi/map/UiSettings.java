// Stand-in for Baidu's map SDK (not served by any registry here): the map's gesture switches.
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean rotate = true, overlook = true, zoom = true, scroll = true;

    public void setAllGesturesEnabled(boolean on) { rotate = overlook = zoom = scroll = on; }
    public void setRotateGesturesEnabled(boolean on) { rotate = on; }
    public void setOverlookingGesturesEnabled(boolean on) { overlook = on; }
    public boolean isRotateGesturesEnabled() { return rotate; }
    public boolean isOverlookingGesturesEnabled() { return overlook; }
    public boolean isZoomGesturesEnabled() { return zoom; }
    public boolean isScrollGesturesEnabled() { return scroll; }
}
