/*
 * Supplies the main screen with two remote calls, a version check through the SearchApi service
 * and a shop lookup through UserApi, each returned as the Retrofit Observable before anyone
 * subscribes. The model keeps no state of its own beyond the injected Gson and Application.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.VersionModel;
import app.api.UserApi;
import app.api.SearchApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.User;
import com.cyvitec.cloud_shop.mvp.model.entity.VersionBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements VersionModel {
    /**
     * Injected by Dagger after construction; null again once onDestroy has run.
     */
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VersionBean> checkVersion(String version, boolean hasVerifyType) {
        return mRepositoryManager.obtainRetrofitService(SearchApi.class)
                .checkAppVersion(version, "3");
    }

    @Override
    public Observable<User> login(String shopCode, String shopName) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getNearestShop(shopCode, shopName);
    }

    /**
     * Lets the base class tear down first, then drops the injected Gson and Application so the
     * activity-scoped instance no longer holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
