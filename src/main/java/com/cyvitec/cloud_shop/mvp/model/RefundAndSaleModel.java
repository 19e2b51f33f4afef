/*
 * Activity-scoped model that adds no network calls: Dagger builds it from the repository manager,
 * fills the Gson and Application fields, and onDestroy nulls both once the base class has finished
 * its own cleanup.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.NewsModel3;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class RefundAndSaleModel extends BaseModel implements NewsModel3 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public RefundAndSaleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
