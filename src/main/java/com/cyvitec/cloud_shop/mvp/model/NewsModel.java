/*
 * Serves a message screen with three remote calls: a paged message list and a per-message call
 * through NewsApi, and an order-detail lookup through OrderApi. Every method returns the Retrofit
 * Observable unchanged, so no request runs until something subscribes.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.NewsModel2;
import app.api.NewsApi;
import app.api.OrderApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.NewsEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class NewsModel extends BaseModel implements NewsModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public NewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable cancelFavorite(String messageId, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(NewsApi.class).markMessageRead(messageId);
    }

    @Override
    public Observable<OrderDetailBean> getOrderDetail(String mOrderId, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .getOrderDetail(mOrderId);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the two injected references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<PageInfo<NewsEntity>> getNewsPage(Map map, boolean needRefresh) {
        return mRepositoryManager.obtainRetrofitService(NewsApi.class)
                .getMessageList(map);
    }
}
