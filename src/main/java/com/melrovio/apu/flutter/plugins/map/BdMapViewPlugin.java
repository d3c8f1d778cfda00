/*
 * Registers the map view factory under BdMapView.VIEW_KEY once per registry, using the class's
 * canonical name as the plugin key, so a repeated registerWith returns early.
 */
package com.melrovio.apu.flutter.plugins.map;

import io.flutter.plugin.common.PluginRegistry;

/**
 * 百度地图插件
 */

public class BdMapViewPlugin {
    public static void registerWith(PluginRegistry registry) {
        String key = BdMapViewPlugin.class.getCanonicalName();
        if (registry.hasPlugin(key)) {
            return;
        }
        PluginRegistry.Registrar registrar = registry.registrarFor(key);
        registrar.platformViewRegistry().registerViewFactory(BdMapView.VIEW_KEY, new BdMapViewFactory(registrar));
    }
}
