package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.util.ToastUtils;
import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.contract.HotShopModel;
import app.contract.HotShopView;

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
public class SearchShopNewPresenter extends BasePresenter<HotShopModel, HotShopView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SearchShopNewPresenter(HotShopModel model, HotShopView rootView) {
        super(model, rootView);
    }

    public void loadHotWords() {
        // Request on the io pool, results on the main thread, since showHotList updates the view.
        mModel.getHotList(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.bindLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<List<HotBean>>(this.errorHandler) {
            @Override
            public void onNext(List<HotBean> hotBeanList) {
                mRootView.showHotList(hotBeanList);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.onHotWordsFailed(ErrorParser.toErrorEntity(t).getMsg());
            }
        });
    }

    public void searchShops(Map data) {
        // The whole page object goes to the view, not only its list, so paging details reach it as
        // well.
        // Ends at destroy, not at pause, so a search still running when the screen pauses delivers
        // its suggestions.
        mModel.getKeyShopPage(data, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.bindUntilDestroy(mRootView)).subscribe(new ErrorHandlingSubscriber<PageInfoObj<KeyShopBean>>(this.errorHandler) {
            @Override
            public void onNext(PageInfoObj<KeyShopBean> keyShopBeanPageInfoObj) {
                mRootView.showKeyShops(keyShopBeanPageInfoObj);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Failures here are not sent to mRootView.onHotWordsFailed; after the base handling the
                // parsed message goes to m.i.
                ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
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
