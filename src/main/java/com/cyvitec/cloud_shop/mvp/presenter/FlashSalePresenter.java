/*
 * Fetches a list of FlashTabBean tabs for an activity-scoped view: loadFlashSale passes the
 * caller's map to getFlashTabs and hands the returned list straight to the view, or a parsed error
 * message on failure.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.util.ErrorParser;
import app.util.RxUtils;
import app.contract.FlashTabModel;
import app.contract.FlashTabView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.FlashTabBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FlashSalePresenter extends BasePresenter<FlashTabModel, FlashTabView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public FlashSalePresenter(FlashTabModel model, FlashTabView rootView) {
        super(model, rootView);
    }

    /**
     * @param params 请求参数Map
     */
    public void loadFlashSale(Map params) {
        // The request runs on the io scheduler and delivers on the main thread, and RxUtils ties
        // the subscription to the view's lifecycle.
        mModel.getFlashTabs(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<FlashTabBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ErrorParser.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<FlashTabBean> data) {
                        // The list is passed exactly as received; no filtering or ordering happens
                        // here.
                        mRootView.showFlashTabs(data);
                    }
                });
    }

    /**
     * Base teardown runs first, then the injected references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
