/*
 * Serves the home fragment with three requests: load the home page content, load the shop's base
 * info, and send a coupon-draw notification. Each is one call on HomeApi or SearchApi through the
 * repository manager. Results come back as the services' Observables, with no caching or mapping
 * here.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.api.HomeApi;
import app.api.SearchApi;
import app.contract.HomeModel2;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.Home;
import com.cyvitec.cloud_shop.mvp.model.entity.ResponseInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.YcShopEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeModel2 {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseInfo> submitRequest(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).notifyDrawCoupon(params);
    }

    @Override
    public Observable<Home> loadHome(Map<String, String> params) {
        // This map is String-to-String, unlike the Object-valued map of submitRequest, so every
        // value must already be text when the caller builds it.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getHomeInfo(params);
    }

    @Override
    public Observable<YcShopEntity> loadYcShop(Map params) {
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).getShopBaseInfo(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
