// Stand-in for Flutter's embedding (not served by any registry here): messages stay Java objects
// in this process, so the codec encodes nothing.
package io.flutter.plugin.common;

public final class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
