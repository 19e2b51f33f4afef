/*
 * Fetches delivery addresses. saveAddressTo passes its request map to
 * AddressApi.getDeliveryAddress through a Retrofit service from the repository manager and returns
 * the Observable<AddressToBean> as is, leaving subscription to the caller.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.AddressSaveModel;
import app.api.AddressApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.AddressToBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AddressToManageModel extends BaseModel implements AddressSaveModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public AddressToManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AddressToBean> saveAddressTo(Map data, boolean pullToRefresh) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).getDeliveryAddress(data);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are released so nothing holds the
        // Application after the activity scope ends.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
