/*
 * Activity-scoped model that checks a payment password. It sends the password to
 * GiftCardApi.payWithQingMei and hands back the Observable of VerifyPayPwdBean for the caller to
 * subscribe to.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.VerifyModel;
import app.api.GiftCardApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.VerifyPayPwdBean;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class VerifyPayPwdModel extends BaseModel implements VerifyModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public VerifyPayPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VerifyPayPwdBean> verifyPayPwd(String pwd) {
        // The password goes in a one-entry map under the key "payPassword"; a null pwd is still
        // stored, because HashMap accepts null values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("payPassword", pwd);
        return mRepositoryManager.obtainRetrofitService(GiftCardApi.class).payWithQingMei(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
