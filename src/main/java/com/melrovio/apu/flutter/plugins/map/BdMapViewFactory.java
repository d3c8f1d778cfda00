/*
 * Builds a new BdMapView for each platform view Flutter requests, passing the registrar, view id
 * and creation arguments; those arguments arrive decoded with StandardMessageCodec, which Dart
 * must also use.
 */
package com.melrovio.apu.flutter.plugins.map;

import android.content.Context;

import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * 百度地图工厂
 */

public class BdMapViewFactory extends PlatformViewFactory{
    private PluginRegistry.Registrar mRegistrar;

    public BdMapViewFactory(PluginRegistry.Registrar registrar) {
        super(StandardMessageCodec.INSTANCE);
        this.mRegistrar = registrar;
    }

    @Override
    public PlatformView create(Context context, int id, Object args) {
        return new BdMapView(mRegistrar,context,id,args);
    }
}
