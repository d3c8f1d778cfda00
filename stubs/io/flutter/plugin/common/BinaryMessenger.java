// Stand-in for Flutter's embedding (not served by any registry here): a message sent on a channel
// name reaches the handler set for that name on the same messenger, with no wire encoding.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /**
     * Objects here; Flutter's passes ByteBuffers.
     */
    void send(String channel, Object message, BasicMessageChannel.Reply<Object> callback);

    void setMessageHandler(String channel, BasicMessageChannel.MessageHandler<Object> handler);
}
