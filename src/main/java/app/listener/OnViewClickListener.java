package app.listener;

import android.view.View;

/**
 * A click listener that ignores a second click arriving within half a second of the last one
 * handled, so that a double tap does not open a screen or send a request twice.
 */
public abstract class OnViewClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL_MS = 500;

    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL_MS) {
            lastClickTime = now;
            onViewClick(v);
        }
    }

    public abstract void onViewClick(View v);
}
