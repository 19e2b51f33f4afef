/*
 * Fragment-scoped model that returns pages of after-sale items. It calls the same
 * RefundApi.getReturnApplyList endpoint as the other Sale models, so what this list shows depends
 * entirely on the map its caller passes.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.SaleItemModel;
import app.api.RefundApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.SaleItemBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SaleApplyModel extends BaseModel implements SaleItemModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;


    @Inject
    public SaleApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Sends param as is and emits a PageInfo of SaleItemBean. The request runs on subscription,
     * and a separate request is made for each subscriber.
     */
    @Override
    public Observable<PageInfo<SaleItemBean>> getSaleItems(Map param, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(RefundApi.class).getReturnApplyList(param);
    }
}
