// Stand-in for Flutter's embedding (not served by any registry here): the Dart side listens by
// sending its EventSink on the channel's name, which onListen gets; any other message cancels.
package io.flutter.plugin.common;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            if (message instanceof EventSink) {
                // Arguments are always null here; Flutter passes the Dart listener's.
                handler.onListen(null, (EventSink) message);
            } else {
                handler.onCancel(null);
            }
            reply.reply(null);
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    /**
     * Flutter's sink also has error and endOfStream.
     */
    public interface EventSink {
        void success(Object event);
    }
}
