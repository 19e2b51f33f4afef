package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * Locating the user and looking up places, over the Baidu location and map SDK.
 * <p>
 * locate / requestLocation take one fix (BD09 coordinates, with the address) and give it as an
 * Address: baiduLatitude/baiduLongitude, address, poiTitle, province, city and district names.
 * When there is no fix the coordinates are Double.MIN_VALUE, as Baidu reports them.
 */
public class AddressLocator {

    /** The last marker put on a map (ShopMapActivity's shop marker). */
    private static Marker marker;

    /** Identifies this device, e.g. to remember a permission refusal per device. */
    public static String getDeviceKey() {
        return DeviceUtils.getDeviceId(App.getAppInstance());
    }

    /** Whether a location can be taken now: permission granted and location service on. */
    public static void checkAndLocate(Activity activity, AddressCallback<Boolean> callback) {
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (callback != null) {
            callback.onResult(granted && LocationUtils.isLocationEnabled(activity));
        }
    }

    /**
     * Takes one location fix and hands it over as an Address (on the main thread); with no place in the session yet,
     * the fix becomes the session's address.
     */
    public static void locate(Activity activity, final AddressCallback<Address> callback) {
        final LocationClient client = new LocationClient(activity.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setOpenGps(true);
        option.setScanSpan(0);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.unRegisterLocationListener(this);
                client.stop();
                Address address = toAddress(location);
                // Until a place is chosen, the fix is the place the nearest shop is asked for (InitActivity's check).
                if (address.getBaiduLatitude() != Double.MIN_VALUE && App.getAppInstance().getSessionManager().getAddress() == null) {
                    App.getAppInstance().getSessionManager().setAddress(address);
                }
                if (callback != null) {
                    callback.onResult(address);
                }
            }
        });
        client.start();
    }

    public static void requestLocation(Activity activity, AddressCallback<Address> callback) {
        locate(activity, callback);
    }

    /** Takes a fix and keeps it as the session's current location (city shown on the pages). */
    public static void startLocation(Activity activity) {
        locate(activity, address -> {
            if (address != null && address.getBaiduLatitude() != Double.MIN_VALUE && address.getCityName() != null) {
                App.getAppInstance().updateSession(address.getCityName());
            }
        });
    }

    static Address toAddress(BDLocation location) {
        Address address = new Address();
        if (location == null) {
            address.setBaiduLatitude(Double.MIN_VALUE);
            address.setBaiduLongitude(Double.MIN_VALUE);
            return address;
        }
        address.setBaiduLatitude(location.getLatitude());
        address.setBaiduLongitude(location.getLongitude());
        address.setLatitude(location.getLatitude());
        address.setLongitude(location.getLongitude());
        address.setRadius(location.getRadius());
        address.setDirection(location.getDirection());
        address.setAddress(location.getAddrStr());
        address.setPoiTitle(location.getLocationDescribe() != null ? location.getLocationDescribe() : location.getStreet());
        address.setProvinceName(location.getProvince());
        address.setCityName(location.getCity());
        address.setDistrictName(location.getDistrict());
        return address;
    }

    /** Searches places by keyword in a city; the result goes to the listener. */
    public static PoiSearch searchInCity(String city, String keyword, OnGetPoiSearchResultListener listener) {
        PoiSearch search = PoiSearch.newInstance();
        search.setOnGetPoiSearchResultListener(listener);
        search.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword).pageNum(0));
        return search;
    }

    public static PoiSearch searchPoi(String city, String keyword, OnGetPoiSearchResultListener listener) {
        return searchInCity(city, keyword, listener);
    }

    /**
     * Looks up the address and nearby places of a point. The previous GeoCoder (may be null) is
     * destroyed; the new one is returned so that the caller can destroy it later.
     */
    public static GeoCoder reverseGeoCode(GeoCoder previous, LatLng latLng, OnGetGeoCoderResultListener listener) {
        if (previous != null) {
            previous.destroy();
        }
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(listener);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).newVersion(1));
        return geoCoder;
    }

    /** The nearby places of a reverse geocoding result; empty when there are none. */
    public static List<PoiInfo> getPoiList(ReverseGeoCodeResult result) {
        if (result == null || result.getPoiList() == null) {
            return new ArrayList<>();
        }
        return result.getPoiList();
    }

    public static boolean isSameLocation(LatLng a, LatLng b) {
        return a != null && b != null && a.latitude == b.latitude && a.longitude == b.longitude;
    }

    /** Clears the map and puts the position marker on the given point. */
    public static void markCenter(BaiduMap map, LatLng latLng) {
        map.clear();
        map.addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_position)));
    }

    public static void setMarker(Marker newMarker) {
        marker = newMarker;
    }
}
