/*
 * Backs a fragment-scoped category screen with two RecipeCategoryApi calls, one for first-level
 * categories and one for ads tied to categories. Both take a caller-built map and return the
 * Retrofit Observable as it is, so shaping the list and handling errors belong to the subscriber.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.HomeCategoryModel;
import app.api.RecipeCategoryApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.AD;
import com.cyvitec.cloud_shop.mvp.model.entity.FirstCategory;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Under FragmentScope there is one instance per fragment component, not one shared across the
 * activity.
 */
@FragmentScope
public class NewCategoryFragmentModel extends BaseModel implements HomeCategoryModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public NewCategoryFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<FirstCategory>> getFirstCategories(Map<String, String> map) {
        // The category filters are typed String to String, while the ads call takes Object values,
        // matching the two API signatures.
        return mRepositoryManager.obtainRetrofitService(RecipeCategoryApi.class)
                .getFirstCategories(map);
    }

    @Override
    public Observable<List<AD>>getAds(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(RecipeCategoryApi.class)
                .getAdsByCategories(map);
    }

    @Override
    public void onDestroy() {
        // Tears down the base first, then nulls the injected fields along with the fragment.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
