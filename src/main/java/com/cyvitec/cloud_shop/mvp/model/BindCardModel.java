/*
 * Provides gift-card requests over GiftCardApi. getQmCard sends its map to checkGiftCardNew, and
 * unbindQmCard sends its map to bindGiftCard. Each returns the raw Retrofit Observable, so the
 * caller subscribes and handles errors.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.QmCardModel;
import app.api.GiftCardApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class BindCardModel extends BaseModel implements QmCardModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public BindCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QmCardBean> getQmCard(Map data, boolean pullToRefresh) {
        return mRepositoryManager.obtainRetrofitService(GiftCardApi.class).checkGiftCardNew(data);
    }

    @Override
    public Observable<NullBean> unbindQmCard(Map data, boolean pullToRefresh) {
        return mRepositoryManager.obtainRetrofitService(GiftCardApi.class).bindGiftCard(data);
    }

    @Override
    public void onDestroy() {
        // The base class is destroyed before gson and application are cleared, so neither is
        // referenced by this model afterwards.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
