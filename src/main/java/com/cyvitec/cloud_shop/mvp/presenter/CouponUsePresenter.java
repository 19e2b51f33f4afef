/*
 * Backs a coupon-use screen that lists categories and the commodities in them. Every request map
 * is built by the caller and passed to CategoryModel3 unchanged. Two category loads and two
 * commodity-page loads follow one pattern: run on an IO thread, deliver on the main thread, and
 * bind to the CategoryView's lifecycle. On success the view gets showCategories or
 * showCommodities. On failure the base subscriber sees the error, the parsed message goes to the
 * view's showMessage rather than a toast, and the matching failed callback fires.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.contract.CategoryModel3;
import app.contract.CategoryView;
import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.Category;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CouponUsePresenter extends BasePresenter<CategoryModel3, CategoryView> {
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * The view parameter is named catView, but BasePresenter stores it as mRootView like any other
     * view.
     */
    @Inject
    public CouponUsePresenter(CategoryModel3 model, CategoryView catView) {
        super(model, catView);
    }

    /**
     * Reads sub-categories through loadSubCategories. loadUsableCategories below feeds the same
     * view methods from loadCategories, so the view receives both results the same way.
     */
    public void loadCategories(Map<String, Object> map) {
        mModel.loadSubCategories(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<Category>>(rxErrorHandler){
                    @Override
                    public void onNext(List<Category> categories) {
                        mRootView.showCategories(categories);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorParser.toErrorEntity(t).getMsg());
                        // The message comes first, then the failure callback, and both category
                        // loads end a failure this way.
                        mRootView.showCategoriesFailed();
                    }
                });
    }

    /**
     * Pages come from loadCategoryCommodityPage. loadCouponCommodityPage at the end does the same
     * through loadCommodityPage.
     */
    public void loadCouponCommodities(Map<String, Object> params) {
        mModel.loadCategoryCommodityPage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<PageInfo<CategoryCommodity>>(rxErrorHandler){
                    @Override
                    public void onNext(PageInfo<CategoryCommodity> categoryCommodityPageInfo) {
                        mRootView.showCommodities(categoryCommodityPageInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorParser.toErrorEntity(t).getMsg());
                        // Both commodity loads report failure through showCommoditiesFailed, never
                        // through showCategoriesFailed.
                        mRootView.showCommoditiesFailed();
                    }
                });
    }

    /**
     * Handled like loadCategories and differs only in the model method it calls.
     */
    public void loadUsableCategories(Map<String, Object> map) {
        mModel.loadCategories(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<Category>>(rxErrorHandler){
                    @Override
                    public void onNext(List<Category> categories) {
                        mRootView.showCategories(categories);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorParser.toErrorEntity(t).getMsg());
                        mRootView.showCategoriesFailed();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // loadCouponCommodityPage is declared after this method, but it also passes rxErrorHandler
        // to its subscriber, so it sees null once this has run.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Delivers PageInfo results, unlike the PageInfoObj lists used by the commodity presenters.
     */
    public void loadCouponCommodityPage(Map<String, Object> map) {
        mModel.loadCommodityPage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<PageInfo<CategoryCommodity>>(rxErrorHandler){
                    @Override
                    public void onNext(PageInfo<CategoryCommodity> categoryCommodityPageInfo) {
                        mRootView.showCommodities(categoryCommodityPageInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorParser.toErrorEntity(t).getMsg());
                        mRootView.showCommoditiesFailed();
                    }
                });
    }
}
