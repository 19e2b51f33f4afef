/*
 * Fetches card information and sends a card request, each as one model call with a caller-built
 * parameter map. Both run on an IO thread and report to the view on the main thread. Success goes
 * to showQmCard or onEmpty, and any failure goes to showError with the parsed message. The two
 * methods share no state apart from the model and view, so they can be called in any order.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.contract.QmCardModel;
import app.contract.QmCardView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.NullBean;
import com.cyvitec.cloud_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.cloud_shop.mvp.model.entity.QmCardBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BindCardPresenter extends BasePresenter<QmCardModel, QmCardView> {

    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public BindCardPresenter(QmCardModel model, QmCardView rootView) {
        super(model, rootView);
    }


    /**
     * Passes the map to the model's getQmCard call with false as its flag, and shows the returned
     * QmCardBean without change.
     */
    public void loadCardInfo(Map<String, Object> parameter) {
        mModel.getQmCard(parameter, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QmCardBean>(mErrorHandler) {
                    @Override
                    public void onNext(QmCardBean qmCardBean) {
                        mRootView.showQmCard(qmCardBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ParseErrorThrowableEntity ef = ErrorParser.toErrorEntity(e);
                        mRootView.showError(ef.getMsg());
                    }
                });
    }

    /**
     * Sends the map through the model's unbindQmCard call with false as its flag. The returned
     * NullBean has no content and only signals success.
     */
    public void bindCard(Map<String, Object> parameter) {
        mModel.unbindQmCard(parameter, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandlingSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        // Success is reported through onEmpty, which is the view's only signal
                        // that the request finished.
                        mRootView.onEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ParseErrorThrowableEntity ef = ErrorParser.toErrorEntity(e);
                        mRootView.showError(ef.getMsg());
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
