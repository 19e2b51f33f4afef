package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import com.shop.app.base.ResultSubscriber;
import com.shop.app.base.utils.ExceptionUtil;
import com.shop.app.base.utils.RxUtil;
import com.shop.app.mvp.contract.ISearchPriceModel;
import com.shop.app.mvp.contract.ISearchPriceView;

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
 * Loads one page of search results and hands the list and the has-next-page flag to the view.
 */
@FragmentScope
public class SearchPricePresenter extends BasePresenter<ISearchPriceModel, ISearchPriceView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;

    @Inject
    public AppManager appManager;

    @Inject
    public SearchPricePresenter(ISearchPriceModel model, ISearchPriceView rootView) {
        super(model, rootView);
    }

    public void search(Map data) {
        // The subscriber keeps its own errorHandler reference from construction, so onDestroy
        // nulling the field does not touch a request in flight.
        mModel.search(data, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtil.bindLifecycle(mRootView)).subscribe(new ResultSubscriber<PageInfoObj<SearchBean>>(errorHandler) {
            @Override
            public void onNext(PageInfoObj<SearchBean> data) {
                mRootView.showResults(data.getList(), data.isHasNextPage());
            }

            @Override
            public void onError(Throwable t) {
                // super.onError goes first so the shared handling runs before the view shows the
                // parsed text.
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
