/*
 * Answers the login screen's remote calls by forwarding each argument to the UserApi Retrofit
 * service from the repository manager and returning that Observable unchanged. Nothing is cached
 * or transformed, so a request runs only when the caller subscribes, and errors reach the
 * subscriber as they are.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.AccountModel;
import app.api.UserApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.LoginEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements AccountModel {

    /**
     * Set by Dagger field injection after the constructor returns, so it is still null while the
     * constructor runs.
     */
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Boolean> checkLogin(LoginEntity entity) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .findPassword(entity);
    }

    @Override
    public Observable<User> loginWithEntity(LoginEntity entity, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .login(entity);
    }

    @Override
    public Observable<User> login(String shopCode, String shopName) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getNearestShop(shopCode, shopName);
    }

    @Override
    public Observable<PhoneCodeEntity> getPhoneCode(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .sendVerificationCode(map);
    }


    /**
     * Runs the base teardown first, then clears both injected references; code that reads gson or
     * application after this gets null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
