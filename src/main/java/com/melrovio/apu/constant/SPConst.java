/*
 * Constants for SharedPreferences: the file name plus five keys, each prefixed with "flutter.",
 * matching how the Flutter shared_preferences plugin names its entries.
 */
package com.melrovio.apu.constant;

/**
 * 常量工程类 - 保存用户偏好(SharedPreferences的键)
 */

public class SPConst {
    public static final String SHARED_PREFERENCES_NAME="FlutterSharedPreferences";//偏好文件名字


    public final static String LAUNCH_AD = "flutter.LAUNCH_AD";//启动广告
    public final static String IS_LOGIN = "flutter.IS_LOGIN";//是否登录
    public final static String USER_INFO = "flutter.USER_INFO";//用户信息
    public final static String URL_ENVIROMENT = "flutter.URL_ENVIROMENT";//Url环境配置
    public final static String LOCATION = "flutter.LOCATION";//用户地理位置






}
