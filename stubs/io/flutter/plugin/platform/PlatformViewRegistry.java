// Stand-in for Flutter's embedding (not served by any registry here): keeps the first factory of
// each view type; createView is what the engine does when the Dart side shows a platform view.
package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewRegistry {
    private final Context context;
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    final Map<Integer, PlatformView> views = new HashMap<>();

    public PlatformViewRegistry(Context context) {
        this.context = context;
    }

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewTypeId, factory) == null;
    }

    public PlatformView createView(String viewTypeId, int viewId, Object creationParams) {
        PlatformView view = factories.get(viewTypeId).create(context, viewId, creationParams);
        views.put(viewId, view);
        return view;
    }
}
