package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import com.shop.app.base.ResultSubscriber;
import com.shop.app.base.utils.ExceptionUtil;
import com.shop.app.base.utils.RxUtil;
import com.shop.app.mvp.contract.ISearchAllModel;
import com.shop.app.mvp.contract.ISearchAllView;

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

/**
 * Fetches one page of search results and forwards the list plus the next-page flag to the view.
 */
@FragmentScope
public class SearchAllPresenter extends BasePresenter<ISearchAllModel, ISearchAllView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SearchAllPresenter(ISearchAllModel model, ISearchAllView rootView) {
        super(model, rootView);
    }

    public void search(Map data) {
        // The subscriber takes errorHandler now, so nulling that field in onDestroy does not
        // affect a request already in flight.
        mModel.search(data, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtil.bindLifecycle(mRootView)).subscribe(new ResultSubscriber<PageInfoObj<SearchBean>>(errorHandler) {
            @Override
            public void onNext(PageInfoObj<SearchBean> data) {
                mRootView.showResults(data.getList(), data.isHasNextPage());
            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs first so the shared error handling happens before the view
                // shows the parsed message.
                super.onError(t);
                mRootView.showError(ExceptionUtil.parse(t).getMsg());
            }
        });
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
