// Stand-in for Flutter's embedding (not served by any registry here): an engine's platform views.
package io.flutter.plugin.platform;

import android.content.Context;

public class PlatformViewsController {
    private final PlatformViewRegistry registry;

    public PlatformViewsController(Context context) {
        registry = new PlatformViewRegistry(context);
    }

    public PlatformViewRegistry getRegistry() {
        return registry;
    }

    /** The views go with the Flutter view that showed them. */
    public void onFlutterViewDestroyed() {
        for (PlatformView view : registry.views.values()) {
            view.dispose();
        }
        registry.views.clear();
    }
}
