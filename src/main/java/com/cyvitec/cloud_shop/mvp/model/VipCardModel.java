/*
 * Activity-scoped model whose one data call, getStatistics, returns the getUserQrCodeInfo response
 * from UserApi2 as a string-to-object map.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.StatisticsModel;
import app.api.UserApi2;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class VipCardModel extends BaseModel implements StatisticsModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public VipCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<Map<String, Object>> getStatistics() {
        // The response comes back as Map<String, Object> with no typed conversion, so callers cast
        // each value by key themselves.
        return mRepositoryManager.obtainRetrofitService(UserApi2.class).getUserQrCodeInfo();
    }
}
