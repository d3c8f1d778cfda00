// Stand-in for Flutter's embedding (not served by any registry here): an activity that shows a
// FlutterView, whose messenger and platform views stay in this process.
package io.flutter.app;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.view.FlutterView;

public class FlutterActivity extends Activity implements PluginRegistry {
    private FlutterView flutterView;
    private PluginRegistry pluginRegistry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterView = new FlutterView(this);
        setContentView(flutterView);
        pluginRegistry = new FlutterPluginRegistry(this, flutterView, new PlatformViewRegistry(this));
    }

    public FlutterView getFlutterView() {
        return flutterView;
    }

    @Override
    public boolean hasPlugin(String key) {
        return pluginRegistry.hasPlugin(key);
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        return pluginRegistry.registrarFor(pluginKey);
    }
}
