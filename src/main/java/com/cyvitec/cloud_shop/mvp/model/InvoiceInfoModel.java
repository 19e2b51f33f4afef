/*
 * Looks up invoice details by sending a single resource string to OrderApi.queryInvoice and
 * returning the InvoiceBean Observable. The request is made on subscribe.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.api.OrderApi;
import app.contract.InvoiceModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.InvoiceBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class InvoiceInfoModel extends BaseModel implements InvoiceModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public InvoiceInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<InvoiceBean> getInvoice(String resourceStr, boolean orderList) {
        // resourceStr is sent as the only argument to queryInvoice, passed on without a null or
        // empty check.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).
                queryInvoice(resourceStr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
