/*
 * Submits an order review. The form values map goes unchanged to OrderApi.submitComment, and the
 * resulting NullBean Observable goes back to the caller, which triggers the request by
 * subscribing.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.api.OrderApi;
import app.contract.NullModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * <p>描述：评价订单</p>
 */
@ActivityScope
public class EvaluationOrderModel extends BaseModel implements NullModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public EvaluationOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NullBean> submitForm(Map valueMap, boolean isGroupBuy) {
        // The map is raw, so field names and value types are whatever the review form put in;
        // nothing is validated before sending.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).submitComment(valueMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
