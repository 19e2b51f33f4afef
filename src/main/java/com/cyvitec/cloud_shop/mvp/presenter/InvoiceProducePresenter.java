/*
 * Sends a caller-built request map through PaymentModel.getPaymentStatus and reports the returned
 * string to the view through onInvoiceProduced. The pipeline matches the other presenters: work on
 * the IO scheduler, delivery on the main thread, and the subscription bound to the view. Errors go
 * to the shared handler and then appear as a toast.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.MessageView;
import app.contract.PaymentModel;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class InvoiceProducePresenter extends BasePresenter<PaymentModel, MessageView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public InvoiceProducePresenter(PaymentModel model, MessageView rootView) {
        super(model, rootView);
    }

    /**
     * The raw map is passed on unchanged with the flag fixed at false, so its keys and values are
     * entirely the caller's responsibility.
     */
    public void produceInvoice(Map map){
        mModel.getPaymentStatus(map,false).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String s) {
                        mRootView.onInvoiceProduced(s);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler sees the throwable before the toast shows the parsed
                        // message, and the view gets no callback on failure.
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected helpers are cleared after the base teardown and should not be used afterwards.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
