/*
 * Activity-scoped MVP model for EmptyModel that defines no data calls of its own. It only holds
 * the repository manager through BaseModel, plus the injected Gson and Application, which
 * onDestroy releases after the base cleanup.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.EmptyModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ShopOrderListModel extends BaseModel implements EmptyModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public ShopOrderListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
