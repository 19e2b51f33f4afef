/*
 * Looks up city data by name for a city view. searchCity gets an observable from the model and
 * subscribes on an IO thread. It observes on the main thread so showCity can touch the UI, and it
 * binds to the view's lifecycle. Errors go to the base subscriber and then to a toast of the
 * parsed message, and the view gets no callback on failure. onDestroy nulls the injected fields.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.CityModel;
import app.contract.CityView;
import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.ToastUtils;
import app.util.RxUtils;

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
public class PoiSearchPresenter extends BasePresenter<CityModel, CityView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public PoiSearchPresenter(CityModel model, CityView rootView) {
        super(model, rootView);
    }

    /**
     * cityName goes straight to the model; an empty or null name is not filtered here.
     */
    public void searchCity(String cityName) {
        mModel.getCityData(cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<CityData>(errorHandler) {
                    @Override
                    public void onNext(CityData cityData) {
                        mRootView.showCity(cityData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a toast reports the failure: showCity is not called, so the view
                        // keeps its prior state unless it handles this elsewhere.
                        ToastUtils.show(ErrorParser.toErrorEntity(e).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
