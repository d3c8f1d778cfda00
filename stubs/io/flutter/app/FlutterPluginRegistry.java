// Stand-in for Flutter's embedding (not served by any registry here): remembers which plugins
// registered and hands each a registrar on one activity, messenger and platform view registry.
package io.flutter.app;

import android.app.Activity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.HashSet;
import java.util.Set;

public class FlutterPluginRegistry implements PluginRegistry {
    private final Set<String> plugins = new HashSet<>();
    private final Activity activity;
    private final BinaryMessenger messenger;
    private final PlatformViewRegistry platformViewRegistry;

    public FlutterPluginRegistry(Activity activity, BinaryMessenger messenger, PlatformViewRegistry platformViewRegistry) {
        this.activity = activity;
        this.messenger = messenger;
        this.platformViewRegistry = platformViewRegistry;
    }

    @Override
    public boolean hasPlugin(String key) {
        return plugins.contains(key);
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        // A key already in use is simply added again here, whereas Flutter's FlutterPluginRegistry
        // throws IllegalStateException for a repeated key.
        plugins.add(pluginKey);
        return new Registrar() {
            @Override
            public Activity activity() {
                return activity;
            }

            @Override
            public BinaryMessenger messenger() {
                return messenger;
            }

            @Override
            public PlatformViewRegistry platformViewRegistry() {
                return platformViewRegistry;
            }
        };
    }
}
