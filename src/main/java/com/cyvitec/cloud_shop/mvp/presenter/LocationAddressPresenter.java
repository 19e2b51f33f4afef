/*
 * Runs address-related queries against AddressQueryModel: city data by code, a destination address
 * for the current cloud shop, the saved address list, and a selection step that stores a chosen
 * address. Every request follows the same pattern: subscribe on the IO scheduler, observe on the
 * main thread, and bind to the view with RxUtils.bindToView. Failures reach mErrorHandler and then
 * show a toast. The first three pass their results to matching view callbacks. selectAddress
 * instead writes through AddressUtils and does not call the view on success.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.AddressUtils;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.AddressQueryModel;
import app.contract.AddressView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CityData;
import com.cyvitec.cloud_shop.mvp.model.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LocationAddressPresenter extends BasePresenter<AddressQueryModel, AddressView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public LocationAddressPresenter(AddressQueryModel model, AddressView rootView) {
        super(model, rootView);
    }

    public void queryCity(String cityCode){
        // The city code is passed to the model as given, and the CityData it returns goes straight
        // to showCityData.
        mModel.getCityData(cityCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<CityData>(mErrorHandler){
                    @Override
                    public void onNext(CityData cityData) {
                        mRootView.showCityData(cityData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    public void queryAddress(){
        // Only shopId carries a value, read from the App singleton at call time; addressId and
        // userId are sent as empty strings.
        Map map = new HashMap();
        map.put("addressId","");
        map.put("shopId", App.getAppInstance().getCloudShopId());
        map.put("userId","");
        mModel.getAddressTo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<AddressToBean>(mErrorHandler){
                    @Override
                    public void onNext(AddressToBean bean) {
                        mRootView.showAddressTo(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    public void queryAddressList(){
        // Unlike the other calls in this file, this one passes true to getAddresses; the model
        // decides what that flag means.
        mModel.getAddresses(true).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<Address>>(mErrorHandler){
                    // onError is declared before onNext here, but the order of overrides has no
                    // effect on behaviour.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<Address> addresses) {
                        mRootView.showAddresses(addresses);
                    }
                });
    }

    //选择地址
    public void selectAddress(String account, String password, Address address){
        // The chosen address comes from the caller, not from the login result. After login
        // succeeds, it is saved together with the returned user's range flag, tips and address
        // info, with the last argument set to true.
        mModel.login(account, password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<User>(mErrorHandler){
                    @Override
                    public void onNext(User user) {
                        // A null user skips the save entirely, and no view callback runs in either
                        // case.
                        if (user != null) {
                            AddressUtils.saveAddress(address, user.getRangeFlag(), user.getTips(), user.getAddressInfo(), true);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected helpers are released once the base presenter has finished its own teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
