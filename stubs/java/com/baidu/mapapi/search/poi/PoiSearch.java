/*
 * Stand-in for the Baidu Search SDK (native SDK and vendor server, not served here): answers a keyword search in a city from the
 * small list of places in stubs/baidu/places.csv (see PlaceList) instead of Baidu's server. The result comes to the
 * listener on the main thread after the call returns, as with the SDK.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Returns false when the search could not be sent (no keyword, no listener or destroyed). */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || listener == null || option == null || option.keyword == null || option.keyword.trim().isEmpty()) {
            return false;
        }
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : PlaceList.all()) {
            if ((option.city == null || !option.cityLimit || PlaceList.sameCity(p.city, option.city))
                    && PlaceList.matches(p, option.keyword)) {
                found.add(p);
            }
        }
        final PoiResult result = new PoiResult();
        int capacity = Math.max(1, option.pageCapacity);
        int from = Math.max(0, option.pageNum) * capacity;
        result.totalPoiNum = found.size();
        result.totalPageNum = (found.size() + capacity - 1) / capacity;
        result.currentPageNum = Math.max(0, option.pageNum);
        if (from >= found.size()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.allPoi = new ArrayList<>(found.subList(from, Math.min(found.size(), from + capacity)));
            result.currentPageCapacity = result.allPoi.size();
        }
        final OnGetPoiSearchResultListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) l.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
