/*
 * Lists self-pickup shops through AddressApi.getSelfPickShops, passing the caller's
 * String-to-String map and returning the Retrofit Observable unchanged, so the request runs only
 * when subscribed.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.PickUpShopModel;
import app.api.AddressApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.PickUpShopBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PickUpStoresModel extends BaseModel implements PickUpShopModel {
    /**
     * Injected by Dagger after the constructor and nulled in onDestroy.
     */
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public PickUpStoresModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<PickUpShopBean> getPickUpShops(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class)
                .getSelfPickShops(map);
    }
}
