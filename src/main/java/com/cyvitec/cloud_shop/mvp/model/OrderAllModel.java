/*
 * Supplies a fragment-scoped order list with the OrderApi calls it needs: a page of orders from a
 * caller-built map, a map submitted to the goPay endpoint that yields a NewOrderBean, the pay
 * types currently valid, and a per-order call keyed by order id. Each method forwards its
 * arguments to the Retrofit service and returns its Observable unchanged.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.OrderModel2;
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
 * FragmentScope gives one instance per fragment component, so each order-list fragment gets its
 * own model.
 */
@FragmentScope
public class OrderAllModel extends BaseModel implements OrderModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public OrderAllModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NullBean> cancelOrder(String orderId, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).buyAgain(orderId);
    }

    @Override
    public Observable<OrderAllEntry> loadOrderList(Map map, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getOrderList(map);
    }

    @Override
    public Observable<NewOrderBean> createOrder(Map map, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).goPay(map);
    }


    @Override
    public Observable<List<PayBean>> loadPayMethods(boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getValidPayTypes();
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown, then nulls the injected fields so the model lets go of them with
        // the fragment.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
