/*
 * Combines one group-buy request and one order request. getBuyDetail fetches a BuyDetailBean from
 * GroupBuyApi by its grouponIds string, and createOrder sends an order map to
 * OrderApi.getGroupPreOrderView for a CreateOrderEntity. Both return the Retrofit Observable
 * untouched, and neither depends on the other, so the caller decides when each runs.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.CreateOrderModel2;
import app.api.OrderApi;
import app.api.GroupBuyApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.BuyDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class BuyShopDetailModel extends BaseModel implements CreateOrderModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;


    @Inject
    public BuyShopDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    @Override
    public Observable<CreateOrderEntity> createOrder(Map data, boolean pullToRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getGroupPreOrderView(data);
    }

    @Override
    public Observable<BuyDetailBean> getBuyDetail(String grouponIds, boolean pullToRefresh) {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).getGrouponDetail(grouponIds);
    }
}
