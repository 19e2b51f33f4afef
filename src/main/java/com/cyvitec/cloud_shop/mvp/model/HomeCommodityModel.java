/*
 * Provides paged home-tab commodity lists to a fragment through two HomeApi endpoints, both
 * returning a PageInfo of HomeTabItem. Each method forwards its map unchanged and returns the
 * Retrofit Observable.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.api.HomeApi;
import app.contract.HomeTabModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeCommodityModel extends BaseModel implements HomeTabModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    /**
     * Dagger supplies the repository manager here; the public Gson and Application fields are
     * filled after this constructor returns.
     */
    @Inject
    public HomeCommodityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageInfo<HomeTabItem>> loadHomeTabPage(Map<String, Object> map) {
        // Calls getFavorYPosition with the caller's map. Paging must already be encoded in the
        // map, since no page argument is added here.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getFavorYPosition(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<PageInfo<HomeTabItem>> getHomeTabPage(Map<String, Object> params) {
        // Same result type as loadHomeTabPage but a different endpoint, so callers choose
        // which list fills a tab.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getFavorXPositionCommodities(params);

    }
}
