package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The group-buy countdown: the time left is set in seconds, then started, stopped or reset. */
public class RushDownTimer extends CountdownView {

    private long seconds;

    public RushDownTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public void start() {
        start(seconds * 1000);
    }

    public void reset() {
        seconds = 0;
        resetToZero();
    }
}
