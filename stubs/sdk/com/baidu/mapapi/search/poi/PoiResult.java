// Stand-in for the Baidu search SDK's PoiResult: the places a POI search found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> pois;

    PoiResult(ERRORNO error, List<PoiInfo> pois) {
        super(error);
        this.pois = new ArrayList<PoiInfo>(pois);
    }

    public List<PoiInfo> getAllPoi() {
        return pois;
    }

    public int getTotalPoiNum() {
        return pois.size();
    }

    /** Only filled for AMBIGUOUS_KEYWORD, which this stand-in never answers. */
    public List<CityInfo> getSuggestCityList() {
        return Collections.emptyList();
    }
}
