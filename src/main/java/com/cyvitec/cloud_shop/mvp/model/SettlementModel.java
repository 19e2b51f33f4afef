/*
 * Activity-scoped model that declares no data methods. Dagger creates it with the repository
 * manager and injects Gson and the Application, and onDestroy releases both fields after the base
 * class has run.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.BlankModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class SettlementModel extends BaseModel implements BlankModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;


    @Inject
    public SettlementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
