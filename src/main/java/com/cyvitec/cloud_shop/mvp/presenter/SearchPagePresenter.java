/*
 * Loads search results and search rules for a search page through the model. Each runs on an IO
 * thread, is delivered on the main thread and is composed with the view's lifecycle binding.
 * Results go to the view with a has-next-page flag, so it can decide whether to offer more. Rule
 * lists go to the view, while a failed rule request only shows a toast. Both methods read the
 * injected errorHandler when building their subscriber, so they must be called after injection and
 * before onDestroy clears it.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.SearchModel;
import app.contract.SearchView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchBean;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchRuleBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SearchPagePresenter extends BasePresenter<SearchModel, SearchView> {

    @Inject
    public SearchPagePresenter(SearchModel model, SearchView rootView) {
        super(model, rootView);
    }

    /**
     * The params map is passed to searchShops unchanged. onNext splits the PageInfoObj into its
     * list and isHasNextPage. A failure reaches the view through showError with the parsed
     * message.
     */
    public void loadSearchPage(Map params) {
        ((SearchModel) this.mModel).searchShops(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandlingSubscriber<PageInfoObj<SearchBean>>(this.errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<SearchBean> ret) {
                        ((SearchView) SearchPagePresenter.this.mRootView).showSearchResult(ret.getList(), ret.isHasNextPage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((SearchView) SearchPagePresenter.this.mRootView).showError(ErrorParser.toErrorEntity(e).getMsg());
                    }
                });
    }

    /**
     * Rules and results are fetched by separate calls, so either may arrive first; nothing here
     * orders or combines them.
     */
    public void loadSearchRules(Map params) {
        ((SearchModel) this.mModel).getSearchRules(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<SearchRuleBean>>(this.errorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A rule failure gives the view no callback, only this toast.
                        ToastUtils.showToast(ErrorParser.toErrorEntity(e).getMsg());
                    }

                    @Override
                    public void onNext(List<SearchRuleBean> rules) {
                        ((SearchView) SearchPagePresenter.this.mRootView).showSearchRules(rules);
                    }


                });
    }

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The four injected references are released after the base teardown.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
