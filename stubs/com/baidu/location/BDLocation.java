// Stand-in for Baidu's location SDK (not served by any registry here): one location fix.
package com.baidu.location;

public class BDLocation {
    private int locType;
    private double latitude, longitude;
    private String province, city, district, street, addrStr, adCode;

    public int getLocType() { return locType; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getAddrStr() { return addrStr; }
    public String getAdCode() { return adCode; }
    public void setLocType(int v) { locType = v; }
    public void setLatitude(double v) { latitude = v; }
    public void setLongitude(double v) { longitude = v; }
    public void setProvince(String v) { province = v; }
    public void setCity(String v) { city = v; }
    public void setDistrict(String v) { district = v; }
    public void setStreet(String v) { street = v; }
    public void setAddrStr(String v) { addrStr = v; }
    public void setAdCode(String v) { adCode = v; }
}
