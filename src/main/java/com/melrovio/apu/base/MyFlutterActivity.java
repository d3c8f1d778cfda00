/*
 * FlutterActivity subclass whose static builders create intents aimed at this class rather than
 * the base one, with either a new engine or a cached engine looked up by ID. onCreate registers
 * the generated plugins through a ShimPluginRegistry that wraps this activity's engine. onDestroy
 * tells the engine's platform views controller that the view is gone before the base teardown
 * runs.
 */
package com.melrovio.apu.base;

import android.os.Bundle;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class MyFlutterActivity extends FlutterActivity {
    /**
     * Builder to create {@code Intent} that open a {@code FlutterActivity} with a new engine.
     */
    public static MyNewEngineIntentBuilder withNewEngine() {
        return new MyNewEngineIntentBuilder(MyFlutterActivity.class);
    }

    /**
     * Builder to create {@code Intent} that open a {@code FlutterActivity} that uses a previously
     * cached engine.
     */
    public static FlutterActivity.CachedEngineIntentBuilder withCachedEngine(@NonNull String engineId) {
        return new MyCachedEngineIntentBuilder(MyFlutterActivity.class, engineId);
    }


    /**
     * Exists only to reach the protected base constructor with MyFlutterActivity.class.
     */
    public static class MyCachedEngineIntentBuilder extends FlutterActivity.CachedEngineIntentBuilder {
        protected MyCachedEngineIntentBuilder(Class<? extends FlutterActivity> activityClass, String engineId) {
            super(activityClass, engineId);
        }
    }


    public static class MyNewEngineIntentBuilder extends FlutterActivity.NewEngineIntentBuilder {
        protected MyNewEngineIntentBuilder(Class<? extends FlutterActivity> activityClass) {
            super(activityClass);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //插件注册
        GeneratedPluginRegistrant.registerWith(new ShimPluginRegistry(getFlutterEngine()));
    }

    @Override
    protected void onDestroy() {
        // Must run before super.onDestroy, while getFlutterEngine still returns the attached
        // engine.
        getFlutterEngine().getPlatformViewsController().onFlutterViewDestroyed();
        super.onDestroy();
    }

}
