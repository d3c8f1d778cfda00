/*
 * Wraps the Baidu location and map SDKs: it starts a configured LocationClient, moves, zooms and
 * fits the camera of a MapView, adds marker overlays, and measures distance. It can also hand a
 * destination to the installed Baidu Map app through a baidumap URI. Every camera helper goes
 * through animateMapStatus, so changes animate rather than jump. openForRoute and openForShow
 * check installation first through isInstall, which also shows a toast when the app is missing.
 */
package com.melrovio.apu.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.melrovio.apu.MyApplication;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;

public class BDMapUtils {
    /**
     * 启动定位
     */
    public static LocationClient startLocation(int scanSpan, BDAbstractLocationListener listener) {
        // The client is bound to the application instance rather than to a caller's context, and
        // the listener is registered before any option is set or the client is started.
        LocationClient locationClient = new LocationClient(MyApplication.getInstance());

        locationClient.registerLocationListener(listener);// 注册位置监听器

        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);//设置需要地址信息
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式为高精度

        option.setCoorType("bd09ll");
        //设置返回经纬度坐标类型为百度经纬度坐标

        option.setScanSpan(scanSpan);
        //设置发起定位请求的间隔，单位ms
        option.setOpenGps(true);
        //设置使用gps

        option.setIsNeedLocationPoiList(true);
        //设置需要POI结果，可以在BDLocation.getPoiList()中获得
        option.setLocationNotify(false);
        //设置不按照1S/1次频率输出GPS结果

        option.setIgnoreKillProcess(false);
        //设置是否在stop的时候杀死定位进程

        option.SetIgnoreCacheException(false);
        //设置是否收集Crash信息

        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //设置WiFi缓存有效期

        option.setEnableSimulateGps(false);
        //设置是否需要过滤GPS仿真结果
        locationClient.setLocOption(option);
        // The client is returned already running with these options, and the caller keeps it to
        // stop it later.
        locationClient.start();

        return locationClient;
    }

    /**
     * 是否安装百度地图
     */
    public static boolean isInstall(Context context) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo("com.baidu.BaiduMap", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // 抛出找不到的异常，说明没有安装
            e.printStackTrace();
            // Besides returning false, a missing app shows a long toast, so openForRoute and
            // openForShow surface this message before returning early.
            Toast.makeText(context, "请安装百度地图", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    public static void moveTo(MapView mapView, LatLng latLng) {
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        mapView.getMap().animateMapStatus(mapStatusUpdate);
    }

    public static void moveTo(MapView mapView, LatLng latLng, float zoom) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(zoom);
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    public static void zoomTo(MapView mapView, double zoom) {
        // Narrows to float before delegating, so precision beyond float is dropped.
        zoomTo(mapView, (float) zoom);
    }

    public static void zoomTo(MapView mapView, float zoom) {
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
    }

    public static void setMyLocationEnabled(MapView mapView, boolean enabled) {
        mapView.getMap().setMyLocationEnabled(enabled);
    }

    public static void showScaleControl(MapView mapView, boolean shown) {
        mapView.showScaleControl(shown);
    }

    public static void showZoomControl(MapView mapView, boolean shown) {
        mapView.showZoomControls(shown);
    }

    public static void setAllGesturesEnabled(MapView mapView, boolean enabled) {
        mapView.getMap().getUiSettings().setAllGesturesEnabled(enabled);
        // Besides gestures, the on-screen zoom buttons are shown or hidden with the same flag.
        mapView.showZoomControls(enabled);
    }

    public static void openForRoute(Context context, String name, String lat, String lon) {
        if (!isInstall(context)) return;

        Intent intent = new Intent();
        // The name and coordinates are inserted into the URI as given, with lat before lon
        // separated by a comma.
        intent.setData(Uri.parse("baidumap://map/direction?" +
                "destination=name:" + name + "|" +
                "latlng:" + lat + "," + lon +
                "&src=andr.baidu.openAPIdemo"));
        context.startActivity(intent);
    }

    public static void openForShow(Context context, String name, String lat, String lon) {
        if (!isInstall(context)) return;

        Intent intent = new Intent();
        // Same URI scheme with the marker action: location is lat,lon and title is the name.
        intent.setData(Uri.parse("baidumap://map/marker?" +
                "location=" + lat + "," + lon +
                "&title=" + name +
                "&src=andr.baidu.openAPIdemo"));
        context.startActivity(intent);
    }

    public static Overlay addMarker(MapView mapView, String title, LatLng latLng, BitmapDescriptor icon) {
        MarkerOptions option = new MarkerOptions()
                .title(title)
                .position(latLng)
                .icon(icon);
        return mapView.getMap().addOverlay(option);
    }

    public static void setLatLngBounds(MapView mapView, List<LatLng> points) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Every point is included, so the bounds are the smallest box covering them all.
        for (LatLng point : points) builder.include(point);
        LatLngBounds bounds = builder.build();

        // Fits the bounds into 90% of the view's current size, leaving a margin: a 1000×800 px
        // view gives a 900×720 fitting area. Width and height are read at call time, so before
        // layout both are 0.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(bounds, (int) (mapView.getWidth() * 0.9), (int) (mapView.getHeight() * 0.9));
        mapView.getMap().animateMapStatus(mapStatusUpdate);
    }

    public static double getDistance(LatLng latLng1, LatLng latLng2) {
        // A direct pass-through to the SDK's DistanceUtil for the two points.
        return DistanceUtil.getDistance(latLng1, latLng2);
    }
}
