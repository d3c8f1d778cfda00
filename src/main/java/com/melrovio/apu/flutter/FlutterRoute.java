/*
 * Route names for three message pages; each value equals its own constant's name.
 */
package com.melrovio.apu.flutter;

/**
 * 路径表
 */

public class FlutterRoute {
    public static final String PAGE_ORDER_MSG = "PAGE_ORDER_MSG";//订单消息页面
    public static final String PAGE_HOUSE_MSG = "PAGE_HOUSE_MSG";//房屋消息页面
    public static final String PAGE_SYSTEM_MSG = "PAGE_SYSTEM_MSG";//系统消息页面

}
