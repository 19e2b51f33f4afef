/*
 * Serves three category requests. First-category lists and ads go straight to RecipeCategoryApi
 * and return its Observable unchanged. Second-category lists pass through the SecondCategoryCache
 * provider and are unwrapped with getData. That cached call uses the same provider and key group
 * name as CategoryListModel, so for equal data maps the two models read and evict the same cache
 * entry.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.CategoryModel2;
import app.cache.SecondCategoryCache;
import app.api.RecipeCategoryApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.AD;
import com.cyvitec.cloud_shop.mvp.model.entity.FirstCategory;
import com.cyvitec.cloud_shop.mvp.model.entity.SecondCategory;

import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CategoryModel extends BaseModel implements CategoryModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CategoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<SecondCategory>> getSecondCategories(Map<String, String> data, boolean pullToRefresh) {
        // With pullToRefresh true the stored reply for this key is evicted and the network
        // Observable is used. With false, a stored reply under the same data.toString() key can be
        // returned without a request.
        return mRepositoryManager.obtainCacheService(SecondCategoryCache.class).getSecondCategories(
                mRepositoryManager.obtainRetrofitService(RecipeCategoryApi.class).getSecondCategories(data),
                new DynamicKeyGroup("getSecondCategoriesYouBian", data.toString()),
                new EvictProvider(pullToRefresh)).map(listReply -> {
            return listReply.getData();
        });
    }

    @Override
    public Observable<List<AD>> getAds(Map<String, Object> data) {
        return mRepositoryManager.obtainRetrofitService(RecipeCategoryApi.class).getAdsByCategories(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<List<FirstCategory>> getFirstCategories(Map<String, String> data) {
        return mRepositoryManager.obtainRetrofitService(RecipeCategoryApi.class).getFirstCategories(data);
    }
}
