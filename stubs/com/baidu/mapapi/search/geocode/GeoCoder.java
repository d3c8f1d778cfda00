// Stand-in for Baidu's search SDK (not served by any registry here): answers from the places table, inside the call.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() { return new GeoCoder(); }
    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener l) { listener = l; }

    public void destroy() { listener = null; }

    /**
     * Calls the listener before returning, unlike Baidu's GeoCoder, which asks its servers and
     * replies later.
     */
    public void reverseGeoCode(ReverseGeoCodeOption o) {
        ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        List<PoiInfo> page = Places.find(null, o.location, Double.MAX_VALUE, o.pageNum, o.pageSize);
        if (page.isEmpty()) r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        else r.poiList = page;
        listener.onGetReverseGeoCodeResult(r);
    }
}
