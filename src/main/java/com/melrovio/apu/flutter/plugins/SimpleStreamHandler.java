/*
 * Adapts EventChannel.StreamHandler so that subclasses implement only onSimpleListen, which
 * receives the sink from each listen call. Cancelling does nothing, so a sink a subclass stored
 * stays referenced after Dart cancels.
 */
package com.melrovio.apu.flutter.plugins;

import io.flutter.plugin.common.EventChannel;

/**
 * EventChannel简单的回调
 */

public abstract class SimpleStreamHandler implements EventChannel.StreamHandler{
    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        onSimpleListen(arguments,events);
    }

    @Override
    public void onCancel(Object arguments) {

    }


    public abstract void onSimpleListen(Object arguments, EventChannel.EventSink events);

}
