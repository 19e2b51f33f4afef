package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import c.i.a.m;
import com.shop.app.base.ResultSubscriber;
import com.shop.app.base.utils.ExceptionUtil;
import com.shop.app.base.utils.RxUtil;
import com.shop.app.mvp.contract.ISearchShopNewModel;
import com.shop.app.mvp.contract.ISearchShopNewView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.HotBean;
import com.cyvitec.cloud_shop.mvp.model.entity.KeyShopBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped presenter that loads the hot search words and runs the shop search.
 */
@ActivityScope
public class SearchShopNewPresenter extends BasePresenter<ISearchShopNewModel, ISearchShopNewView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SearchShopNewPresenter(ISearchShopNewModel model, ISearchShopNewView rootView) {
        super(model, rootView);
    }

    public void loadHotWords() {
        // Request on the io pool, results on the main thread, since showHotWords updates the view.
        mModel.hotWords(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtil.bindLifecycle(mRootView)).subscribe(new ResultSubscriber<List<HotBean>>(this.errorHandler) {
            @Override
            public void onNext(List<HotBean> hotBeanList) {
                mRootView.showHotWords(hotBeanList);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.showError(ExceptionUtil.parse(t).getMsg());
            }
        });
    }

    public void searchShops(Map data) {
        // The whole page object goes to the view, not only its list, so paging details reach it as
        // well.
        mModel.searchShops(data, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<PageInfoObj<KeyShopBean>>(this.errorHandler) {
            @Override
            public void onNext(PageInfoObj<KeyShopBean> keyShopBeanPageInfoObj) {
                mRootView.showShops(keyShopBeanPageInfoObj);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Failures here are not sent to mRootView.showError; after the base handling the
                // parsed message goes to m.i.
                m.i(ExceptionUtil.parse(t).getMsg());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Super first; subscribers already created keep their own errorHandler reference, so
        // nulling the field only affects later calls.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
