/*
 * Loads second-category lists through RxCache. The network Observable from RecipeCategoryApi is
 * handed to SecondCategoryCache along with a key group and an eviction flag, and the cache decides
 * whether to subscribe to it or replay a stored reply. The cached value is a reply wrapper, so the
 * map step unwraps it with getData and subscribers see only the list.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.SecondCategoryModel;
import app.cache.SecondCategoryCache;
import app.api.RecipeCategoryApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.SecondCategory;

import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CategoryListModel extends BaseModel implements SecondCategoryModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CategoryListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<List<SecondCategory>> getSecondCategories(Map<String, String> data, boolean pullToRefresh) {
        // The cache key is "getSecondCategoriesYouBian" plus data.toString(); for example, {id=5}
        // for a map holding id→5. Maps with equal entries in the same order share an entry.
        // pullToRefresh reaches the cache as EvictProvider.
        return mRepositoryManager.obtainCacheService(SecondCategoryCache.class).getSecondCategories(
                mRepositoryManager.obtainRetrofitService(RecipeCategoryApi.class).getSecondCategories(data),
                new DynamicKeyGroup("getSecondCategoriesYouBian", data.toString()),
                new EvictProvider(pullToRefresh)).map(listReply -> {
            // The cache yields the wrapper whether the data is stored or fresh. Unwrapping here
            // keeps that wrapper out of the contract's List return type.
            return listReply.getData();
        });
    }
}
