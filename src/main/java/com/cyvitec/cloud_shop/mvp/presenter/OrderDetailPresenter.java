/*
 * Loads and acts on one order for an activity-scoped detail screen: fetching its details, creating
 * a new order from a map, cancelling it and listing pay methods. Each call goes through
 * OrderDetailModel2 on an RxJava IO thread and reports back to OrderDetailView on the Android main
 * thread. Failures of the order calls go to showDetailMessage with a string flag: "true" for the
 * detail load and "false" for create and cancel. A pay-method failure has its own
 * showPayListFailed. The calls are independent and may run side by side.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.contract.OrderDetailModel2;
import app.contract.OrderDetailView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PayBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailModel2, OrderDetailView> {
    /**
     * Filled by Dagger after the constructor runs; exceptionHandler is given to every subscriber
     * in this class.
     */
    @Inject
    public RxErrorHandler exceptionHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Dagger builds this presenter with the activity's model and view, and the base class exposes
     * them as mModel and mRootView, which every method below reads.
     */
    @Inject
    public OrderDetailPresenter(OrderDetailModel2 model, OrderDetailView rootView) {
        super(model, rootView);
    }

    /**
     * Forwards map to getNewOrder and shows the resulting NewOrderBean; unlike the same call in
     * OrderDPayPresenter, errors here go to showDetailMessage.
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
                mRootView.showDetailMessage("false", ErrorParser.toErrorEntity(t).getMsg());
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId) {
        // Cancels orderId and passes the NullBean result to onCancelResult.
        mModel.cancelOrder(orderId, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//切换主线程
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<NullBean>(exceptionHandler) {
            @Override
            public void onNext(NullBean nullBean) {
                mRootView.onCancelResult(nullBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The first argument is the string "false", as in createOrder; only
                // loadOrderDetail passes "true".
                mRootView.showDetailMessage("false", ErrorParser.toErrorEntity(t).getMsg());
            }
        });
    }

    /**
     * Fetches the full detail for orderId and hands the OrderDetailBean to showOrderDetail,
     * switching to the main thread like the other calls.
     */
    public void loadOrderDetail(String orderId) {
        mModel.getOrderDetail(orderId, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<OrderDetailBean>(exceptionHandler) {
            @Override
            public void onNext(OrderDetailBean detailBean) {
                mRootView.showOrderDetail(detailBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A detail-load failure is the one case that passes "true" to showDetailMessage.
                mRootView.showDetailMessage("true", ErrorParser.toErrorEntity(t).getMsg());
            }
        });
    }

    /**
     * 获取支付方式列表
     */
    public void loadPayMethods() {
        // Takes no input and shows the returned PayBean list; a failure sends only the message to
        // showPayListFailed.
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
        // After the base teardown, the injected helpers are released so the presenter holds no
        // references to them.
        super.onDestroy();
        this.exceptionHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
