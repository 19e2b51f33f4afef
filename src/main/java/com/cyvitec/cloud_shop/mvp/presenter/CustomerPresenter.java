/*
 * Loads the customer data for a list screen. loadCustomer asks CustomerModel2 once per call, runs
 * the request on the io scheduler and delivers on the main thread, bound to the view's lifecycle.
 * The resulting CustomerBean goes to showCustomers. An error passes through the base subscriber
 * and then reaches showError as a parsed message.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.CustomerModel2;
import app.contract.CustomerView;
import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.CustomerBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CustomerPresenter extends BasePresenter<CustomerModel2, CustomerView> {
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public CustomerPresenter(CustomerModel2 model, CustomerView rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown, then clears the injected helpers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Calls the model with its flag fixed to false and no other parameters, so every call issues
     * the same request and hands the whole bean to the view.
     */
    public void loadCustomer() {
        mModel.getCustomers(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<CustomerBean>(rxErrorHandler) {
                    @Override
                    public void onNext(CustomerBean result) {
                        mRootView.showCustomers(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }
}
