/*
 * Wraps two OrderApi calls. getCancelReasons fetches a List<CancelReasonBean> for one orderId, and
 * cancelOrderWithReason posts a request map to cancelOrderV2, returning a CancelSuccessBean. Both
 * hand back the Retrofit Observable without caching or mapping, and this class imposes no order
 * between them.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.CancelReasonModel;
import app.api.OrderApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CancelReasonBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CancelSuccessBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CancelOrderModel extends BaseModel implements CancelReasonModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CancelOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the injected Gson and Application are released so the
        // destroyed model holds neither.
        super.onDestroy();
        gson = null;
        application = null;
    }

    @Override
    public Observable<List<CancelReasonBean>> getCancelReasons(String orderId, final boolean pullToRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getCancelReasons(orderId);
    }

    @Override
    public Observable<CancelSuccessBean> cancelOrderWithReason(Map data, boolean pullToRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).cancelOrderV2(data);
    }
}
