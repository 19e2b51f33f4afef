/*
 * Turns a RecyclerView into a banner that can auto-play, loop, and show a text page indicator.
 * setup installs the config and adapter, jumps to the configured first page and restarts a
 * self-reposting runnable that advances one page every 3 seconds. A scroll listener refreshes the
 * indicator whenever scrolling settles. Without a LinearLayoutManager the current page always
 * reads as 0.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.store.client.mvp.ui.widget.BannerConfig;

/**
 * Paging banner on a RecyclerView: set up with a BannerConfig (first page, auto play every 3 s,
 * loop back to the first page, indicator shown) and an adapter; a bound indicator shows "page/count".
 */
public class BannerView extends RecyclerView {

    private static final long AUTO_PLAY_DELAY = 3000;
    private BannerConfig config = new BannerConfig();
    private TextView indicator;
    private int count;
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                int next = currentPage() + 1;
                // At the end, for example on page 2 of 3, next is 3: without loop nothing happens,
                // and with loop 3 % 3 scrolls back to page 0.
                if (next < adapter.getItemCount() || config.isLoop()) smoothScrollToPosition(next % adapter.getItemCount());
            }
            // The runnable re-posts itself even when no scroll happened, so it keeps running until
            // setup or detaching removes it.
            postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) updateIndicator();
            }
        });
    }

    public void setSnapHelper(SnapHelper snapHelper) {
        snapHelper.attachToRecyclerView(this);
    }

    public void setup(BannerConfig config, RecyclerView.Adapter<?> adapter) {
        this.config = config;
        setAdapter(adapter);
        scrollToPosition(config.getCurrentItem());
        // Removing the runnable first keeps repeated setup calls from stacking several auto-play
        // loops.
        removeCallbacks(autoPlay);
        if (config.isAutoPlay()) postDelayed(autoPlay, AUTO_PLAY_DELAY);
    }

    public void bindIndicator(TextView indicator, int count) {
        this.indicator = indicator;
        this.count = count;
        updateIndicator();
    }

    private int currentPage() {
        LayoutManager lm = getLayoutManager();
        // Mid-scroll no item may be fully visible, which gives -1; clamping turns that into page
        // 0.
        return lm instanceof LinearLayoutManager ? Math.max(0, ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition()) : 0;
    }

    private void updateIndicator() {
        if (indicator == null) return;
        indicator.setVisibility(config.isShowIndicator() && count > 0 ? View.VISIBLE : View.GONE);
        // A count of 0 is clamped to 1 to avoid division by zero, and the indicator is hidden in
        // that case. With a count of 3, page 4 shows 2/3.
        indicator.setText((currentPage() % Math.max(count, 1) + 1) + "/" + count);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
