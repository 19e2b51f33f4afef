package app.cache;

import com.cyvitec.cloud_shop.mvp.model.entity.CookbookInfoEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;

import cache.core.CacheKey;
import cache.core.CacheLoader;
import cache.core.EvictProvider;
import cache.core.ParamCacheKey;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Each method wraps its source Observable with an RxCache lifetime. Passing an evict provider lets
 * callers force the source to run again.
 */
public interface CookbookCache {
    /**
     * This annotation applies to getDiscoveryPage despite the blank line. Entries expire after 30
     * minutes.
     */
    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)

    Observable<CacheLoader<DiscoveryFragmentDataPageInfo>> getDiscoveryPage(Observable<DiscoveryFragmentDataPageInfo> discoveryFragmentDataPageInfoObservable, ParamCacheKey key, EvictProvider evictProvider);

    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    Observable<CacheLoader<List<DiscoveryCategory>>> getDiscoveryCategories(Observable<List<DiscoveryCategory>> discoveryCategoriesObservable, CacheKey key, EvictProvider evictProvider);

    /**
     * The collect page keeps the same 30-minute lifetime as the general discovery page.
     */
    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    Observable<CacheLoader<DiscoveryFragmentDataPageInfo>> getDiscoveryCollectPage(Observable<DiscoveryFragmentDataPageInfo> observable, ParamCacheKey pageRequest, EvictProvider evictProvider);

    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    Observable<CacheLoader<CookbookInfoEntry>> getCookbookDetail(Observable<CookbookInfoEntry> cookbookInfoEntry, CacheKey cacheKey, EvictProvider evictProvider);

}
