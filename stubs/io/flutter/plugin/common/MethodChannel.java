// Stand-in for Flutter's embedding (not served by any registry here): a MethodCall sent on the
// channel's name reaches the handler; success replies its result in a one-element list, the
// envelope that tells it from notImplemented, which replies null.
package io.flutter.plugin.common;

import java.util.Collections;

/**
 * Has no invokeMethod, which Flutter's uses to call Dart.
 */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (call, reply) -> handler.onMethodCall((MethodCall) call, new Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(Collections.singletonList(result));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                }));
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /**
     * Flutter's Result also has error, absent here.
     */
    public interface Result {
        void success(Object result);

        void notImplemented();
    }
}
