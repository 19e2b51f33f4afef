/*
 * Activity-scoped model for a search screen with two SearchApi calls: one returns the hot-search
 * list with no input, and the other returns a page of suggestions for a caller-built parameter
 * map. Neither call keeps state, so results come only from the returned Observables.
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
public class ScreenSearchModel extends BaseModel implements HotShopModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public ScreenSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * No parameters reach the server; getHotSearches emits the whole list as a single item.
     */
    @Override
    public Observable<List<HotBean>> getHotList(boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).getHotSearches();
    }

    /**
     * The param map goes as is to getSearchSuggestions, and the result is wrapped in PageInfoObj
     * rather than PageInfo.
     */
    @Override
    public Observable<PageInfoObj<KeyShopBean>> getKeyShopPage(Map param, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).getSearchSuggestions(param);
    }
}
