/*
 * Activity-scoped model for refund and after-sale requests. Each method obtains a Retrofit service
 * from the repository manager and returns that service's Observable untouched, so mapping,
 * threading and error handling are left to the subscriber. Most calls go to RefundApi, but
 * submitting a refund goes to OrderApi. The calls share no state beyond the injected fields.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.RefundModel;
import app.api.OrderApi;
import app.api.RefundApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.AllTuiEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.ReasonBean;
import com.cyvitec.cloud_shop.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.RefundItems;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RefundApplyModel extends BaseModel implements RefundModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public RefundApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Forwards only the order number to RefundApi.cancelReturn and emits the NullBean it returns.
     */
    @Override
    public Observable<NullBean> applyRefund(String orderNo, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(RefundApi.class).cancelReturn(orderNo);
    }

    /**
     * This method and loadRefundItems both take the same refund id, but they hit different
     * endpoints: getReturnItemDetail here and getItemRefundData below.
     */
    @Override
    public Observable<RefundInfoEntity> loadRefundInfo(String refoundId, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(RefundApi.class).getReturnItemDetail(refoundId);
    }


    /**
     * The raw map goes as is to OrderApi.applyReturn, so the caller must fill every field that
     * endpoint expects; nothing here checks or rebuilds it.
     */
    @Override
    public Observable<NullBean> submitRefund(Map map, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).applyReturn(map);
    }

    @Override
    public Observable<AllTuiEntity> loadAfterSale(String orderNo, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(RefundApi.class).getWholeOrderRefundData(orderNo);
    }

    /**
     * Takes no identifier: the reason list comes straight from RefundApi.getReturnReasons as a
     * single List.
     */
    @Override
    public Observable<List<ReasonBean>> loadRefundReasons(boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(RefundApi.class).getReturnReasons();
    }

    @Override
    public Observable<List<RefundItems>> loadRefundItems(String refoundId, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(RefundApi.class).getItemRefundData(refoundId);
    }
}
