/*
 * RxCache provider declarations for cookbook data. Each method takes the network Observable as its
 * loader, a key that selects the cached record, and an EvictProvider, and returns the data wrapped
 * in a Reply. Records live for 30 minutes, after which the loader runs again.
 */
package app.cache;

import com.cyvitec.cloud_shop.mvp.model.entity.CookbookInfoEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;

import io.rx_cache2.DynamicKey;
import io.rx_cache2.Reply;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.DynamicKeyGroup;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CookbookCache {
    /**
     * The blank line does not detach this annotation; it still applies to getDiscoveryPage.
     */
    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)

    Observable<Reply<DiscoveryFragmentDataPageInfo>> getDiscoveryPage(Observable<DiscoveryFragmentDataPageInfo> discoveryFragmentDataPageInfoObservable, DynamicKeyGroup key, EvictProvider evictProvider);

    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<DiscoveryCategory>>> getDiscoveryCategories(Observable<List<DiscoveryCategory>> discoveryCategoriesObservable, DynamicKey key, EvictProvider evictProvider);

    /**
     * A DynamicKeyGroup holds both a key and a group, so different pages of one list get separate
     * records.
     */
    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<DiscoveryFragmentDataPageInfo>> getDiscoveryCollectPage(Observable<DiscoveryFragmentDataPageInfo> observable, DynamicKeyGroup pageRequest, EvictProvider evictProvider);

    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<CookbookInfoEntry>> getCookbookDetail(Observable<CookbookInfoEntry> cookbookInfoEntry, DynamicKey cacheKey, EvictProvider evictProvider);

}
