/*
 * Supplies an activity-scoped order detail screen with four OrderApi calls: the detail for an
 * order id, a map submitted to goPay that yields a NewOrderBean, the valid pay types, and a
 * per-order call posted to buyAgain. None of them caches or transforms, so each subscription sends
 * its request again.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.OrderDetailModel2;
import app.api.OrderApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class OrderDetailModel extends BaseModel implements OrderDetailModel2 {
    /**
     * Injected by Dagger after construction, and null after onDestroy.
     */
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public OrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NullBean> cancelOrder(String orderId, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).buyAgain(orderId);
    }

    @Override
    public Observable<OrderDetailBean> getOrderDetail(String orderId, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getOrderDetail(orderId);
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
        // Base teardown first, then the injected references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
