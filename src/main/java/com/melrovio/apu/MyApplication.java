/*
 * Application singleton that sets up shared services when the process starts. attachBaseContext
 * installs MultiDex, then onCreate stores the instance and runs initService. initService
 * initializes the map SDK with BD09LL coordinates, starts location updates and warms Flutter
 * engines for three message routes. Location results arrive through a listener that keeps the last
 * accepted fix for getBDLocation.
 */
package com.melrovio.apu;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.melrovio.apu.flutter.FlutterRoute;
import com.melrovio.apu.utils.BDMapUtils;
import com.melrovio.apu.utils.FlutterUtils;
import com.melrovio.apu.utils.PrintUtils;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;

import io.flutter.app.FlutterApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述: app application
 */
public class MyApplication extends FlutterApplication {
    /**
     * Assigned in onCreate, so getInstance returns null before that point.
     */
    private static MyApplication application;

    private LocationClient mLocationClient;
    private BDLocation mBDLocation;

    public static MyApplication getInstance() {
        return application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here in attachBaseContext, before onCreate or any class from a
        // secondary dex is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initService so that code run during setup can already reach getInstance.
        application = this;
        initService();
    }

    private void initFlutterCacheEngine() {
        List<String> initialRoutes = new ArrayList<>();
        initialRoutes.add(FlutterRoute.PAGE_SYSTEM_MSG);
        initialRoutes.add(FlutterRoute.PAGE_ORDER_MSG);
        initialRoutes.add(FlutterRoute.PAGE_HOUSE_MSG);
        FlutterUtils.initFlutterEngine(this, initialRoutes);
    }

    public void initService() {
        //初始化baidu地图
        initMap();
        initFlutterCacheEngine();
    }

    //初始化地图
    private void initMap() {
        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(this);
        //使用BD09LL坐标
        SDKInitializer.setCoordType(CoordType.BD09LL);
        startLocation();
    }

    //启动定位
    public void startLocation() {
        // Stops the previous client on a repeat call, so two clients do not poll side by side.
        if (mLocationClient != null) {
            //停止之前的定位
            mLocationClient.stop();
        }
        // The first interval is 10 * 1000 = 10,000 ms; the new client replaces mLocationClient.
        mLocationClient = BDMapUtils.startLocation(10 * 1000, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                //在此添加定位后的逻辑处理
                final int errorCode = bdLocation.getLocType();
                PrintUtils.log("onReceiveLocation,errorCode=" + errorCode);
                // 定位成功后保存结果并降低定位频率
                if (errorCode == 161) {
                    mBDLocation = bdLocation;
                    // After the first fix with code 161, the option's scan span becomes 180 * 1000
                    // = 180,000 ms. Results with other codes are still logged but not stored.
                    mLocationClient.getLocOption().setScanSpan(180 * 1000);
                }
                PrintUtils.log("latitude=" + bdLocation.getLatitude() + ",longitude=" + bdLocation.getLongitude());
                PrintUtils.log("province=" + bdLocation.getProvince() + ",city=" + bdLocation.getCity() +
                        ",district=" + bdLocation.getDistrict() + ",street=" + bdLocation.getStreet());
                PrintUtils.log("address=" + bdLocation.getAddrStr());
            }
        });
    }

    /**
     * Null until a result with code 161 arrives; later results with other codes leave the last
     * stored fix unchanged.
     */
    public BDLocation getBDLocation() {
        return mBDLocation;
    }
}
