/*
 * Fluent settings holder for a banner: each setter returns this so that calls chain, and the
 * getters read the values back. Defaults are first page 0, no auto play, no looping and the
 * indicator shown.
 */
package com.store.client.mvp.ui.widget;

/** Settings of a BannerView: first page, auto play, looping and whether the page indicator shows. */
public class BannerConfig {

    private int currentItem;
    private boolean autoPlay;
    private boolean loop;
    private boolean showIndicator = true;

    /**
     * No range check is made, so a negative or out-of-range page index is stored as given.
     */
    public BannerConfig setCurrentItem(int currentItem) { this.currentItem = currentItem; return this; }
    public BannerConfig setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; return this; }
    public BannerConfig setLoop(boolean loop) { this.loop = loop; return this; }
    public BannerConfig setShowIndicator(boolean showIndicator) { this.showIndicator = showIndicator; return this; }

    public int getCurrentItem() { return currentItem; }
    public boolean isAutoPlay() { return autoPlay; }
    public boolean isLoop() { return loop; }
    public boolean isShowIndicator() { return showIndicator; }
}
