/*
 * Serves an activity-scoped order screen with two OrderApi calls: the order detail for an id, and
 * a per-order call posted to buyAgain. Both return the Retrofit Observable unchanged and run only
 * when subscribed.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.OrderDetailModel3;
import app.api.OrderApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class OrderMapDetailModel extends BaseModel implements OrderDetailModel3 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public OrderMapDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NullBean> cancelOrder(String orderId, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).buyAgain(orderId);
    }

    @Override
    public Observable<OrderDetailBean> loadOrderDetail(String mOrderId, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .getOrderDetail(mOrderId);
    }
    @Override
    public void onDestroy() {
        // Nulls the injected fields once the base teardown has run.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
