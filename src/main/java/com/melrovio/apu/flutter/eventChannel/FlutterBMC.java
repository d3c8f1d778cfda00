/*
 * Wraps one Flutter BasicMessageChannel bound to a messenger and a channel name. Instances come
 * only from get, and messages go out through send or come in through the handler given to
 * setMessageHandler. The messenger keeps one handler per channel name, so among wrappers sharing a
 * name the last handler set wins.
 */
package com.melrovio.apu.flutter.eventChannel;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * Flutter消息通道
 */

public class FlutterBMC {
    private BasicMessageChannel channel;
    private BinaryMessenger messenger;
    private String name;

    /**
     * 私有化构造函数
     */
    private FlutterBMC(BinaryMessenger messenger,String name){
        this.messenger = messenger;
        this.name = name;
        // StandardMessageCodec limits messages to the types it encodes, such as strings, numbers,
        // lists and maps, and Dart must use the same codec.
        channel = new BasicMessageChannel<>(messenger,name, StandardMessageCodec.INSTANCE);
    }


    /**
     * 获取一个BMC
     * @return
     */
    public static FlutterBMC get(BinaryMessenger messenger,String name){
        // Nothing is cached: each call builds a new wrapper and a new channel object.
        return new FlutterBMC(messenger,name);
    }

    /**
     * 设置MessageHandler
     * @param handler
     */
    public void setMessageHandler(BasicMessageChannel.MessageHandler handler){
        channel.setMessageHandler(handler);
    }

    /**
     * 发送消息
     * @param message
     */
    public void send(Object message){
        channel.send(message);
    }

    /**
     * 发送消息
     * @param message
     */
    public void send(Object message, BasicMessageChannel.Reply callback){
        channel.send(message,callback);
    }

    public BasicMessageChannel getChannel() {
        return channel;
    }

    public BinaryMessenger getMessenger() {
        return messenger;
    }

    public String getName() {
        return name;
    }
}
