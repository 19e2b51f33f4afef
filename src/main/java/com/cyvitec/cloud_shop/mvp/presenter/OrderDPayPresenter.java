/*
 * Drives a payment fragment view through PayModel: creating an order, cancelling one, loading an
 * order list and loading the available pay methods. Each method starts one RxJava request on an IO
 * thread, observes it on the Android main thread, and sends either the result or the message
 * parsed from the error to PayView. loadPayMethods has its own failure callback,
 * showPayListFailed, while the other three share showError with a flag that differs for the list
 * load. No request depends on another, so callers choose the order; onDestroy drops the injected
 * helpers.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.contract.PayModel;
import app.contract.PayView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.cloud_shop.mvp.model.entity.PayBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class OrderDPayPresenter extends BasePresenter<PayModel, PayView> {
    /**
     * Dagger injects these fields after construction, so they are null inside the constructor;
     * exceptionHandler is passed to each subscriber created below.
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
    public OrderDPayPresenter(PayModel model, PayView rootView) {
        super(model, rootView);
    }

    /**
     * The map goes unchanged to getNewOrder, and the created order comes back as a NewOrderBean
     * for showNewOrder.
     */
    public void createOrder(Map map) {
        mModel.getNewOrder(map, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//切换主线程
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<NewOrderBean>(exceptionHandler) {
            @Override
            public void onNext(NewOrderBean newOrderBean) {
                mRootView.showNewOrder(newOrderBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.showError(ErrorParser.toErrorEntity(t).getMsg(), false);
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId) {
        // Cancels orderId through the model; the NullBean response is handed to onCancelResult as
        // is, and nothing in it is read here.
        mModel.cancelOrder(orderId, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//切换主线程
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<NullBean>(exceptionHandler) {
            @Override
            public void onNext(NullBean o) {
                mRootView.onCancelResult(o);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.showError(ErrorParser.toErrorEntity(t).getMsg(), false);
            }
        });
    }

    /**
     * Reads the list through getOrderAll, and the whole OrderAllEntry goes to showOrderAll with no
     * paging or filtering here.
     */
    public void loadOrderList(Map map) {
        mModel.getOrderAll(map, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//切换主线程
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<OrderAllEntry>(exceptionHandler) {
            @Override
            public void onNext(OrderAllEntry entry) {
                mRootView.showOrderAll(entry);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The flag is true here and false in createOrder and cancelOrder.
                mRootView.showError(ErrorParser.toErrorEntity(t).getMsg(), true);
            }
        });
    }

    /**
     * Takes no input; the list of PayBean goes to showPayList. On failure only the message text
     * reaches showPayListFailed, and showError is not called.
     */
    public void loadPayMethods() {
        mModel.getPayList(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//切换主线程
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<List<PayBean>>(exceptionHandler) {
            @Override
            public void onNext(List<PayBean> data) {
                mRootView.showPayList(data);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.showPayListFailed(ErrorParser.toErrorEntity(t).getMsg());
            }
        });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the four injected references are cleared, so nothing after
        // this line should use them.
        super.onDestroy();
        this.exceptionHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
