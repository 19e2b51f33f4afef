/*
 * Fetches hot search words and paged search results from SearchShopModel and hands them to the
 * view. Each request subscribes on the io scheduler, delivers on the Android main thread, and is
 * composed with RxUtils.bindLifecycle for the root view. Each error goes first through
 * ErrorHandlingSubscriber's own onError, and then the view gets the message that ErrorParser
 * extracts. onDestroy clears the injected fields.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.contract.SearchShopViewContract;
import com.cyvitec.cloud_shop.mvp.model.SearchShopModel;
import com.cyvitec.cloud_shop.mvp.model.entity.HotBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchBean;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of SearchShopActivity: loads the hot words and runs the goods search page by page.
 */
@ActivityScope
public class SearchShopPresenter extends BasePresenter<SearchShopModel, SearchShopViewContract> {
    /**
     * Dagger fills this field after the constructor runs; each subscriber takes it when its
     * request starts.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public AppManager appManager;

    @Inject
    public SearchShopPresenter(SearchShopModel model, SearchShopViewContract rootView) {
        super(model, rootView);
    }

    /**
     * Success passes the list straight to onHotWordsLoaded; failure calls onHotWordsFailed with
     * the parsed message.
     */
    public void requestHotWords() {
        mModel.hotWords().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<HotBean>>(errorHandler) {
                    @Override
                    public void onNext(List<HotBean> hotBeans) {
                        mRootView.onHotWordsLoaded(hotBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first, so the shared error handler sees the failure
                        // before the view reacts.
                        super.onError(t);
                        mRootView.onHotWordsFailed(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    /** The map carries keyword, shop, sort and page; the page's list and hasNextPage reach the view. */
    public void search(Map data) {
        // The map goes to the model unchanged together with a fixed false; nothing here checks its
        // keys or its page number.
        mModel.search(data, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<PageInfoObj<SearchBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<SearchBean> page) {
                        mRootView.onSearchSuccess(page.getList(), page.isHasNextPage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onSearchFailed(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These run after super.onDestroy; once they are cleared, a new request would build its
        // subscriber with a null errorHandler, so no request should be started after this.
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }
}
