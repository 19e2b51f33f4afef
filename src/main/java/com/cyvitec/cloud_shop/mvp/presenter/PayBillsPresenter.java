/*
 * Loads one page of card bills for an activity-scoped view. loadBills forwards the query map to
 * QmCardBillsModel.getQmCardBills, runs it on an RxJava IO thread and delivers the PageInfo to
 * QmCardBillsView on the Android main thread. On failure it calls showQmCardBills with null and
 * shows a toast.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.QmCardBillsModel;
import app.contract.QmCardBillsView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBillsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PayBillsPresenter extends BasePresenter<QmCardBillsModel, QmCardBillsView> {
    /**
     * Dagger fills these fields after construction; exceptionHandler is given to the bills
     * subscriber.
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
    public PayBillsPresenter(QmCardBillsModel model, QmCardBillsView rootView) {
        super(model, rootView);
    }


    /**
     * getQmCardBills takes only the map; unlike the other model calls in these presenters, there
     * is no second flag.
     */
    public void loadBills(Map map) {
        mModel.getQmCardBills(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//切换主线程
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<PageInfo<QmCardBillsBean>>(exceptionHandler) {
            @Override
            public void onNext(PageInfo<QmCardBillsBean> billsBeanPageInfo) {
                mRootView.showQmCardBills(billsBeanPageInfo);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // showQmCardBills must accept null, because it gets null on every failure; the
                // view hears of the failure through the same method it uses for data, before
                // ToastUtils shows the parsed message.
                mRootView.showQmCardBills(null);
                ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
            }
        });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four injected references are dropped.
        super.onDestroy();
        this.exceptionHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
