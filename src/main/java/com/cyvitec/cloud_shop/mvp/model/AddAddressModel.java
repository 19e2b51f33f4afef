/*
 * Provides the address calls. Each method gets the AddressApi Retrofit service from the repository
 * manager and returns that call's Observable untouched, leaving subscription, threading and errors
 * to the caller. updateAddress goes to AddressApi.addAddress, saveAddress to
 * AddressApi.updateAddress, and deleteAddress passes its id straight through.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.AddressModel;
import app.api.AddressApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AddAddressModel extends BaseModel implements AddressModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public AddAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Integer> updateAddress(Address data) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).addAddress(data);
    }

    @Override
    public Observable<Integer> deleteAddress(String id) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).deleteAddress(id);
    }

    @Override
    public Observable<Integer> saveAddress(Address data) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).updateAddress(data);
    }

    @Override
    public void onDestroy() {
        // The base model is torn down first. Then gson and application are dropped, so the model
        // keeps no Application reference once its activity scope ends.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
