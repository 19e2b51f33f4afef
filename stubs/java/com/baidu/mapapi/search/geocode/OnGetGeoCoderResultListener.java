/* Stand-in for the Baidu Search SDK (native SDK and vendor server, not served here): hears the results of a GeoCoder. */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
