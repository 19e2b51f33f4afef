// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: the kinds of cache that
// Cache.Factory builds, each with its own size.
package com.jess.arms.integration.cache;

public enum CacheType {
    /** The per-activity cache (IActivity.provideCache). */
    ACTIVITY_CACHE(80),
    /** AppComponent.extras(): objects shared app-wide. */
    EXTRAS(500);

    private final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }

    public int maxSize() {
        return maxSize;
    }
}
