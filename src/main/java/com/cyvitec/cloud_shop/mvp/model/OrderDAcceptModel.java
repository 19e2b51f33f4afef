/*
 * Provides a fragment-scoped order list with two OrderApi calls: a page of orders loaded from a
 * caller-built map, and a per-order call keyed by order id. Both return the Retrofit Observable
 * unchanged, so threading and error handling stay with the subscriber.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.OrderListModel;
import app.api.OrderApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderAllEntry;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class OrderDAcceptModel extends BaseModel implements OrderListModel {
    /**
     * Set by Dagger after the constructor runs, so it cannot be used during construction.
     */
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public OrderDAcceptModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<NullBean> cancelOrder(String orderId, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).buyAgain(orderId);
    }


    @Override
    public Observable<OrderAllEntry> loadOrderList(Map map, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .getOrderList(map);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then both injected references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
