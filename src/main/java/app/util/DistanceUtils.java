package app.util;

import com.common.math.utils.ArithUtils;

public class DistanceUtils {

    private static final int EARTH_RADIUS = 6371;//radius

    public static double haversine(double latA, double lonA, double latB, double lonB) {
        double x = Math.toRadians(latB - latA);
        double y = Math.toRadians(lonB - lonA);
        double a = Math.sin(x / 2) * Math.sin(x / 2);
        double b = Math.cos(Math.toRadians(latA)) * Math.cos(Math.toRadians(latB));
        double c = Math.sin(y / 2);
        double a2 = a + b * c * c;
        double c2 = 2 * Math.atan2(Math.sqrt(a2), Math.sqrt(1 - a2));
        return ArithUtils.multiply(EARTH_RADIUS, c2, 2);
    }

    /**
     * calculating the distance between two latitudes and longitudes
     *
     * @param lat1 :latitude 1
     * @param lng1 :longitude 1
     * @param lat2 :latitude 2
     * @param lng2 :longitude 2
     * @return distance in km
     */
    public static double getDistanceKm(double lat1, double lng1, double lat2,
                                       double lng2) {
        return haversine(lat1, lng1, lat2, lng2);
    }

    /**
     * calculating the distance between two latitudes and longitudes
     *
     * @param lat1 :latitude 1
     * @param lng1 :longitude 1
     * @param lat2 :latitude 2
     * @param lng2 :longitude 2
     * @return distance in meters
     * @see #getDistanceKm(double, double, double, double)
     */
    public static double getDistanceMeters(double lat1, double lng1, double lat2,
                                           double lng2) {
        return haversine(lat1, lng1, lat2, lng2) * 1000;
    }
}
