/*
 * Fetches a page of QmCardBillsBean records from the GiftCardApi getGiftCardWater endpoint, with
 * paging and filters set by the caller's map.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.QmCardBillsModel;
import app.api.GiftCardApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBillsBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PayBillsModel extends BaseModel implements QmCardBillsModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public PayBillsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<PageInfo<QmCardBillsBean>> getQmCardBills(Map stringStringMap) {
        return mRepositoryManager.obtainRetrofitService(GiftCardApi.class)
                .getGiftCardWater(stringStringMap);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown, then drops the injected references.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
