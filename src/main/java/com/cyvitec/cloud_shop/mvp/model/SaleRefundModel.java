/*
 * Fragment-scoped model that loads paged after-sale records through RefundApi.getReturnApplyList,
 * the same endpoint used by the other three Sale models; the keys in the caller's map are what
 * make this list differ from theirs.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.SaleItemReportModel;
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
public class SaleRefundModel extends BaseModel implements SaleItemReportModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;


    @Inject
    public SaleRefundModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Returns the service Observable directly, so errors reach the subscriber unchanged and no
     * page number is tracked between calls.
     */
    @Override
    public Observable<PageInfo<SaleItemBean>> getSaleItems(Map param, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(RefundApi.class).getReturnApplyList(param);
    }
}
