/*
 * Fetches recipe detail through an RxCache provider placed in front of the CookbookApi Retrofit
 * service, and forwards a recipe id plus an int to a second CookbookApi endpoint that emits an
 * Integer.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.CookbookModel;
import app.cache.CookbookCache;
import app.api.CookbookApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.CookbookInfoEntry;

import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MenuForDetailsModel extends BaseModel implements CookbookModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public MenuForDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<Integer> getCookbookCount(String cookbookId,int btn) {
        // btn is passed through unchanged; this model does not check its value.
        return mRepositoryManager.obtainRetrofitService(CookbookApi.class)
                .updateCookbookCollect(cookbookId,btn);
    }

    @Override
    public Observable<CookbookInfoEntry> getCookbookInfo(String cookbookId, boolean needRefresh) {
        // Cached entries are keyed by cookbookId alone through DynamicKey, while the shop id from
        // the App singleton is read at call time and sent only in the request. EvictProvider(true)
        // evicts the provider's cached data, so RxCache subscribes to the network Observable
        // again; with false, a stored entry can be served without a request. map then unwraps each
        // emitted value with getData() so callers receive the CookbookInfoEntry.
        return mRepositoryManager.obtainCacheService(CookbookCache.class)
                .getCookbookDetail(mRepositoryManager.obtainRetrofitService(CookbookApi.class)
                                .getCookbookDetail(cookbookId,App.getAppInstance().getCloudShopId())
                        , new DynamicKey(cookbookId),new EvictProvider(needRefresh))
                .map(entry -> entry.getData());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
