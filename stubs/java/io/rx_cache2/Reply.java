// Stand-in for RxCache (io.rx_cache2), a library no registry here serves: the data a provider returns,
// from the cache or from the loader.
package io.rx_cache2;

public final class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
