/*
 * Activity-scoped model with no data methods of its own: it takes the repository manager through
 * its constructor and Gson and the Application through field injection, and it clears both fields
 * in onDestroy after the base teardown has run.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.SplashModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class QmCardListModel extends BaseModel implements SplashModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public QmCardListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
