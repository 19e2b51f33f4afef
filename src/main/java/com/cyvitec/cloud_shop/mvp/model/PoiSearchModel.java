/*
 * Activity-scoped model that looks up city data through AddressApi. Dagger supplies the repository
 * manager through the constructor, and Gson and the Application through the public fields.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.contract.CityModel;
import app.api.AddressApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.CityData;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PoiSearchModel extends BaseModel implements CityModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public PoiSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first and then drops the injected Gson and Application references, so
     * anything that reads them afterwards sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Passes the city string unchanged to searchCity; no request is made until the caller
     * subscribes to the returned Observable.
     */
    @Override
    public Observable<CityData> getCityData(String city) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).searchCity(city);
    }
}
