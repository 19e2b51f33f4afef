/*
 * Activity-scoped model for group-buy screens that forwards caller-built parameter maps to
 * GroupBuyApi: one call fetches the tab set and the other fetches a listing. Both return the
 * service Observable directly, with no caching or merging here.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.BuyModel;
import app.api.GroupBuyApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.BuyShopListBean;
import com.cyvitec.cloud_shop.mvp.model.entity.TabBuyEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RegimentBuyModel extends BaseModel implements BuyModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public RegimentBuyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The map is passed unchanged to getGrouponTabs; its keys are defined by that endpoint and are
     * not checked here.
     */
    @Override
    public Observable<TabBuyEntity> loadTabBuy(Map map, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).getGrouponTabs(map);
    }

    /**
     * Same pass-through as loadTabBuy, but to getGrouponList, which yields a BuyShopListBean.
     */
    @Override
    public Observable<BuyShopListBean> loadBuyShopList(Map map, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(GroupBuyApi.class).getGrouponList(map);
    }

}
