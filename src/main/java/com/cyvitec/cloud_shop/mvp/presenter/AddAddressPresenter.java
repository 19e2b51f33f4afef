/*
 * Runs create, delete and save requests for an address and tells the view to refresh after each
 * one succeeds. Each public method sends one model call on an IO thread and receives the result on
 * the main thread. Failures go through the shared error subscriber, then a parsed message is shown
 * on the view. Delete and save also read and change the cached default address of the current
 * session user, so that cache and the address list change together.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.contract.AddressModel;
import app.contract.OrderRefreshView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.ParseErrorThrowableEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AddAddressPresenter extends BasePresenter<AddressModel, OrderRefreshView> {

    /**
     * All four fields are injected after the constructor runs, and onDestroy sets them to null.
     * They hold values only between injection and destruction.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    /**
     * Passes the model and view to BasePresenter, which exposes them as mModel and mRootView for
     * every request below.
     */
    @Inject
    public AddAddressPresenter(AddressModel model, OrderRefreshView rootView) {
        super(model, rootView);
    }


    /**
     * Sends the address through the model's updateAddress call. The Integer result is ignored, and
     * success only calls onRefresh.
     */
    public void addAddress(Address address) {
        // The model call subscribes on an IO thread and delivers on the main thread, so the view
        // methods run on the UI thread. RxUtils.bindToView ties the stream to mRootView.
        mModel.updateAddress(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<Integer>(mErrorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        mRootView.onRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber, built with mErrorHandler, handles the error first.
                        // Then ErrorParser turns the throwable into an entity whose message is
                        // shown on the view.
                        super.onError(e);
                        ParseErrorThrowableEntity ef = ErrorParser.toErrorEntity(e);
                        mRootView.showMessage(ef.getMsg());
                    }
                });
    }


    /**
     * A null address returns at once, with no request and no view callback. The parameter is final
     * because the subscriber reads its id after the response arrives.
     */
    public void deleteAddress(final Address address) {
        if (address == null) {
            return;
        }
        mModel.deleteAddress(address.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<Integer>(mErrorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        App app = App.getAppInstance();
                        // Clear the cached default address if it was the one just deleted
                        if (app.getSessionManager() != null
                                && app.getSessionManager().getUser() != null
                                && app.getSessionManager().getUser().getDefaultAddress() != null
                                && app.getSessionManager().getUser().getDefaultAddress().getId() != null
                                && app.getSessionManager().getUser().getDefaultAddress().getId().equals(address.getId())) {
                            // Every link is null-checked, since the session, user, default address
                            // or its id may be missing. equals is called on the cached id, so a
                            // deleted address with a null id never matches. Example: cached
                            // default id 7 and deleted id 7 clears the cached default; deleted id
                            // 8 leaves it as it was.
                            app.getSessionManager().getUser().setDefaultAddress(null);
                        }
                        // The refresh runs whether or not the cached default was cleared.
                        mRootView.onRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ParseErrorThrowableEntity ef = ErrorParser.toErrorEntity(e);
                        mRootView.showMessage(ef.getMsg());

                    }
                });

    }

    /**
     * Saves through the model's saveAddress call. On success it applies the same default-address
     * clearing as deleteAddress, then refreshes the view.
     */
    public void updateAddress(final Address address) {
        mModel.saveAddress(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<Integer>(mErrorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        // An address with a null id skips the default-address check and goes
                        // straight to the refresh.
                        if (address.getId() != null) {
                            App app = App.getAppInstance();
                            if (app.getSessionManager() != null
                                    && app.getSessionManager().getUser() != null
                                    && app.getSessionManager().getUser().getDefaultAddress() != null
                                    && app.getSessionManager().getUser().getDefaultAddress().getId() != null
                                    && app.getSessionManager().getUser().getDefaultAddress().getId().equals(address.getId())) {
                                app.getSessionManager().getUser().setDefaultAddress(null);
                            }
                        }
                        mRootView.onRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ParseErrorThrowableEntity ef = ErrorParser.toErrorEntity(e);
                        mRootView.showMessage(ef.getMsg());
                    }
                });

    }

    /**
     * BasePresenter teardown runs first, then the injected references are dropped. A request
     * started after this would build its subscriber with a null error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
