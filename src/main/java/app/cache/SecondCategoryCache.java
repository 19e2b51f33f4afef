/*
 * RxCache provider for second-level categories with a two-minute life. A record written at minute
 * 0 is reloaded from the passed Observable once minute 2 has passed.
 */
package app.cache;

import com.cyvitec.cloud_shop.mvp.model.entity.SecondCategory;

import io.rx_cache2.Reply;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.DynamicKeyGroup;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface SecondCategoryCache {
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<SecondCategory>>> getSecondCategories(Observable<List<SecondCategory>> secondCategoryObservable, DynamicKeyGroup key, EvictProvider evictProvider);
}
