/* Stand-in for the Baidu Map SDK (native SDK and map renderer, not served here): an icon, kept as the bitmap or resource id it was made from. */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The drawable resource it was made from, 0 for one made from a bitmap. */
    public int getResourceId() {
        return resourceId;
    }

    public void recycle() {
        bitmap = null;
    }
}
