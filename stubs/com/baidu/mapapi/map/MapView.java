// Stand-in for Baidu's map SDK (not served by any registry here): the map's view, passing touches on.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();
    private boolean scaleShown = true, zoomShown = true, resumed, destroyed;

    public MapView(Context context) { super(context); }
    public BaiduMap getMap() { return map; }
    public void showScaleControl(boolean shown) { scaleShown = shown; }
    public void showZoomControls(boolean shown) { zoomShown = shown; }
    public boolean isScaleControlShown() { return scaleShown; }
    public boolean isZoomControlsShown() { return zoomShown; }
    /**
     * Only flags are set here, unlike Baidu's MapView, which resumes or frees its map rendering.
     */
    public void onResume() { resumed = true; }
    public void onDestroy() { destroyed = true; }
    public boolean isResumed() { return resumed; }
    public boolean isDestroyed() { return destroyed; }

    @Override
    public boolean onTouchEvent(MotionEvent event) { map.touch(event); return true; }
}
