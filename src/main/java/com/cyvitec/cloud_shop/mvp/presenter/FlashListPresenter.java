/*
 * Loads a page of FlashListBean items for a fragment: loadFlashList hands the caller's parameter
 * map to the model, then unwraps the page object and passes only its item list to the view. No
 * paging state is kept here, so page number and size must travel in the map the caller builds.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.util.ErrorParser;
import app.util.RxUtils;
import app.contract.FlashModel;
import app.contract.FlashView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.FlashListBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class FlashListPresenter extends BasePresenter<FlashModel, FlashView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public FlashListPresenter(FlashModel model, FlashView rootView) {
        super(model, rootView);
    }

    /**
     * @param params 请求参数Map
     */
    public void loadFlashList(Map params) {
        mModel.getFlashList(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PageInfoObj<List<FlashListBean>>>(errorHandler) {

                    @Override
                    public void onNext(PageInfoObj<List<FlashListBean>> data) {
                        // Only the list reaches the view; any paging flags carried by the
                        // PageInfoObj wrapper are dropped here.
                        mRootView.showFlashList(data.getList());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Base teardown runs first, then the injected references are dropped so they are not held past
     * the fragment's scope.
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
