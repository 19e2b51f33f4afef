/*
 * Fetches the QmCardAccountBean account summary from the GiftCardApi Retrofit service; the request
 * takes no parameters and runs once for each subscription.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.QmCardAccountModel;
import app.api.GiftCardApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardAccountBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyQmCardModel extends BaseModel implements QmCardAccountModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public MyQmCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QmCardAccountBean> getQmCardAccount() {
        return mRepositoryManager.obtainRetrofitService(GiftCardApi.class).getGiftAccount();
    }

    @Override
    public void onDestroy() {
        // Clears the injected Gson and Application after the base teardown, so both read as null
        // from then on.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
