/*
 * Mutable settings for a tab indicator drawn on a given View: fixed-size flags, corner radius,
 * width limits, width and height, plus an anti-aliased Paint whose colour, stroke width and style
 * are set through this class. Each setter returns this, so calls can be chained. Only
 * setCornerRadius redraws the view itself; after other changes the caller calls
 * invalidateIndicator. setMaxWidth reads minWidth when it is called, so set the minimum width
 * first. The getters return the stored values without checking them.
 */
package app.tablayout;

import android.graphics.Paint;
import android.view.View;

public class IndicatorConfig {
    // 为false时，setMaxWidth的取值不超过minWidth
    public boolean widthFixed = false;
    public boolean heightFixed = false;
    public int cornerRadius;
    public int minWidth;
    public int maxWidth;
    public int indicatorWidth;
    public int indicatorHeight;
    public View view;
    public Paint paint;

    public IndicatorConfig(View view) {
        this.view = view;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public int getIndicatorWidth() {
        return indicatorWidth;
    }

    public Paint getPaint() {
        return paint;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }

    public IndicatorConfig invalidateIndicator() {
        view.invalidate();
        return this;
    }

    public boolean isHeightFixed() {
        return heightFixed;
    }

    public boolean isWidthFixed() {
        return widthFixed;
    }

    public IndicatorConfig setColor(int color) {
        paint.setColor(color);
        return this;
    }

    public IndicatorConfig setIndicatorWidth(int width) {
        this.indicatorWidth = width;
        return this;
    }

    public IndicatorConfig setHeightFixed(boolean heightFixed) {
        this.heightFixed = heightFixed;
        return this;
    }

    public IndicatorConfig setWidthFixed(boolean widthFixed) {
        this.widthFixed = widthFixed;
        return this;
    }

    public IndicatorConfig setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
        return this;
    }

    public IndicatorConfig setStyle(Paint.Style style) {
        paint.setStyle(style);
        return this;
    }

    public IndicatorConfig setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        view.invalidate();
        return this;
    }

    /**
     * When the width is not fixed, the stored maximum is capped by the current minWidth. For
     * example, with minWidth 20, setMaxWidth(50) stores 20, while with widthFixed set it stores
     * 50.
     */
    public IndicatorConfig setMaxWidth(int width) {
        if (widthFixed) {
            this.maxWidth = width;
        } else {
            this.maxWidth = Math.min(minWidth, width);
        }
        return this;
    }

    public IndicatorConfig setMinWidth(int minWidth) {
        this.minWidth = minWidth;
        return this;
    }

    public IndicatorConfig setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        return this;
    }
}
