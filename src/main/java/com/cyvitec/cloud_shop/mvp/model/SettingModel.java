/*
 * Activity-scoped model for a settings screen with two network calls: a version check through
 * SearchApi and a session call through UserApi. Both hand back the Retrofit Observable unchanged,
 * and no request runs until it is subscribed.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.AppInfoModel;
import app.api.SearchApi;
import app.api.UserApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.VersionBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SettingModel extends BaseModel implements AppInfoModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Sends the version string to checkAppVersion together with the fixed second argument "3"; the
     * result arrives as a VersionBean.
     */
    @Override
    public Observable<VersionBean> getVersion(String version, boolean isde) {
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).checkAppVersion(version, "3");
    }

    /**
     * Calls UserApi.logout and emits its String response; nothing else is fetched here.
     */
    @Override
    public Observable<String> getAppKey(boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).logout();
    }
}
