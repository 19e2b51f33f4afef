/*
 * Supports account deregistration in two steps against UserApi: first request a phone verification
 * code, then submit a DeregisterEntity to close the account. Both methods forward their argument
 * to the Retrofit service unchanged and return its Observable. The code-then-deregister order is
 * driven by the caller and is not enforced here.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.api.UserApi;
import app.contract.DeregisterModel2;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.DeregisterEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * <p>描述：注销账户Model</p>
 */
@ActivityScope
public class DeregisterModel extends BaseModel implements DeregisterModel2 {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public DeregisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PhoneCodeEntity> getPhoneCode(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).sendVerificationCode(params);
    }

    @Override
    public Observable<Boolean> deregister(DeregisterEntity entity) {
        // Emits the Boolean the service returns. A network or HTTP failure arrives through the
        // Observable's error channel rather than as false.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).deregister(entity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
