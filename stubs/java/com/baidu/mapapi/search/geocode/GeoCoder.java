/*
 * Stand-in for the Baidu Search SDK (native SDK and vendor server, not served here): geocodes and reverse-geocodes from the small
 * list of places in stubs/baidu/places.csv (see PlaceList) instead of Baidu's server. A reverse geocode describes the
 * point by the nearest place of the list, and lists the places within the option's radius (at least that nearest
 * one), nearest first. Results come to the listener on the main thread after the call returns, as with the SDK.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed || listener == null || option == null || option.address == null || option.address.trim().isEmpty()) {
            return false;
        }
        final GeoCodeResult result = new GeoCodeResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        for (PoiInfo p : PlaceList.all()) {
            if ((option.city == null || PlaceList.sameCity(p.city, option.city)) && PlaceList.matches(p, option.address)) {
                result.error = SearchResult.ERRORNO.NO_ERROR;
                result.location = p.location;
                result.address = PlaceList.fullAddress(p);
                break;
            }
        }
        final OnGetGeoCoderResultListener l = listener;
        post(new Runnable() {
            @Override
            public void run() {
                l.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || listener == null || option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        List<PoiInfo> sorted = PlaceList.byDistance(PlaceList.all(), option.location);
        if (sorted.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            PoiInfo nearest = sorted.get(0);
            result.address = PlaceList.fullAddress(nearest);
            result.sematicDescription = nearest.name + "附近" + nearest.distance + "米";
            ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
            detail.province = nearest.province;
            detail.city = nearest.city;
            detail.district = nearest.area;
            detail.street = nearest.address;
            result.addressDetail = detail;
            List<PoiInfo> near = new ArrayList<>();
            for (PoiInfo p : sorted) {
                if (near.isEmpty() || p.distance <= option.radius) near.add(p);
            }
            int size = Math.max(1, option.pageSize);
            int from = Math.max(0, option.pageNum) * size;
            result.poiList = from >= near.size() ? null : new ArrayList<>(near.subList(from, Math.min(near.size(), from + size)));
        }
        final OnGetGeoCoderResultListener l = listener;
        post(new Runnable() {
            @Override
            public void run() {
                l.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    private void post(final Runnable r) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) r.run();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
