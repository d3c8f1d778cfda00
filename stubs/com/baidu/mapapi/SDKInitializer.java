// Stand-in for Baidu's map SDK (not served by any registry here): keeps the context and coordinate type.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;
    private static CoordType coordType;

    /**
     * Here initialize only keeps the context, while Baidu's SDKInitializer also sets up its map
     * engine.
     */
    public static void initialize(Context c) { context = c; }
    public static Context getContext() { return context; }
    public static void setCoordType(CoordType type) { coordType = type; }
    public static CoordType getCoordType() { return coordType; }
}
