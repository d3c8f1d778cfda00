/*
 * Embeds a Baidu MapView in Flutter as a platform view and drives it from Dart. Each instance,
 * keyed by its view id, opens one MethodChannel for commands and four EventChannels whose sinks
 * carry zoom changes, marker taps, touch-downs and POI results back to Dart. onMethodCall moves
 * the map, adds, hides or removes markers cached by title in existMarkers, and starts POI lookups
 * whose answers arrive later through the GeoCoder and PoiSearch listeners. The device position is
 * read from the BDLocation cached in MyApplication.
 */
package com.melrovio.apu.flutter.plugins.map;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.melrovio.apu.MyApplication;
import com.melrovio.apu.R;
import com.melrovio.apu.bean.PoiMsgBean;
import com.melrovio.apu.flutter.plugins.SimpleStreamHandler;
import com.melrovio.apu.utils.BDMapUtils;
import com.melrovio.apu.utils.GsonUtils;
import com.melrovio.apu.utils.MapUtils;
import com.melrovio.apu.utils.PrintUtils;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 百度地图
 */

public class BdMapView implements PlatformView,MethodChannel.MethodCallHandler {
    /**
     * Names the view type and is the base of every channel name; for view id 3 the method channel
     * is com.apu.bd_map_view3 and the marker channel com.apu.bd_map_view_marker3.
     */
    public static final String VIEW_KEY = "com.apu.bd_map_view";
    private PluginRegistry.Registrar mRegistrar;
    private Activity mActivity;
    private MethodChannel mChannel;

    private MapView mMapView;

    /**
     * Each sink stays null until Dart listens on its channel, and every send checks for null
     * first, so events raised before that are dropped.
     */
    private EventChannel.EventSink onMapStatusChangeEvent;//地图状态回调
    private EventChannel.EventSink onMarkerClickEvent;//地图Marker回调
    private EventChannel.EventSink onTouchEvent;//地图触摸事件回调
    private EventChannel.EventSink onPoiEvent;//兴趣点事件回调

    /**
     * Both searchers live as long as the view and are destroyed in dispose; their results reach
     * Dart only through the listeners set in the constructor.
     */
    private PoiSearch mPoiSearch = PoiSearch.newInstance();
    private GeoCoder mGeoCoder = GeoCoder.newInstance();

