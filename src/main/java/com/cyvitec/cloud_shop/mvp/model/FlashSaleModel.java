/*
 * Fetches the flash-sale tabs for the activity by forwarding the query map to
 * FlashSaleApi.getFlashTabs. The presenter subscribes to the returned Observable and receives the
 * tab list in one emission.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.api.FlashSaleApi;
import app.contract.FlashTabModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.FlashTabBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class FlashSaleModel extends BaseModel implements FlashTabModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public FlashSaleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<FlashTabBean>> getFlashTabs(Map params, boolean isGroupShop) {
        return mRepositoryManager.obtainRetrofitService(FlashSaleApi.class).getFlashTabs(params);
    }

    @Override
    public void onDestroy() {
        // Runs after the base-class teardown and leaves this activity-scoped instance without its
        // injected Gson and Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


}
