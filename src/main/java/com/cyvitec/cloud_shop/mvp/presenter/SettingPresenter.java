/*
 * Serves a settings screen with two requests to the app-info model: a version check for a given
 * version string, and a fetch of a single string value. Each runs on an IO thread and delivers on
 * the main thread under the view's lifecycle binding. On failure each shows a toast with the
 * parsed message. Both subscribers take the injected errorHandler, so calls belong between
 * injection and onDestroy.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.AppInfoModel;
import app.contract.UpdateView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.VersionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SettingPresenter extends BasePresenter<AppInfoModel, UpdateView> {

    @Inject
    public SettingPresenter(AppInfoModel model, UpdateView rootView) {
        super(model, rootView);
    }

    /**
     * The version string goes to getVersion as is, and the returned VersionBean is passed whole to
     * showVersion. No comparison with the installed version is made here.
     */
    public void checkVersion(String version){
        ((AppInfoModel) this.mModel).getVersion(version,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandlingSubscriber<VersionBean>(this.errorHandler) {
                    @Override
                    public void onNext(VersionBean bean) {
                        ((UpdateView) SettingPresenter.this.mRootView).showVersion(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(e).getMsg());
                    }

                });
    }

    /**
     * On success the fetched string is handed to the view's showError. On failure the parsed
     * message is toasted instead, so the view gets a callback only on success.
     */
    public void loadSettingValue() {
        ((AppInfoModel) this.mModel).getAppKey(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandlingSubscriber<String>(this.errorHandler) {
                    @Override
                    public void onNext(String bean) {
                        ((UpdateView) SettingPresenter.this.mRootView).showError(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(e).getMsg());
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
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
