/*
 * Queries payment status through OrderApi.getPayStatus and submits an order map to goPayNoCheck,
 * each returning the Retrofit Observable unchanged. Both take caller-built maps, so the caller
 * decides which order and payment fields are sent.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.NewOrderModel;
import app.api.OrderApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullPayBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PayResultModel extends BaseModel implements NewOrderModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public PayResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NullPayBean> payOrder(Map map) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getPayStatus(map);
    }

    @Override
    public Observable<NewOrderBean> createNewOrder(Map map, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).goPayNoCheck(map);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the injected fields are nulled.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
