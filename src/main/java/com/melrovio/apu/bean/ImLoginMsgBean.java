/*
 * Event-type-only model for IM login; the constructor fixes eventType at ChannelMsgType.IM_LOGIN.
 */
package com.melrovio.apu.bean;

import com.melrovio.apu.flutter.eventChannel.ChannelMsgType;

/**
 * Im登录成功传递给Flutter数据模型
 */
public class ImLoginMsgBean {
    /**
     * 1，定位消息
     * 2，Im登录成功
     */
    public ImLoginMsgBean(){
        this.eventType = ChannelMsgType.IM_LOGIN;
    }
    int eventType;//消息类型

}
