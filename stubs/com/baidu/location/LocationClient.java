// Stand-in for Baidu's location SDK (not served by any registry here): started clients get the fixes passed to supply().
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final List<LocationClient> started = new ArrayList<>();
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener l) { listeners.add(l); }
    public void setLocOption(LocationClientOption option) { this.option = option; }
    public LocationClientOption getLocOption() { return option; }
    public void start() { if (!started.contains(this)) started.add(this); }
    public void stop() { started.remove(this); }
    public boolean isStarted() { return started.contains(this); }

    /**
     * Exists only in this stub: it delivers the given fix straight to the listeners of started
     * clients. Baidu's LocationClient gets its fixes from its own positioning instead.
     */
    public static void supply(BDLocation fix) {
        for (LocationClient c : new ArrayList<>(started)) {
            for (BDAbstractLocationListener l : new ArrayList<>(c.listeners)) {
                if (c.isStarted()) l.onReceiveLocation(fix);
            }
        }
    }
}
