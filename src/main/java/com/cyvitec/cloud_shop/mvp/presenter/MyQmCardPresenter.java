/*
 * Loads a single QmCardAccountBean through QmCardAccountModel and shows it on QmCardAccountView.
 * The request runs on the io scheduler and is observed on the main thread under the RxUtils
 * lifecycle transformer for the view. It subscribes with an ErrorHandlingSubscriber built from the
 * injected errorHandler, which onDestroy later clears.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.QmCardAccountModel;
import app.contract.QmCardAccountView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardAccountBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MyQmCardPresenter extends BasePresenter<QmCardAccountModel, QmCardAccountView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;


    @Inject
    public MyQmCardPresenter(QmCardAccountModel model, QmCardAccountView view) {
        super(model, view);
    }


    /**
     * Takes no parameters. On failure the view is not called; only a toast with the message from
     * ErrorParser appears, so the view keeps whatever it showed before.
     */
    public void loadQmCardAccount() {
        mModel.getQmCardAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QmCardAccountBean>(errorHandler) {
                    @Override
                    public void onNext(QmCardAccountBean info) {
                        mRootView.showQmCardAccount(info);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The parent's teardown runs first. Nulling errorHandler afterwards means
        // loadQmCardAccount must not be called once the presenter is destroyed.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
