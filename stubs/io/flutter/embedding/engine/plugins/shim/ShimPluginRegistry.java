// Stand-in for Flutter's engine (not served by any registry here): a PluginRegistry on an engine's
// messenger and platform views.
package io.flutter.embedding.engine.plugins.shim;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;

public class ShimPluginRegistry extends FlutterPluginRegistry {
    public ShimPluginRegistry(FlutterEngine flutterEngine) {
        super(null, flutterEngine.getDartExecutor(), flutterEngine.getPlatformViewsController().getRegistry());
    }
}
