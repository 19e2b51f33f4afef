/*
 * Builds five star text views, each tap handler calling setRating with its 1-based index;
 * setRating recolours the stars and notifies the listener.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Row of five stars; a tap on the n-th star sets the rating to n and tells the listener. */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    private static final int STARS = 5;
    private OnRatingChangeListener listener;
    /**
     * Starts at five, so all stars are lit until setRating is called.
     */
    private float rating = STARS;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            final int value = i + 1;
            star.setOnClickListener(v -> setRating(value));
            addView(star);
        }
        // The listener is not set yet, so the initial colouring reports nothing.
        setRating(rating);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setRating(float rating) {
        this.rating = rating;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
        }
        // The listener hears every call, even when the rating is unchanged.
        if (listener != null) listener.onRatingChange(rating);
    }
}
