/*
 * Backs a fragment-scoped order list that offers two per-order calls besides loading: one posts
 * the order id to OrderApi.cancelOrder and the other to OrderApi.buyAgain. Loading passes the
 * caller's map to getOrderList. All three return the Retrofit Observable without transformation.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.OrderCancelModel;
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
public class OrderDEvaluateModel extends BaseModel implements OrderCancelModel {

    /**
     * Filled by Dagger field injection after construction and cleared in onDestroy.
     */
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public OrderDEvaluateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NullBean> deleteOrder(String orderId, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).cancelOrder(orderId);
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
        // Base teardown runs before the fields are nulled.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
