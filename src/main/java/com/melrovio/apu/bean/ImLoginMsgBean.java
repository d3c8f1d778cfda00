package com.melrovio.apu.bean;

/**
 * Im登录成功传递给Flutter数据模型
 */
public class ImLoginMsgBean {
    /**
     * 1，定位消息
     * 2，Im登录成功
     */
    public ImLoginMsgBean(){
        // 2 matches ChannelMsgType.IM_LOGIN; keep the two in step if either changes.
        this.eventType = 2;
    }
    int eventType;//消息类型

}
