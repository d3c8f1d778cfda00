// Stand-in for Baidu's map SDK (not served by any registry here): something drawn on a map.
package com.baidu.mapapi.map;

public class Overlay {
    private final BaiduMap map;
    private boolean visible = true;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void remove() { map.overlays.remove(this); }
}
