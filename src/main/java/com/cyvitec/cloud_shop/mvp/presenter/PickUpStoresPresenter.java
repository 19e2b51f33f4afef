/*
 * Fetches pick-up shops for a map of query parameters and hands them to the view.
 * fetchPickUpStores asks the model for an observable and runs the request on an IO thread. It
 * delivers the result on the main thread, bound to the view's lifecycle, and passes a success to
 * showPickUpShop. On failure the view gets null and a toast shows the parsed message. onDestroy
 * releases the injected collaborators.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.PickUpShopModel;
import app.contract.PickUpShopView;
import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.ToastUtils;
import app.util.RxUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.PickUpShopBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PickUpStoresPresenter extends BasePresenter<PickUpShopModel, PickUpShopView> {
    /**
     * Handed to the subscriber built in fetchPickUpStores; it is null after onDestroy, so a later
     * fetch would give its subscriber null.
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
    public PickUpStoresPresenter(PickUpShopModel model, PickUpShopView rootView) {
        super(model, rootView);
    }

    /**
     * params goes to the model untouched; nothing here checks it for null or empty.
     */
    public void fetchPickUpStores(Map params){
        mModel.getPickUpShops(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<PickUpShopBean>(errorHandler) {
                    @Override
                    public void onNext(PickUpShopBean pickUpShopBean) {
                        mRootView.showPickUpShop(pickUpShopBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Null goes to the same showPickUpShop used for success, so the view's
                        // showPickUpShop must accept null as the failure case.
                        mRootView.showPickUpShop(null);
                        ToastUtils.show(ErrorParser.toErrorEntity(e).getMsg());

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
