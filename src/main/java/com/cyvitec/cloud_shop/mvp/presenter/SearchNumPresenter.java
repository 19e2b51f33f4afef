/*
 * Runs a search for a fragment-scoped view. search gets a page from the model, does the request on
 * the io scheduler and switches to the main thread. It then composes RxUtils.bindLifecycle with
 * the view and hands either the results or a parsed error message to SearchView.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import com.shop.app.mvp.contract.ISearchAllModel;
import app.contract.SearchView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class SearchNumPresenter extends BasePresenter<ISearchAllModel, SearchView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SearchNumPresenter(ISearchAllModel model, SearchView rootView) {
        super(model, rootView);
    }


    public void search(Map data) {
        // closePage is false on every call. subscribeOn(io) keeps the request off the main thread,
        // and observeOn(mainThread) makes the callbacks run where view methods may be called.
        mModel.search(data, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.bindLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<PageInfoObj<SearchBean>>(errorHandler) {
            @Override
            public void onNext(PageInfoObj<SearchBean> data) {
                // Only the list and its has-next-page flag reach the view; other page fields are
                // not forwarded.
                mRootView.showSearchResult(data.getList(), data.isHasNextPage());
            }

            @Override
            public void onError(Throwable t) {
                // The base subscriber, built with errorHandler, handles the failure first; the
                // view then also gets the message parsed from the same Throwable.
                super.onError(t);
                mRootView.showError(ErrorParser.toErrorEntity(t).getMsg());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then all four injected references are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
