/*
 * Loads one shop's details for a map screen. loadShopInfo packs the shop id and the given
 * coordinates into a request map and runs the model call on the IO scheduler. It delivers on the
 * main thread, bound to the view's lifecycle, and hands the ShopInfo or the parsed error message
 * to the view. onDestroy clears the injected helpers.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.util.ErrorParser;
import app.util.RxUtils;
import app.core.ErrorHandlingSubscriber;
import app.contract.ShopModel;
import app.contract.ShopView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.ShopInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ShopMapPresenter extends BasePresenter<ShopModel, ShopView> {
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public ShopMapPresenter(ShopModel model, ShopView rootView) {
        super(model, rootView);
    }

    public void loadShopInfo(String shopId, double latitude, double longitude){
        // A new HashMap per call holds the request fields. Latitude and longitude are boxed as
        // Double values, and the order of the put calls has no meaning for a HashMap.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        mModel.loadShopInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<ShopInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(ShopInfo data) {
                        mRootView.showShopInfo(data);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failure reaches the view's showMessage as the parsed message text
                        // only, after super.onError has run the shared handling.
                        mRootView.showMessage(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Base cleanup runs first, then the injected fields are set to null, so a later loadShopInfo
     * call passes a null handler to its subscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        rxErrorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
