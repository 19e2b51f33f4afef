/*
 * Provides the national city list. getCities takes no parameters, calls
 * AddressApi.getNationalCities through a Retrofit service from the repository manager, and returns
 * the Observable<CityData> unchanged, with no caching in this class.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.CityListModel;
import app.api.AddressApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CityData;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CitySelectModel extends BaseModel implements CityListModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CitySelectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<CityData> getCities() {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).getNationalCities();
    }
}
