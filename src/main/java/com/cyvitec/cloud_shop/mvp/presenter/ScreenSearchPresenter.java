/*
 * Drives a search screen with two independent requests: hot search words, and a page of shops
 * matching the given parameters. Each request runs on an IO thread and delivers on the main
 * thread. The hot-word result reaches the view on both success and failure. The shop page reaches
 * the view only on success and shows a toast on failure. Both subscribers are built with the
 * injected errorHandler, so calls must come after injection and before onDestroy nulls it.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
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

@ActivityScope
public class ScreenSearchPresenter extends BasePresenter<HotShopModel, HotShopView> {

    @Inject
    public ScreenSearchPresenter(HotShopModel model, HotShopView rootView) {
        super(model, rootView);
    }

    /**
     * Errors go to the view's onHotWordsFailed with the parsed message rather than to a toast, so
     * the view itself handles a failed word list.
     */
    public void loadHotWords() {
        ((HotShopModel) this.mModel).getHotList(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<HotBean>>(this.errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handling runs before the view is told of the
                        // failure.
                        super.onError(e);
                        ((HotShopView) ScreenSearchPresenter.this.mRootView).onHotWordsFailed(ErrorParser.toErrorEntity(e).getMsg());
                    }

                    @Override
                    public void onNext(List<HotBean> ret) {
                        ((HotShopView) ScreenSearchPresenter.this.mRootView).showHotList(ret);
                    }
                });
    }


    /**
     * Unlike loadHotWords, this chain has no bindToLifecycle step. Instead, onNext checks that the
     * view is still set before passing the whole PageInfoObj, paging data included, to
     * showKeyShops.
     */
    public void loadKeyShops(Map params) {
        ((HotShopModel) this.mModel).getKeyShopPage(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<PageInfoObj<KeyShopBean>>(this.errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<KeyShopBean> data) {
                        if (ScreenSearchPresenter.this.mRootView != null) {
                            ((HotShopView) ScreenSearchPresenter.this.mRootView).showKeyShops(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed shop request only shows a toast, so the view gets no callback
                        // for it.
                        ToastUtils.showToast(ErrorParser.toErrorEntity(e).getMsg());
                    }
                });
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
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
