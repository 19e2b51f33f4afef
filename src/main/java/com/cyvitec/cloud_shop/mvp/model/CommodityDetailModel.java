/*
 * Backs two unrelated commodity requests. loadCommodityDetail sends an Object-valued parameter map
 * to CommodityApi.getCommodityDetail. loadCategoryCommodities sends a String map to
 * UserApi2.getRecommendations and yields a page of category commodities. Each call takes a
 * Retrofit service from the repository manager and returns its Observable unchanged.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.CommodityListModel;
import app.api.CommodityApi;
import app.api.UserApi2;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CommodityDetailModel extends BaseModel implements CommodityListModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;


    @Inject
    public CommodityDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the injected references are cleared, so later use of gson or
        // application in this model would see null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<PageInfoObj<List<CategoryCommodity>>> loadCategoryCommodities(Map<String, String> params, boolean update) {
        return mRepositoryManager.obtainRetrofitService(UserApi2.class).getRecommendations(params);
    }

    @Override
    public Observable<Commodity> loadCommodityDetail(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommodityApi.class).getCommodityDetail(params);
    }
}
