/*
 * Shows a remaining time as HH:mm:ss and drives it with a CountDownTimer that ticks every second.
 * start cancels any running timer first, so only one counts at a time. On finish it shows zero and
 * calls the end listener. Detaching from the window cancels the timer, so no further ticks or end
 * call arrive.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/** Text view that counts a time in ms down to zero as HH:mm:ss and then tells its end listener. */
public class CountdownView extends AppCompatTextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private CountDownTimer timer;
    private OnCountdownEndListener endListener;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    public void start(long millis) {
        stop();
        show(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                show(left);
            }

            @Override
            public void onFinish() {
                show(0);
                if (endListener != null) endListener.onEnd(CountdownView.this);
            }
        }.start();
    }

    public void stop() {
        if (timer != null) timer.cancel();
        timer = null;
    }

    public void resetToZero() {
        show(0);
    }

    /**
     * Alternative names for start, stop and resetToZero.
     */
    public void startCountdown(long millis) { start(millis); }
    public void stopCountdown() { stop(); }
    public void resetCountdown() { resetToZero(); }

    private void show(long millis) {
        // Milliseconds are truncated to whole seconds and hours are not capped: 3,725,000 ms shows
        // 01:02:05 and 90,000,000 ms shows 25:00:00.
        long s = millis / 1000;
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
