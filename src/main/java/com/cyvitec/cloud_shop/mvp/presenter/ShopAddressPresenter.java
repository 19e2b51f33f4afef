/*
 * Connects a profile model to a refund-list view without making any requests. Its behaviour is
 * limited to holding injected framework references and clearing them in onDestroy after the base
 * teardown.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.ProfileModel;
import app.contract.RefundListView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ShopAddressPresenter extends BasePresenter<ProfileModel, RefundListView> {

    @Inject
    public ShopAddressPresenter(ProfileModel model, RefundListView rootView) {
        super(model, rootView);
    }

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The model and view given to the constructor are passed to the base class; only these
        // four fields are cleared here.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
