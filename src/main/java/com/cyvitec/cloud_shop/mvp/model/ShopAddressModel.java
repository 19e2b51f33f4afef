/*
 * Activity-scoped model with only injected state: the repository manager through the constructor,
 * and Gson and the Application through public fields, which onDestroy resets to null after the
 * base cleanup.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.ProfileModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ShopAddressModel extends BaseModel implements ProfileModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public ShopAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
