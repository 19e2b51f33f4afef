/*
 * Activity-scoped model for setting a pay password with a phone verification code: one call asks
 * UserApi to send the code, and the other submits the new password. Both take a String-to-Object
 * map built by the caller and return the service Observable unchanged.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.PhoneCodeModel;
import app.api.GiftCardApi;
import app.api.UserApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SetPayPwdModel extends BaseModel implements PhoneCodeModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SetPayPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Sends the map to UserApi.sendVerificationCode and emits its PhoneCodeEntity; this model
     * keeps no code, timer or retry count of its own.
     */
    @Override
    public Observable<PhoneCodeEntity> getPhoneCode(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).sendVerificationCode(map);
    }

    @Override
    public Observable<Boolean> setPayPassword(Map<String,Object> map) {
        // The new pay password goes through GiftCardApi, not UserApi, and emits a Boolean.
        return mRepositoryManager.obtainRetrofitService(GiftCardApi.class).setPayPassword(map);
    }
}
