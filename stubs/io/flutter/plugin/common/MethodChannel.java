// Stand-in for Flutter's embedding (not served by any registry here): a MethodCall sent on the
// channel's name reaches the handler; notImplemented replies null to the sender.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (call, reply) -> handler.onMethodCall((MethodCall) call, () -> reply.reply(null)));
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void notImplemented();
    }
}
