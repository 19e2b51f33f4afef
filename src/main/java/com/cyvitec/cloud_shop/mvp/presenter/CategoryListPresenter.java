/*
 * Loads the second-level categories under a parent id for one tab of a fragment. The request map
 * combines fixed and app-level values with the parent id. The tab index decides whether a loading
 * state and an error toast appear, and it is passed back to the view with the result or the
 * failure. Unlike the other presenters, the stream is bound with RxLifecycleUtils.bindToLifecycle.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.ToastUtils;
import app.contract.CategoryView2;
import app.contract.SecondCategoryModel;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.SecondCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class CategoryListPresenter extends BasePresenter<SecondCategoryModel, CategoryView2> {

    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public CategoryListPresenter(SecondCategoryModel model, CategoryView2 rootView) {
        super(model, rootView);
    }


    /**
     * Example: tabIndex 0 shows the delayed loading state, passes false to the model, and on error
     * runs base handling, a toast and setTabIndex(0). tabIndex 3 skips the loading state, passes
     * true, and on error only calls setTabIndex(3).
     */
    public void loadSecondCategory(String parentId, int tabIndex) {

        // Mode 3 loads silently: no loading state and no error toast
        if (3 != tabIndex) {
            mRootView.showLoadingDelayed();
        }

        // The map holds three entries: "chanl" is fixed to "9", "lid" comes from App's
        // getCloudShopId, and "pid" is the parent id.
        Map<String, String> params = new HashMap<>();
        params.put("chanl", "9");
        params.put("lid", App.getAppInstance().getCloudShopId());
        params.put("pid", parentId);
        // The boolean argument is true only when tabIndex is 3, so that mode alone uses the
        // model's other path.
        mModel.getSecondCategories(params, (3 == tabIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<SecondCategory>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        // Mode 3 skips base error handling as well as the toast, so its failures
                        // reach neither mErrorHandler nor the user.
                        if (3 != tabIndex) {
                            super.onError(e);
                            ToastUtils.showToast(ErrorParser.toErrorEntity(e).getMsg());
                        }
                        // setTabIndex runs on every error, in any mode, so the view is told which
                        // tab the failed request belonged to.
                        mRootView.setTabIndex(tabIndex);
                    }

                    @Override
                    public void onNext(List<SecondCategory> secondCategories) {
                        // The tab index travels with the list, so the view can route the result
                        // even when several tabs load at once.
                        mRootView.showSecondCategories(secondCategories, tabIndex);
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
