/*
 * Backs an activity-scoped search screen with two SearchApi calls obtained from the repository
 * manager. getHotList returns the hot-search list, and getKeyShopPage returns one page of
 * suggestions for a query map. Each method only builds the Observable; subscribing and choosing
 * threads are left to the caller.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.HotShopModel;
import app.api.SearchApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.HotBean;
import com.cyvitec.cloud_shop.mvp.model.entity.KeyShopBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SearchShopNewModel extends BaseModel implements HotShopModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SearchShopNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<HotBean>> getHotList(boolean m) {
        // The request itself takes no arguments, so every call asks for the same list.
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).getHotSearches();
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected Gson and Application references are released.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<PageInfoObj<KeyShopBean>> getKeyShopPage(Map map, boolean closePage) {
        // The map is handed to SearchApi.getSearchSuggestions unchanged; building it is the caller's job.
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).getSearchSuggestions(map);
    }
}
