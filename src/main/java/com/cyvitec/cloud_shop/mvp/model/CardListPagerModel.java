/*
 * Loads one page of gift cards for a fragment-scoped screen. getQmCardPage passes its query map to
 * GiftCardApi.getGiftCards and returns the paged result as Observable<PageInfo<QmCardBean>>, so
 * any paging values the request needs must already be in the caller's map.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.QmCardPageModel;
import app.api.GiftCardApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CardListPagerModel extends BaseModel implements QmCardPageModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CardListPagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clearing happens after the base teardown, so the model drops its Application reference
        // when the fragment scope ends.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<PageInfo<QmCardBean>> getQmCardPage(Map data, boolean pullToRefresh) {
        return mRepositoryManager.obtainRetrofitService(GiftCardApi.class).getGiftCards(data);
    }
}
