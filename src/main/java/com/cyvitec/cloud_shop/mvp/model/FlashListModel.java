/*
 * Loads one page of flash-sale commodities for a fragment. It passes the query map to
 * FlashSaleApi.getFlashCommodities and returns the Observable of a page object that holds a list
 * of FlashListBean.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.api.FlashSaleApi;
import app.contract.FlashModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.FlashListBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class FlashListModel extends BaseModel implements FlashModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public FlashListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageInfoObj<List<FlashListBean>>> getFlashList(Map params, boolean isGroupShop) {
        // Paging and filtering come only from the keys the caller put in params, because the map
        // is sent as is and nothing is added here.
        return mRepositoryManager.obtainRetrofitService(FlashSaleApi.class).getFlashCommodities(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
