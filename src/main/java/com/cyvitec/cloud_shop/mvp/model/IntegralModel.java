/*
 * Backs the points screen with two UserApi2 calls. One fetches the user's info using a token and
 * shop number; the other fetches a page of IntegralBean records from a raw parameter map. Both
 * return the Retrofit Observable untouched, so the presenter controls when each request runs and
 * in which order.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.api.UserApi2;
import app.contract.UserModel3;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.IntegralBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.UserInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class IntegralModel extends BaseModel implements UserModel3 {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public IntegralModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserInfoBean> loadUserInfo(String token, String shopNo, boolean useCache) {
        // token and shopNo go to getUserInfo as two separate arguments, in that order.
        return mRepositoryManager.obtainRetrofitService(UserApi2.class).getUserInfo(token, shopNo);
    }

    @Override
    public Observable<PageInfo<IntegralBean>> loadIntegral(Map params, boolean useCache) {
        return mRepositoryManager.obtainRetrofitService(UserApi2.class).getIntegralWater(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
