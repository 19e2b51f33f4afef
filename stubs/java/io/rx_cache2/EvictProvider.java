// Stand-in for RxCache (io.rx_cache2), a library no registry here serves: when evict is true, the
// provider's cached records are dropped and the loader runs again.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
