/*
 * Loads one page of sale items for a fragment's item view. loadSaleItems hands the parameter map
 * to the model and runs the request on an IO thread. It delivers on the main thread, bound to the
 * view's lifecycle, and gives the view only the list from the returned PageInfo. Failures reach
 * the base subscriber and then showError with the parsed message.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.SaleItemView;
import app.contract.SaleModel;
import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;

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
public class SaleAllPresenter extends BasePresenter<SaleModel, SaleItemView> {
    /**
     * Handed to the subscriber in loadSaleItems; nulled in onDestroy.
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
    public SaleAllPresenter(SaleModel model, SaleItemView itemView) {
        super(model, itemView);
    }

    public void loadSaleItems(Map map) {
        mModel.loadSaleItems(map,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<PageInfo<SaleItemBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfo<SaleItemBean> saleItemBeanPageInfo) {
                        // If getList() returns null, showSaleItems receives null; the page object
                        // itself is not checked either.
                        mRootView.showSaleItems(saleItemBeanPageInfo.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showError(ErrorParser.toErrorEntity(e).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
