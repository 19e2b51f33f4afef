/*
 * Presenter with no requests of its own. It only binds the model and view through the base class
 * and holds the injected framework references, which onDestroy clears after the base cleanup.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.EmptyModel2;
import app.contract.EmptyView2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VisitPresenter extends BasePresenter<EmptyModel2, EmptyView2> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;




    /**
     * Dagger provides the model and view here, and the base class keeps them as mModel and
     * mRootView.
     */
    @Inject
    public VisitPresenter(EmptyModel2 model, EmptyView2 rootView) {
        super(model, rootView);
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
