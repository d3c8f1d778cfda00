// Stand-in for the registrant that the Flutter tool generates from the Dart app's plugin list; the
// Dart app is not part of this project, so it has no plugins to register.
package io.flutter.plugins;

import io.flutter.plugin.common.PluginRegistry;

public final class GeneratedPluginRegistrant {
    public static void registerWith(PluginRegistry registry) {
    }
}
