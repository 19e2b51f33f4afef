/*
 * Loads one page of home-tab items for a fragment, choosing between two model endpoints.
 * loadCommodities sends the current shop id from the App instance and the page number on both
 * paths. When positionInfoId is non-empty it adds that id and calls getHomeTabPage; otherwise it
 * calls loadHomeTabPage without it. Both paths deliver the whole PageInfo to the view, and on
 * failure they show a toast and switch the view to its empty state.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.HomeTabModel;
import app.contract.HomeTabView2;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class HomeCommodityPresenter extends BasePresenter<HomeTabModel, HomeTabView2> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public HomeCommodityPresenter(HomeTabModel model, HomeTabView2 rootView) {
        super(model, rootView);
    }

    //获取每个栏目的商品
    // positionInfoId不为空时按位置信息请求，为空时走另一个接口
    public void loadCommodities(String positionInfoId, final int pageNo) {
        // Both branches share this map, so shopId and pageNo are sent whichever endpoint is
        // chosen; pageNo is used as given, and this presenter keeps no paging state.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", App.getAppInstance().getCloudShopId());
        params.put("pageNo", pageNo);

        // TextUtils.isEmpty counts both null and "" as empty. Either one routes to
        // loadHomeTabPage.
        if (!TextUtils.isEmpty(positionInfoId)) {

            // For example positionInfoId "12" with pageNo 2 sends shopId, pageNo 2 and
            // positionInfoId 12 to getHomeTabPage, while an empty id sends only shopId and pageNo
            // to loadHomeTabPage.
            params.put("positionInfoId", positionInfoId);

            mModel.getHomeTabPage(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandlingSubscriber<PageInfo<HomeTabItem>>(errorHandler) {
                        @Override
                        public void onNext(PageInfo<HomeTabItem> data) {

                                // The full page object is passed on, so the view can read both the
                                // items and any paging fields it carries.
                                mRootView.showHomeTabs(data);

                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
                            mRootView.showEmptyState();
                        }
                    });
        } else {
            mModel.loadHomeTabPage(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandlingSubscriber<PageInfo<HomeTabItem>>(errorHandler) {
                        @Override
                        public void onNext(PageInfo<HomeTabItem> data) {

                            mRootView.showHomeTabs(data);

                        }

                        @Override
                        public void onError(Throwable t) {
                            // Failure handling matches the other branch: the base subscriber sees
                            // the error, a toast shows the parsed message and the view falls back
                            // to its empty state.
                            super.onError(t);
                            ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
                            mRootView.showEmptyState();
                        }
                    });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
