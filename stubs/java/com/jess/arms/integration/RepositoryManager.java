// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: the IRepositoryManager that
// creates each Retrofit service and RxCache provider once, from the Retrofit and RxCache built on first use.
package com.jess.arms.integration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

import io.rx_cache2.internal.RxCache;
import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Provider<Retrofit> mRetrofit;
    private final Provider<RxCache> mRxCache;
    private final Map<Class<?>, Object> mRetrofitServices = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> mCacheServices = new ConcurrentHashMap<>();

    public RepositoryManager(Provider<Retrofit> retrofit, Provider<RxCache> rxCache) {
        this.mRetrofit = retrofit;
        this.mRxCache = rxCache;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = mRetrofitServices.get(service);
        if (instance == null) {
            instance = mRetrofit.get().create(service);
            mRetrofitServices.put(service, instance);
        }
        return (T) instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        Object instance = mCacheServices.get(cache);
        if (instance == null) {
            instance = mRxCache.get().using(cache);
            mCacheServices.put(cache, instance);
        }
        return (T) instance;
    }
}
