/*
 * Answers JSON requests from Flutter on the native side. parseEvent reads the integer eventType,
 * builds a reply object for a location or app-version request, and returns it serialized through
 * GsonUtils. Location data comes from the BDLocation cached in MyApplication, and version data
 * from the PackageManager entry for this package. The single shared instance holds no state, so
 * calls can come in any order.
 */
package com.melrovio.apu.flutter.eventChannel;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.melrovio.apu.MainActivity;
import com.melrovio.apu.MyApplication;
import com.melrovio.apu.bean.AppVersionMsgBean;
import com.melrovio.apu.bean.LocationMsgBean;
import com.melrovio.apu.utils.GsonUtils;
import com.melrovio.apu.utils.PrintUtils;
import com.baidu.location.BDLocation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生接收到事件后处理
 */

public class FlutterEventManager {
    /**
     * Built eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static final FlutterEventManager manager = new FlutterEventManager();//本类实例

    private FlutterEventManager(){}

    /**
     * 获取本类实例
     * @return
     */
    public static FlutterEventManager getInstance(){
        return manager;
    }

    /**
     * 处理事件
     * @param activity
     * @param bmc
     * @param message
     * @throws Exception
     */
    public String parseEvent(final MainActivity activity, final FlutterBMC bmc, String message) throws Exception {
        // Malformed text is printed, not thrown, and the method then returns null, so the caller
        // gets no reply string.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject==null){
            return null;
        }
        // optInt gives 0 when the key is missing or not numeric, and 0 matches no case below.
        int eventType = jsonObject.optInt("eventType");//消息类型
        Object replyObj = null;
        switch (eventType){
            case ChannelMsgType.LOCATION:{//定位
                replyObj = doLocation();
                break;
            }
            case ChannelMsgType.APP_VERSION: {//APP版本号
                replyObj = getAppVersionInfo();
                break;
            }

        }
        // Any event type other than LOCATION or APP_VERSION leaves replyObj null, and that null is
        // what gets serialized.
        String replyMsgStr = GsonUtils.toJson(replyObj);//返回给Flutter的消息

        PrintUtils.log("replyMsg:"+replyMsgStr);
        return replyMsgStr;
    }



    /**
     * 处理定位
     * @return
     */
    private Object doLocation(){
        BDLocation bdLocation = MyApplication.getInstance().getBDLocation();
        LocationMsgBean msgBean = new LocationMsgBean();
        // A position counts only when it carries a city name; otherwise the bean is returned with
        // success false and every location field null.
        if (bdLocation!=null && !TextUtils.isEmpty(bdLocation.getCity())){
            msgBean.success = true;
            msgBean.bdLat = bdLocation.getLatitude()+"";
            msgBean.bdLont = bdLocation.getLongitude()+"";
            msgBean.gdLat = bdLocation.getLatitude()+"";//高德纬度
            msgBean.gdLont = bdLocation.getLongitude()+"";//高德经度
            msgBean.province = bdLocation.getProvince();
            msgBean.city = bdLocation.getCity();
            msgBean.cityCode = bdLocation.getAdCode();
            msgBean.district = bdLocation.getDistrict();
            msgBean.street = bdLocation.getStreet();
            msgBean.address = bdLocation.getAddrStr();
        }
        return msgBean;
    }


    /**
     * 获取App版本号信息
     * @return
     */
    private Object getAppVersionInfo(){
        AppVersionMsgBean appVersionMsgBean = new AppVersionMsgBean();
        try {
            PackageInfo packageInfo = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            appVersionMsgBean.setCode(packageInfo.versionCode);
            appVersionMsgBean.setName(packageInfo.versionName);
        } catch (Exception e) {
        }
        // If the package lookup throws, the exception is swallowed and the bean is returned with
        // only the fields set before the failure.
        return appVersionMsgBean;
    }

}
