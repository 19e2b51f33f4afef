/*
 * Loads one customer-service Q&A entry by its id through the QaApi Retrofit service. It returns
 * the service's Observable, so the request is made when the presenter subscribes.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.api.QaApi;
import app.contract.CustomerDetailModel2;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CustomerDetailBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * <p>描述：客服</p>
 */
@ActivityScope
public class CustomerDetailModel extends BaseModel implements CustomerDetailModel2 {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public CustomerDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CustomerDetailBean> getCustomerDetail(String id, boolean useCache) {
        // The id is passed on to getQaDetail without a null or blank check.
        return mRepositoryManager.obtainRetrofitService(QaApi.class).getQaDetail(id);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
