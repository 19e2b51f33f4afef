/*
 * Implements the LoginModel2 contract. login(data, data2) forwards both strings, in that order, to
 * UserApi.getNearestShop and returns its Observable<User> unchanged. No caching or mapping is
 * added, and the injected Gson and Application are cleared in onDestroy after the base teardown.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.LoginModel2;
import app.api.UserApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.User;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AddressSearchModel extends BaseModel implements LoginModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public AddressSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<User> login(String data, String data2) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getNearestShop(data, data2);
    }
}
