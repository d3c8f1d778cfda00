// Stand-in for Flutter's embedding (not served by any registry here): the view that shows the Dart
// app; its messenger delivers in this process, the way in for the Dart side in tries and tests.
package io.flutter.view;

import android.content.Context;
import android.view.View;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

public class FlutterView extends View implements BinaryMessenger {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterView(Context context) {
        super(context);
    }

    @Override
    public void send(String channel, Object message, BasicMessageChannel.Reply<Object> callback) {
        dartExecutor.send(channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BasicMessageChannel.MessageHandler<Object> handler) {
        dartExecutor.setMessageHandler(channel, handler);
    }
}
