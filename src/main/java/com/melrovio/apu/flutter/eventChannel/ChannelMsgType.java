package com.melrovio.apu.flutter.eventChannel;

/**
 * 通道传递消息的类型表
 */

public class ChannelMsgType {
    /**
     * Sent as the integer eventType in JSON.
     */
    public static final int LOCATION = 1;//定位消息
    public static final int IM_LOGIN = 2;//IM登录成功
    public static final int IM_SINGLE_CHAT = 3;//单聊
    public static final int IM_GROUP_CHAT = 4;//群聊
    public static final int TO_MSG_CENTER = 5;//进入消息中心
    public static final int IM_LOGOUT = 6;//Im退出登录
    public static final int START_XL = 7;
    public static final int IM_MSG_UNREAD_COUNT = 8;//IM未读消息数量
    public static final int APP_VERSION = 9;//APP版本号信息


}
