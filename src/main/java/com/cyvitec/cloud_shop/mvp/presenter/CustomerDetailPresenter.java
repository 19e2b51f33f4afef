/*
 * Loads one customer's details for a detail screen. loadCustomerDetail asks CustomerDetailModel2
 * for the given id and runs the call on the io scheduler. It delivers on the main thread, bound to
 * the view's lifecycle. The bean goes to showCustomerDetail; a failure goes first to the base
 * subscriber built with the injected RxErrorHandler and then, as a parsed message, to showError.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.CustomerDetailModel2;
import app.contract.CustomerDetailView;
import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.CustomerDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CustomerDetailPresenter extends BasePresenter<CustomerDetailModel2, CustomerDetailView> {
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public CustomerDetailPresenter(CustomerDetailModel2 model, CustomerDetailView rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown, then clears the four injected helpers so none of them outlive the
     * screen.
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
     * The model's second argument is fixed to true here. customerId is passed through without
     * checks, so a null or empty id reaches the model as it is.
     */
    public void loadCustomerDetail(String customerId) {
        mModel.getCustomerDetail(customerId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<CustomerDetailBean>(rxErrorHandler) {
                    @Override
                    public void onNext(CustomerDetailBean result) {
                        mRootView.showCustomerDetail(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }
}
