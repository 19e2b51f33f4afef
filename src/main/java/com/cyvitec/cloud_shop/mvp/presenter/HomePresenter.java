/*
 * Backs the home fragment with three independent requests. loadHomeData fetches the home content,
 * loadShopData fetches shop data for a caller-built map, and receiveCoupons claims the coupons of
 * one coupon group. Each runs on the io scheduler, reports on the main thread and is bound to the
 * view's lifecycle. Results go to separate view methods, so the calls need no particular order.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.HomeModel2;
import app.contract.HomeView2;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.cloud_shop.mvp.model.entity.Home;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeCoupons;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeCouponsItem;
import com.cyvitec.cloud_shop.mvp.model.entity.ResponseInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.YcShopEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 首页数据
 */
@FragmentScope
public class HomePresenter extends BasePresenter<HomeModel2, HomeView2> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public HomePresenter(HomeModel2 model, HomeView2 rootView) {
        super(model, rootView);
    }

    /**
     * Does nothing for a null group. Otherwise every item's coupon id is collected in item order
     * into couponIdList and sent with the group's publish rule id, so items A and B yield
     * couponIdList [A, B], and an empty item list sends an empty couponIdList.
     */
    public void receiveCoupons(HomeCoupons data) {
        if (null == data) return;

        String publishRuleId = data.getCouponPublishRuleId();

        List ids = new ArrayList<>();
        for (HomeCouponsItem item : data.getItemList()) {
            ids.add(item.getCouponId());
        }

        Map<String, Object> params = new HashMap<>();
        params.put("couponIdList", ids);
        params.put("publishRuleId", publishRuleId);

        mModel.submitRequest(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<ResponseInfo>(errorHandler) {
                    @Override
                    public void onNext(ResponseInfo data) {
                        mRootView.showResponse(data);
                    }

                    // Unlike the other handlers here, this one does not call super.onError, so the
                    // failure only produces a toast with the parsed message.
                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    public void loadHomeData() {

        Map<String, String> params = new HashMap<>();
        // The shopType value is fixed here; callers cannot choose it.
        params.put("shopType", "2");

        mModel.loadHome(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<Home>(errorHandler) {

                    @Override
                    public void onNext(Home data) {
                        mRootView.showHome(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
                        mRootView.showErrorMessage("");
                    }
                });


    }


    /**
     * The parameter map is forwarded unchanged; a failure shows a toast but, unlike loadHomeData,
     * does not notify the view.
     */
    public void loadShopData(Map params) {
        mModel.loadYcShop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<YcShopEntity>(errorHandler) {
                    @Override
                    public void onNext(YcShopEntity data) {
                        mRootView.showYcShop(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * Base teardown runs first, then the injected references are cleared so the presenter holds
     * none of them after the fragment ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
