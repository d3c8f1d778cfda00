// Stand-in for Flutter's embedding (not served by any registry here): a named message channel on a
// BinaryMessenger.
package io.flutter.plugin.common;

@SuppressWarnings("unchecked")
public class BasicMessageChannel<T> {
    private final BinaryMessenger messenger;
    private final String name;

    /**
     * The codec is ignored here, since messages pass as Java objects; Flutter's channel encodes
     * them.
     */
    public BasicMessageChannel(BinaryMessenger messenger, String name, StandardMessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMessageHandler(MessageHandler<T> handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMessage((T) message, answer -> reply.reply(answer)));
    }

    public void send(T message) {
        send(message, null);
    }

    public void send(T message, Reply<T> callback) {
        messenger.send(name, message, callback == null ? null : answer -> callback.reply((T) answer));
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
