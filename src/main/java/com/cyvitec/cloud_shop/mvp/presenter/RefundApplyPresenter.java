/*
 * Drives a refund and after-sale screen: it submits and cancels refund requests and loads reasons,
 * refund items, refund details and after-sale data for an order. Each method gets an observable
 * from the model, whose call ends with a false flag, and subscribes on an IO thread. It observes
 * on the main thread, binds to the view, and maps a result or an error to a view callback. Errors
 * go to the base subscriber first and then to one of three view methods, chosen per call, carrying
 * the message parsed from the exception. The calls are independent and share only the injected
 * errorHandler.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.RefundModel;
import app.contract.RefundView;
import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.ToastUtils;
import app.util.RxUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.AllTuiEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.ReasonBean;
import com.cyvitec.cloud_shop.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.RefundItems;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RefundApplyPresenter extends BasePresenter<RefundModel, RefundView> {
    /**
     * Handed to each subscriber created below; it is null after onDestroy, so calls made after
     * teardown would pass null to their subscriber.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public RefundApplyPresenter(RefundModel model, RefundView rootView) {
        super(model, rootView);
    }

    /**
     * A success shows a fixed toast and then calls showRefundResult with the model's NullBean. A
     * failure sends the parsed message to showRefundMessage, not to showRefundError.
     */
    public void submitRefund(Map param){
        mModel.submitRefund(param,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Ends at destroy, not at pause, so a submit still running when the screen pauses
                // delivers its result.
                .compose(RxUtils.bindUntilDestroy(mRootView))
                .subscribe(new ErrorHandlingSubscriber<NullBean>(errorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        ToastUtils.show("申请提交成功！");
                        mRootView.showRefundResult(nullBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showRefundMessage(ErrorParser.toErrorEntity(e).getMsg());
                    }
                });
    }

    /**
     * Loads the refund reasons and passes the list as delivered, empty or not. A failure goes to
     * showRefundError, the same channel cancelRefund uses.
     */
    public void loadRefundReasons() {
        mModel.loadRefundReasons(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<ReasonBean>>(errorHandler) {
                    @Override
                    public void onNext(List<ReasonBean> reasonEntities) {
                        mRootView.showRefundReasons(reasonEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showRefundError(ErrorParser.toErrorEntity(e).getMsg());
                    }
                });
    }

    /**
     * Loads refund items for orderId. A failure goes to showRefundStatus with true, the same call
     * loadRefundInfo and loadAllTui make, so the view handles those three failures identically.
     */
    public void loadRefundItems(String orderId) {
        mModel.loadRefundItems(orderId,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<RefundItems>>(errorHandler) {
                    @Override
                    public void onNext(List<RefundItems> refundItems) {
                        mRootView.showRefundItems(refundItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // True is passed on every showRefundStatus failure in this class; its
                        // meaning lives in the view.
                        mRootView.showRefundStatus(ErrorParser.toErrorEntity(e).getMsg(),true);
                    }
                });
    }

    /**
     * Loads one RefundInfoEntity for orderId and passes it to showRefundInfo unchanged.
     */
    public void loadRefundInfo(String orderId){
        mModel.loadRefundInfo(orderId,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<RefundInfoEntity>(errorHandler) {
                    @Override
                    public void onNext(RefundInfoEntity refundInfoEntities) {
                        mRootView.showRefundInfo(refundInfoEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showRefundStatus(ErrorParser.toErrorEntity(e).getMsg(),true);
                    }
                });
    }

    /**
     * Sends orderId to the model's applyRefund. A success shows a fixed toast and then calls
     * showSubmitResult; a failure goes to showRefundError.
     */
    public void cancelRefund(String orderId) {
        mModel.applyRefund(orderId,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<NullBean>(errorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        ToastUtils.show("申请取消成功！");
                        mRootView.showSubmitResult(nullBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showRefundError(ErrorParser.toErrorEntity(e).getMsg());
                    }
                });
    }

    /**
     * Loads after-sale data for orderId through the model's loadAfterSale and passes the
     * AllTuiEntity to showAfterSale.
     */
    public void loadAllTui(String orderId) {
        mModel.loadAfterSale(orderId,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<AllTuiEntity>(errorHandler) {
                    @Override
                    public void onNext(AllTuiEntity allTuiEntities) {
                        mRootView.showAfterSale(allTuiEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showRefundStatus(ErrorParser.toErrorEntity(e).getMsg(),true);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; a method invoked after this point would build its
        // subscriber with a null errorHandler.
        this.errorHandler = null;
        this.appManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
