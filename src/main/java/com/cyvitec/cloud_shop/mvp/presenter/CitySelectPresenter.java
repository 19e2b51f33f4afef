/*
 * Loads the city list for a city picker. loadCityData asks the injected CityListModel for CityData
 * on an IO thread and hands it to the CityView2 on the main thread, with the subscription bound to
 * the view's lifecycle. Errors go through the rxErrorHandler-backed subscriber and are toasted,
 * and the view gets no separate failure call.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.CityListModel;
import app.contract.CityView2;
import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.CityData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CitySelectPresenter extends BasePresenter<CityListModel, CityView2> {
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public CitySelectPresenter(CityListModel model, CityView2 view) {
        super(model, view);
    }

    /**
     * Takes no parameters and builds no request map, unlike the shop-keyed loads in the other
     * presenters.
     */
    public void loadCityData() {
        mModel.getCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<CityData>(rxErrorHandler){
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

    /**
     * Clears the injected helpers after the base teardown, so the presenter cannot start new loads
     * with a working error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
