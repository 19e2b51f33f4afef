/*
 * Presenter that loads a statistics map from the model and passes it to the view's filter-params
 * callback. The call runs on io, is observed on the main thread, and is bound to the view's
 * lifecycle. On failure the base subscriber handles the error first, then the parsed error message
 * is toasted; the view itself gets no callback.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.FilterParamsView;
import app.contract.StatisticsModel;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VipCardPresenter extends BasePresenter<StatisticsModel, FilterParamsView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public VipCardPresenter(StatisticsModel model, FilterParamsView rootView) {
        super(model, rootView);
    }

    /**
     * Despite the method name, this calls getStatistics. The untyped Map it returns is forwarded
     * to showFilterParams unchanged.
     */
    public void loadVipCard() {
        mModel.getStatistics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<Map>(errorHandler) {
                    @Override
                    public void onNext(Map s) {
                        mRootView.showFilterParams(s);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references once the base onDestroy has run.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
