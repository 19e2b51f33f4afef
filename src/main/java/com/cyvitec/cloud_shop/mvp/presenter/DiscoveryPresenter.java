/*
 * Drives a paged discovery feed filtered by category. loadCategories fetches the category list,
 * puts a 全部 entry first, selects it and, depending on its id argument, shows tabs, a category list
 * and the first data load. loadData builds each request from the shared category and pageInfo
 * fields, and updatePaging moves pageInfo forward from every response, so a later non-refresh call
 * asks for the next page. After applyCategory changes the filter, loadData(true, ...) restarts
 * paging at page 1.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.DiscoveryCategoryModel;
import app.contract.DiscoveryCategoryView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 *  发现页
 */
@FragmentScope
public class DiscoveryPresenter extends BasePresenter<DiscoveryCategoryModel, DiscoveryCategoryView> {
    /**
     * Filled by field injection after the constructor runs; onDestroy sets it back to null, so it
     * must not be used after teardown.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Current filter and paging cursor, both created lazily by their getters, so read them through
     * getCategory and getPageInfo rather than directly.
     */
    public DiscoveryCategory category;
    public PageInfo pageInfo;

    @Inject
    public DiscoveryPresenter(DiscoveryCategoryModel model, DiscoveryCategoryView rootView) {
        super(model, rootView);
    }

    public DiscoveryCategory getCategory() {
        if (category == null) {
            category = new DiscoveryCategory();
        }
        return category;
    }

    /**
     * Starts a cursor at page 1 with 10 items per page when none exists; loadData relies on
     * nulling the field to force this reset.
     */
    public final PageInfo getPageInfo() {
        if (pageInfo == null) {
            pageInfo = new PageInfo();
            pageInfo.setPageSize(10);
            pageInfo.setPageNum(1);
        }
        return pageInfo;
    }

    //获取分类栏目
    public void loadCategories(int id, boolean usePull) {

        mModel.getDiscoveryCategories(usePull)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<List<DiscoveryCategory>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<DiscoveryCategory> categories) {
                        // The received list gets a new first element, so it must allow add; the
                        // entry built here, named 全部 and marked selected, becomes the active
                        // filter through applyCategory.
                        if (categories != null) {


                            DiscoveryCategory consts = new DiscoveryCategory();
                            consts.setCategoryName("全部");
                            consts.setSelected(true);
                            categories.add(0, consts);
                            applyCategory(consts);
                            mRootView.showCategoryTabs(categories);
                            // id 1 also fills the category list, and id 2 only shows tabs without
                            // loading data; for example id 3 shows tabs and loads page 1 from the
                            // network.
                            if (id == 1) {
                                mRootView.showCategories(categories);
                            }

                            if (id != 2) {
                                loadData(true, false);
                            }
                        }

                    }
                });

    }

    public void loadData(boolean pullToRefresh, final boolean fromCache) {
        // A pull-to-refresh drops the old cursor so the rebuilt one starts again at page 1;
        // otherwise the page number left by the last updatePaging call is used.
        if (pullToRefresh) {
            pageInfo = null;
            getPageInfo();
        }

        DiscoveryFragmentDataBody param = new DiscoveryFragmentDataBody(getCategory().getCategoryId(),
                null, getPageInfo().getPageNum(), getPageInfo().getPageSize());

        mModel.loadDiscovery(param, fromCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<DiscoveryFragmentDataPageInfo>(errorHandler) {
                    @Override
                    public void onNext(DiscoveryFragmentDataPageInfo discovery) {
                        if (discovery != null) {

                            discovery.getList().toString();
                            updatePaging(discovery);
                            mRootView.showDiscoveryData(pullToRefresh, discovery.getList(), discovery.isHasNextPage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
                        // Tells the view to stop its refresh state, because onNext never runs once
                        // the stream has failed.
                        mRootView.onRefreshDone();
                    }
                });
    }

    /**
     * 记录选择分类的值
     */
    public void applyCategory(DiscoveryCategory value) {
        getCategory().setCategoryId(value.getCategoryId());
        getCategory().setCategoryName(value.getCategoryName());
        getCategory().setCategoryCode(value.getCategoryCode());
    }

    /**
     * 更新分页信息
     */
    public void updatePaging(DiscoveryFragmentDataPageInfo page) {
        // With more pages the cursor moves past the reported page, so currentPage 2 gives pageNum
        // 3; on the last page it stays put, so currentPage 5 keeps 5 and another load fetches page
        // 5 again.
        getPageInfo().setPageNum(page.isHasNextPage() ? page.getCurrentPage() + 1 : page.getCurrentPage());
        getPageInfo().setHasNextPage(page.isHasNextPage());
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
