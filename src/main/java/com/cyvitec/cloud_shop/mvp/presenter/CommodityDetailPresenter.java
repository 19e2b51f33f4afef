/*
 * Feeds a commodity detail screen from CommodityListModel. One call loads a single commodity by id
 * for the current cloud shop, and another loads a page of category commodities keyed by the same
 * commodity id. Both run on an IO thread, deliver on the main thread and are bound to the
 * CommodityListView's lifecycle. On failure both toast the parsed message and dismiss the loading
 * dialog. The injected helpers are cleared in onDestroy.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.CommodityListModel;
import app.contract.CommodityListView;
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
public class CommodityDetailPresenter  extends BasePresenter<CommodityListModel, CommodityListView> {
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public CommodityDetailPresenter(CommodityListModel model, CommodityListView view) {
        super(model, view);
    }

    /**
     * Success goes only to showCommodityDetail. The loading dialog is dismissed here only on the
     * error path.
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

    public void loadCommodityPage(String commodityId, int pageIndex) {
        // A raw HashMap whose values are all strings, so every entry, including the page index, is
        // sent as text.
        Map map = new HashMap();
        map.put("ui", "4");
        map.put("chanl", "9");
        map.put("lid", App.getAppInstance().getCloudShopId());
        map.put("comm_id", commodityId);
        // pageIndex is turned into its decimal text, so page 2 is sent as "2", and ps is always
        // the fixed "50".
        map.put("p", pageIndex + "");
        map.put("ps", "50");
        // Passes false as the second argument. This subscriber is the library's
        // ErrorHandleSubscriber, not the app's ErrorHandlingSubscriber used by the detail load.
        mModel.loadCategoryCommodities(map, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PageInfoObj<List<CategoryCommodity>>>(rxErrorHandler) {
                    @Override
                    public void onNext(PageInfoObj<List<CategoryCommodity>> commodities) {
                        mRootView.showCommodityPage(commodities);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                        // Both loaders dismiss the same dialog on error, so a failure in either
                        // one clears it.
                        mRootView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected references are dropped.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
