/*
 * Builds a deep-link URI for one of three map apps and starts it with ACTION_VIEW. Each navigate
 * method takes the start and end points as latitude, longitude and name. Names pass through
 * encode. For AMap and Tencent, the coordinates first go through bd09ToGcj02, whose array holds
 * latitude at index 0 and longitude at index 1. open is the single place where a missing app is
 * handled.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens route planning from a start point to an end point in an installed map app. Both points
 * are given in Baidu coordinates (BD09); AMap and Tencent Maps get them converted to GCJ-02.
 */
public class MapNavigator {

    public static void navigateWithBaidu(Activity activity, double fromLat, double fromLng, String fromName,
                                         double toLat, double toLng, String toName) {
        // Baidu's URI gets the coordinates unconverted and declares their system with
        // coord_type=bd09ll.
        open(activity, "baidumap://map/direction?origin=latlng:" + fromLat + "," + fromLng + "|name:" + encode(fromName)
                + "&destination=latlng:" + toLat + "," + toLng + "|name:" + encode(toName)
                + "&coord_type=bd09ll&mode=driving&src=" + activity.getPackageName());
    }

    public static void navigateWithAmap(Activity activity, double fromLat, double fromLng, String fromName,
                                        double toLat, double toLng, String toName) {
        double[] from = bd09ToGcj02(fromLat, fromLng);
        double[] to = bd09ToGcj02(toLat, toLng);
        open(activity, "amapuri://route/plan/?sourceApplication=" + activity.getPackageName()
                + "&slat=" + from[0] + "&slon=" + from[1] + "&sname=" + encode(fromName)
                + "&dlat=" + to[0] + "&dlon=" + to[1] + "&dname=" + encode(toName) + "&dev=0&t=0");
    }

    public static void navigateWithTencent(Activity activity, double fromLat, double fromLng, String fromName,
                                           double toLat, double toLng, String toName) {
        double[] from = bd09ToGcj02(fromLat, fromLng);
        double[] to = bd09ToGcj02(toLat, toLng);
        open(activity, "qqmap://map/routeplan?type=drive&from=" + encode(fromName) + "&fromcoord=" + from[0] + "," + from[1]
                + "&to=" + encode(toName) + "&tocoord=" + to[0] + "," + to[1] + "&referer=" + activity.getPackageName());
    }

    /**
     * When no installed app handles the scheme, startActivity throws ActivityNotFoundException.
     * The exception is caught here and a toast is shown rather than letting it propagate.
     */
    private static void open(Activity activity, String uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("未安装该地图应用");
        }
    }

    /**
     * A null name becomes an empty string. Uri.encode escapes characters such as & and |, so a
     * place name cannot split the query string.
     */
    private static String encode(String text) {
        return Uri.encode(text == null ? "" : text);
    }

    /** BD09 to GCJ-02 (latitude, longitude). */
    static double[] bd09ToGcj02(double lat, double lng) {
        // The point is shifted, turned into a radius and angle with small corrections, then turned
        // back into latitude and longitude. For example, lat 0.006 and lng 0.0065 give x = y = 0,
        // so z is 0 and the result is (0, 0).
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
