/*
 * Sends an order evaluation form and reports the outcome to the view: submitEvaluation passes the
 * caller's map to submitForm, and either the response or a parsed error message reaches the view
 * on the main thread, with the subscription tied to the view's lifecycle.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.contract.NullModel;
import app.contract.NullView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class EvaluationOrderPresenter extends BasePresenter<NullModel, NullView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public EvaluationOrderPresenter(NullModel model, NullView rootView) {
        super(model, rootView);
    }

    //评价订单
    public void submitEvaluation(Map params) {
        // The parameter map is forwarded as is, with false as the model's second argument; no
        // field is added or checked here.
        mModel.submitForm(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<NullBean>(errorHandler) {
                    @Override
                    public void onNext(NullBean data) {
                        mRootView.onSubmitSuccess(data);
                    }

                    // After the base subscriber built with errorHandler sees the error, the
                    // message parsed from the throwable goes to the view rather than to a toast.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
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
