/*
 * Fetches one invoice by its produce id through the injected model and passes it to the view. The
 * request runs on the IO scheduler and its result is delivered on the main thread, with
 * RxUtils.bindToView tying the subscription to the view. A failure goes to the shared error
 * handler first and is then shown as a toast. onDestroy runs the base teardown and then clears the
 * injected helpers.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.InvoiceModel;
import app.contract.InvoiceView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.InvoiceBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class InvoiceInfoPresenter extends BasePresenter<InvoiceModel, InvoiceView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public InvoiceInfoPresenter(InvoiceModel model, InvoiceView rootView) {
        super(model, rootView);
    }

    public void getInvoiceInfo(String invoiceProduceId){
        // Fixed at false, so every call passes false to getInvoice; what that flag changes is
        // decided inside the model.
        boolean refresh = false;
        mModel.getInvoice(invoiceProduceId,refresh).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<InvoiceBean>(mErrorHandler) {
                    @Override
                    public void onNext(InvoiceBean invoiceBean) {
                       mRootView.showInvoice(invoiceBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calling super first lets ErrorHandlingSubscriber hand the error to
                        // mErrorHandler; the toast then shows the message that ErrorParser
                        // extracts from the same throwable.
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared only after the base teardown, so nothing in this presenter
        // should use them once the view is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
