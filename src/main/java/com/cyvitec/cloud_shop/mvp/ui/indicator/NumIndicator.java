/*
 * Draws the banner's page counter itself. onMeasure gives the indicator a fixed size, and onDraw
 * reads the current position and the page count from the base class's config on every draw.
 */
package com.cyvitec.cloud_shop.mvp.ui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.youth.banner.indicator.BaseIndicator;

/** Banner indicator that shows the page as "current/count" on a dark rounded label. */
public class NumIndicator extends BaseIndicator {

    private final float density;

    public NumIndicator(Context context) {
        super(context);
        // The sizes below are in dp and are multiplied by this value to get pixels.
        density = context.getResources().getDisplayMetrics().density;
        mPaint.setTextSize(12 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A fixed 40 by 20 dp; example: at a density of 2.0 that is 80 by 40 px.
        setMeasuredDimension((int) (40 * density), (int) (20 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = config.getIndicatorSize();
        // Draws nothing when there are no pages or only one.
        if (count <= 1) return;
        mPaint.setColor(Color.parseColor("#66000000"));
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), getHeight() / 2f, getHeight() / 2f, mPaint);
        mPaint.setColor(Color.WHITE);
        // The position is zero-based, so the first of 5 pages shows 1/5.
        String text = (config.getCurrentPosition() + 1) + "/" + count;
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // far enough to centre the text vertically.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
