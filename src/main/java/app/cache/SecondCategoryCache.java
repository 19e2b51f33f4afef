package app.cache;

import com.cyvitec.cloud_shop.mvp.model.entity.SecondCategory;

import cache.core.CacheLoader;
import cache.core.EvictProvider;
import cache.core.ParamCacheKey;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface SecondCategoryCache {
    /**
     * Two minutes is much shorter than the cookbook caches' 30, so second-level categories are
     * refetched often.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<CacheLoader<List<SecondCategory>>> getSecondCategories(Observable<List<SecondCategory>> secondCategoryObservable, ParamCacheKey key, EvictProvider evictProvider);
}
