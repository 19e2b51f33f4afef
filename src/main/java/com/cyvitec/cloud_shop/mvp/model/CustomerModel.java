/*
 * Fetches the list of customer-service Q&A entries by calling QaApi.getQaList through the
 * repository manager. The cold Observable goes back to the presenter unchanged.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.api.QaApi;
import app.contract.CustomerModel2;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CustomerBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * <p>描述：客服</p>
 */
@ActivityScope
public class CustomerModel extends BaseModel implements CustomerModel2{
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public CustomerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CustomerBean> getCustomers(boolean useCache) {
        return  mRepositoryManager.obtainRetrofitService(QaApi.class).getQaList();
    }


    @Override
    public void onDestroy() {
        // The base class is torn down first. Then the injected Gson and Application references are
        // dropped, so this activity-scoped model holds nothing once its screen ends.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


}
