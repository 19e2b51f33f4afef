/*
 * Loads a category screen's data. Each load method builds a request map keyed by the app's cloud
 * shop id, asks the injected CategoryModel2 for ads, top-level categories or second-level
 * categories, and hands the result to the HomeView. Every request runs on an IO thread, delivers
 * on the Android main thread and is bound to the view's lifecycle. Failures go to the
 * rxErrorHandler-backed subscriber and are usually toasted, then the view gets a fallback call.
 * onDestroy clears the injected helpers.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.CategoryModel2;
import app.contract.HomeView;
import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.AD;
import com.cyvitec.cloud_shop.mvp.model.entity.FirstCategory;
import com.cyvitec.cloud_shop.mvp.model.entity.SecondCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class CategoryPresenter extends BasePresenter<CategoryModel2, HomeView> {
    /**
     * Passed to every subscriber in this class and set to null in onDestroy.
     */
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Injection supplies the model and view, and BasePresenter keeps them as the mModel and
     * mRootView that every load method reads.
     */
    @Inject
    public CategoryPresenter(CategoryModel2 model, HomeView view) {
        super(model, view);
    }

    public void loadAds() {
        Map<String, Object> map = new HashMap<>();
        // Ads are keyed by shopId with the id stored as an Object. The category requests send the
        // same id as the string lid instead.
        map.put("shopId", App.getAppInstance().getCloudShopId());
        mModel.getAds(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<AD>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(e).getMsg());
                        // After the toast, onLoadStart is the only view call on failure, and
                        // showAds is not called.
                        mRootView.onLoadStart();
                    }

                    @Override
                    public void onNext(List<AD> ads) {
                        mRootView.showAds(ads);
                    }
                });
    }

    public void loadFirstCategories() {
        Map<String, String> map = new HashMap<>();
        // Both category requests send chanl as the fixed text "9" and lid as the cloud shop id, in
        // string-only maps.
        map.put("chanl", "9");
        map.put("lid", App.getAppInstance().getCloudShopId());
        mModel.getFirstCategories(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<FirstCategory>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast(ErrorParser.toErrorEntity(e).getMsg());
                        // A failed top-level load leaves the view in its empty state instead of a
                        // list.
                        mRootView.showEmpty();
                    }

                    @Override
                    public void onNext(List<FirstCategory> firstCategories) {
                        mRootView.showFirstCategories(firstCategories);
                    }
                });
    }

    /**
     * level picks both the request variant and how errors are handled. Level 2 calls showLoadingDelayed
     * and sends false. Level 3 skips showLoadingDelayed and suppresses error feedback. Level 5 sends
     * true to getSecondCategories.
     */
    public void loadSecondCategories(String parentId, int level) {
        // The check is for the exact value 3, so levels 1, 4 or any other value also get the
        // indicator.
        if (3 != level) {
            mRootView.showLoadingDelayed();
        }
        Map<String, String> map = new HashMap<>();
        map.put("chanl", "9");
        map.put("lid", App.getAppInstance().getCloudShopId());
        map.put("pid", parentId);
        // The flag is level > 3, so level 4 sends true as well, while levels 2 and 3 send false.
        // This chain binds through RxLifecycleUtils.bindToLifecycle rather than
        // RxUtils.bindLifecycle.
        mModel.getSecondCategories(map, level > 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<SecondCategory>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // For level 3 the base onError is skipped, so the error never reaches
                        // rxErrorHandler and no toast is shown.
                        if (3 != level) {
                            super.onError(t);
                            ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                        }
                        // setTabIndex runs on every failure whatever the level. For example, a
                        // level 3 failure still calls setTabIndex(3).
                        mRootView.setTabIndex(level);
                    }

                    @Override
                    public void onNext(List<SecondCategory> secondCategories) {
                        mRootView.showSecondCategories(secondCategories, level);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the helpers are dropped. A load started after this would
        // hand a null rxErrorHandler to its subscriber.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
