/*
 * Holds the injected dependencies for an activity-scoped view built on CartModel and CartView but
 * starts no requests of its own. Its only behaviour is releasing the error handler, app manager,
 * image loader and application in onDestroy after the base teardown.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.CartModel;
import app.contract.CartView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OrderHomePresenter extends BasePresenter<CartModel, CartView> {
    @Inject
    public RxErrorHandler exceptionHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Dagger supplies the model and view, and fills the four fields above after this constructor
     * returns.
     */
    @Inject
    public OrderHomePresenter(CartModel model, CartView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.exceptionHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
