/*
 * Stand-in for the Baidu Location SDK's LocationClient (native SDK and a device, not served here). The device's fix
 * comes from Java system properties that a test or the start sets:
 *   location.latitude, location.longitude  the fix (BD09LL); both must be set and numeric, or the fix fails
 *   location.city, location.address        optional; location.province and location.district too
 * With a fix, the listeners get a BDLocation of type TypeNetWorkLocation (161). When the address is asked for
 * (setIsNeedAddress) and a part is not set, it comes from the nearest place of the search stand-in's list
 * (stubs/baidu/places.csv). With no fix set, they get a failed fix, as a phone without one does: type
 * TypeCriteriaException (62), latitude and longitude Double.MIN_VALUE. Fixes come on the main thread after start()
 * or requestLocation() returns, once, or every scan span (>= 1000 ms) while started.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LocationClient {
    private static boolean agreePrivacy;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final List<BDLocationListener> oldListeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private BDLocation lastLocation;
    private boolean started;
    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            deliver(locate());
            if (option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public LocationClient(Context context, LocationClientOption option) {
        this(context);
        setLocOption(option);
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !oldListeners.contains(listener)) oldListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        oldListeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(locateTask);
    }

    public void restart() {
        stop();
        start();
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locateTask);
    }

    public boolean isStarted() {
        return started;
    }

    /** 0 when a fix is on its way; 1 when the client is not started. */
    public int requestLocation() {
        if (!started) return 1;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started) deliver(locate());
            }
        });
        return 0;
    }

    public BDLocation getLastKnownLocation() {
        return lastLocation;
    }

    private void deliver(BDLocation location) {
        lastLocation = location;
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        for (BDLocationListener l : new ArrayList<>(oldListeners)) l.onReceiveLocation(location);
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        Double lat = number("location.latitude");
        Double lng = number("location.longitude");
        if (lat == null || lng == null) {
            location.setLocType(BDLocation.TypeCriteriaException);
            return location;
        }
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setRadius(40f);
        location.setCoorType(option.coorType);
        String province = System.getProperty("location.province");
        String city = System.getProperty("location.city");
        String district = System.getProperty("location.district");
        String address = System.getProperty("location.address");
        if (option.isNeedAddress && (province == null || city == null || district == null || address == null)) {
            List<PoiInfo> near = PlaceList.byDistance(PlaceList.all(), new LatLng(lat, lng));
            if (!near.isEmpty()) {
                PoiInfo p = near.get(0);
                if (province == null) province = p.province;
                if (city == null) city = p.city;
                if (district == null) district = p.area;
                if (address == null) address = "中国" + PlaceList.fullAddress(p);
                location.setLocationDescribe("在" + p.name + "附近");
            }
        }
        location.setAddress(city == null ? null : "中国", province, city, district, null);
        location.setAddrStr(address);
        return location;
    }

    private static Double number(String property) {
        String value = System.getProperty(property);
        if (value == null) return null;
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
