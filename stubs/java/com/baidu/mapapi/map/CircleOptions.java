/* Stand-in for the Baidu Map SDK (native SDK and map renderer, not served here): the options of a circle (radius in metres). */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Collects a circle's centre, radius in metres, colours, z-index and visibility, and copies them
 * into a new Circle; unlike the SDK's CircleOptions, it takes no stroke.
 */
public final class CircleOptions extends OverlayOptions {
    private LatLng center;
    private int radius;
    private int fillColor = 0xFF000000;
    private int centerColor;
    private int colorWeight;
    private int zIndex;
    private boolean visible = true;

    public CircleOptions center(LatLng center) {
        if (center == null) throw new IllegalArgumentException("circle center can not be null");
        this.center = center;
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    public int getRadius() {
        return radius;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public int getFillColor() {
        return fillColor;
    }

    public CircleOptions setCenterColor(int color) {
        this.centerColor = color;
        return this;
    }

    public CircleOptions setColorWeight(int weight) {
        this.colorWeight = weight;
        return this;
    }

    public CircleOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public CircleOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (center == null) throw new IllegalStateException("when you add circle, you must set the center");
        Circle circle = new Circle();
        circle.center = center;
        circle.radius = radius;
        circle.fillColor = fillColor;
        circle.centerColor = centerColor;
        circle.colorWeight = colorWeight;
        circle.zIndex = zIndex;
        circle.visible = visible;
        return circle;
    }
}
