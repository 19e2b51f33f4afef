/*
 * Holds the constructor's model and view plus four injected framework references, and has no
 * request methods. Its only behaviour is onDestroy, which releases those references after the base
 * teardown.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.ReservedModel;
import app.contract.ReservedView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SettingAboutPresenter extends BasePresenter<ReservedModel, ReservedView> {

    @Inject
    public SettingAboutPresenter(ReservedModel model, ReservedView rootView) {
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
        // After this, the presenter holds no reference to the injected handler, manager, loader or
        // application.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
