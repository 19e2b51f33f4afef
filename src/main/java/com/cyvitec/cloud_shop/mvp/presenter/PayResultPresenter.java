/*
 * Runs the two network steps of a pay flow for an activity-scoped view. submitPayment creates an
 * order from a map, and queryPayResult sends a map to the model's payOrder. Each runs on an RxJava
 * IO thread and reports on the Android main thread, either to onNewOrder or onPayResult, or with
 * the parsed message to showError. Nothing here starts queryPayResult after submitPayment, so any
 * order between the two is left to the caller.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.contract.NewOrderModel;
import app.contract.NewOrderView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullPayBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PayResultPresenter extends BasePresenter<NewOrderModel, NewOrderView> {
    /**
     * Injected by Dagger after the constructor; exceptionHandler goes to both subscribers.
     */
    @Inject
    public RxErrorHandler exceptionHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public PayResultPresenter(NewOrderModel model, NewOrderView rootView) {
        super(model, rootView);
    }


    /**
     * Calls the model's createNewOrder with map and hands the NewOrderBean to onNewOrder.
     */
    public void submitPayment(Map map) {
        mModel.createNewOrder(map, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//切换主线程
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<NewOrderBean>(exceptionHandler) {
            @Override
            public void onNext(NewOrderBean newOrderBean) {
                mRootView.onNewOrder(newOrderBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.showError(ErrorParser.toErrorEntity(t).getMsg());
            }
        });
    }

    /**
     * Calls payOrder with map, which takes no flag unlike createNewOrder, and passes the
     * NullPayBean to onPayResult.
     */
    public void queryPayResult(Map map) {
        mModel.payOrder(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//切换主线程
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<NullPayBean>(exceptionHandler) {
            @Override
            public void onNext(NullPayBean o) {
                mRootView.onPayResult(o);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Both methods report failure through the same one-argument showError, so the call
                // itself does not tell the view which request failed.
                mRootView.showError(ErrorParser.toErrorEntity(t).getMsg());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the injected helpers once the base teardown has run.
        super.onDestroy();
        this.exceptionHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
