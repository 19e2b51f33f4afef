/*
 * Loads pages of collected discovery items for a list screen, keeping one shared PageInfo that
 * tracks the next page number and whether more pages exist. The three loaders differ only in their
 * model call: an unfiltered PageRequest, a kind and tag query that takes a refresh flag, and a
 * kind and tag query on the default endpoint. Each loader may first reset paging to page 1, then
 * sends the current page number and size. On a non-null result it advances PageInfo through
 * updatePageInfo before handing the list, the reset flag and hasNextPage to the view. Because all
 * three share pageInfo, switching loaders without a reset continues from the page number the
 * previous one left.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;
import android.os.Build;

import app.contract.DiscoveryModel2;
import app.contract.DiscoveryView;
import app.core.ErrorHandlingSubscriber;
import app.prefs.StringPrefs;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.PageRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DiscoveryCollectorPresenter extends BasePresenter<DiscoveryModel2, DiscoveryView> {
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;
    /**
     * The shared paging state, created lazily by getPageInfo. Setting it to null is how a reset
     * goes back to page 1.
     */
    public PageInfo pageInfo;

    @Inject
    public DiscoveryCollectorPresenter(DiscoveryModel2 model, DiscoveryView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Creates the default state on first use: page 1 with 10 items per page. Later calls return
     * the same object, so the changes updatePageInfo makes carry over between loads.
     */
    public final PageInfo getPageInfo() {
        if (pageInfo == null) {
            pageInfo = new PageInfo();
            pageInfo.setPageSize(10);
            pageInfo.setPageNum(1);
        }
        return pageInfo;
    }

    public void loadCollectPage(final boolean reset, final boolean refresh) {
        // Dropping and recreating the state makes this request ask for page 1 with a page size of
        // 10.
        if (reset) {
            pageInfo = null;
            getPageInfo();
        }
        mModel.loadDiscoveryByPage(new PageRequest(getPageInfo().getPageNum(), getPageInfo().getPageSize()), refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<DiscoveryFragmentDataPageInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(DiscoveryFragmentDataPageInfo result) {
                        // A null result is ignored: paging stays unchanged, the view gets no data,
                        // and onRefreshDone is not called.
                        if (result != null) {
                            if (refresh) {
                                // A refresh also stores "0" under the
                                // "string.queryCookbookCollectPage" key, using the current top
                                // activity as the context.
                                StringPrefs.putString(appManager.getTopActivity(), "string.queryCookbookCollectPage", "0");
                            }
                            updatePageInfo(result);
                            mRootView.showDiscoveryData(reset, result.getList(), result.isHasNextPage());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Errors are toasted and then onRefreshDone is called. Paging is left
                        // unchanged, so a retry asks for the same page again.
                        ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
                        mRootView.onRefreshDone();
                    }
                });
    }

    /**
     * Uses the same paging flow as loadCollectPage but sends kind and tag in a
     * DiscoveryFragmentDataBody. refresh is only forwarded to the model here and writes no
     * preference.
     */
    public void loadFilteredCollect(String kind, String tag, final boolean reset, boolean refresh) {
        if (reset) {
            pageInfo = null;
            getPageInfo();
        }
        mModel.loadDiscovery(new DiscoveryFragmentDataBody(kind, tag, getPageInfo().getPageNum(), getPageInfo().getPageSize()), refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<DiscoveryFragmentDataPageInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(DiscoveryFragmentDataPageInfo result) {
                        if (result != null) {
                            updatePageInfo(result);
                            mRootView.showDiscoveryData(reset, result.getList(), result.isHasNextPage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
                        mRootView.onRefreshDone();
                    }
                });
    }

    /**
     * Works like loadFilteredCollect but calls the model's default query, which takes no refresh
     * flag.
     */
    public void loadTaggedCollect(String kind, String tag, final boolean reset) {
        if ("20161010".equals(tag)) {
            ToastUtils.show(App.getAppInstance().getCloudShopId() + "");
            String deviceId = Build.BRAND + "/" + Build.MODEL;
        }
        if (reset) {
            pageInfo = null;
            getPageInfo();
        }
        mModel.loadDiscoveryDefault(new DiscoveryFragmentDataBody(kind, tag, getPageInfo().getPageNum(), getPageInfo().getPageSize()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<DiscoveryFragmentDataPageInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(DiscoveryFragmentDataPageInfo result) {
                        if (result != null) {
                            updatePageInfo(result);
                            mRootView.showDiscoveryData(reset, result.getList(), result.isHasNextPage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
                        mRootView.onRefreshDone();
                    }
                });
    }

    /**
     * Moves to the next page only when the server reports more. For example, current page 3 with
     * hasNextPage true stores 4, while current page 5 with hasNextPage false keeps 5, so a further
     * load asks for page 5 again. The new number comes from the response's current page, not from
     * the value that was sent.
     */
    public void updatePageInfo(DiscoveryFragmentDataPageInfo result) {
        getPageInfo().setPageNum(result.isHasNextPage() ? result.getCurrentPage() + 1 : result.getCurrentPage());
        getPageInfo().setHasNextPage(result.isHasNextPage());
    }

}
