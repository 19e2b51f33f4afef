/*
 * Serves a view with two independent requests. loadIntegralList fetches a page of IntegralBean
 * entries from a caller-built map and passes only the list to the view. loadUserInfo fetches a
 * user by shop id and uid. Both run on the io scheduler, report on the main thread and are bound
 * to the view's lifecycle.
 */
package com.cyvitec.cloud_shop.mvp.presenter;

import android.app.Application;

import app.core.ErrorHandlingSubscriber;
import app.util.ErrorParser;
import app.util.RxUtils;
import app.util.ToastUtils;
import app.contract.UserModel3;
import app.contract.UserView2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.cloud_shop.mvp.model.entity.IntegralBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PageInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.UserInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class IntegralPresenter extends BasePresenter<UserModel3, UserView2> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public IntegralPresenter(UserModel3 model, UserView2 rootView) {
        super(model, rootView);
    }

    //获取我的积分列表
    public void loadIntegralList(Map<String, Object> param) {
        // The map goes to the model unchanged with false as the second argument, so page and
        // filter values must already be in it.
        mModel.loadIntegral(param, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<PageInfo<IntegralBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfo<IntegralBean> data) {
                        // The PageInfo's paging fields are dropped; the view gets the list alone.
                        mRootView.showIntegralList(data.getList());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(ErrorParser.toErrorEntity(t).getMsg());
                        // The same parsed message appears twice, once as a toast and once in the
                        // view.
                        mRootView.showErrorMessage(ErrorParser.toErrorEntity(t).getMsg());
                    }
                });
    }

    public void loadUserInfo(String shopId, String uid) {
        // Passes false as the model's third argument, the same as the list request.
        mModel.loadUserInfo(shopId, uid, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<UserInfoBean>(errorHandler) {
                    @Override
                    public void onNext(UserInfoBean user) {

                        mRootView.showUserInfo(user);
                    }

                    @Override
                    public void onError(Throwable t) {

                        super.onError(t);
                        // The view gets the fixed 请求失败 message here, not the parsed server message
                        // that loadIntegralList shows.
                        mRootView.showErrorMessage("请求失败");
                    }
                });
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
