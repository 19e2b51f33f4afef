/*
 * Presenter that requests sign-in, user info, paged category commodities and a category map from
 * the injected model, and passes each result to the view. Each request subscribes on the io
 * scheduler, delivers on the Android main thread, and is bound to the view's lifecycle through
 * RxUtils before it subscribes. A user-info result is also copied into the session user's name and
 * pay-password flag, and the accounts screen reads that flag. The four injected framework
 * references are cleared in onDestroy.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.RxUtils;
import app.contract.UserInfoView;
import app.contract.UserModel2;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.cloud_shop.mvp.model.entity.SingUserBean;
import com.cyvitec.cloud_shop.mvp.model.entity.UserInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class UserPresenter extends BasePresenter<UserModel2, UserInfoView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public UserPresenter(UserModel2 model, UserInfoView rootView) {
        super(model, rootView);
    }


    /**
     * 登录
     */
    public void loadSignUser(String phonenum, String password) {
        // Calls signIn with false as its third argument. On success the view gets the raw result
        // bean; on failure the error goes to the base subscriber and the view then shows a fixed
        // failure message.
        mModel.signIn(phonenum, password, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SingUserBean>(errorHandler) {
                    @Override
                    public void onNext(SingUserBean result) {
                        mRootView.showSignResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calls super first so the errorHandler given to the base subscriber sees
                        // the error before the view is told.
                        super.onError(t);
                        mRootView.showError("请求失败");
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo(String userId, String Token) {
        mModel.getUserInfo(userId, Token, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<UserInfoBean>(errorHandler) {
                    @Override
                    public void onNext(UserInfoBean result) {
                        // The session user is updated before the view callback, so anything the
                        // view reads from the session already matches this result.
                        App.getAppInstance().getSessionManager().getUser().setUserName(result.getUserName());
                        App.getAppInstance().getSessionManager().getUser().setHasPayPwd(result.isPayPassword());
                        mRootView.showUserInfo(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError("请求失败");
                    }
                });
    }

    /**
     * 获取分类商品
     */
    public void loadCategoryCommodities(int page) {
        // Builds the query as string pairs. The page is turned into text by concatenation and the
        // page size is fixed at 50, so page 3 sends p="3" and ps="50". lid comes from the app's
        // cloud shop id.
        Map<String, String> map = new HashMap<>();
        map.put("ui", "2");
        map.put("chanl", "9");
        map.put("lid", App.getAppInstance().getCloudShopId());
        map.put("p", page + "");
        map.put("ps", 50 + "");
        mModel.getCategoryCommodities(map, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PageInfoObj<List<CategoryCommodity>>>(errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<List<CategoryCommodity>> result) {
                        mRootView.showCategoryCommodities(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showEmpty();
                    }
                });
    }

    /**
     * Requests getCategoryMap and hands the untyped Map to showCategoryMap unchanged. On error
     * only the base handling runs, and the view is not notified.
     */
    public void loadUserMap() {
        mModel.getCategoryMap()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<Map>(errorHandler) {
                    @Override
                    public void onNext(Map result) {
                        mRootView.showCategoryMap(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base cleanup, so a destroyed presenter no longer
        // holds them.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
