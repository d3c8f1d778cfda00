/*
 * Reads typed values out of an untyped Map by casting, and falls back to a default when the cast
 * or lookup throws.
 */
package com.melrovio.apu.utils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 按键读取 Map 中的值，类型转换出错时返回默认值
 */
public class MapUtils {
    /**
     * Kept as given, so reads see later changes to the map.
     */
    Map data;

    public MapUtils(Map map) {
        data = map;
    }

    public String getString(Object key) {
        return getString(key, "");
    }

    public String getString(Object key, String defaultValue) {
        try {
            // A missing key yields null here rather than the default, because casting null to
            // String does not throw.
            return (String) data.get(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public int getInt(Object key) {
        return getInt(key, 0);
    }

    public int getInt(Object key, int defaultValue) {
        try {
            // The cast needs a boxed Integer: a missing key throws on unboxing and a Long throws
            // ClassCastException, and both return the default.
            return (int) data.get(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public float getFloat(Object key) {
        return getFloat(key, 0);
    }

    public float getFloat(Object key, float defaultValue) {
        try {
            // Only a boxed Float passes; 1.5 stored as a Double falls back to the default.
            return (float) data.get(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public double getDouble(Object key) {
        return getDouble(key, 0);
    }

    public double getDouble(Object key, double defaultValue) {
        try {
            return (double) data.get(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(Object key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(Object key, boolean defaultValue) {
        try {
            return (boolean) data.get(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public ArrayList getList(Object key) {
        // The default here is null, so callers must null-check the result.
        return getList(key, null);
    }

    public ArrayList getList(Object key, ArrayList defaultValue) {
        try {
            return (ArrayList) data.get(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
