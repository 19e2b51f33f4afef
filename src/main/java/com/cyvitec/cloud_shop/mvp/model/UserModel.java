/*
 * Fragment-scoped model that turns each UserModel2 call into a request on the UserApi2 Retrofit
 * service, fetched from the repository manager on every call. It returns that Observable
 * unchanged, so the caller picks threads and handles errors. No method caches or transforms a
 * response, and onDestroy drops the injected Gson and Application.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.UserModel2;
import app.api.UserApi2;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.SingUserBean;
import com.cyvitec.cloud_shop.mvp.model.entity.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class UserModel extends BaseModel implements UserModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SingUserBean> signIn(String phone, String code, boolean resend) {
        return mRepositoryManager.obtainRetrofitService(UserApi2.class).checkIn(phone, code);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo(String phone, String userId, boolean refresh) {
        return mRepositoryManager.obtainRetrofitService(UserApi2.class).getUserInfo(phone, userId);
    }

    @Override
    public Observable<Map<String, Integer>> getCategoryMap() {
        // The argument is the fixed string "91" rather than a caller value, and the response
        // decodes into a map from String keys to Integer values.
        return mRepositoryManager.obtainRetrofitService(UserApi2.class).getUserCenterCounts("91");
    }

    @Override
    public Observable<PageInfoObj<List<CategoryCommodity>>> getCategoryCommodities(Map<String, String> map, boolean must) {
        // The caller's map goes straight through as the request parameters for getRecommendations,
        // so its keys must be the ones that call expects.
        return mRepositoryManager.obtainRetrofitService(UserApi2.class).getRecommendations(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
