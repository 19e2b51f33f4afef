/*
 * Activity-scoped model with no requests of its own: it is built from the injected repository
 * manager, holds injected Gson and Application fields, and sets both to null in onDestroy after
 * calling the base teardown.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.ReservedModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class SettingAboutModel extends BaseModel implements ReservedModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SettingAboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
