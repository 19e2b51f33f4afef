/*
 * Handles order actions for a fragment through OrderModel2 and OrderView: creating and cancelling
 * orders, loading the order list and loading payment methods. Every method runs its model call on
 * the io scheduler and delivers on the main thread under the RxUtils lifecycle transformer. Each
 * subscribes with an ErrorHandlingSubscriber built from the injected errorHandler. Errors are
 * never toasted here. Instead they reach the view as the message ErrorParser extracts, through
 * showOrderStatus or showErrorMessage, so how a failure is presented is left to the view.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.contract.OrderModel2;
import app.contract.OrderView;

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
public class OrderAllPresenter extends BasePresenter<OrderModel2, OrderView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;


    @Inject
    public OrderAllPresenter(OrderModel2 model, OrderView view) {
        super(model, view);
    }

    /**
     * The raw orderInfo map goes to the model unchanged, together with false, and the created
     * order arrives as a NewOrderBean for showNewOrder.
     */
    public void createOrder(Map orderInfo) {
        mModel.createOrder(orderInfo, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<NewOrderBean>(errorHandler) {
                    @Override
                    public void onNext(NewOrderBean newOrderInfo) {
                        mRootView.showNewOrder(newOrderInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The boolean given to showOrderStatus is false for create and cancel
                        // failures and true for list failures, so the view can tell a failed
                        // action from a failed load.
                        mRootView.showOrderStatus(ErrorParser.toErrorEntity(t).getMsg(), false);
                    }
                });
    }

    /**
     * Cancels by id string and reports the NullBean result through showCancelResult. A failure
     * goes to showOrderStatus with false.
     */
    public void cancelOrder(String idStr) {
        mModel.cancelOrder(idStr, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<NullBean>(errorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.showCancelResult(nullBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showOrderStatus(ErrorParser.toErrorEntity(t).getMsg(), false);
                    }
                });
    }

    /**
     * The map is forwarded unchanged and the whole OrderAllEntry reaches the view. A failure here
     * is the only place in this class that passes true to showOrderStatus.
     */
    public void loadOrderList(Map map) {
        mModel.loadOrderList(map, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<OrderAllEntry>(errorHandler) {
                    @Override
                    public void onNext(OrderAllEntry info) {
                        mRootView.showOrderList(info);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showOrderStatus(ErrorParser.toErrorEntity(t).getMsg(), true);
                    }
                });
    }

    /**
     * Takes no arguments and passes false to loadPayMethods. Failures use showErrorMessage rather
     * than showOrderStatus, since there is no action or list flag to report.
     */
    public void loadPayList() {
        mModel.loadPayMethods(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<PayBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorMessage(ErrorParser.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<PayBean> list) {
                        mRootView.showPayMethods(list);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Parent teardown runs first. Afterwards errorHandler is null, so none of the four methods
        // may be called again.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
