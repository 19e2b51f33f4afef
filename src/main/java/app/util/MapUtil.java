/*
 * Renders a Baidu map marker from an inflated layout. createMarkerBitmap inflates the marker
 * layout, fills in its name and icon, and hands the view to viewToBitmap. addMarker then wraps the
 * bitmap as a fixed, non-draggable overlay at a position on the map.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.cyvitec.cloud_shop.R;

public class MapUtil {
    /**
     * Works on a view that is not attached to a window. Measuring with UNSPECIFIED lets the view
     * take its natural size, and the layout adds 20 px of width and 10 px of height before the
     * drawing cache is captured.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap;
        // Clears any earlier cache so the bitmap reflects the view's current content.
        view.destroyDrawingCache();
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth()+20, view.getMeasuredHeight()+10);
        view.setDrawingCacheEnabled(true);
        bitmap = view.getDrawingCache(true);
        return bitmap;
    }
    /**
     * Returns null and adds nothing if the map, the position or the bitmap is null.
     */
    public static Overlay addMarker(BaiduMap bdMap, LatLng latLng, Bitmap bitmap) {
        Overlay marker = null;
        if (bdMap != null && latLng != null && bitmap != null) {
            /** 从 Bitmap 获取 BitmapDescriptor 对象 */
            BitmapDescriptor iconN = BitmapDescriptorFactory.fromBitmap(bitmap);
            MarkerOptions ooN = new MarkerOptions();
            ooN.position(latLng);
            ooN.icon(iconN);
            ooN.draggable(false);
            marker = bdMap.addOverlay(ooN);
        }
        return marker;
    }
    /**
     * The layout is inflated without a parent, so its size comes only from the measurement in
     * viewToBitmap.
     */
    public static Bitmap createMarkerBitmap(Context context, int iconRes, String name){
        View markerHV = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_map_marker_head_view, null);
        TextView nameTV = markerHV.findViewById(R.id.map_marker_name_tv);
        ImageView iconIV = markerHV.findViewById(R.id.map_marker_head_icon_iv);
        nameTV.setText(name);
        iconIV.setImageResource(iconRes);

        return MapUtil.viewToBitmap(markerHV);
    }
}
