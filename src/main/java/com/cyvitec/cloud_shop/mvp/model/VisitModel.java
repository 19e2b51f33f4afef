/*
 * Activity-scoped model for EmptyModel2 that adds no data calls. It holds the repository manager
 * through BaseModel, and onDestroy drops the injected Gson and Application after the base cleanup.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.EmptyModel2;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class VisitModel extends BaseModel implements EmptyModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public VisitModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
