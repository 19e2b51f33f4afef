/*
 * Gathers location and address data for one activity from AddressApi and UserApi: the address
 * list, a city search by string, a delivery address from a parameter map, and a User fetched by
 * phone and password. Each method is a single pass-through to its Retrofit service. It returns the
 * Observable, so requests run on subscribe.
 */
package com.cyvitec.cloud_shop.mvp.model;

import android.app.Application;

import app.api.AddressApi;
import app.api.UserApi;
import app.contract.AddressQueryModel;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CityData;
import com.cyvitec.cloud_shop.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * <p>描述：位置|地址</p>
 */
@ActivityScope
public class LocationAddressModel extends BaseModel implements AddressQueryModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public LocationAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<Address>> getAddresses(boolean useApi) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).
                getAddressList();
    }

    @Override
    public Observable<User> login(String phone, String pwd) {
        // phone and pwd are forwarded to getNearestShop in that order, and the User it returns is
        // emitted as the login result.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .getNearestShop(phone, pwd);
    }

    @Override
    public Observable<CityData> getCityData(String cityString) {
        // cityString goes to searchCity unchanged, so any trimming or formatting is left to the
        // caller.
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).searchCity(cityString);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<AddressToBean> getAddressTo(Map params) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).getDeliveryAddress(params);
    }

}
