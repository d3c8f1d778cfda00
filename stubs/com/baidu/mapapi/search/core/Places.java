// Stand-in for Baidu's search servers (not served by any registry here): a small table of places to search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Places {
    /**
     * Searches answer only from these fixed rows, each name, address, latitude and longitude split
     * on "|", rather than from Baidu's servers, so a place not listed here is never found.
     */
    private static final String[] ROWS = {
            "天安门广场|北京市东城区东长安街|39.9087|116.4039",
            "景山公园|北京市西城区景山西街44号|39.9295|116.4035",
            "北海公园|北京市西城区文津街1号|39.9320|116.3960",
            "中山公园|北京市东城区中华路4号|39.9137|116.3985",
            "星巴克(王府井店)|北京市东城区王府井大街138号|39.9155|116.4170",
            "麦当劳(前门店)|北京市东城区前门大街|39.9000|116.4045",
            "北京站|北京市东城区毛家湾胡同甲13号|39.9093|116.4339",
            "肯德基(西单店)|北京市西城区西单北大街|39.9130|116.3800",
            "人民公园|上海市黄浦区南京西路231号|31.2378|121.4780",
            "外滩|上海市黄浦区中山东一路|31.2456|121.4971",
            "星巴克(南京东路店)|上海市黄浦区南京东路300号|31.2410|121.4895",
            "复兴公园|上海市黄浦区雁荡路105号|31.2223|121.4740",
            "麦当劳(人民广场店)|上海市黄浦区西藏中路|31.2355|121.4810",
            "上海博物馆|上海市黄浦区人民大道201号|31.2344|121.4820",
            "豫园|上海市黄浦区安仁街218号|31.2330|121.4990",
            "越秀公园|广州市越秀区解放北路988号|23.1450|113.2740",
            "广州塔|广州市海珠区阅江西路222号|23.1120|113.3310",
            "星巴克(天河城店)|广州市天河区天河路208号|23.1380|113.3300",
            "麦当劳(北京路店)|广州市越秀区北京路|23.1290|113.2760",
            "广州人民公园|广州市越秀区中山六路|23.1330|113.2710",
            "肯德基(体育西路店)|广州市天河区体育西路|23.1390|113.3260",
    };
    private static final List<PoiInfo> ALL = new ArrayList<>();

    static {
        for (String row : ROWS) {
            String[] f = row.split("\\|");
            PoiInfo p = new PoiInfo();
            p.name = f[0];
            p.address = f[1];
            p.location = new LatLng(Double.parseDouble(f[2]), Double.parseDouble(f[3]));
            ALL.add(p);
        }
    }

    // keyword null or empty: any name; radius in metres (Double.MAX_VALUE: no limit); pageNum 0-based.
    public static List<PoiInfo> find(String keyword, LatLng center, double radius, int pageNum, int pageSize) {
        List<PoiInfo> hits = new ArrayList<>();
        for (PoiInfo p : ALL) {
            if ((keyword == null || p.name.contains(keyword))
                    && DistanceUtil.getDistance(center, p.location) <= radius) hits.add(p);
        }
        hits.sort(Comparator.comparingDouble(p -> DistanceUtil.getDistance(center, p.location)));
        int from = Math.min(pageNum * pageSize, hits.size());
        return new ArrayList<>(hits.subList(from, Math.min(from + pageSize, hits.size())));
    }
}
