/*
 * Drives the order-creation screen. Each public method asks the OrderModel for one piece of data
 * or one action: card info, an order check, order creation, a Juan request, a new order, a time
 * list or a pay-password check. The request runs on the io scheduler, and its result is delivered
 * on the Android main thread, bound to the view's lifecycle. A successful result goes straight to
 * a matching OrderCreateView method. A failure first passes through the base subscriber built with
 * the injected RxErrorHandler, then usually reaches the view as a parsed message through
 * showError. The methods share no state beyond the model, the view and the injected helpers.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.OrderCreateView;
import app.contract.OrderModel;
import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.JuanRequestEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.QMCardInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.TimesListEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.VerifyPayPwdBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CreateOrderPresenter extends BasePresenter<OrderModel, OrderCreateView> {
    /**
     * Injected helpers. The RxErrorHandler is handed to every subscriber below, and onDestroy sets
     * all four fields back to null.
     */
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public CreateOrderPresenter(OrderModel model, OrderCreateView rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the references to the injected helpers so the
     * presenter no longer holds them once the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Passes the request map to the model unchanged. The card info goes to showCardInfo, and any
     * failure's parsed message goes to showError.
     */
    public void queryCardInfo(Map params) {
        mModel.getCardInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QMCardInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(QMCardInfo result) {
                        mRootView.showCardInfo(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Sends the order map to be checked and hands the Boolean answer, as it comes, to
     * showCheckResult.
     */
    public void verifyOrder(Map map) {
        mModel.checkOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<Boolean>(rxErrorHandler) {
                    @Override
                    public void onNext(Boolean result) {
                        mRootView.showCheckResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * isLoading is only forwarded to the model, and this method shows nothing itself while
     * waiting. The created order goes to showCreatedOrder.
     */
    public void createOrder(Map params, boolean isLoading) {
        mModel.createOrder(params, isLoading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<CreateOrderEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(CreateOrderEntity result) {
                        mRootView.showCreatedOrder(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ErrorParser.toErrorEntity(t).getMsg());
                        // An error whose parsed code equals "E0002" also closes the view. Because
                        // showError runs first, the message is shown before killMyself is called.
                        // Any other code leaves the screen open.
                        if ("E0002".equals(ErrorParser.toErrorEntity(t).getCode())) {
                            mRootView.killMyself();
                        }
                    }
                });
    }

    /**
     * Submits the JuanRequestEntity with the model's second argument fixed to false and hands the
     * resulting OrderJuanEntity to showJuanOrder.
     */
    public void requestJuan(JuanRequestEntity request) {
        mModel.submitJuan(request, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<OrderJuanEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(OrderJuanEntity value) {
                        mRootView.showJuanOrder(value);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Failures here go to showCouponsFailed, not showError, so the view can present
                        // them differently from other request errors.
                        mRootView.showCouponsFailed(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });

    }

    /**
     * Follows the same flow as createOrder, but the model's flag is fixed to false and the result
     * goes to showNewOrder. It also closes the view on error code "E0002".
     */
    public void submitNewOrder(Map params) {
        mModel.submitNewOrder(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<NewOrderBean>(rxErrorHandler) {
                    @Override
                    public void onNext(NewOrderBean result) {
                        mRootView.showNewOrder(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ErrorParser.toErrorEntity(t).getMsg());
                        if ("E0002".equals(ErrorParser.toErrorEntity(t).getCode())) {
                            mRootView.killMyself();
                        }
                    }
                });
    }

    /**
     * info is not sent to the model. It is captured and returned together with the loaded list to
     * showTimes, so the view gets back the same CreateOrderInfo it asked with. type and goodId go
     * to the model unchecked.
     */
    public void loadTimes(int type, String goodId, CreateOrderInfo info) {
        mModel.getTimesList(type, goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<TimesListEntity>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ErrorParser.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<TimesListEntity> timesListEntities) {
                        mRootView.showTimes(timesListEntities, info);
                    }
                });
    }

    /**
     * On success the view receives the VerifyPayPwdBean. On failure a toast shows the parsed
     * message and showPayPwdResult is then called with null, so the view must treat null as the
     * failed case.
     */
    public void verifyPayPassword(String payPassword) {
        mModel.verifyPayPwd(payPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<VerifyPayPwdBean>(rxErrorHandler) {
                    @Override
                    public void onNext(VerifyPayPwdBean result) {
                        mRootView.showPayPwdResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Any exception thrown while toasting or updating the view is caught and
                        // printed here, so it does not propagate out of onError.
                        try {
                            ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
                            mRootView.showPayPwdResult(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
