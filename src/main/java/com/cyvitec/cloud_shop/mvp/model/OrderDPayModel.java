/*
 * Gives a fragment-scoped screen four OrderApi calls: a page of orders from a caller-built map, a
 * map submitted to goPay that yields a NewOrderBean, the list of valid pay types, and a per-order
 * call keyed by order id. The model holds no state between these calls, so the caller decides
 * their order, for example loading pay types before it submits to goPay.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.PayModel;
import app.api.OrderApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.PayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * One instance per fragment component under FragmentScope.
 */
@FragmentScope
public class OrderDPayModel extends BaseModel implements PayModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public OrderDPayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NullBean> cancelOrder(String orderId, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).buyAgain(orderId);
    }

    @Override
    public Observable<OrderAllEntry> getOrderAll(Map map, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getOrderList(map);
    }

    @Override
    public Observable<NewOrderBean> getNewOrder(Map map, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).goPay(map);
    }

    @Override
    public Observable<List<PayBean>> getPayList(boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getValidPayTypes();
    }

    @Override
    public void onDestroy() {
        // Releases the injected fields after the base teardown.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
