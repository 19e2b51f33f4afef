/*
 * Loads cookbook pages for the discovery screens and puts RxCache in front of CookbookApi for two
 * of its three loads. For a cached load, the Retrofit Observable is built first and handed to a
 * CookbookCache provider with a key group and an evict flag. The provider's reply is then
 * unwrapped to the bare page info. loadDiscoveryDefault skips the cache and returns the network
 * Observable directly.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.api.CookbookApi;
import app.cache.CookbookCache;
import app.contract.DiscoveryModel2;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.PageRequest;

import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DiscoveryCollectorModel extends BaseModel implements DiscoveryModel2 {

    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public DiscoveryCollectorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<DiscoveryFragmentDataPageInfo> loadDiscovery(DiscoveryFragmentDataBody params, final boolean useCache) {
        Observable<DiscoveryFragmentDataPageInfo> fpi = mRepositoryManager.obtainRetrofitService(CookbookApi.class).
                getCookbookPage(params);

        // The key group is the fixed string plus the request body, so bodies with different string
        // forms are cached apart. EvictProvider takes useCache as its evict flag: true drops the
        // stored entry and takes fresh data from fpi, while false lets RxCache answer from a
        // stored entry. The map step discards the reply's source information.
        return mRepositoryManager.obtainCacheService(CookbookCache.class).getDiscoveryCollectPage(fpi,
                new DynamicKeyGroup("queryCookbookCollectPageFL", params),//Request与动态key
                new EvictProvider(useCache))//设置使用缓存
                .map(response -> response.getData());
    }

    @Override
    public Observable<DiscoveryFragmentDataPageInfo> loadDiscoveryDefault(DiscoveryFragmentDataBody params) {
        return mRepositoryManager.obtainRetrofitService(CookbookApi.class).
                getCookbookPage(params);
    }

    @Override
    public Observable<DiscoveryFragmentDataPageInfo> loadDiscoveryByPage(PageRequest pageRequest, final boolean useCache) {
        Observable<DiscoveryFragmentDataPageInfo> fpi = mRepositoryManager.obtainRetrofitService(CookbookApi.class).
                getCookbookCollectPage(pageRequest);

        // Same pattern for the collected-page request, but a different provider and key string
        // keep its entries apart from those of loadDiscovery.
        return mRepositoryManager.obtainCacheService(CookbookCache.class).getDiscoveryPage(fpi,
                new DynamicKeyGroup("queryCookbookCollectPage", pageRequest),//Request与动态key
                new EvictProvider(useCache))//设置使用缓存
                .map(response -> response.getData());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
