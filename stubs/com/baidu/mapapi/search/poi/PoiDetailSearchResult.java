// Stand-in for Baidu's search SDK (not served by any registry here): an answer the project ignores.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
