/*
 * Fragment-scoped model that fetches a paged list of after-sale records. Its one call uses the
 * same RefundApi list endpoint as SaleApplyModel, SaleCancelModel and SaleRefundModel, so only the
 * param map sets the lists apart.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.SaleModel;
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
public class SaleAllModel extends BaseModel implements SaleModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;


    @Inject
    public SaleAllModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Builds no parameters itself: paging and filter keys must already be in param, which goes
     * straight to getReturnApplyList.
     */
    @Override
    public Observable<PageInfo<SaleItemBean>> loadSaleItems(Map param, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(RefundApi.class).getReturnApplyList(param);
    }
}
