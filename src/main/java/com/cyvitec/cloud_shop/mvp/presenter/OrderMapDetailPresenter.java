/*
 * Backs an activity-scoped order detail screen with two requests on OrderDetailModel3: loading one
 * order's detail and cancelling it. Both run on an RxJava IO thread and report to OrderDetailView2
 * on the Android main thread. Failures go through showDetailMessage, with "true" for the load and
 * "false" for the cancel.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.contract.OrderDetailModel3;
import app.contract.OrderDetailView2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OrderMapDetailPresenter extends BasePresenter<OrderDetailModel3, OrderDetailView2> {
    /**
     * Dagger injects these after construction; exceptionHandler is handed to both subscribers
     * below.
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
    public OrderMapDetailPresenter(OrderDetailModel3 model, OrderDetailView2 rootView) {
        super(model, rootView);
    }

    /**
     * Cancels orderId and reports the NullBean result through onOrderCancelled.
     */
    public void cancelOrder(String orderId) {
        mModel.cancelOrder(orderId, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//切换主线程
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<NullBean>(exceptionHandler) {
            @Override
            public void onNext(NullBean o) {
                mRootView.onOrderCancelled(o);
            }

            @Override
            public void onError(Throwable t) {
                // Unlike loadOrderDetail, this handler does not call super.onError; the parsed
                // message goes straight to showDetailMessage with "false".
                mRootView.showDetailMessage("false", ErrorParser.toErrorEntity(t).getMsg());
            }
        });
    }

    /**
     * Fetches the order through the model's loadOrderDetail and passes the OrderDetailBean to
     * showOrderDetail.
     */
    public void loadOrderDetail(String orderId) {
        mModel.loadOrderDetail(orderId, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<OrderDetailBean>(exceptionHandler) {
            @Override
            public void onNext(OrderDetailBean detailBean) {
                mRootView.showOrderDetail(detailBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A load failure runs the base handler first and then passes "true" with the
                // parsed message.
                mRootView.showDetailMessage("true", ErrorParser.toErrorEntity(t).getMsg());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears the injected helpers after the base teardown, so they must not be used
        // afterwards.
        super.onDestroy();
        this.exceptionHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
