/*
 * Runs three order requests for a fragment-scoped view. Each public method calls one method on
 * OrderCancelModel, does the network work on an RxJava IO thread, switches to the Android main
 * thread, and hands the result or a parsed error message to OrderActionView. The methods share no
 * state beyond the injected model, view and exceptionHandler, so they can be called in any order
 * and may overlap. onDestroy releases the injected references once the fragment is done with the
 * presenter.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.contract.OrderActionView;
import app.contract.OrderCancelModel;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderAllEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class OrderDEvaluatePresenter extends BasePresenter<OrderCancelModel, OrderActionView> {
    /**
     * Dagger fills these fields after the constructor returns, so they are still null inside the
     * constructor; exceptionHandler is then handed to every subscriber built below.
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
    public OrderDEvaluatePresenter(OrderCancelModel model, OrderActionView rootView) {
        super(model, rootView);
    }

    /**
     * Sends orderId to the model's cancelOrder and passes the NullBean response to the view's
     * onCancelResult; no other data goes with the request.
     */
    public void submitEvaluate(String orderId) {
        mModel.cancelOrder(orderId, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//切换主线程
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<NullBean>(exceptionHandler) {
            @Override
            public void onNext(NullBean cartBean) {
                mRootView.onCancelResult(cartBean);
            }

            @Override
            public void onError(Throwable t) {
                // The base subscriber's onError runs first, then the view gets only the message
                // text parsed from the throwable, with false as the flag.
                super.onError(t);
                mRootView.showError(ErrorParser.toErrorEntity(t).getMsg(), false);
            }
        });
    }

    /**
     * Sends orderId to the model's deleteOrder and reports through onConfirmResult rather than
     * onCancelResult, so the view can tell this response from the one above.
     */
    public void queryEvaluate(String orderId) {
        mModel.deleteOrder(orderId, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//切换主线程
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<NullBean>(exceptionHandler) {
                    @Override
                    public void onNext(NullBean cartBean) {
                        mRootView.onConfirmResult(cartBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ErrorParser.toErrorEntity(t).getMsg(), false);
                    }
                });
    }

    /**
     * The raw Map goes unchanged to the model, so its keys and values are not checked here.
     */
    public void loadOrderList(Map map) {
        mModel.loadOrderList(map, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//切换主线程
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<OrderAllEntry>(exceptionHandler) {
            @Override
            public void onNext(OrderAllEntry entry) {
                mRootView.showOrderAll(entry);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // This list failure passes true to showError, where the two single-order requests
                // pass false.
                mRootView.showError(ErrorParser.toErrorEntity(t).getMsg(), true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling these does not reach subscribers already created, because each one was given
        // exceptionHandler's value when it was built.
        this.exceptionHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
