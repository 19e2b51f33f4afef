/*
 * Loads one page of cards for a fragment. A caller-built parameter map goes through the model on
 * an IO thread. The page is delivered to the view on the main thread. On failure the view still
 * gets a call, with null, followed by a toast of the parsed message.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.QmCardListView;
import app.contract.QmCardPageModel;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fragment-scoped, unlike the activity-scoped presenters, so its lifetime follows the fragment's
 * component.
 */
@FragmentScope
public class CardListPagerPresenter extends BasePresenter<QmCardPageModel, QmCardListView> {

    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public CardListPagerPresenter(QmCardPageModel model, QmCardListView rootView) {
        super(model, rootView);
    }

    /**
     * The map, which carries any paging values the caller sets, goes to the model's getQmCardPage
     * call with false as its flag. The returned PageInfo goes to showQmCards.
     */
    public void loadCardList(Map<String, Object> parameter) {
        mModel.getQmCardPage(parameter, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<PageInfo<QmCardBean>>(mErrorHandler) {
                    @Override
                    public void onNext(PageInfo<QmCardBean> pageInfo) {
                        mRootView.showQmCards(pageInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // showQmCards(null) marks a failed load, so the view's showQmCards must
                        // accept null as well as a page.
                        mRootView.showQmCards(null);
                        ParseErrorThrowableEntity ef = ErrorParser.toErrorEntity(e);
                        ToastUtils.showToast(ef.getMsg());
                    }
                });
    }

    /**
     * Drops the injected references after BasePresenter teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
