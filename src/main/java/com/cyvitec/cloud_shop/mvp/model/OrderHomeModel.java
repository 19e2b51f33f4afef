/*
 * Fulfils the CartModel contract with no remote calls of its own; it holds only the injected Gson
 * and Application and releases them in onDestroy.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.CartModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Under ActivityScope the host activity's component shares this single instance.
 */
@ActivityScope
public class OrderHomeModel extends BaseModel implements CartModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public OrderHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
