/*
 * Loads a cookbook's details and toggles whether it is collected. queryCookbookInfo can show a
 * loading placeholder, and only when it does, passes the loaded entry to showCookbookDetail.
 * toggleCollect flips the isCollect status, asks the model to apply it, then updates the entry and
 * view, re-queries quietly and sets a preference flag. Both requests are bound with
 * RxLifecycleUtils.bindToLifecycle instead of RxUtils.bindToView.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.ToastUtils;
import app.contract.CookbookModel;
import app.contract.CookbookView;
import app.prefs.StringPrefs;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.cloud_shop.mvp.model.entity.CookbookInfoEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MenuForDetailsPresenter extends BasePresenter<CookbookModel, CookbookView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public MenuForDetailsPresenter(CookbookModel model, CookbookView rootView) {
        super(model, rootView);
    }

    public void queryCookbookInfo(String cookbookId,boolean refresh,boolean showLoading) {
        if (showLoading) {
            // The placeholder is shown before the request starts, on whatever thread calls this
            // method.
            mRootView.showLoadingPlaceholder();
        }
        mModel.getCookbookInfo(cookbookId,refresh).subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                              .subscribe(new ErrorHandlingSubscriber<CookbookInfoEntry>(mErrorHandler) {
                                  @Override
                                  public void onNext(CookbookInfoEntry cookbookInfoEntry) {
                                      // showLoading also controls whether the result is delivered.
                                      // A quiet query, such as the one toggleCollect makes,
                                      // fetches the data but does not pass it to the view.
                                      if (showLoading) {
                                          mRootView.showCookbookDetail(cookbookInfoEntry);
                                      }
                                  }

                                  @Override
                                  public void onError(Throwable t) {
                                      super.onError(t);
                                      ToastUtils.showToast(ErrorParser.toErrorEntity(t).getMsg());
                                      // On any failure the view receives showCount(1) after the
                                      // toast, whether or not the call was quiet.
                                      mRootView.showCount(1);
                                  }
                              });
    }

    public void toggleCollect(final CookbookInfoEntry info) {
        // A status of 1 becomes 0, and any other value becomes 1. That target is sent to the model
        // and reused in the success and failure branches.
        final int finalStatus = info.getIsCollect()==1?0:1;
        mModel.getCookbookCount(info.getCookbookId(),finalStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<Integer>(mErrorHandler){
                    @Override
                    public void onNext(Integer integer) {
                        // A null result changes nothing. Otherwise the order is: update the local
                        // flag, refresh the view, re-query with refresh true and showLoading
                        // false, then write the preference.
                        if (integer != null) {
                            info.setIsCollect(finalStatus);
                            mRootView.showCookbookInfo(info);
                            queryCookbookInfo(info.getCookbookId(),true,false);
                            // The preference key is set to "1" using the top activity from
                            // mAppManager as the context.
                            StringPrefs.putString(mAppManager.getTopActivity(),"string.queryCookbookCollectPage","1");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The toast text depends on finalStatus, and the entry keeps its old
                        // isCollect value because it is changed only on success.
                        ToastUtils.showToast((finalStatus == 1 ? "收藏" : "取消收藏")+"失败！");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected helpers are cleared once the base presenter has torn down.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
