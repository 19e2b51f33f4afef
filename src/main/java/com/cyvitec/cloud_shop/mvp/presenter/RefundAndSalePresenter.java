/*
 * Presenter that only wires a NewsModel3 and a ProfileView into the base presenter under activity
 * scope. It issues no requests, and onDestroy runs the base teardown and then nulls the four
 * injected fields.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.NewsModel3;
import app.contract.ProfileView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RefundAndSalePresenter extends BasePresenter<NewsModel3, ProfileView> {
    /**
     * Injected by field after construction; like the other three fields it is cleared in onDestroy
     * and never read in this class.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public RefundAndSalePresenter(NewsModel3 model, ProfileView rootView) {
        super(model, rootView);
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
