/*
 * Presenter that sends a pay password to the model for verification and reports the outcome to the
 * view. The request runs on io, is observed on the main thread, and is bound to the view's
 * lifecycle. The view receives the result bean on success, or null on failure.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.VerifyModel;
import app.contract.VerifyView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.VerifyPayPwdBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VerifyPayPwdPresenter extends BasePresenter<VerifyModel, VerifyView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public VerifyPayPwdPresenter(VerifyModel model, VerifyView rootView) {
        super(model, rootView);
    }

    public void verifyPayPwd(String payPwd) {
        mModel.verifyPayPwd(payPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<VerifyPayPwdBean>(errorHandler) {
                    @Override
                    public void onNext(VerifyPayPwdBean result) {
                        mRootView.showPayPwdResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The view must accept null here, because null is how failure reaches it.
                        // The message that ErrorParser extracts from the throwable is also shown
                        // as a toast.
                        mRootView.showPayPwdResult(null);
                        ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references after the base cleanup, the same way the other
        // presenters do.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
