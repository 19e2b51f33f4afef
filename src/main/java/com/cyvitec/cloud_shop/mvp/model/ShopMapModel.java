/*
 * Activity-scoped model that fetches shop information by forwarding a caller-built map to
 * AddressApi and returning the Observable unchanged, with Gson and the Application injected and
 * cleared on destroy.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.ShopModel;
import app.api.AddressApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopInfo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ShopMapModel extends BaseModel implements ShopModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public ShopMapModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The map goes straight to getGrouponReturnShop, so the caller supplies every key; a ShopInfo
     * is emitted only after the subscribed request completes.
     */
    @Override
    public Observable<ShopInfo> loadShopInfo(Map map) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).getGrouponReturnShop(map);
    }
}
