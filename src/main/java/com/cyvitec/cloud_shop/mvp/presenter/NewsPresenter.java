/*
 * Drives a screen that shows a news page and an order detail and can send a removal request, all
 * through NewsModel2 and NewsOrderView. Each public method issues one model call with false as its
 * last argument. The call runs on the io scheduler and delivers on the main thread under the
 * RxUtils lifecycle transformer. Each subscribes with an ErrorHandlingSubscriber built from the
 * injected errorHandler. Every failure raises a toast with the message ErrorParser extracts; only
 * loadNews also notifies the view, through onRefreshComplete.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.NewsModel2;
import app.contract.NewsOrderView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.NewsEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class NewsPresenter extends BasePresenter<NewsModel2, NewsOrderView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public NewsPresenter(NewsModel2 model, NewsOrderView view) {
        super(model, view);
    }


    /**
     * Sends idStr to mModel.cancelFavorite and reports the returned NullBean through
     * showRemoveResult. A failure calls no view method.
     */
    public void submitNews(String idStr) {
        mModel.cancelFavorite(idStr, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<NullBean>(errorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.showRemoveResult(nullBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    /**
     * The raw Map is passed through unchanged. onNext unwraps the page and hands only getList() to
     * the view, so the other PageInfo fields do not reach it here.
     */
    public void loadNews(Map map) {
        mModel.getNewsPage(map, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<PageInfo<NewsEntity>>(errorHandler) {
                    @Override
                    public void onNext(PageInfo<NewsEntity> pageInfo) {
                        mRootView.showNewsList(pageInfo.getList());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure the view is told the refresh is over before the toast
                        // appears. On success only showNewsList is called, so ending the refresh
                        // on that path is up to the view.
                        mRootView.onRefreshComplete();
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }


    /**
     * Requests one order by orderId and passes the OrderDetailBean to showOrderDetail. A failure
     * only raises a toast.
     */
    public void loadOrderDetail(String orderId) {
        mModel.getOrderDetail(orderId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<OrderDetailBean>(errorHandler) {
                    @Override
                    public void onNext(OrderDetailBean orderDetailInfo) {
                        mRootView.showOrderDetail(orderDetailInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Parent teardown runs first. Afterwards errorHandler is null, so none of the three
        // requests may be started again.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
