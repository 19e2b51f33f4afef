/*
 * Each call obtains the SearchApi Retrofit service from the repository manager and returns its
 * Observable unchanged, so the request runs when the presenter subscribes. The component sets the
 * injected gson and application fields, and onDestroy clears them.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.api.SearchApi;
import com.shop.app.mvp.contract.ISearchAllModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.HotBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchBean;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Data source of SearchShopActivity: the hot search words and the goods search, both straight from
 * SearchApi with nothing cached.
 */
@ActivityScope
public class SearchShopModel extends BaseModel implements ISearchAllModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SearchShopModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<List<HotBean>> hotWords() {
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).getHotSearches();
    }

    @Override
    public Observable<PageInfoObj<SearchBean>> search(Map map, boolean closePage) {
        // closePage does not change the request; the map goes to searchProducts unchanged.
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).searchProducts(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(), so a destroyed model keeps no reference to the Gson or
        // the Application.
        this.gson = null;
        this.application = null;
    }
}
