/*
 * Feeds the discovery category fragment with a cookbook page and the list of cookbook categories.
 * Each is fetched through CookbookApi and passed through a CookbookCache provider. The network
 * Observable is only created here; RxCache decides on each call whether to subscribe to it or
 * answer from a stored entry, and the reply is mapped down to its data.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.api.CookbookApi;
import app.cache.CookbookCache;
import app.contract.DiscoveryCategoryModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;

import io.rx_cache2.DynamicKey;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class DiscoveryModel extends BaseModel implements DiscoveryCategoryModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public DiscoveryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<DiscoveryFragmentDataPageInfo> loadDiscovery(DiscoveryFragmentDataBody params, final boolean useCache) {
        //Cache和数据Service结合使用
        Observable<DiscoveryFragmentDataPageInfo> fpi = mRepositoryManager.obtainRetrofitService(CookbookApi.class).
                getCookbookPage(params);

        // This key string differs from the one DiscoveryCollectorModel passes to the same
        // provider, so the two models keep separate cache entries even for equal request bodies.
        return mRepositoryManager.obtainCacheService(CookbookCache.class).getDiscoveryCollectPage(fpi,
                new DynamicKeyGroup("queryCookbookCollectPageFLLiebai", params),//Request与动态key
                new EvictProvider(useCache))//设置使用缓存
                .map(response -> response.getData());
    }

    @Override
    public Observable<List<DiscoveryCategory>> getDiscoveryCategories(final boolean useCache) {
        Observable<List<DiscoveryCategory>> fpi = mRepositoryManager.obtainRetrofitService(CookbookApi.class).
                getCookbookCategories();
        // A plain DynamicKey with one fixed string means a single cached category list is shared
        // by every call. useCache true evicts it and refetches; false may reuse it.
        return mRepositoryManager.obtainCacheService(CookbookCache.class).getDiscoveryCategories(fpi,
                new DynamicKey("queryCookbookCategoryList"),//Request与动态key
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
