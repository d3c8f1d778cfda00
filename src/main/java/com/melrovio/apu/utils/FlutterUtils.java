/*
 * Launches Flutter screens in MyFlutterActivity, either on a fresh engine or on one pre-warmed by
 * initFlutterEngine and kept in FlutterEngineCache under its route string.
 */
package com.melrovio.apu.utils;

import android.content.Context;
import android.content.Intent;

import com.melrovio.apu.base.MyFlutterActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.List;

public class FlutterUtils {
    public static void startNewActivity(Context context, String initRoute) {
        // A route without a query gets a trailing "?": "/home" becomes "/home?", while
        // "/home?id=1" is left unchanged.
        if (!initRoute.contains("?")) {
            // 路由末尾补上“?”
            initRoute = initRoute + "?";
        }
        Intent intent = MyFlutterActivity
                .withNewEngine()
                .initialRoute(initRoute)
                .build(context);
        context.startActivity(intent);
    }

    public static void startCacheActivity(Context context, String initRoute) {
        // The route is the cache key, so it must match a route passed earlier to
        // initFlutterEngine; no "?" is appended here.
        Intent intent = MyFlutterActivity
                .withCachedEngine(initRoute)
                .build(context);
        context.startActivity(intent);
    }

    public static void initFlutterEngine(Context context, List<String> initRoutes) {
        for (String route : initRoutes) {
            FlutterEngine flutterEngine = new FlutterEngine(context);
            // The initial route is set before the Dart entrypoint runs, and a repeated route
            // replaces the engine cached under it.
            flutterEngine.getNavigationChannel().setInitialRoute(route);
            flutterEngine.getDartExecutor().executeDartEntrypoint(
                    DartExecutor.DartEntrypoint.createDefault()
            );
            FlutterEngineCache.getInstance().put(route, flutterEngine);
        }
    }
}
