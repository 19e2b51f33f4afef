/*
 * Loads purchase details for a SKU and then creates an order, both through one model. Each call
 * runs on an IO thread and delivers to the view on the main thread. Detail errors go to showError.
 * Order errors go to showCreateOrderFailed with both message and code, so the view can act on the
 * error code. A typical sequence is loadBuyDetail to fill the screen, then createOrder when the
 * user confirms.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.contract.CreateOrderModel2;
import app.contract.CreateOrderView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.BuyDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.ParseErrorThrowableEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BuyShopDetailPresenter extends BasePresenter<CreateOrderModel2, CreateOrderView> {

    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public BuyShopDetailPresenter(CreateOrderModel2 model, CreateOrderView rootView) {
        super(model, rootView);
    }


    /**
     * The SKU string goes to the model's getBuyDetail call with false as its flag. The result is
     * shown unchanged.
     */
    public void loadBuyDetail(String skuInfo) {
        mModel.getBuyDetail(skuInfo, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<BuyDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(BuyDetailBean buyDetailBean) {
                        mRootView.showBuyDetail(buyDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ParseErrorThrowableEntity ef = ErrorParser.toErrorEntity(e);
                        mRootView.showError(ef.getMsg());
                    }
                });
    }

    /**
     * The caller-built map goes to the model's createOrder call with false as its flag. The
     * returned CreateOrderEntity goes to onOrderCreated.
     */
    public void createOrder(Map<String, Object> parameter) {
        mModel.createOrder(parameter, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<CreateOrderEntity>(mErrorHandler) {
                    @Override
                    public void onNext(CreateOrderEntity orderBean) {
                        mRootView.onOrderCreated(orderBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The throwable is parsed twice, once for the message and once for the
                        // code. Both values reach the view after base handling with mErrorHandler.
                        mRootView.showCreateOrderFailed(ErrorParser.toErrorEntity(e).getMsg(), ErrorParser.toErrorEntity(e).getCode());

                    }
                });
    }

    /**
     * Drops the injected references after BasePresenter teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
