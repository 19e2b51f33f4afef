/*
 * Loads the cancel reasons for an order and then submits a cancellation, each as one model call on
 * an IO thread with results on the main thread. Reasons go to showCancelReasons and a successful
 * cancellation goes to onCancelSuccess. Errors from either call are shown as a global toast and
 * never reach the view. The usual order is loadCancelReasons first, so the user can pick a reason,
 * then cancelOrder.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.CancelReasonModel;
import app.contract.CancelReasonView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.CancelReasonBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CancelSuccessBean;
import com.cyvitec.cloud_shop.mvp.model.entity.ParseErrorThrowableEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CancelOrderPresenter extends BasePresenter<CancelReasonModel, CancelReasonView> {

    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public CancelOrderPresenter(CancelReasonModel model, CancelReasonView rootView) {
        super(model, rootView);
    }


    /**
     * The order id goes to the model's getCancelReasons call with false as its flag. The list is
     * passed to the view as returned, so an empty list reaches the view unchanged.
     */
    public void loadCancelReasons(String oid) {
        mModel.getCancelReasons(oid, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<CancelReasonBean>>(mErrorHandler) {

                    // onError is declared before onNext here, but order in the source has no
                    // effect on dispatch. After base handling, the parsed message is shown as a
                    // toast.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ParseErrorThrowableEntity ef = ErrorParser.toErrorEntity(e);
                        ToastUtils.showToast(ef.getMsg());
                    }

                    @Override
                    public void onNext(List<CancelReasonBean> cancelReasonBeen) {
                        mRootView.showCancelReasons(cancelReasonBeen);
                    }
                });

    }

    /**
     * The caller-built map goes to the model's cancelOrderWithReason call with false as its flag.
     * The CancelSuccessBean goes to onCancelSuccess.
     */
    public void cancelOrder(Map<String, Object> parameter) {
        mModel.cancelOrderWithReason(parameter, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<CancelSuccessBean>(mErrorHandler) {

                    @Override
                    public void onNext(CancelSuccessBean cancelSuccessBean) {
                        mRootView.onCancelSuccess(cancelSuccessBean);
                    }

                    // Errors become a toast after base handling, so the view gets no failure
                    // callback and must not wait for one.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ParseErrorThrowableEntity ef = ErrorParser.toErrorEntity(e);
                        ToastUtils.showToast(ef.getMsg());
                    }
                });

    }

    /**
     * Drops the injected references after BasePresenter teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
