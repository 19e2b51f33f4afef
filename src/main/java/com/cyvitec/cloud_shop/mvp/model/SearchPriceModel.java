/*
 * Fetches one page of search results: search hands the caller's query map to
 * SearchApi.searchProducts via the repository manager's Retrofit service and returns that
 * Observable without subscribing.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import com.shop.app.mvp.contract.ISearchAllModel;
import app.api.SearchApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SearchPriceModel extends BaseModel implements ISearchAllModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SearchPriceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageInfoObj<SearchBean>> search(Map map, boolean closePage) {
        // Nothing is requested until someone subscribes, and threading is left to the caller.
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).searchProducts(map);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are dropped so this model no
        // longer holds the Application or Gson.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
