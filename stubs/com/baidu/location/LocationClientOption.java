// Stand-in for Baidu's location SDK (not served by any registry here): the settings of a location client.
package com.baidu.location;

/**
 * These settings are only stored and do not change how this stub's LocationClient delivers fixes,
 * while Baidu's client uses them when it locates.
 */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    private boolean needAddress, openGps, needPoiList, locationNotify, ignoreKillProcess, ignoreCacheException,
            simulateGps;
    private LocationMode locationMode;
    private String coorType;
    private int scanSpan, wifiCacheTimeOut;

    public void setIsNeedAddress(boolean v) { needAddress = v; }
    public void setLocationMode(LocationMode v) { locationMode = v; }
    public void setCoorType(String v) { coorType = v; }
    public void setScanSpan(int v) { scanSpan = v; }
    public void setOpenGps(boolean v) { openGps = v; }
    public void setIsNeedLocationPoiList(boolean v) { needPoiList = v; }
    public void setLocationNotify(boolean v) { locationNotify = v; }
    public void setIgnoreKillProcess(boolean v) { ignoreKillProcess = v; }
    public void SetIgnoreCacheException(boolean v) { ignoreCacheException = v; }
    public void setWifiCacheTimeOut(int v) { wifiCacheTimeOut = v; }
    public void setEnableSimulateGps(boolean v) { simulateGps = v; }
    public int getScanSpan() { return scanSpan; }
    public String getCoorType() { return coorType; }
    public LocationMode getLocationMode() { return locationMode; }
    public boolean isOpenGps() { return openGps; }
    public boolean isNeedAddress() { return needAddress; }
}
