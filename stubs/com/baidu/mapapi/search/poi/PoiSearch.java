// Stand-in for Baidu's search SDK (not served by any registry here): searches the places table, answering inside the call.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() { return new PoiSearch(); }
    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener l) { listener = l; }

    public void destroy() { listener = null; }

    /**
     * Answers from the places table before returning, unlike Baidu's PoiSearch, which asks its
     * servers and replies later.
     */
    public void searchNearby(PoiNearbySearchOption o) {
        PoiResult r = new PoiResult();
        double radius = o.radiusLimit ? o.radius : Double.MAX_VALUE;
        List<PoiInfo> page = Places.find(o.keyword, o.location, radius, o.pageNum, o.pageCapacity);
        if (page.isEmpty()) r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        else r.allPoi = page;
        listener.onGetPoiResult(r);
    }
}
