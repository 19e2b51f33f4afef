/*
 * Pages through the user's coupons and the shops linked to coupons, each through the UserApi2
 * Retrofit service, and returns the PageInfo-wrapped Observable unchanged. The caller builds the
 * query map, so this model does not decide paging or filtering.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.MyCouponModel2;
import app.api.UserApi2;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.MyCouponEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.Shop;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MyCouponModel extends BaseModel implements MyCouponModel2 {
    /**
     * Injected by Dagger after construction and released in onDestroy.
     */
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public MyCouponModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<PageInfo<MyCouponEntity>> getMyCoupons(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(UserApi2.class)
                .getUserCoupons(map);
    }

    @Override
    public Observable<PageInfo<Shop>> getCouponShops(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(UserApi2.class).getCouponShops(map);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then both injected references are dropped so the
        // activity-scoped model holds neither after the activity is destroyed.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
