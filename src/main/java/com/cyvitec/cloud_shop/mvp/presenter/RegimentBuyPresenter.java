/*
 * Loads a TabBuyEntity and a BuyShopListBean from the model for a buy view, each from a parameter
 * map the caller supplies. Both methods share one pipeline: the request runs on an IO thread and
 * delivery happens on the main thread, with a binding that lasts until the view is destroyed. Each
 * success goes to a view method specific to its result, and any failure's parsed message goes to
 * the shared showErrorMessage. The two calls don't depend on each other and can run in either
 * order.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.BuyModel;
import app.contract.BuyView;
import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.BuyShopListBean;
import com.cyvitec.cloud_shop.mvp.model.entity.TabBuyEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RegimentBuyPresenter extends BasePresenter<BuyModel, BuyView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public RegimentBuyPresenter(BuyModel model, BuyView rootView) {
        super(model, rootView);
    }

    /**
     * map is passed straight to the model with a false flag; nothing here validates it.
     */
    public void loadTabBuy(Map map){
        mModel.loadTabBuy(map,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(mRootView))
                .subscribe(new ErrorHandlingSubscriber<TabBuyEntity>(errorHandler) {
                    @Override
                    public void onNext(TabBuyEntity tabBuyEntity) {
                        mRootView.showTabBuy(tabBuyEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both loads report failures through showErrorMessage, so the view cannot
                        // tell from this call which request failed.
                        mRootView.showErrorMessage(ErrorParser.toErrorEntity(e).getMsg());
                    }
                });
    }

    public void loadBuyShopList(Map map){
        mModel.loadBuyShopList(map,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(mRootView))
                .subscribe(new ErrorHandlingSubscriber<BuyShopListBean>(errorHandler) {
                    @Override
                    public void onNext(BuyShopListBean buyShopListBean) {
                        mRootView.showBuyShopList(buyShopListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showErrorMessage(ErrorParser.toErrorEntity(e).getMsg());
                    }
                });
    }



    @Override
    public void onDestroy() {
        // The base teardown runs first; after it, a new load would pass a null errorHandler to its
        // subscriber.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
