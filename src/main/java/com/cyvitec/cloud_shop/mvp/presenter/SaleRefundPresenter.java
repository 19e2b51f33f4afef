/*
 * Fetches a page of sale items from the model on an IO thread and delivers the result on the main
 * thread, either as the item list or as the parsed error message. Results and errors reach the
 * view only through the subscriber built in loadSaleItems. That subscriber reads the injected
 * errorHandler, so the method must run after field injection and before onDestroy clears that
 * field.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.contract.SaleItemPanelView;
import app.contract.SaleItemReportModel;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.SaleItemBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class SaleRefundPresenter extends BasePresenter<SaleItemReportModel, SaleItemPanelView> {

    @Inject
    public SaleRefundPresenter(SaleItemReportModel model, SaleItemPanelView rootView) {
        super(model, rootView);
    }

    /**
     * The params map goes to getSaleItems unchanged. onNext passes only data.getList() to the
     * view, so the PageInfo's other fields are dropped here.
     */
    public void loadSaleItems(Map params) {
        ((SaleItemReportModel) this.mModel).getSaleItems(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandlingSubscriber<PageInfo<SaleItemBean>>(this.errorHandler) {
                    @Override
                    public void onNext(PageInfo<SaleItemBean> data) {
                        ((SaleItemPanelView) SaleRefundPresenter.this.mRootView).showSaleItems(data.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's handling with errorHandler runs first; then the
                        // view's showError gets the message taken from ErrorParser's entity.
                        super.onError(e);
                        ((SaleItemPanelView) SaleRefundPresenter.this.mRootView).showError(ErrorParser.toErrorEntity(e).getMsg());
                    }
                });
    }

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, neither loadSaleItems nor any other use of errorHandler should follow, since
        // the subscriber constructor reads it.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