    public BdMapView(final PluginRegistry.Registrar registrar, Context context, int id, Object args) {
        this.mRegistrar = registrar;
        this.mActivity = registrar.activity();

        // The view id suffix keeps several map views apart, so Dart must open the channel with the
        // id of the view it targets.
        mChannel = new MethodChannel(this.mRegistrar.messenger(),VIEW_KEY + id);
        mChannel.setMethodCallHandler(this);

        //监听地图状态改变接口
        new EventChannel(this.mRegistrar.messenger(), VIEW_KEY+"_mapstatuschange"+id).setStreamHandler(new SimpleStreamHandler() {
            @Override
            public void onSimpleListen(Object arguments, EventChannel.EventSink events) {
                // A new listen replaces the earlier sink, so only the latest listener gets zoom
                // updates; the same holds for the other three channels.
                onMapStatusChangeEvent = events;
            }
        });

        //监听Marker
        new EventChannel(this.mRegistrar.messenger(), VIEW_KEY+"_marker"+id).setStreamHandler(new SimpleStreamHandler() {
            @Override
            public void onSimpleListen(Object arguments, EventChannel.EventSink events) {
                onMarkerClickEvent = events;
            }
        });

        //监听地图触摸
        new EventChannel(this.mRegistrar.messenger(), VIEW_KEY+"_touch"+id).setStreamHandler(new SimpleStreamHandler() {
            @Override
            public void onSimpleListen(Object arguments, EventChannel.EventSink events) {
                onTouchEvent = events;
            }
        });

        //监听兴趣点
        new EventChannel(this.mRegistrar.messenger(), VIEW_KEY+"_poi"+id).setStreamHandler(new SimpleStreamHandler() {
            @Override
            public void onSimpleListen(Object arguments, EventChannel.EventSink events) {
                onPoiEvent = events;
            }
        });

        // The map has to exist before its listeners are attached and before init reads and moves
        // it.
        mMapView = new MapView(mActivity);
        //地图状态监听
        mMapView.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (onMapStatusChangeEvent!=null){
                    // Only the finished change is reported, as a hand-built JSON string such as
                    // {"zoom":15.0}; the start and in-progress callbacks send nothing.
                    onMapStatusChangeEvent.success("{\"zoom\":"+mapStatus.zoom+"}");
                }
            }
        });

        //Marker的点击
        mMapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                String title = marker.getTitle();
                PrintUtils.log("onMarkerClick:"+title);
                // The title is the key into existMarkers; a cached marker that is hidden is
                // skipped, while markers never cached, such as location and place markers, still
                // report taps.
                Overlay overlay = existMarkers.get(title);
                if (overlay!=null&&!overlay.isVisible()){//不需要处理
                    return false;
                }
                if (onMarkerClickEvent!=null){
                    // JSONObject.quote escapes the title, so a title containing a quote still
                    // yields valid JSON, e.g. {"title":"A\"B"}.
                    onMarkerClickEvent.success("{\"title\":"+JSONObject.quote(title)+"}");
                }
                return false;
            }
        });

        //地图的触摸
        mMapView.getMap().setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Only the first finger going down is forwarded, as the value true; moves and
                // lifts send nothing.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && onTouchEvent != null){

                    onTouchEvent.success(true);
                }
            }
        });

        //当前位置反地理编码
        mGeoCoder.setOnGetGeoCodeResultListener(mOnGetGeoCoderResultListener);

        //POI搜索
        mPoiSearch.setOnGetPoiSearchResultListener(mOnGetPoiSearchResultListener);

        // Applies the creation arguments only once the map and all of its listeners are in place.
        init((Map)args);
    }

    /**
     * 地图初始化，设置中心，缩放等
     * @param arguments
     */
    private void init(Map<Object,Object> arguments){
        MapUtils mapUtils = new MapUtils(arguments);
        double lat = mapUtils.getDouble("lat");
        double lont = mapUtils.getDouble("lont");
        double zoom = mapUtils.getDouble("zoom");
        boolean showScaleControl = mapUtils.getBoolean("showScaleControl",true);
        boolean showZoomControl = mapUtils.getBoolean("showZoomControl",true);
        boolean gesturesEnabled = mapUtils.getBoolean("allGesturesEnabled",true);
        boolean myLocationEnabled = mapUtils.getBoolean("myLocationEnabled",false);
        boolean autoLocation = mapUtils.getBoolean("autoLocation",false);
        // The given centre is used only when both values are above 0; lat 39.9 and lont 116.4 move
        // the map there, while 0 or any negative value falls through to autoLocation.
        if (lat>0&&lont>0){
            BDMapUtils.moveTo(mMapView,new LatLng(lat,lont));
        }else if (autoLocation){
            startLocation();
        }
        // A zoom of 0 or below leaves the current zoom as it is, so moveTo without a zoom
        // re-centres only.
        if (zoom > 0){
            BDMapUtils.zoomTo(mMapView,zoom);
        }
        BDMapUtils.setAllGesturesEnabled(mMapView,gesturesEnabled);
        BDMapUtils.showScaleControl(mMapView,showScaleControl);
        BDMapUtils.showZoomControl(mMapView,showZoomControl);
        // showMyLocation(true) also centres on the device at zoom 18 when a position is cached,
        // which overrides both the centre and the zoom set above.
        if (myLocationEnabled){
            showMyLocation(myLocationEnabled);
        }
        // Runs on every init, including each moveTo call, so rotation and tilt stay off.
        mMapView.getMap().getUiSettings().setRotateGesturesEnabled(false);//禁止地图旋转。
        mMapView.getMap().getUiSettings().setOverlookingGesturesEnabled(false);//关闭3D视角效果设置
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String method = call.method;

        Object arguments = call.arguments;
        // Null or non-map arguments fall back to an empty map, so every case below reads from a
        // map.
        Map<Object, Object> map = new HashMap<>();
        if (arguments instanceof Map) {
            map = (Map) arguments;
        }
        MapUtils mapUtils = new MapUtils(map);
        // Built on every call, even for methods that ignore it; getPoi and searchPoi treat a 0
        // component as absent.
        LatLng latLng = new LatLng(mapUtils.getDouble("lat"),mapUtils.getDouble("lont"));
        PrintUtils.log("method = "+method+",arguments="+arguments);
        // The name is the marker key: adding a name already cached only shows that marker again,
        // so its icon, position and count are not rebuilt.
        String title = mapUtils.getString("name");//标题
        boolean select = mapUtils.getBoolean("select");//房源标注选中状态
        //查找是否包含在缓存中
        Overlay overlay = existMarkers.get(title);


        // Read once per call; only addLocationMarker uses it.
        BDLocation bdLocation = getLocation();


        switch (method){
            case "moveTo":{
                // Reruns the whole init with this call's map, so the creation keys apply again,
                // autoLocation and myLocationEnabled included.
                init(map);
                break;
            }
            case "startLocation":{
                startLocation();
                break;
            }
            case "addLocationMarker":{//可交互坐标点
                // With no cached device position nothing is added, yet the call still replies with
                // success.
                if (null!=bdLocation) {
                    LatLng markerLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    BDMapUtils.addMarker(mMapView, title, markerLatLng,
                        BitmapDescriptorFactory.fromResource(R.drawable.label_home_page_positioning));
                }
                break;
            }
            case "addPlaceMarker":{//可交互坐标点
                // Location and place markers bypass existMarkers, so setMarkerVisible and
                // removeMarker cannot reach them, and only clearMarkers takes them off the map.
                BDMapUtils.addMarker(mMapView,title, latLng,
                        BitmapDescriptorFactory.fromResource(R.drawable.label_home_page_positioning));
                break;
            }
            case "addDistricMarker":{
                if (overlay!=null){
                    overlay.setVisible(true);
                    break;
                }
                // count and select shape the icon only at creation; a later add with this name
                // just makes the cached marker visible.
                overlay = BDMapUtils.addMarker(mMapView, title, latLng,
                        MarkerUtils.getDistrictMarker(mActivity, title, mapUtils.getInt("count"), select));
                existMarkers.put(title,overlay);
                break;
            }
            case "addHouseMarker":{
                if (overlay!=null){
                    overlay.setVisible(true);
                    PrintUtils.log("\u6fb6\u5d87\u6564:" + title);

                    break;
                }
                PrintUtils.log("\u7f01\u6a3a\u57d7:" + title);

                // select sets the icon state only at creation, so showing a new selection takes
                // removeMarker followed by another addHouseMarker.
                overlay = BDMapUtils.addMarker(mMapView, title, latLng,
                        MarkerUtils.getHouseMarker(mActivity, title, select));
                existMarkers.put(title,overlay);
                break;
            }
            case "addHouseMarker2":{
                if (overlay!=null){
                    overlay.setVisible(true);
                    break;
                }
                overlay = BDMapUtils.addMarker(mMapView, title, latLng,
                        MarkerUtils.getHouseMarker2(mActivity, title));
                existMarkers.put(title,overlay);
                break;
            }
            case "addNavigationHouseMarker":{//添加新手指引房源marker
                if (overlay!=null){
                    overlay.setVisible(true);
                    break;
                }
                // addr is read only for this marker type and goes into its icon.
                String addr = mapUtils.getString("addr");
                overlay = BDMapUtils.addMarker(mMapView,title,latLng,
                        MarkerUtils.getNavigationHouseMarker(mActivity,title,addr));
                existMarkers.put(title,overlay);
                break;
            }
            case "setMarkerVisible":{
                if (overlay!=null){
                    // Hiding keeps the marker cached, so a later add with the same name shows it
                    // again, and taps on it are not reported while it is hidden.
                    boolean visible = mapUtils.getBoolean("visible");
                    overlay.setVisible(visible);
                }
                break;
            }
            case "removeMarker":{
                if (overlay!=null){
                    // The marker leaves the map and the cache together, so the next add with this
                    // name builds a fresh icon.
                    overlay.remove();
                    existMarkers.remove(title);
                }
                break;
            }
            case "clearMarkers":{
                // Clearing the cache and the whole map together keeps existMarkers from holding
                // overlays that are no longer drawn; untracked location and place markers go too.
                existMarkers.clear();
                mMapView.getMap().clear();
                break;
            }
            case "setScreenRange":{//设置显示范围
                // Each entry is a JSON string such as {"lat":31.2,"lont":121.5}; an entry that
                // fails to parse is printed and skipped, and if none remain the view is left
                // unchanged.
                ArrayList<String> list = mapUtils.getList("points", new ArrayList<String>());
                PrintUtils.log("points = "+list.size());
                List<LatLng> points = new ArrayList<>();
                for (String pointStr : list){
                    try {
                        JSONObject pointObj = new JSONObject(pointStr);
                        latLng = new LatLng(pointObj.optDouble("lat"),pointObj.optDouble("lont"));
                        points.add(latLng);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if (points.size() > 0){
                    //设置可视地图范围
                    BDMapUtils.setLatLngBounds(mMapView,points);
                }
                break;
            }
            case "getPoi":{ //获取兴趣点
                // getPoi reverse-geocodes the centre, while searchPoi runs a keyword nearby
                // search; both answer on onPoiEvent, and only search results carry type "search".
                getPoi(latLng,mapUtils.getInt("pageNum"),mapUtils.getInt("pageSize"));
                break;
            }
            case "searchPoi":{ //搜索兴趣点
                searchPoi(latLng,mapUtils.getString("word"),mapUtils.getInt("pageNum"),mapUtils.getInt("pageSize"));
                break;
            }
            case "onResume":{
                mMapView.onResume();
                break;
            }
            default:{
                // Returning here makes notImplemented the only reply, because a Result may be
                // answered just once.
                result.notImplemented();
                return;
            }
        }
        // Every handled method replies; POI results come later on the onPoiEvent sink.
        result.success(null);

    }

    //开启定位
    private void startLocation(){
        // Takes the position from MyApplication's cached BDLocation and centres on it.
        showMyLocation(true);
    }

    //定位并显示自己的位置
    private void showMyLocation(boolean center){
        // The location layer is switched on even when no position is cached; it then has no data
        // to show.
        BDMapUtils.setMyLocationEnabled(mMapView,true);
        BDLocation bdLocation = getLocation();
        if (bdLocation != null){
            BaiduMap baiduMap = mMapView.getMap();
            MyLocationData.Builder builder = new MyLocationData.Builder();
            MyLocationData myLocationData = builder.latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            baiduMap.setMyLocationData(myLocationData);
            // startLocation and init both pass true, so the map jumps to the device at zoom 18.
            if (center){
                BDMapUtils.moveTo(mMapView,new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude()),18);
            }
        }
    }

    private BDLocation getLocation(){
        // Reads the cached position afresh on each call, so results follow whatever MyApplication
        // last stored.
        return MyApplication.getInstance().getBDLocation();
    }

    /**计算中心点坐标到当前位置传递过来的坐标点的距离
     * @param latLng
     * @return
     */
    private double getDistance(LatLng latLng){
        //获取当前位置
        BDLocation bdLocation = getLocation();
        // With no cached position every distance is 0, so POI results then carry 0 rather than a
        // measured distance.
        if (bdLocation == null){
            return 0;
        }
        // Distance is measured from the device, not from the search centre, so results of a search
        // around another place still show distances from the user.
        return BDMapUtils.getDistance(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()),
                latLng);
    }

    /**
     * POI 搜索
     * @param pageNum
     * @param pageSize
     */
    public void getPoi(LatLng centerLatLng, int pageNum, int pageSize){
        // A latitude or longitude of exactly 0 means not given and is replaced by the device
        // location; with neither, the search is reported as failed.
        if (centerLatLng.latitude == 0 || centerLatLng.longitude == 0){
            BDLocation bdLocation = getLocation();
            if (bdLocation == null){
                if (onPoiEvent != null){
                    onPoiEvent.success(GsonUtils.toJson(new PoiMsgBean()));
                }
                return;
            }
            centerLatLng = new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude());
        }
        // The answer arrives later in mOnGetGeoCoderResultListener, not in this method's return.
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(centerLatLng)
                .pageNum(pageNum).pageSize(pageSize);
        mGeoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    /**
     * 根据关键字和中心点搜索POI
     * @param centerLatLng
     * @param keyword
     * @param pageNum
     * @param pageSize
     */
    public void searchPoi(LatLng centerLatLng, String keyword, int pageNum, int pageSize){
        // Same zero check and fallback as getPoi, but the failure bean is marked "search" so Dart
        // can tell which request failed.
        if (centerLatLng.latitude == 0 || centerLatLng.longitude == 0){
            BDLocation bdLocation = getLocation();
            if (bdLocation == null){
                PoiMsgBean poiMsgBean = new PoiMsgBean();
                poiMsgBean.setType("search");
                if (onPoiEvent != null){
                    onPoiEvent.success(GsonUtils.toJson(poiMsgBean));
                }
                return;
            }
            centerLatLng = new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude());
        }
        // Radius is set to Integer.MAX_VALUE with radiusLimit off, so the keyword search is not
        // held to a small circle around the centre; pageCapacity takes pageSize.
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption()
                .location(centerLatLng).keyword(keyword).radiusLimit(false).radius(Integer.MAX_VALUE)
                .pageCapacity(pageSize).pageNum(pageNum);
        mPoiSearch.searchNearby(poiNearbySearchOption);
    }

    //所有的Marker缓存
    private Map<String,Overlay> existMarkers = new HashMap<>();


    @Override
    public View getView() {
        // Flutter embeds this MapView, and every call returns the same object.
        return mMapView;
    }

    @Override
    public void dispose() {
        // Destroys the native map and searchers once Flutter drops the view, and stops answering
        // its channel, so this view cannot be used afterwards.
        mMapView.onDestroy();
        mPoiSearch.destroy();
        mGeoCoder.destroy();
        mChannel.setMethodCallHandler(null);
    }

    /**
     * 反地理编码检索
     */
    private OnGetGeoCoderResultListener mOnGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        // Forward geocoding is never requested by this view, so this callback does nothing.
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            PrintUtils.log("onGetReverseGeoCodeResult,"+GsonUtils.toJson(reverseGeoCodeResult.getPoiList()));
            List<PoiInfo> poiInfoList = reverseGeoCodeResult.getPoiList();
            PoiMsgBean poiMsgBean = new PoiMsgBean();
            // success is true only for NO_ERROR, but any POI list present is still sent, so Dart
            // may get data alongside success false.
            if (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR){
               poiMsgBean.setSuccess(true);
            }
            if (poiInfoList != null){
                List<PoiMsgBean.Data> list = new ArrayList<PoiMsgBean.Data>();
                for (PoiInfo poiInfo : poiInfoList){
                    // Each entry keeps name, address and the distance from the device, e.g. 0 for
                    // every entry when no position is cached.
                    list.add(new PoiMsgBean.Data(poiInfo.name,poiInfo.address,getDistance(poiInfo.location)));
                }
                poiMsgBean.setData(list);
            }
            // Both POI listeners report on this one sink, once Flutter listens.
            if (onPoiEvent != null){
                onPoiEvent.success(GsonUtils.toJson(poiMsgBean));
            }
        }
    };

    /**
     * POI检索
     */
    private OnGetPoiSearchResultListener mOnGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            PrintUtils.log("onGetPoiResult,"+GsonUtils.toJson(poiResult.getAllPoi()));
            List<PoiInfo> poiInfoList = poiResult.getAllPoi();
            PoiMsgBean poiMsgBean = new PoiMsgBean();
            // The "search" type sets keyword results apart from reverse-geocode results, which
            // leave type unset.
            poiMsgBean.setType("search");
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR){
                poiMsgBean.setSuccess(true);
            }
            if (poiInfoList != null){
                List<PoiMsgBean.Data> list = new ArrayList<PoiMsgBean.Data>();
                for (PoiInfo poiInfo : poiInfoList){
                    list.add(new PoiMsgBean.Data(poiInfo.name,poiInfo.address,getDistance(poiInfo.location)));
                }
                poiMsgBean.setData(list);
            }
            if (onPoiEvent != null){
                onPoiEvent.success(GsonUtils.toJson(poiMsgBean));
            }
        }

        // Detail and indoor searches are never issued by this view, so these callbacks stay empty.
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };
}
