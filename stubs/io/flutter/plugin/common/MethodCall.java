// Stand-in for Flutter's embedding (not served by any registry here): a method call from Dart.
package io.flutter.plugin.common;

/**
 * Flutter's also offers argument(key) accessors.
 */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
