/* Stand-in for the Baidu Map SDK (native SDK and map renderer, not served here): makes icons from bitmaps and drawable resources. */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** Returns null for a null bitmap, as the SDK does. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap, 0);
    }

    /** Keeps the resource id; nothing is decoded, as there is no map to draw it on. */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }
}
