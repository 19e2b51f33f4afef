/*
 * Backs a fragment listing orders through OrderListModel and OrderListView. It loads a page of
 * orders and sends a per-order request by id. Both methods run the model call on the io scheduler
 * and deliver on the main thread under the RxUtils lifecycle transformer. Each subscribes with an
 * ErrorHandlingSubscriber built from the injected errorHandler. Failures go to showOrderStatus
 * with the message ErrorParser extracts: false for the per-order request and true for the list
 * load.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.contract.OrderListModel;
import app.contract.OrderListView;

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
public class OrderDAcceptPresenter extends BasePresenter<OrderListModel, OrderListView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public OrderDAcceptPresenter(OrderListModel model, OrderListView view) {
        super(model, view);
    }


    /**
     * Passes idStr with false to mModel.cancelOrder and forwards the NullBean result to
     * showCancelResult. No list reload follows here, so refreshing the list after the request is
     * left to the view.
     */
    public void acceptOrder(String idStr) {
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
     * The map is forwarded unchanged to loadOrderList, and the whole OrderAllEntry reaches
     * showOrderList.
     */
    public void loadAcceptedOrders(Map map) {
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

    @Override
    public void onDestroy() {
        // Parent teardown runs first. Afterwards errorHandler is null, so neither method may be
        // called again.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
