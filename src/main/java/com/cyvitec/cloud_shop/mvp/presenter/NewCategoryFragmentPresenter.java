/*
 * Loads the ad list and the top-level category list for a fragment and pushes both to
 * HomeCategoryView. Both requests are scoped to the cloud shop id read from the App instance. Each
 * method builds its own request map and runs the model call on the io scheduler. Results are
 * delivered on the main thread under the RxUtils lifecycle transformer. Each method subscribes
 * with an ErrorHandlingSubscriber built from the shared injected errorHandler. The two loads keep
 * no state between them, and each reports failure to the view in its own way.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.HomeCategoryModel;
import app.contract.HomeCategoryView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.AD;
import com.cyvitec.cloud_shop.mvp.model.entity.FirstCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class NewCategoryFragmentPresenter extends BasePresenter<HomeCategoryModel, HomeCategoryView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public NewCategoryFragmentPresenter(HomeCategoryModel model, HomeCategoryView view) {
        super(model, view);
    }

    public void loadAds() {
        // A fresh map is built on each call and carries only the shopId taken from App at call
        // time, so a changed shop id takes effect on the next load.
        Map<String, Object> options = new HashMap<>();
        options.put("shopId", App.getAppInstance().getCloudShopId());
        mModel.getAds(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<AD>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                        // After the toast, the view gets onLoadStart rather than an ad or empty
                        // callback. The view's handling of that call decides what the user sees
                        // when ads fail.
                        mRootView.onLoadStart();
                    }

                    @Override
                    public void onNext(List<AD> ads) {
                        mRootView.showAds(ads);
                    }
                });
    }

    public void loadFirstCategories() {
        // This map is typed Map<String, String>, unlike the Object map in loadAds, so
        // getCloudShopId must yield a String here. "chanl" is fixed to "9" and "lid" carries the
        // shop id.
        Map<String, String> options = new HashMap<>();
        options.put("chanl", "9");
        options.put("lid", App.getAppInstance().getCloudShopId());
        mModel.getFirstCategories(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<FirstCategory>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                        // A failed category load ends in showEmpty after the toast, moving the
                        // view to its empty state.
                        mRootView.showEmpty();
                    }

                    @Override
                    public void onNext(List<FirstCategory> list) {
                        mRootView.showFirstCategories(list);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Parent teardown runs first. After the fields are nulled, neither load may be called,
        // because each passes errorHandler to a new subscriber.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
