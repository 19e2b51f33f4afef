/*
 * Serves a commodity screen through CommodityModel2 with three loads. They fetch a commodity's
 * detail for the current cloud shop, a commodity looked up by caller-supplied parameters for a
 * coupon flow, and a page of category commodities tied to a commodity id. Each runs on an IO
 * thread, delivers on the main thread and is bound to the CommodityView's lifecycle. Detail and
 * page failures are toasted and close the loading dialog. A failed coupon lookup instead hands the
 * parsed error and the coupon id to the view.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.CommodityModel2;
import app.contract.CommodityView;
import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CommodityPresenter extends BasePresenter<CommodityModel2, CommodityView> {
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public CommodityPresenter(CommodityModel2 model, CommodityView view) {
        super(model, view);
    }

    /**
     * Builds the same request shape as the detail load in the other presenter: shopId plus
     * commodityId in an Object map.
     */
    public void loadCommodity(String commodityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", App.getAppInstance().getCloudShopId());
        map.put("commodityId", commodityId);
        mModel.loadCommodityDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<Commodity>(rxErrorHandler){
                    @Override
                    public void onNext(Commodity commodity) {
                        mRootView.showCommodityDetail(commodity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                        mRootView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * params goes to loadCommodityByCode as given. It should carry couponId as a String, because
     * the error path casts that entry.
     */
    public void loadCouponCommodity(Map<String, Object> params) {
        mModel.loadCommodityByCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<Commodity>(rxErrorHandler){
                    @Override
                    public void onNext(Commodity commodity) {
                        mRootView.showCommodity(commodity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // There is no toast here. The whole error entity and the coupon id go to
                        // the view, and a missing couponId arrives as null.
                        mRootView.showErrorMessage(ErrorParser.toErrorEntity(t), (String) params.get("couponId"));
                    }
                });
    }

    public void loadCommodityPage(String commodityId, int pageIndex) {
        // Every value is a string. pageIndex 3 becomes "3", and chanl, ui and ps are fixed texts.
        Map map = new HashMap();
        map.put("ui", "4");
        map.put("chanl", "9");
        map.put("lid", App.getAppInstance().getCloudShopId());
        map.put("comm_id", commodityId);
        map.put("p", pageIndex + "");
        map.put("ps", "50");
        // Passes false and uses the library's ErrorHandleSubscriber rather than the app's
        // subclass.
        mModel.loadCategoryCommodities(map, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PageInfoObj<List<CategoryCommodity>>>(rxErrorHandler) {
                    @Override
                    public void onNext(PageInfoObj<List<CategoryCommodity>> commodityList) {
                        mRootView.showCommodityPage(commodityList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                        mRootView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are dropped.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
