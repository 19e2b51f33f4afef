/*
 * Pairs a blank model with a shop-list view but issues no requests of its own. Beyond
 * construction, it only releases its four injected references in onDestroy, after the base
 * teardown.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.BlankModel;
import app.contract.ShopListView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SettlementPresenter extends BasePresenter<BlankModel, ShopListView> {

    @Inject
    public SettlementPresenter(BlankModel model, ShopListView rootView) {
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
        // Once cleared, these fields stay null; nothing in this class sets them again.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
