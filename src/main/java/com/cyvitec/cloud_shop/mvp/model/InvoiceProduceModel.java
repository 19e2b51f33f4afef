/*
 * Creates an invoice by posting the caller's raw map to OrderApi.createInvoice. Although it
 * implements PaymentModel through getPaymentStatus, the returned Observable emits the service's
 * String reply to that invoice request.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.api.OrderApi;
import app.contract.PaymentModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class InvoiceProduceModel extends BaseModel implements PaymentModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public InvoiceProduceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> getPaymentStatus(Map productsMap, boolean isGroupBuy) {
        // The map is sent exactly as the caller built it; no keys are added here.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).
                createInvoice(productsMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


}
