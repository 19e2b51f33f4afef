/*
 * Fragment-scoped model for one after-sale list. Like SaleAllModel, SaleApplyModel and
 * SaleRefundModel, it forwards to RefundApi.getReturnApplyList, so the caller's param map alone
 * decides which records come back.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.SaleItemQueryModel;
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
public class SaleCancelModel extends BaseModel implements SaleItemQueryModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;


    @Inject
    public SaleCancelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Param goes through unchanged; any status filter or page number must be set by the caller
     * before this call, since nothing is added here.
     */
    @Override
    public Observable<PageInfo<SaleItemBean>> getSaleItems(Map param, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(RefundApi.class).getReturnApplyList(param);

    }
}
