/* Stand-in for the Baidu Map SDK (native SDK and map renderer, not served here): a change of the map status (new centre and/or zoom). */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLng target;
    private final Float zoom;

    MapStatusUpdate(MapStatus status, LatLng target, Float zoom) {
        this.status = status;
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus apply(MapStatus current) {
        if (status != null) return status;
        MapStatus.Builder b = new MapStatus.Builder(current);
        if (target != null) b.target(target);
        if (zoom != null) b.zoom(zoom);
        return b.build();
    }
}
