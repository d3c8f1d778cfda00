package com.melrovio.apu.bean;

import com.melrovio.apu.flutter.eventChannel.ChannelMsgType;

/**
 * 定位成功数据
 */
public class LocationMsgBean {
    /**
        1，定位消息
        2，Im登录成功
     */
    public LocationMsgBean(){
        this.eventType = ChannelMsgType.LOCATION;
    }
    int eventType;//消息类型
    /**
     * Stays false when no location or no city is known, and the other fields then stay null.
     */
    public boolean success;

    public String bdLat;//百度纬度
    public String bdLont;//百度经度
    public String gdLat;//高德纬度
    public String gdLont;//高德经度
    public String province;//省级名称
    public String city;//市级名称
    public String cityCode;
    public String district;//区县级名称
    public String street;//街道级名称
    public String address;//详细地址
}
